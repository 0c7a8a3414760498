/*
 * Paging values held as strings: current page, count and page size.
 */
package api.mtop.ju.model.recommend.items;

public class RecommendRequestData {
	public String currentPage;
	public String count;
	public String pageSize;
}
