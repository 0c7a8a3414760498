/*
 * Builds and drives the floating bubble column on the search result screen. It finds the container
 * and its fixed bubbles in the activity's layout, can insert an assistant bubble supplied by
 * AssistantAdapter, and sets each bubble's visibility from the model's search type and the Tmall
 * config. A ScrollBubbleAnimator wraps the container. Its travel length is set once, after the
 * first layout pass, and list scroll positions reach it through scrollBubbleAnimator(int, int).
 * The constructor calls findViewById at once, so the activity's content view must already be
 * inflated.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.searchResult.TMSearchResultItemSearchModel;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.anim.ScrollBubbleAnimator;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.TMSearchNavigatorUtil;
import com.tmall.wireless.module.search.xutils.TMSearchUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

public class BubbleManager {
    /**
     * Search type values matched in initBubbleView's switch; any other value, including the empty
     * string, takes the default branch.
     */
    public static final String TMALL_MARKET_SEARCH = "chaoshi";
    public static final String TMALL_HK_SEARCH = "tmallhk";
    public static final String TMALL_DEFAULT_SEARCH = "default";

    public LinearLayout bubbleContainer;
    private View resetToTopBubble;
    public View footprintBubble;
    public View miaomiaoBubble;

    /**
     * Set once addBubble has inserted its image bubble and never cleared, so a manager adds at
     * most one extra bubble.
     */
    private boolean mIsExtraBubbleAdded;

    public Activity mContext;
    public ITMUIEventListener mAdapterListener;
    public TMSearchResultItemSearchModel mSearchResultModel;

    /**
     * Created in initBubbleView and given scroll positions by scrollBubbleAnimator(int, int) and
     * by the reset-to-top click.
     */
    public ScrollBubbleAnimator scrollBubbleAnimator;


    public BubbleManager(Activity ctx, TMSearchResultItemSearchModel searchResultModel, final ITMUIEventListener adapterListener) {
        mContext = ctx;
        mSearchResultModel = searchResultModel;
        mAdapterListener = adapterListener;

        initBubbleView();
    }

    /**
     * The layout lookups come first because every later step touches these views; footprintBubble
     * and resetToTopBubble are used without null checks, so the layout must contain both ids.
     */
    private void initBubbleView() {
        //泡泡
        bubbleContainer = (LinearLayout)mContext.findViewById(R.id.tm_search_bubble_container);
        resetToTopBubble = mContext.findViewById(R.id.tm_search_reset_to_top_bubble);
        footprintBubble = mContext.findViewById(R.id.tm_search_footprint_bubble);

        AssistantAdapter assistantAdapter = AdapterProvider.getAdapter(AssistantAdapter.class);
        // Stays null when no AssistantAdapter is registered or it returns no view, and every later
        // use in this class except updateBubbleView checks for that.
        miaomiaoBubble = assistantAdapter == null ? null : assistantAdapter.getBubbleView(mContext);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts 12dp of space above the assistant bubble.
        lParams.setMargins(0, TMDeviceUtil.dp2px(mContext,12), 0, 0);

        if(miaomiaoBubble != null) {
            miaomiaoBubble.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Index 0 places the assistant bubble at the top of the column, above the bubbles
            // declared in the layout.
            bubbleContainer.addView(miaomiaoBubble, 0, lParams);
        }

        //搜索类型:chaoshi,tmallhk,default
        String searchType = "";
        // A null model or a null type leaves searchType empty, which falls to the default branch:
        // footprint hidden, assistant shown.
        if(mSearchResultModel != null && mSearchResultModel.getSearchType() != null) {
            searchType = mSearchResultModel.getSearchType();
        }

        // chaoshi hides both bubbles, tmallhk shows the footprint and hides the assistant, and
        // anything else shows the assistant and hides the footprint.
        switch (searchType) {
            case TMALL_MARKET_SEARCH:
                footprintBubble.setVisibility(View.GONE);
                if(miaomiaoBubble != null) {
                    miaomiaoBubble.setVisibility(View.GONE);
                }
                break;
            case TMALL_HK_SEARCH:
                footprintBubble.setVisibility(View.VISIBLE);
                if(miaomiaoBubble != null) {
                    miaomiaoBubble.setVisibility(View.GONE);
                }
                break;
            case TMALL_DEFAULT_SEARCH:
            default:
                footprintBubble.setVisibility(View.GONE);
                if(miaomiaoBubble != null) {
                    miaomiaoBubble.setVisibility(View.VISIBLE);
                }
                break;
        }

        ConfigAdapter configAdapter = AdapterProvider.getAdapter(ConfigAdapter.class);
        // Runs after the switch, so outside Tmall it overrides the footprint's VISIBLE from the
        // tmallhk case; with no ConfigAdapter the switch result stands.
        if (configAdapter != null && !configAdapter.isTmall()) {
            //非天猫环境，不显示足迹
            footprintBubble.setVisibility(View.GONE);
        }

        // 气泡动画
        // 控制气泡的显隐状态
        scrollBubbleAnimator = new ScrollBubbleAnimator(bubbleContainer);
        // Slides vertically over 350 ms, starting 200dp, converted to pixels.
        scrollBubbleAnimator.setOrientation(ScrollBubbleAnimator.Orientation.VERTICAL)
                .setDuration(350)
                .setBeginPos(ScreenUtil.dip2px(200));
        // Bubble heights are zero until laid out, so the travel length waits for the first layout:
        // a 400px container with a 100px footprint and a 120px assistant bubble gives 400 − 100 −
        // 120 = 180px. The listener removes itself so later layouts don't recompute it.
        bubbleContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int miaomiaoHeight = miaomiaoBubble == null ? 0 : miaomiaoBubble.getHeight();
                scrollBubbleAnimator.setTransLength(bubbleContainer.getHeight() - footprintBubble.getHeight() - miaomiaoHeight);
                bubbleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        footprintBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != mSearchResultModel){
                    // The spm is built from the page spm for the current search type, the
                    // "footprint" name and index 0.
                    TMSearchNavigatorUtil.gotoFootprint(
                            mContext,
                            TMStaUtil.createSpmUrl(TMSearchUtils.getPageSpmB(mSearchResultModel.getSearchType()),
                                    "footprint",
                                    0)
                    );
                    TMSearchUtUtil.commitClickEvent("ClickToFootprintPage", mSearchResultModel.getRn(), null);
                }
            }
        });

        resetToTopBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4104: scroll the list back to the top
                mAdapterListener.onTrigger(4104, null);

                // Position 0 with top offset 0 tells the animator the list is at its top, so the
                // bubbles take their top-of-list state at once.
                scrollBubbleAnimator.onScrolled(0, 0);

                if(null != mSearchResultModel){
                    TMSearchUtUtil.commitClickEvent("ScrollToTop", mSearchResultModel.getRn(), null);
                }
            }
        });
    }

    /**
     * Both URLs must be non-empty, and only the first such call adds a bubble; later calls are
     * ignored even if that first image failed to load.
     */
    public void addBubble(final String imageUrl, final String actionUrl) {
        if(!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(actionUrl) && !mIsExtraBubbleAdded) {
            TMSearchImageView tmSearchImageView  = new TMSearchImageView(mContext);
            int size = (int)mContext.getResources().getDimension(R.dimen.tm_search_right_bottom_bubble_size);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // Index 0 puts this bubble above the assistant bubble when there is one.
            bubbleContainer.addView(tmSearchImageView, 0, layoutParams);
            tmSearchImageView.setImageUrl(imageUrl);
            tmSearchImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigator is looked up at click time; with none registered the tap does
                    // nothing.
                    NavigatorAdapter navigatorAdapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
                    if (navigatorAdapter != null) {
                        navigatorAdapter.toUri(mContext, actionUrl);
                    }
                }
            });
            tmSearchImageView.setFailListener(new TMImageView.LoadFailListener() {
                @Override
                public void onFail(ImageView imageView, String url, int reason) {
                    // Hides the failed bubble, but mIsExtraBubbleAdded stays true, so no
                    // replacement can be added.
                    imageView.setVisibility(View.GONE);
                }
            });
            mIsExtraBubbleAdded = true;
        }
    }

    /**
     * Forwards the list's first visible position and its top offset to the animator.
     */
    public void scrollBubbleAnimator(int firstVisiblePosition, int firstitemTop){
        if (scrollBubbleAnimator!=null) {
            scrollBubbleAnimator.onScrolled(firstVisiblePosition, firstitemTop);
        }
    }

    /**
     * Does nothing when there is no assistant bubble or no AssistantAdapter.
     */
    public void setExtractParam(String extractText, String rn) {
        if( miaomiaoBubble != null) {
            AssistantAdapter assistantAdapter = AdapterProvider.getAdapter(AssistantAdapter.class);
            if( assistantAdapter != null) {
                assistantAdapter.setExtractParam(miaomiaoBubble, extractText, rn);
            }
        }
    }

    public void updateBubbleView() {
        AssistantAdapter assistantAdapter = AdapterProvider.getAdapter(AssistantAdapter.class);
        if( assistantAdapter != null) {
            // Hands the adapter the assistant bubble and the current data model's industryId and
            // catId.
            assistantAdapter.updateBubbleView(miaomiaoBubble, mSearchResultModel.getDataModel().industryId, mSearchResultModel.getDataModel().catId);
        }
    }
}
