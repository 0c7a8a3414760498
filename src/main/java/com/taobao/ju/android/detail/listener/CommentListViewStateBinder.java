/*
 * Connects a comment list view to its paging data source as its StateListener. It sets the view's
 * footer tip while loading, when loading ends and on error, and turns auto-loading on only after
 * data arrives. It forwards the first page, or an error, to an optional PageDataListener, and
 * gives the tag to an optional IndexListener on each arrival. destroy detaches the view, destroys
 * and empties the data source and drops both listeners; the null checks in the callbacks then skip
 * the view work.
 */
package com.taobao.ju.android.detail.listener;


import com.taobao.ju.android.detail.R;
import android.content.Context;

import com.taobao.android.detail.protocol.config.TrackHelper;
import com.taobao.ju.android.detail.model.comment.ListDataLogic2;
import com.taobao.ju.android.detail.model.comment.PageResult;
import com.taobao.ju.android.detail.model.comment.StateListener;
import com.taobao.ju.android.detail.widget.ListRichView;

import java.util.List;

/**
 * 商品评论页面监听
 */
public class CommentListViewStateBinder implements StateListener {

    /**
     * onPageDataError also fires with two nulls when data arrives but the page list is empty.
     */
    public interface PageDataListener {

        /**
         * 返回页面数据
         * 
         * @param pageResult 评论的页面信息
         */
        void onPageDataReceived(PageResult pageResult);

        /**
         * 获取评论请求报错,错误码,错误消息
         */
        void onPageDataError(String errorCode, String errorMsg);

    }

    private ListRichView richView;
    private ListDataLogic2 dataSource;
    private Context context;
    private PageDataListener pageDataListener;
    private IndexListener indexListener;
    private String tag;
    private String itemId;

    /**
     * Auto-load stays off until the first dataReceived. tag is null here, so IndexListener.onTag
     * receives null.
     */
    public CommentListViewStateBinder(Context context, ListRichView richView, ListDataLogic2 dataSource, int pageSize, String itemId) {
        this.richView = richView;
        this.dataSource = dataSource;
        this.context = context;
        richView.enableAutoLoad(false);
        richView.bindDataLogic(this.dataSource, this);
        this.pageIndex = pageSize;
        tag = null;
        this.itemId = itemId;
    }

    /**
     * Same setup as the other constructor, but keeps a tag that is reported through
     * IndexListener.onTag.
     */
    public CommentListViewStateBinder(Context context, ListRichView listview, ListDataLogic2 dataSource, int pageSize, String tag, String itemId) {
        this.richView = listview;
        this.dataSource = dataSource;
        this.context = context;

        this.richView.enableAutoLoad(false);
        this.richView.bindDataLogic(this.dataSource, this);
        this.pageIndex = pageSize;
        this.tag = tag;
        this.itemId = itemId;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // The view is unbound before the data source is torn down. Both are then set to null, so
        // the later callbacks' null checks stop them from touching either.
        removeIndexListener();
        removePageDataListener();
        if (richView != null) {
            richView.bindDataLogic(dataSource, (StateListener) null);
            richView = null;
        }

        if (dataSource != null) {
            dataSource.destroy();
            dataSource.setAdapter(null);
            dataSource.setStateListener(null);
            dataSource.setSource(null);
            dataSource = null;
        }

        context = null;
    }

    @Override
    public void dataReceived() {
        if (indexListener != null) {
            indexListener.onTag(tag);
        }
        if (richView != null) {
            richView.enableAutoLoad(true);
        }

        if (pageDataListener != null) {
            // Only the first page of the list is reported.
            List<PageResult> pageResults = dataSource.getPageDataList();

            if (pageResults != null && !pageResults.isEmpty()) {
                PageResult pageResult = dataSource.getPageDataList().get(0);
                if ((null != pageResult) && (null != pageDataListener)) {
                    pageDataListener.onPageDataReceived(pageResult);
                }
            } else {
                // Treated as a failure: the view turns auto-load off and its tip is cleared, the
                // tracking event is sent, and the listener gets onPageDataError(null, null).
                error(null, null);
            }
        }
    }

    private int pageIndex;

    @Override
    public void error(String errorCode, String errorMsg) {
        // The tracking event always reports a timeout with ENV_ERR and the item id, whatever
        // errorCode is.
        if (richView != null && context != null) {
            richView.enableAutoLoad(false);
            richView.setDefaultTip(errorMsg);

            String pageCode = "Page_Detail";
            int trafficSource = 4;
            String author = "Comment";
            String errorControlCodeTimeOut = "ERR_TIMEOUT";
            String errorDetail = "ENV_ERR"; // 错误具体内容
            String errorDetailFill = "itemid=" + itemId;

            TrackHelper.commitEvent(pageCode, trafficSource, author, errorControlCodeTimeOut, errorDetail, errorDetailFill);
        }


        // The page listener is told even when the view is already gone.
        if (pageDataListener != null) {
            pageDataListener.onPageDataError(errorCode, errorMsg);
        }

    }

    @Override
    public void loadFinish() {
        if (richView != null && context != null) {
            // Zero items in memory shows the empty-list footer text; otherwise the tip is removed.
            if (dataSource.getMemItemCount() == 0) {
                richView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_comment_footer6));
            } else {
                richView.setDefaultTip(null);
            }
        }
    }

    @Override
    public void startReceive() {
        if (richView != null && context != null) {
            // Shows the loading footer text when a request starts.
            richView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_comment_footer1));
        }
    }

    @Override
    public void needUpdateSelection(int size, int itemCountPerPage, int pageIndex) {
        // 商品评论不做定位处理
    }

    /**
     * 设置PageData Listener
     */
    public void setPageDataListener(PageDataListener pageDataListener) {
        this.pageDataListener = pageDataListener;
    }

    public void removePageDataListener() {
        this.pageDataListener = null;
    }

    /**
     * 商品位置变化监听
     * 
     */
    public interface IndexListener {
        void onIndex(int index);

        void onTag(String tag);
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void removeIndexListener() {
        this.indexListener = null;
    }
}
