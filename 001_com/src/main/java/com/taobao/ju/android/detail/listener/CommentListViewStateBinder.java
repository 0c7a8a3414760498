/*
 * Connects a CommentDataLogic's loading callbacks to a ListRichView: each state sets the list's
 * footer tip and turns auto-loading on or off. Auto-load starts off and is enabled only after the
 * first data arrives, then disabled again on error. The first page of data goes to an optional
 * PageDataListener and the binder's tag to an optional IndexListener. destroy unbinds and nulls
 * everything, after which the view-guarded callbacks do nothing.
 */
package com.taobao.ju.android.detail.listener;

import android.content.Context;

import com.taobao.android.detail.protocol.track.ControlTracker;
import com.taobao.ju.android.detail.model.comment.CommentDataLogic;
import com.taobao.ju.android.detail.model.comment.CommentPageData;
import com.taobao.ju.android.detail.model.comment.StateListener;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.widget.ListRichView;

import java.util.List;

public class CommentListViewStateBinder implements StateListener {
    private CommentDataLogic dataLogic;
    private ListRichView listView;
    private Context context;
    private int pageSize;
    private String tag;
    private PageDataListener pageDataListener;
    private IndexListener indexListener;
    private String itemId;

    /**
     * Listeners are cleared first so no callback reaches them while the data logic is torn down.
     */
    public void destroy() {
        removeIndexListener();
        removePageDataListener();

        if (listView != null) {
            // Rebinds with a null state listener so the list view stops calling back into this
            // binder.
            listView.bindDataLogic(dataLogic, (StateListener) null);
            listView = null;
        }

        if (dataLogic != null) {
            dataLogic.destroy();
            dataLogic.setAdapter(null);
            dataLogic.setStateListener(null);
            dataLogic.setSource(null);

            dataLogic = null;
        }
        context = null;
    }

    /**
     * Same as the tagged constructor with a null tag.
     */
    public CommentListViewStateBinder(Context context, ListRichView listView, CommentDataLogic dataLogic,
            int pageSize, String itemId) {
        this.listView = listView;
        this.dataLogic = dataLogic;
        this.context = context;
        // Keeps the list from loading more pages until dataReceived enables it.
        this.listView.enableAutoLoad(false);
        this.listView.bindDataLogic(this.dataLogic, this);
        this.pageSize = pageSize;
        this.tag = null;
        this.itemId = itemId;
    }

    public CommentListViewStateBinder(Context context, ListRichView listView, CommentDataLogic dataLogic,
            int pageSize, String tag , String itemId) {
        this.listView = listView;
        this.dataLogic = dataLogic;
        this.context = context;
        this.listView.enableAutoLoad(false);
        this.listView.bindDataLogic(this.dataLogic, this);
        this.pageSize = pageSize;
        this.tag = tag;
        this.itemId = itemId;
    }

    /**
     * Passes the tag to the index listener, enables auto-load, then forwards only the first page;
     * an empty or null page list is handled as an error with null code and message.
     */
    public void dataReceived() {
        if (indexListener != null) {
            indexListener.onTag(tag);
        }

        if (this.listView != null) {
            this.listView.enableAutoLoad(true);
        }

        if (this.pageDataListener != null) {
            List<CommentPageData> mList = this.dataLogic.getPageDataList();
            if (mList != null && !mList.isEmpty()) {
                CommentPageData data = (CommentPageData) this.dataLogic.getPageDataList().get(0);
                if (data != null) {
                    if (pageDataListener != null) {
                        pageDataListener.onPageDataReceived(data);
                    }
                }
            } else {
                error(null, null);
            }
        }
    }

    /**
     * The footer tip and the tracking event need a live view and context; the page data listener
     * is told in either case.
     */
    public void error(String code, String message) {
        if (listView != null && context != null) {
            listView.enableAutoLoad(false);
            listView.setDefaultTip(message);
            ControlTracker.commitEvent("Page_Detail", 4, "Comment", "ERR_TIMEOUT", "ENV_ERR", "itemid=" + itemId);
        }

        if (pageDataListener != null) {
            pageDataListener.onPageDataError(code, message);
        }
    }

    /**
     * Shows an empty-list tip when the data logic holds no items, otherwise clears the tip.
     */
    public void loadFinish() {
        if (listView != null && context != null) {
            if (dataLogic.getMemItemCount() == 0) {
                listView.setDefaultTip(context.getResources().getString(DetailResources.StringResource.jhs_detail_comment_footer6));
            }
            else {
                listView.setDefaultTip(null);
            }
        }
    }

    public void needUpdateSelection(int start, int memCount, int newCount) {
    }

    public void startReceive() {
        if (listView != null && context != null) {
            listView.setDefaultTip(context.getResources().getString(DetailResources.StringResource.jhs_detail_comment_footer1));
        }
    }

    public void setPageDataListener(PageDataListener l) {
        this.pageDataListener = l;
    }

    public void removePageDataListener() {
        this.pageDataListener = null;
    }

    public void setIndexListener(IndexListener index) {
        this.indexListener = index;
    }

    public void removeIndexListener() {
        this.indexListener = null;
    }

    public static interface PageDataListener {
        public void onPageDataReceived(CommentPageData input);

        void onPageDataError(String code, String message);
    }

    public interface IndexListener {
        public void onIndex(int index);

        public void onTag(String tag);
    }
}
