/*
 * Shows a match recommendation block under a search result item: a down arrow, a title and a
 * container of keyword rows. fillWidget either reuses keywords already cached on the SearchItemDO
 * or sends an asynchronous recommend request with the user id and item id. Each returned entry
 * becomes a MatchKeyword carrying the item's rn, and the list is cached on the item and drawn into
 * mItemsRoot by DaiPeiViewFiller. Each outcome sets the widget's visibility and, when a listener
 * is set, sends numeric event codes through it; a successful fill also records an exposure event.
 * Every constructor calls init because mItemsRoot is only created there.
 */
package com.tmall.wireless.module.search.dapei.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.jsonlube.JsonLubeParseException;
import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class AddCartMatchWidget extends LinearLayout {
    /**
     * Used for dp conversion and row inflation. The exposure call only fires when this context is
     * a TMActivity.
     */
    Context mContext;
    /**
     * Vertical container below the title. DaiPeiViewFiller clears and refills it on each fill, so
     * it only ever holds the latest rows.
     */
    LinearLayout mItemsRoot;
    /**
     * Optional, and every use checks it for null. The keyword click listeners receive the value it
     * has at fill time, so set it before fillWidget.
     */
    ITMUIEventListener mAdapterListener;

    public AddCartMatchWidget(Context context) {
        super(context);
        this.init(context);
    }

    public AddCartMatchWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public AddCartMatchWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Adds the fixed children in order (arrow, title, then the keyword container), so the rows
     * always appear under the title.
     */
    private void init(final Context context) {
        this.mContext = context;
        this.setGravity(Gravity.CENTER_HORIZONTAL); //居中
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(getResources().getColor(R.color.tm_search_color_f5f5f5));
        //加箭头
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.tm_search_icon_arrow_down);
        this.addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //加title
        TextView title = new TextView(context);
        title.setText("搭配推荐");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.mui_f12));
        title.setTextColor(getResources().getColor(R.color.tm_search_color_051B28));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Margins are converted from dp so the spacing scales with screen density.
        layoutParams.bottomMargin = dp2px(this.mContext, 13);
        layoutParams.topMargin = dp2px(this.mContext, 5);
        addView(title, layoutParams);
        //加内容
        mItemsRoot = new LinearLayout(context);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = dp2px(this.mContext, 8);
        mItemsRoot.setOrientation(VERTICAL);
        this.addView(mItemsRoot, layoutParams);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 13 dp at density 2.75 gives
     * 35.75 + 0.5 = 36.25, which becomes 36 px.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void hideWidget() {
        this.setVisibility(View.GONE);
    }

    public void showWidget() {
        this.setVisibility(View.VISIBLE);
    }

    public void setUIListener(ITMUIEventListener l) {
        mAdapterListener = l;
    }

    /**
     * A non-null listMatch means an earlier request already returned at least one keyword, so the
     * rows are redrawn from that list with no network call. Empty or failed results are never
     * cached, so the next call requests again.
     */
    public void fillWidget(final SearchItemDO searchItemDO) {
        if (searchItemDO.listMatch != null) {//已经填充过
            this.setVisibility(View.VISIBLE);
            DaiPeiViewFiller.fillDaiPeiViewInListMode(mContext, mItemsRoot, searchItemDO.listMatch, mAdapterListener);
        } else {
            TMSearchRecommendRequest request = new TMSearchRecommendRequest();
            request.appId = 9651;
            // The request body is this map serialized as a JSON string holding user_id and itemId.
            Map<String, String> params = new HashMap<String, String>();
            final String userId = AdapterFactoryLoader.getAdapter(LoginAdapter.class).getUserId();
            params.put("user_id", userId);
            params.put("itemId", searchItemDO.itemId);
            request.params = JSON.toJSONString(params);
            // Each of the three callbacks decides the widget's visibility and which event codes go
            // to mAdapterListener.
            RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                    setVisibility(GONE);
                    if (mAdapterListener != null) {
                        mAdapterListener.onTrigger(2103, null);
                        mAdapterListener.onTrigger(4103, null);
                    }
                    AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-154", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                    // On this path only the failure alarm is recorded; visibility and the listener
                    // are not touched.
                    if (!mtopResponse.isApiSuccess()) {
                        AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-154", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
                        return;
                    }
                    JSONObject json = mtopResponse.getDataJsonObject();
                    // With no data object there is nothing to show, so the widget hides and only
                    // 4103 is sent, not 2103 as on the error paths.
                    if (json == null) {
                        setVisibility(GONE);
                        if (mAdapterListener != null) {
                            mAdapterListener.onTrigger(4103, null);
                        }
                        return;
                    }
                    TMSearchMatchRecommendBean tmSearchMatchRecommendBean = null;
                    try {
                        tmSearchMatchRecommendBean = com.alibaba.android.jsonlube.a.fromJson(json, TMSearchMatchRecommendBean.class);
                        MatchBean[] matchBeans = tmSearchMatchRecommendBean.matchBeans;
                        if (matchBeans != null && matchBeans.length > 0) {
                            // Each returned entry becomes a MatchKeyword with its cate_name text
                            // and this item's rn, so the click listener gets the rn along with the
                            // keyword.
                            List<MatchKeyword> listKeyword = new ArrayList<MatchKeyword>();
                            for (int index = 0; index < matchBeans.length; index++) {
                                MatchBean matchBean = matchBeans[index];
                                MatchKeyword matchKeyword = new MatchKeyword();
                                matchKeyword.keyword = matchBean.keyword;
                                matchKeyword.rn = searchItemDO.rn;
                                listKeyword.add(matchKeyword);
                            }
                            // Caching the list here lets the next fillWidget for the same item
                            // skip the request.
                            searchItemDO.listMatch = listKeyword;
                            setVisibility(View.VISIBLE);
                            DaiPeiViewFiller.fillDaiPeiViewInListMode(mContext, mItemsRoot, listKeyword, mAdapterListener);
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("item_id", searchItemDO.itemId);
                            params.put("rn", searchItemDO.rn);
                            // The exposure event carries item_id and rn and is only recorded when
                            // the context is a TMActivity.
                            commitExposureEvent("TMSearch-SuperCollocationExposure", params);// commit埋点
                            if (mAdapterListener != null) {
                                mAdapterListener.onTrigger(2102, null);
                                mAdapterListener.onTrigger(4103, null);
                            }
                        } else {
                            // A missing or empty result array hides the widget and sends the same
                            // codes as a network error.
                            setVisibility(GONE);
                            if (mAdapterListener != null) {
                                mAdapterListener.onTrigger(2103, null);
                                mAdapterListener.onTrigger(4103, null);
                            }
                        }
                    } catch (JsonLubeParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {
                    // System errors and errors reported here are handled the same way: hide the
                    // widget, send 2103 and 4103, and raise the failure alarm with the response's
                    // code and message.
                    setVisibility(GONE);
                    if (mAdapterListener != null) {
                        mAdapterListener.onTrigger(2103, null);
                        mAdapterListener.onTrigger(4103, null);
                    }
                    AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-154", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
                }
            }).asyncRequest();
        }
    }

    /**
     * Does nothing unless the context is a TMActivity, since the tracking call needs that
     * activity's page name.
     */
    public void commitExposureEvent(String eventName, HashMap<String, String> mParams) {
        if (mContext instanceof TMActivity) {
            SearchUserTrack.commitExposureEvent(((TMActivity) mContext).getPageName(), eventName, mParams);
        }
    }
}
