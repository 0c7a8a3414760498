/*
 * Nests the comment page as rateListInfo, then paginator, then rateList. Paging counts such as
 * length, page and pages are kept as strings.
 */
package api.top.taobao.item.comments.get;

import java.util.ArrayList;

public class Response {

	public GetPreOrderFullInfoResponse rateListInfo;

	public static class Comment {

		public String displayUserNick;
		public String rateDate;
		public String rateContent;
		public String dispalyRateLevel1;
		public String dispalyRateLevel2;
	}

	public static class GetPreOrderFullInfoResponse {

		public Paginator paginator;
	}

	public static class Paginator {

		public String length;
		public String page;
		public String pages;
		public String itemsPerPage;
		public ArrayList<Comment> rateList;
	}
}
