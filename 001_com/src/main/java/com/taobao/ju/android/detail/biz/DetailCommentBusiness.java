/*
 * Builds and sends paged comment queries for one item. The constructor connects a PageDataLoader
 * to a CommentDataLogic and gives the logic one RateQuery, which start() then clears and refills
 * in place on each call. start() resets the logic, writes the filter parameters and asks the logic
 * for a page. getItem() reads results back from the same logic. onDestroy() sets mLogic and
 * mParams to null, so start() and getItem() can only be used between the constructor and
 * onDestroy().
 */
package com.taobao.ju.android.detail.biz;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailCommentBusiness {

    public static final String ALL = "all";

    public static final String GOOD = "good";

    public static final String NORMAL = "normal";

    public static final String BAD = "bad";

    public static final String WITHPIC = "withpic";
    public static final String REASK = "reask";
    public static final String TAGFILTER = "TagFilter";
    /**
     * The six filter keys, in the order all, good, normal, bad, withpic, reask; TAGFILTER is not
     * in this list.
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

    /**
     * Maps each filter key to its rateType code. ALL and TAGFILTER have no entry here, which is
     * why start() leaves rateType out for them.
     */
    private static Map<String, String> rateTypeCodes = new HashMap<String, String>();

    static {
    	rateTypeCodes.put(GOOD, "1");
    	rateTypeCodes.put(NORMAL, "0");
    	rateTypeCodes.put(BAD, "-1");
    	rateTypeCodes.put(WITHPIC, "3");
    	rateTypeCodes.put(REASK, "2");
    }
    private com.taobao.ju.android.detail.model.comment.CommentDataLogic mLogic;

    private com.taobao.ju.android.detail.model.comment.RateQuery mParams;

    /**
     * Item whose comments are queried; setItemId changes it for the next start() call.
     */
    private String itemId;

    public com.taobao.ju.android.detail.model.comment.CommentDataLogic getDataLogic() {
        return mLogic;
    }

    public DetailCommentBusiness(Application application, String itemId) {
        this.itemId = itemId;

        com.taobao.ju.android.detail.model.comment.PageDataLoader rateLoader = new com.taobao.ju.android.detail.model.comment.PageDataLoader(
                0, application, com.taobao.ju.android.detail.model.comment.CommentPageData.class);
        mLogic = new com.taobao.ju.android.detail.model.comment.CommentDataLogic(null, rateLoader, 2);

        mParams = new com.taobao.ju.android.detail.model.comment.RateQuery();
        mLogic.setParam(mParams);
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mLogic = null;
        mParams = null;
        itemId = null;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * type must not be null, because equals is called on it. For example, start("bad", null) sends
     * hasRateContent=1, hasPic=1, rateType=-1 and auctionNumId=itemId, while start("TagFilter",
     * "x") sends expression=x and no rateType. A type with no entry in rateTypeCodes, such as
     * "foo", passes a null rateType to putParam.
     */
    public void start(String type, String expression) {
        // Both are cleared first so that a rateType or expression left from the previous filter is
        // not sent with the new one.
        mLogic.clear();
        mParams.clearParam();
        mParams.putParam("hasRateContent", "1");
        mParams.putParam("hasPic", "1");
        // An expression is only used with TAGFILTER; it is ignored for every other type.
        if (type.equals(TAGFILTER)) {
			if (expression != null) {
	            mParams.putParam("expression", expression);
			}
        }
        if (type.equals(ALL) || type.equals(TAGFILTER)) {

		} else {
			mParams.putParam("rateType", rateTypeCodes.get(type));
		}
        mParams.putParam("auctionNumId", itemId);
        // Starts loading with the parameters that were just filled in.
        mLogic.nextPage();
    }

    /**
     * position indexes the items the logic has loaded so far.
     */
    public com.taobao.ju.android.detail.model.comment.CommentItem getItem(int position) {
        return mLogic.getItem(position);
    }
}
