/*
 * Paged comment-list request for one auction item, with fixed defaults for the rate page, site,
 * terminal and platform. currentPage, auctionNumId, userNumId and ttid start null.
 */
package api.top.taobao.item.comments.get;

import com.taobao.jusdk.b.g;
import com.taobao.jusdk.c.b;

/**
 * 评论列表
 */
public class Request extends b {

	public String domain = "http://rate.taobao.com/detail_rate.htm";
	public String siteId = "7";
	public String currentPage;
	public String auctionNumId;
	public String userNumId;
	public String isMore = "0";
	public String showContent = "1";
	public String ttid;
	public String terminal_type = "Android";
	public String platform_id = "1001";


	@Override
	public String getMethod() {
		return g.GetComments.q;
	}

	@Override
	public String getV() {
		return g.GetComments.o;
	}

}
