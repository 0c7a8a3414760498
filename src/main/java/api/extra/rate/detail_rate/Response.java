/*
 * Holds a rating-detail reply as a list of ItemComment, which is null until assigned.
 */
package api.extra.rate.detail_rate;

import com.taobao.jusdk.model.ItemComment;

import java.util.ArrayList;

public class Response {

	public ArrayList<ItemComment> rateList;
	public Response() {
	}
}
