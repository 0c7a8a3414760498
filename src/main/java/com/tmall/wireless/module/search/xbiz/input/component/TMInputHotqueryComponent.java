/*
 * Runs the hot-search block of the search input page. init looks up the child views, wires the
 * click handlers and applies theme colors, leaving only the waiting view among the content views.
 * updateHotquery then switches between the word panel, an empty notice and an error view based on
 * a HotqueryBean, and on success rebuilds the panel from pooled item views with duplicate queries
 * removed. Item, refresh, error-view and hotspot clicks all leave through the one HotObserver set
 * by registerObserver, as search, jump or refresh events. Each rebuild also commits one exposure
 * event listing the plain queries, the jump-URL queries and their URLs.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.network.NetworkUtils2;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.ui.TMSearchPannelLayout;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryHotspotBean;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestQueryBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xbiz.input2.InputFlowViewCache;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;
import com.tmall.wireless.module.search.xutils.TMSearchImageUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索框输入页热搜组件
 *
 */
public class TMInputHotqueryComponent extends LinearLayout implements ITMInputComponent {

    private static final String TAG = "HotqueryComponent";

    /**
     * Reused on every rebuild and cleared at its start; holds the queries without a jump URL,
     * separated by ';'.
     */
    private StringBuilder defaultList = new StringBuilder();
    /**
     * Queries that carry a jump URL, in panel order, separated by ';'.
     */
    private StringBuilder qingdanList = new StringBuilder();
    /**
     * Jump URLs of the queries in qingdanList, in the same order, so the two lists pair up entry
     * by entry.
     */
    private StringBuilder qingdanUrls = new StringBuilder();

    ImageView titleIcon;
    private TextView titleTextView;
    TextView refreshIcon;
    private TextView refreshText;
    private TMImageView hotspotImg;

    private TMSearchPannelLayout hotPanel;
    private View waitHot;
    private TextView msgNotice;
    private View errView;
    TextView errTip;
    /**
     * Text from BizConfigAdapter, put back into errTip when the error view is clicked, because
     * updateHotquery overwrites errTip with failure messages; stays null when no adapter exists.
     */
    String errTipStr;

    /**
     * Used only as the size given to InputFlowViewCache in init; the rebuild loop itself adds
     * every distinct query for which the pool returns a view.
     */
    private static final int MAX_HOT_COUNT = 16; // 展示热词的数目

    /**
     * The single receiver of outgoing events; set by registerObserver and cleared by onDestroy.
     */
    HotObserver mObserver;
    /**
     * Supplies the item views for the panel; each view it returns carries a QueryItemHolder as its
     * default tag.
     */
    private InputFlowViewCache mItemPool;

    /**
     * Read from the "rn" argument and passed with the hotspot and item click tracking events.
     */
    String rn;
    /**
     * Page name attached to the exposure event committed on each rebuild.
     */
    private String pageName;

    public TMInputHotqueryComponent(Context context) {
        super(context);
    }

