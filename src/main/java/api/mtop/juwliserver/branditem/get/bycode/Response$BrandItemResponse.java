/*
 * By-code brand reply: one BrandDetailModel plus an itemCount.
 */
package api.mtop.juwliserver.branditem.get.bycode;

public class Response$BrandItemResponse {
	public Response$BrandDetailModel model;
	public int itemCount;
}
