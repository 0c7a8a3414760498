/*
 * Wires a CommentConnector into a ListDataSource and a ListDataLogic for one item's review list.
 * start() clears the list, rebuilds the shared Parameter for the chosen tab or tag filter and asks
 * for the next page. After onDestroy every field is null and start or getItem will throw.
 */
package com.taobao.tao.detail.business;

import android.app.Application;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.ListDataSource;
import android.taobao.util.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListManager {

	public static final String ALL = "all";
	public static final String GOOD = "good";
	public static final String NORMAL = "normal";
	public static final String BAD = "bad";
	public static final String WITHPIC = "withpic";
	public static final String REASK = "reask";

	public static final String TAGFILTER = "TagFilter";
	/**
	 * Tab identifiers in display order; TAGFILTER is not among them.
	 */
	public static final List<String> TYPE_LIST = new ArrayList<String>(6);

	static {
		TYPE_LIST.add(ALL);
		TYPE_LIST.add(GOOD);
		TYPE_LIST.add(NORMAL);
		TYPE_LIST.add(BAD);
		TYPE_LIST.add(WITHPIC);
		TYPE_LIST.add(REASK);
	}

	private CommentConnector connector;
	private ListDataLogic dataLogic;
	private ListDataSource dataSource;
	private Parameter params;

	private String itemId;
	/**
	 * Server rateType code for each tab. ALL and TAGFILTER have no entry because they send no
	 * rateType.
	 */
	private static Map<String, String> rateTypeCodes = new HashMap<String, String>();

	static {
		rateTypeCodes.put(GOOD, "1");
		rateTypeCodes.put(NORMAL, "0");
		rateTypeCodes.put(BAD, "-1");
		rateTypeCodes.put(WITHPIC, "3");
		rateTypeCodes.put(REASK, "2");
	}

	public CommentListManager(Application appCtx, String id) {
		this.itemId = id;
		connector = new CommentConnector();
		dataSource = new ListDataSource(connector, appCtx);
		dataLogic = new ListDataLogic(null, dataSource, 2, null);
		dataLogic.setPageCapacity(1000);
		params = new Parameter();
		// The same Parameter instance is refilled by start() on each call rather than replaced.
		dataLogic.setParam(params);
	}

	public ListDataLogic getDataLogic() {
		return dataLogic;
	}

	public void onResume() {

	}

	public void onStop() {
	}

	public void onDestroy() {
		connector = null;
		dataSource = null;
		dataLogic = null;
		params = null;
		itemId = null;
	}

	/**
	 * Takes effect only at the next start(), where the id is written into the parameters.
	 */
	public void setItemId(String id) {
		this.itemId = id;
	}

	/**
	 * tabType must not be null, since equals is called on it. Clearing first stops the previous
	 * tab's filter or tag from leaking into the new query.
	 */
	public void start(String tabType, String filterTag) {
		dataLogic.clear();
		params.clearParam();
		params.putParam(CommentConnector.PARAM_HASRATECONTENT, "1");
		params.putParam(CommentConnector.PARAM_HASPIC, "1");
		if (tabType.equals(TAGFILTER) && filterTag != null) {
			params.putParam(CommentConnector.PARAM_COMMENTTAG, filterTag);
		}

		// 全部/标签筛选时不传此参数
		if (!tabType.equals(ALL) && !tabType.equals(TAGFILTER)) {
			// A tabType missing from rateTypeCodes puts a null rateType value.
			params.putParam(CommentConnector.PARAM_RATETYPE, rateTypeCodes.get(tabType));
		}
		params.putParam(CommentConnector.PARAM_AUCTIONNUMID, itemId);
		dataLogic.nextPage();
	}

	public ItemDataObject getItem(int position) {
		return dataLogic.getItem(position);
	}
}