    public TMInputHotqueryComponent(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public TMInputHotqueryComponent(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Must run after the layout is inflated, since every child view is found by id; later updates
     * and handlers rely on these fields being set here.
     */
    @Override
    public void init(Bundle args) {
        parseArguments(args);

        titleIcon = (ImageView) findViewById(R.id.title_pre_icon);
        titleTextView = (TextView) findViewById(R.id.title_text);
        refreshIcon = (TextView) findViewById(R.id.refresh_hot_query_icon);
        refreshText = (TextView) findViewById(R.id.refresh_hot_query_text);
        hotspotImg = (TMImageView) findViewById(R.id.hotspot_link_image);
        hotPanel = (TMSearchPannelLayout) findViewById(R.id.hot_search_panel);

        msgNotice = (TextView) findViewById(R.id.msg_notice);
        waitHot = findViewById(R.id.wait_hot);
        errTip = (TextView) findViewById(R.id.hot_error_tip);
        errView = findViewById(R.id.hot_error_view);

        // Without an adapter, errTipStr stays null and errTip keeps whatever text its layout gives
        // it.
        final BizConfigAdapter adapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        if (adapter != null) {
            errTipStr = adapter.getErrWaitStr();
            errTip.setText(errTipStr);
        }
        hotspotImg.setVisibility(GONE);
        hotPanel.setVisibility(GONE);
        waitHot.setVisibility(VISIBLE);
        errView.setVisibility(GONE);

        mItemPool = new InputFlowViewCache(getContext(), MAX_HOT_COUNT).init();

        // Restores the configured wait text over any failure message, then asks the observer for a
        // network refresh.
        errView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errTipStr != null) {
                    errTip.setText(errTipStr);
                }
                mObserver.notifyObserver(EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
            }
        });
        hotspotImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is a hotspot only when updateHotspotImage accepted the first hotspot; it
                // is reset to null on each successful update, so a stale hotspot cannot fire.
                if (HotqueryHotspotBean.class.isInstance(v.getTag())) {
                    SearchUserTrack.commitClickEvent("Suggesthotspot", rn, null);
                    HotqueryHotspotBean hotspot = (HotqueryHotspotBean) v.getTag();
                    if (!TextUtils.isEmpty(hotspot.actionurl)) {
                        // Fallback spm B value, used when there is no adapter or it returns an
                        // empty value.
                        String spmB = "7757874";
                        if (adapter != null && !TextUtils.isEmpty(adapter.getSearchInputSpmB())) {
                            spmB = adapter.getSearchInputSpmB();
                        }
                        // The hotspot action URL gets spm and scm parameters with the spm B value
                        // and the "hotspot" label before it is sent as a global jump.
                        String url = TMStaUtil.appendSpmScmToUrl(hotspot.actionurl, null, spmB, "hotspot", 0);
                        mObserver.notifyObserver(EventId.MSG_TO_GLOBAL_JUMP, url);
                    }
                }
            }
        });
        // Shared by the icon and the text, so tapping either requests a refresh and spins the icon
        // once around its own center over 400 ms.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mObserver.notifyObserver(EventId.MSG_TO_HOT_WORD_NET_REFRESH, null);
                RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(400);
                refreshIcon.startAnimation(rotate);
            }
        };
        refreshIcon.setOnClickListener(listener);
        refreshText.setOnClickListener(listener);

        updateAtmosWithConfig();
    }

    /**
     * A null bundle leaves rn and pageName null.
     */
    private void parseArguments(Bundle args) {
        if (args != null) {
            rn = args.getString("rn");
            pageName = args.getString("search_input_page_name");
        }
    }

    public void registerObserver(HotObserver hotObserver) {
        mObserver = hotObserver;
    }

    @Override
    public void onDestroy() {
        mObserver = null;
    }

    public void onProgressUpdateHot() {

    }

    /**
     * A null bean is ignored entirely. A successful bean with a non-empty list shows the panel; a
     * successful empty one shows the notice only when the panel has no children; a failure hides
     * all content and shows the error view.
     */
    public void updateHotquery(HotqueryBean bean) {
        if (bean != null) {
            if (bean.success) {
                waitHot.setVisibility(GONE);
                errView.setVisibility(GONE);
                errTip.setVisibility(GONE);
                if (bean.getList() != null && bean.getList().length > 0) {
                    hotPanel.setVisibility(VISIBLE);
                    msgNotice.setVisibility(GONE);
                    // The hotspot is hidden first, and updateHotspotImage shows it again only when
                    // the first hotspot has both an image and an action URL.
                    hotspotImg.setVisibility(GONE);
                    updateHotwordsViewOnSuccess(bean);
                    updateHotspotImage(bean);
                } else {
                    // show notice
                    if (hotPanel.getChildCount() == 0) {
                        // A panel filled by an earlier success stays on screen; the notice appears
                        // only when nothing was ever shown.
                        hotPanel.setVisibility(GONE);
                        msgNotice.setVisibility(VISIBLE);
                    }
                }
            } else {
                // 热词拉取失败：隐藏热词，显示错误提示
                hotspotImg.setVisibility(GONE);
                waitHot.setVisibility(GONE);
                hotPanel.setVisibility(GONE);
                msgNotice.setVisibility(GONE);
                errView.setVisibility(VISIBLE);
                errTip.setVisibility(VISIBLE);
                // Offline gets a fixed network message; online shows the server's errMsg ahead of
                // the same refresh suffix literal, or that suffix alone when errMsg is empty.
                if (!NetworkUtils2.isNetworkConnected(getContext())) {
                    errTip.setText("\u4eb2\uff0c\u7f51\u7edc\u65ad\u4e86\u54e6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e \u70b9\u51fb\u5237\u65b0");
                } else {
                    if (TextUtils.isEmpty(bean.errMsg)) {
                        errTip.setText("\u70b9\u51fb\u5237\u65b0");
                    } else {
                        errTip.setText(bean.errMsg + " \u70b9\u51fb\u5237\u65b0");
                    }

                }
            }
        }
    }

    /**
     * Each SearchColorUtils call returns whether it applied a themed style; when it did not, the
     * resource color or hidden icon is used instead.
     */
    private void updateAtmosWithConfig() {
        Resources res = getContext().getResources();
        String hotTitle = res.getString(R.string.tm_search_hot_query_title);
        int titleColor = res.getColor(R.color.tm_search_input_query_title);
        if (!SearchColorUtils.changeGuessTitleColor(titleTextView, refreshIcon, refreshText)) {
            titleTextView.setTextColor(titleColor);
            refreshIcon.setTextColor(titleColor);
            refreshText.setTextColor(titleColor);
        }
        String url = SearchColorUtils.changeGuessIcon(titleIcon);
        if (url == null) {
            titleIcon.setVisibility(GONE);
        } else {
            titleIcon.setVisibility(VISIBLE);
            int height = titleIcon.getLayoutParams().height;
            // The icon is requested ten times as wide as its layout height; for example, a 40 px
            // height asks for a 400 by 40 image, and a failed load hides the icon.
            int width = height * 10;
            TMSearchImageUtil.loadWithFixedHeight(getContext(), titleIcon, url, width, height, new TMSearchImageUtil.ICallback() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "Load title icon pic success.");
                }

                @Override
                public void onFail() {
                    titleIcon.setVisibility(View.GONE);
                    Log.e(TAG, "Load title icon pic failed.");
                }
            });
        }
        titleTextView.setText(hotTitle);
    }

    /**
     * Only the first hotspot counts; if it lacks an image URL or an action URL, the image stays
     * hidden with a null tag.
     */
    private void updateHotspotImage(HotqueryBean bean) {
        hotspotImg.setTag(null);
        HotqueryHotspotBean[] hotspots = bean.getHotspot();
        if (hotspots != null && hotspots.length > 0) {
            HotqueryHotspotBean hotspot = hotspots[0];
            if (hotspot != null && !TextUtils.isEmpty(hotspot.imgurl) && !TextUtils.isEmpty(hotspot.actionurl)) {
                hotspotImg.setVisibility(VISIBLE);
                hotspotImg.disableDefaultPlaceHold(true);
                hotspotImg.setImageUrl(hotspot.imgurl);
                hotspotImg.setTag(hotspot);
            }
        }
    }

    /**
     * Rebuilds the panel from scratch: clears it, walks the converted list, skips repeated queries
     * and items the pool cannot supply, styles and tags each added view, then commits the exposure
     * event.
     */
    private void updateHotwordsViewOnSuccess(HotqueryBean bean) {
        if (bean != null) {
            hotPanel.removeAllViews();

            Resources res = getContext().getResources();
            int fgColor = res.getColor(R.color.tm_search_input_query_fg);
            res.getColor(R.color.tm_search_input_query_bg);

            // Counts every entry in the list, including repeats and skipped items, so the position
            // tag keeps the original order; for example, queries A, B, A, C are tagged "0_A",
            // "1_B" and "3_C".
            int index = 0;
            defaultList.setLength(0);
            qingdanList.setLength(0);
            qingdanUrls.setLength(0);
            List<SuggestQueryBean> queryList = getItemList(bean);
            // The first occurrence of a query wins; later entries with the same text are dropped.
            HashSet<String> filter = new HashSet<>();
            for (SuggestQueryBean suggest : queryList) {
                if (!filter.contains(suggest.query)) {
                    filter.add(suggest.query);
                    // A null view skips the item, but index still advances.
                    RelativeLayout relativeLayout = mItemPool.obtainRelativeLayout(suggest);
                    if (relativeLayout != null) {
                        QueryItemHolder holder = (QueryItemHolder) relativeLayout.getTag();
                        // Hot items show no delete icon.
                        holder.delIcon.setVisibility(INVISIBLE);
                        if (!SearchColorUtils.changeGuessTextColor(holder.textView)) {
                            holder.textView.setTextColor(fgColor);
                        }
                        // The shape is set before the theme check, so when changeGuessBrickBg
                        // changes nothing, the brick color is layered over this shape with
                        // SRC_OVER.
                        relativeLayout.setBackgroundResource(R.drawable.tm_search_input_flow_item_bg_shape);

                        if (!SearchColorUtils.changeGuessBrickBg(relativeLayout)) {
                            // 如果没有更改砖块背景, 则在旧的资源上设置颜色
                            Drawable background = relativeLayout.getBackground();
                            if (background != null) {
                                background.setColorFilter(getResources().getColor(R.color.tm_search_input_brick_bg), PorterDuff.Mode.SRC_OVER);
                            }
                        }

                        //update user track data
                        if (!TextUtils.isEmpty(suggest.jumpUrl)) {
                            // Each entry is followed by ';'; the trailing separator is cut after
                            // the loop.
                            qingdanList.append(suggest.query).append(';');
                            qingdanUrls.append(suggest.jumpUrl).append(';');
                        } else {
                            defaultList.append(suggest.query).append(';');
                        }
                        String spmcnt = index + "_" + suggest.query;
                        // Stored under a separate tag key so the holder in the default tag is
                        // kept; the click handler reads both.
                        relativeLayout.setTag(R.id.hot_search_panel, spmcnt);
                        relativeLayout.setOnClickListener(mItemClickListener);

                        hotPanel.addView(relativeLayout);
                    }
                }
                index++;
            }
            if (defaultList.length() > 0) {
                // Drops the final ';', so "A;B;" becomes "A;B"; empty lists stay empty.
                defaultList.setLength(defaultList.length() - 1);
            }
            if (qingdanList.length() > 0) {
                qingdanList.setLength(qingdanList.length() - 1);
            }
            if (qingdanUrls.length() > 0) {
                qingdanUrls.setLength(qingdanUrls.length() - 1);
            }
            // Committed on every rebuild, even when all three lists are empty.
            SearchUserTrack.commitCustomEvent2201(pageName, "HotqQingdanExposure",
                    UtParams.create().putUt("default_list", defaultList.toString())
                            .putUt("qingdan_list", qingdanList.toString())
                            .putUt("qingdan_url_list", qingdanUrls.toString()));

        }
    }

    /**
     * Handles only views whose default tag is a QueryItemHolder. A jump URL takes priority over a
     * plain search, and the tracking event labels the click "qingdan" or "default" to match.
     */
    private OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            Object spmcnt = v.getTag(R.id.hot_search_panel);
            // Falls back to an empty position when the view has no position tag.
            String spm = "";
            if (spmcnt instanceof String) {
                spm = (String) spmcnt;
            }
            if (tag instanceof QueryItemHolder) {
                String query = ((QueryItemHolder) tag).queryInfo.query;
                String jumpUrl = ((QueryItemHolder) tag).queryInfo.jumpUrl;
                // Written to a static on TMSearchHintBaseActivity, shared across instances, before
                // the observer is notified.
                TMSearchHintBaseActivity.sSpos.setSpos("suggest_ps");
                TMSearchHintBaseActivity.sSpos.setSpos("suggestps", spm);
                // After onDestroy the click sends no event but is still tracked.
                if (mObserver != null) {
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        mObserver.notifyObserver(EventId.MSG_TO_GLOBAL_JUMP, jumpUrl);
                    } else {
                        mObserver.notifyObserver(EventId.MSG_TO_SEARCH, query);
                    }
                }

                UtParams params = UtParams.create().putUt("query", query);
                if (!TextUtils.isEmpty(jumpUrl)) {
                    params.putUt("type", "qingdan");
                    params.putUt("jumpUrl", jumpUrl);
                } else {
                    params.putUt("type", "default");
                }

                SearchUserTrack.commitClickEvent("SearchHintHotQuery", rn, params);
            }
        }
    };

    /**
     * Converts hot items to suggestion beans in order and drops those with an empty query; repeats
     * are kept here and removed by the caller. A null bean or list gives an empty list.
     */
    private List<SuggestQueryBean> getItemList(HotqueryBean bean) {
        List<SuggestQueryBean> ret = new ArrayList<>();
        if (bean != null && bean.getList() != null) {
            for (HotqueryItemBean item : bean.getList()) {
                if (!TextUtils.isEmpty(item.query)) {
                    SuggestQueryBean qi = new SuggestQueryBean();
                    qi.query = item.query;
                    qi.jumpUrl = item.jumpUrl;
                    ret.add(qi);
                }
            }
        }
        return ret;
    }

    /**
     * eventId says what to do; data is the jump URL for MSG_TO_GLOBAL_JUMP, the query for
     * MSG_TO_SEARCH and null for refresh requests.
     */
    public interface HotObserver {
        public void notifyObserver(EventId eventId, Object data);
    }
}
