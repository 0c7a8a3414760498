/*
 * Shows the user's past search queries as tappable tiles, taken either from a local list (logged
 * out) or from a server response (logged in), with loading, empty and error states. init must run
 * first: it finds the child views, shows only the loading indicator and builds a pool of item
 * views. Each update switches visibility among the notice, loading, error and panel views, then
 * rebuilds the panel from the list with repeated queries dropped. Tile taps, the confirmed clear
 * and error retries go out as events to the HistoryObserver set by registerObserver and cleared by
 * onDestroy.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.ui.TMSearchPannelLayout;
import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestQueryBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xbiz.input2.InputFlowViewCache;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMDialog;

import java.util.HashSet;
import java.util.List;

public class TMInputHistoryComponent extends LinearLayout implements ITMInputComponent {

    /**
     * Sets both the size of the item view pool and the cap on server lists in getItemList; local
     * lists are not trimmed here.
     */
    private static final int MAX_HISTORY_COUNT = 16;
    public static final int LOCAL_HISTORY = 0;
    public static final int SERVER_HISTORY = 1;

    protected TMSearchPannelLayout historyPanel;
    protected InputFlowViewCache mItemPool;
    protected View errView;
    protected TextView errNotice, msgNotice;
    protected View clearHistory;
    protected View waitHistory;
    protected TextView historyTitle;
    protected String rn;
    // 用于做事件传递
    protected HistoryObserver mObserver;

    /**
     * Set to LOCAL_HISTORY by updateNologinHistory and to SERVER_HISTORY by updateLoginHistory; it
     * is sent with the clear event and logged on tile clicks. It starts at 0, which equals
     * LOCAL_HISTORY.
     */
    protected int localOrServer;

    public TMInputHistoryComponent(Context context) {
        super(context);
    }

    public TMInputHistoryComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMInputHistoryComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Bundle args) {
        parseArguments(args);
        clearHistory = findViewById(R.id.clear_history);
        historyPanel = (TMSearchPannelLayout) findViewById(R.id.my_search_history_panel);
        msgNotice = (TextView) findViewById(R.id.msg_notice);
        waitHistory = findViewById(R.id.wait_history);
        errView = findViewById(R.id.history_error_view);
        errNotice = (TextView) findViewById(R.id.history_error_tip);
        historyTitle = (TextView) findViewById(R.id.history_title);
        // Limits the tile flow to two rows, whatever the number of items.
        historyPanel.setMaxLines(2);

        clearHistory.setVisibility(GONE);
        historyPanel.setVisibility(GONE);
        msgNotice.setVisibility(GONE);
        waitHistory.setVisibility(VISIBLE);
        errView.setVisibility(GONE);
        mItemPool = new InputFlowViewCache(getContext(), MAX_HISTORY_COUNT).init();

        clearHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistroyConfirmDialog();
            }
        });
        // Retry swaps the error text for a wait message and asks the observer to reload from the
        // network. The error view stays visible until updateLoginHistory shows the new result.
        errView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                errNotice.setText("喵！请稍等");
                mObserver.notifyObserver(EventId.MSG_TO_SEARCH_HISTORY_NET, null);
            }
        });
    }

    private void parseArguments(Bundle bundle) {
        if (bundle != null) {
            rn = bundle.getString("rn");
        }
    }

    public void registerObserver(HistoryObserver observer) {
        mObserver = observer;
    }

    @Override
    public void onDestroy() {
        mObserver = null;
    }

    /**
     * Switches to the loading state; the clear button keeps whatever visibility it had before.
     */
    public void onProgressUpdateHistory() {
        msgNotice.setVisibility(GONE);
        waitHistory.setVisibility(VISIBLE);
        errView.setVisibility(GONE);
        historyPanel.setVisibility(GONE);
    }

    /**
     * A null or empty list shows the message notice; otherwise the panel and clear button appear.
     * The list is still passed to flushHistoryTagsToPanel, so an empty list also removes old
     * tiles.
     */
    public void updateNologinHistory(List<String> localHistoryList) {
        localOrServer = LOCAL_HISTORY;
        if (localHistoryList == null || localHistoryList.size() == 0) {
            msgNotice.setVisibility(VISIBLE);
            waitHistory.setVisibility(GONE);
            errView.setVisibility(GONE);
            historyPanel.setVisibility(GONE);
            clearHistory.setVisibility(GONE);
        } else {
            msgNotice.setVisibility(GONE);
            waitHistory.setVisibility(GONE);
            errView.setVisibility(GONE);
            historyPanel.setVisibility(VISIBLE);
            clearHistory.setVisibility(VISIBLE);
        }
        SearchColorUtils.changeRecentTitleColor(historyTitle);
        flushHistoryTagsToPanel(localHistoryList);
    }

    public void updateLoginHistory(SearchHistoryResponse searchHistory) {
        // A null response is ignored completely: localOrServer and every view keep their previous
        // state.
        if (searchHistory != null) {
            localOrServer = SERVER_HISTORY;
            if (searchHistory.isSuccess()) {
                // Already trimmed to at most MAX_HISTORY_COUNT entries, and null when the response
                // carries no list.
                List<String> historyList = getItemList(searchHistory);
                if (historyList == null || historyList.size() == 0) {
                    msgNotice.setVisibility(VISIBLE);
                    waitHistory.setVisibility(GONE);
                    errView.setVisibility(GONE);
                    historyPanel.setVisibility(GONE);
                    clearHistory.setVisibility(GONE);
                } else {
                    msgNotice.setVisibility(GONE);
                    waitHistory.setVisibility(GONE);
                    errView.setVisibility(GONE);
                    historyPanel.setVisibility(VISIBLE);
                    clearHistory.setVisibility(VISIBLE);
                }
                flushHistoryTagsToPanel(historyList);
            } else {
                msgNotice.setVisibility(GONE);
                waitHistory.setVisibility(GONE);
                historyPanel.setVisibility(GONE);
                clearHistory.setVisibility(GONE);
                errView.setVisibility(VISIBLE);
                errNotice.setText(searchHistory.getErrorMsg() + " 点击刷新");
            }
        }
    }

    /**
     * Clears the panel before the empty check, so a null or empty list always leaves it empty.
     * Repeated queries are skipped but the loop index still advances: for ["a","a","b"] two tiles
     * appear, and "b" gets position 2.
     */
    private void flushHistoryTagsToPanel(List<String> networkHistoryTags) {
        historyPanel.removeAllViews();
        if (networkHistoryTags == null || networkHistoryTags.size() == 0) {
            return;
        }
        int fg = getContext().getResources().getColor(R.color.tm_search_input_query_fg);
        HashSet<String> queryDedup = new HashSet<String>();
        for (int i = 0; i < networkHistoryTags.size(); i++) {
            String text = networkHistoryTags.get(i);
            SuggestQueryBean bean = new SuggestQueryBean();
            bean.query = text;
            if (queryDedup.contains(bean.query)) {
                continue;
            }
            queryDedup.add(bean.query);
            // A null view from the pool is skipped, so no tile is added for that query.
            RelativeLayout view = mItemPool.obtainRelativeLayout(bean);
            if (view != null) {
                QueryItemHolder holder = (QueryItemHolder) view.getTag();
                holder.delIcon.setVisibility(INVISIBLE);
                // The default query color applies only when changeRecentTextColor returns false;
                // the same fallback applies to the background below.
                if(!SearchColorUtils.changeRecentTextColor(holder.textView)){
                    holder.textView.setTextColor(fg);
                }
                // set flow background
                view.setBackgroundResource(R.drawable.tm_search_input_flow_item_bg_shape);
                if (!SearchColorUtils.changeRecentBrickBg(view)) {
                    Drawable background = view.getBackground();
                    if(background != null){
                        int color = getResources().getColor(R.color.tm_search_input_brick_bg);
                        // SRC_OVER draws the brick color over the shape background set just above.
                        background.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
                    }
                }

                // The position string is the loop index joined to the bean's string form. It is
                // stored under the panel id key, so it does not overwrite the QueryItemHolder kept
                // in the view's default tag.
                String sposSuggest = i + "_" + bean;
                view.setTag(R.id.my_search_history_panel, sposSuggest);
                view.setOnClickListener(mItemClickListener);
                historyPanel.addView(view);
            }
        }
    }

    /**
     * Returns null for a null or failed response. subList gives a view over the response's own
     * list, not a copy.
     */
    private List<String> getItemList(SearchHistoryResponse response) {
        List<String> items = null;
        if (response != null && response.isSuccess()) {
            items = response.getSuggestList();
            if (items != null && items.size() > MAX_HISTORY_COUNT) {
                items = items.subList(0, MAX_HISTORY_COUNT);
            }
        }
        return items;
    }

    /**
     * The fixed title is used unless a BizConfigAdapter is registered, in which case its default
     * alert title replaces it. The button order matters: index 0 is the OK text, and only that
     * choice logs the event and sends the clear request with localOrServer, so the receiver knows
     * which store to clear. Any button dismisses the dialog.
     */
    void showClearHistroyConfirmDialog() {
        Context c = this.getContext();
        String[] buttonTexts = {
                c.getString(R.string.tm_str_ok), c.getString(R.string.tm_str_cancel),
        };

        TMDialog.Builder builder = new TMDialog.Builder(c);
        builder.setTitle("示例商城");
        BizConfigAdapter adapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        if (adapter != null) {
            builder.setTitle(adapter.getDefaultAlertTitle());
        }
        builder.setMessage(R.string.tm_search_clear_suggestion_confirm);
        builder.setDialogButtons(buttonTexts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Ut
                        SearchUserTrack.commitClickEvent("SearchHintMineClear", rn, null);
                        if (mObserver != null) {
                            mObserver.notifyObserver(EventId.MSG_TO_SEARCH_HISTORY_CLEAR, localOrServer);
                        }
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Reads the query holder from the default tag and the position string from the panel-id tag,
     * using "" when that tag is missing. Only views whose tag is a QueryItemHolder start a search.
     * The static spos values on TMSearchHintBaseActivity are set before the observer is told to
     * search.
     */
    private OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            Object sposrsObj = v.getTag(R.id.my_search_history_panel);
            String sposrs = "";
            if (sposrsObj instanceof String) {
                sposrs = (String) sposrsObj;
            }

            if (obj instanceof QueryItemHolder) {
                SuggestQueryBean query = ((QueryItemHolder) obj).queryInfo;
                String searchKeyword = query.query;
                // "login" is logged as "yes" only when the tiles last came from a server response.
                SearchUserTrack.commitClickEvent("SearchHintMineQuery", rn, UtParams.create().putUt("login", localOrServer == SERVER_HISTORY ? "yes" : "no")
                        .putUt("q_sug", searchKeyword));
                TMSearchHintBaseActivity.sSpos.setSpos("suggest_ms");
                TMSearchHintBaseActivity.sSpos.setSpos("suggestms", sposrs);
                // history item click
                if (mObserver != null) {
                    mObserver.notifyObserver(EventId.MSG_TO_SEARCH, searchKeyword);
                }
            }
        }
    };

    /**
     * The data argument depends on the event: null for a network reload, the localOrServer int for
     * a clear, and the keyword String for a search.
     */
    public interface HistoryObserver {
        void notifyObserver(EventId event, Object data);
    }
}
