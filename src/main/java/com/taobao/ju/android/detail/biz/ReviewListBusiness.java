/*
 * Drives a paged review list for one item. The constructor wires a ListDataLogic2 to a
 * RemoteDataSource that parses PageResult and hands it a single RequestParams object. start clears
 * the loaded data and that object, refills the filters for the chosen type and asks for the next
 * page. getItem then reads entries from the loaded data.
 */
package com.taobao.ju.android.detail.biz;

import android.app.Application;

import com.taobao.ju.android.detail.model.comment.ItemState;
import com.taobao.ju.android.detail.model.comment.ListDataLogic2;
import com.taobao.ju.android.detail.model.comment.PageResult;
import com.taobao.ju.android.detail.model.comment.RemoteDataSource;
import com.taobao.ju.android.detail.model.comment.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 评论列表页业务
 *
 */
public class ReviewListBusiness {
	/**
	 * These are the six list types; TAGFILTER is accepted by start but is not in this list.
	 */
	public static final List<String> TYPE_LIST = new ArrayList<String>(6);

	public static final String ALL = "all";

	public static final String GOOD = "good";

	public static final String NORMAL = "normal";

	public static final String BAD = "bad";

	public static final String WITHPIC = "withpic";

	public static final String REASK = "reask";

	public static final String TAGFILTER = "TagFilter";

	static {
		TYPE_LIST.add(ALL);
		TYPE_LIST.add(GOOD);
		TYPE_LIST.add(NORMAL);
		TYPE_LIST.add(BAD);
		TYPE_LIST.add(WITHPIC);
		TYPE_LIST.add(REASK);
	}

	/**
	 * Maps a filter name to the rateType value sent to the server; "all" has no entry because it
	 * sends no rateType.
	 */
	private static Map<String, String> rateTypeMap = new HashMap<String, String>();

	static {
		rateTypeMap.put(WITHPIC, "3");

		rateTypeMap.put("good", "1");

		rateTypeMap.put("normal", "0");

		rateTypeMap.put("bad", "-1");

		rateTypeMap.put("reask", "2");
	}

	private String itemId;
	private ListDataLogic2 dataLogic;
	private RequestParams params;

	public ListDataLogic2 getDataLogic() {
		return dataLogic;
	}

	public ReviewListBusiness(Application app, String id) {
		this.itemId = id;

        RemoteDataSource remoteDataSource = new RemoteDataSource(0, app, PageResult.class);

		dataLogic = new ListDataLogic2(null, remoteDataSource, 2);

		params = new RequestParams();

		// start later clears and refills this same params object before each load.
		dataLogic.setParam(params);// 传入参数
	}

	public void onResume() {

	}

	public void onStop() {

	}

	/**
	 * After this, start or getItem would throw a NullPointerException because dataLogic and params
	 * are null.
	 */
	public void onDestroy() {
		dataLogic = null;
		params = null;
		itemId = null;
	}

	public void setItemId(String id) {
		itemId = id;
	}

	/**
	 * type must be non-null. TagFilter adds expression only when it is non-null, and neither
	 * TagFilter nor all sends a rateType. Other types send the mapped value, for example "bad"
	 * sends "-1", and an unmapped type sends null.
	 */
	public void start(String type, String expression) {
		dataLogic.clear();
		params.clearParam();

		params.putParam("hasRateContent", "1");
		params.putParam("hasPic", "1");
		if (type.equals(TAGFILTER)) {
			if (null != expression) {
				params.putParam("expression", expression);
			}
		}

		if (type.equals(ALL) || type.equals(TAGFILTER)) {

		} else {
			params.putParam("rateType", rateTypeMap.get(type));
		}

		// The item id is set after clearParam, so every request carries the current itemId.
		params.putParam("auctionNumId", itemId);

		// Because the data was cleared above, this page is loaded with the fresh parameters.
		dataLogic.nextPage();
	}

	/**
	 * param: position which item select,
	 */
	public ItemState getItem(int position) {
		return dataLogic.getItem(position);
	}
}
