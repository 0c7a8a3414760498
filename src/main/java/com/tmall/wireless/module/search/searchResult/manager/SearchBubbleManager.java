/*
 * Sets up the floating bubble column on the search result screen. It takes the scroll-to-top and
 * footprint bubbles from the activity layout and puts an assistant bubble, supplied by the
 * adapter, at the top of the same vertical container. Visibility follows the page's search type,
 * the tenant config and remote switches. A scroll animator slides the container as the list moves.
 * After construction, the host sends scroll offsets through scrollBubbleAnimator, can add one
 * image bubble with addBubble, and passes assistant data through the AssistantAdapter methods,
 * which get the stored assistant view.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.search.R;
import com.tmall.wireless.magicbutton.MagicButton;
import com.tmall.wireless.module.search.adapter.AssistantAdapter;
import com.tmall.wireless.module.search.adapter.ConfigAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.SearchResultModel;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.anim.ScrollBubbleAnimator;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.Map;

public class SearchBubbleManager {
    /**
     * These search types are compared with searchPage.getSearchType() in initBubbles and
     * updateToMb. A null type is treated as an empty string, which falls into the default
     * branches.
     */
    public static final String TMALL_DEFAULT_SEARCH = "default";
    public static final String TMALL_HK_SEARCH = "tmallhk";
    public static final String TMALL_MARKET_SEARCH = "chaoshi";
    public static final String TMALL_MARKET_H_SEARCH = "chaoshi_highend";

    Activity activity;
    View footprintBubble, resetToTopBubble, assistantBubble;
    /**
     * Set only by addBubble, and never cleared in this class, so at most one right-bottom bubble
     * is inserted per manager.
     */
    private boolean rightBottomBubbleAdded;
    LinearLayout bubbleContainer;
    /**
     * Created in initBubbles. Its travel length is only known after the container's first layout
     * pass.
     */
    ScrollBubbleAnimator bubbleAnimator;
    ITMUIEventListener uiEventListener;
    SearchResultModel searchPage;

    /**
     * initBubbles runs here, so the activity's content view must already hold the container,
     * reset-to-top and footprint views. Otherwise findViewById returns null and the setVisibility
     * and setOnClickListener calls below throw.
     */
    public SearchBubbleManager(Activity activity, SearchResultModel searchPage, ITMUIEventListener uiEventListener) {
        this.activity = activity;
        this.searchPage = searchPage;
        this.uiEventListener = uiEventListener;
        initBubbles();
    }

    private void initBubbles() {
        bubbleContainer = (LinearLayout) activity.findViewById(R.id.tm_search_bubble_container);
        resetToTopBubble = activity.findViewById(R.id.tm_search_reset_to_top_bubble);
        footprintBubble = activity.findViewById(R.id.tm_search_footprint_bubble);

        //重新创建，而且放到最前面
        AssistantAdapter assistantAdapter = AdapterFactoryLoader.getAdapter(AssistantAdapter.class);
        // Stays null when no AssistantAdapter is registered or the adapter returns no view. The
        // checks below on assistantBubble cover that case.
        assistantBubble = assistantAdapter == null ? null : assistantAdapter.getBubbleView(activity);
        LinearLayout.LayoutParams assistantParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom margin in dp from the remote MagicButton rule for the result activity, for
        // example position.bottom = 60 gives dp2px(activity, 60). It is 0 when the rule is absent.
        int bottom = getMagicBottomPosition();
        assistantParams.setMargins(0, DeviceScreenUtil.dp2px(activity, 12), 0, DeviceScreenUtil.dp2px(activity, bottom));
        if(assistantBubble != null){
            assistantBubble.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Index 0 puts the assistant first in the container, ahead of the bubbles declared in
            // the layout.
            bubbleContainer.addView(assistantBubble, 0, assistantParams);
        }

        // An empty type matches no case label, so it takes the default branch: footprint hidden,
        // assistant shown.
        String searchType = "";
        if(searchPage != null && searchPage.getSearchType() != null){
            searchType = searchPage.getSearchType();
        }
        switch (searchType) {
            // Both supermarket types fall through to the same branch and hide the footprint and
            // assistant bubbles.
            case TMALL_MARKET_H_SEARCH:
            case TMALL_MARKET_SEARCH:
                footprintBubble.setVisibility(View.GONE);
                //去掉mark
                if(assistantBubble != null)
                    assistantBubble.setVisibility(View.GONE);
                break;
            case TMALL_HK_SEARCH:
                footprintBubble.setVisibility(View.VISIBLE);
                if(assistantBubble != null)
                    assistantBubble.setVisibility(View.GONE);
                break;
            case TMALL_DEFAULT_SEARCH:
            default:
                footprintBubble.setVisibility(View.GONE);
                if(assistantBubble != null)
                    assistantBubble.setVisibility(View.VISIBLE);
                break;
        }

        // A non-Tmall config hides the footprint bubble whatever the search type. A missing
        // adapter leaves the switch result unchanged.
        ConfigAdapter configAdapterService = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
        if (configAdapterService != null && !configAdapterService.isTmall()) {
            footprintBubble.setVisibility(View.GONE);
        }

        // Vertical slide of the whole container over 350 ms, with a begin position of 200dp
        // converted to pixels.
        bubbleAnimator = new ScrollBubbleAnimator(bubbleContainer)
                .setOrientation(ScrollBubbleAnimator.Orientation.VERTICAL)
                .setDuration(350)
                .setBeginPos(ScreenUtil.dip2px(200));
        // View heights are 0 before layout, so the travel length is set on the first global layout
        // and the listener then removes itself to run once. Example: container 300px, footprint
        // 100px, assistant 120px gives a travel of 80px.
        bubbleContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int assistantHeight = assistantBubble == null ? 0 : assistantBubble.getHeight();
                bubbleAnimator.setTransLength(bubbleContainer.getHeight() - footprintBubble.getHeight() - assistantHeight);
                bubbleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        //去足迹页
        footprintBubble.setOnClickListener(new FootprintClickListener(this));

        //滑到顶部
        resetToTopBubble.setOnClickListener(new ScrollTopClickListener(this));

        // Remote switch applied last. "assistantDegrade" hides the assistant only when
        // Boolean.valueOf reads it as true (case-insensitive "true"). Any other value keeps the
        // visibility chosen above.
        Map<String, String> tmallAssistantConfigs = OrangeConfig.getInstance().getConfigs("tmall_assistant");
        if(assistantBubble != null && tmallAssistantConfigs != null && tmallAssistantConfigs.containsKey("assistantDegrade") && Boolean.valueOf(tmallAssistantConfigs.get("assistantDegrade"))){
            assistantBubble.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the MagicButton "rule" JSON, takes the object keyed by TMSearchResultActivity's class
     * name, then position.bottom. An empty config or any missing level returns 0, and fastjson's
     * getIntValue also gives 0 for an absent key.
     */
    private int getMagicBottomPosition() {
        int positionBottom = 0;
        String magicConfigStr = OrangeConfig.getInstance().getConfig("MagicButton", "rule", "");
        if(!magicConfigStr.equals("")){
            JSONObject magicJson = JSON.parseObject(magicConfigStr);
            if(magicJson != null){
                JSONObject pageRule = magicJson.getJSONObject(TMSearchResultActivity.class.getName());
                if(pageRule != null){
                    JSONObject position = pageRule.getJSONObject("position");
                    if(position != null){
                        positionBottom = position.getIntValue("bottom");
                    }
                }
            }
        }
        return positionBottom;
    }

    /**
     * update to magicButton
     */
    public void updateToMb() {
        //魔术按钮
        ConfigAdapter configAdapterService = AdapterFactoryLoader.getAdapter(ConfigAdapter.class);
        // Only the Tmall config does anything here.
        if (configAdapterService.isTmall()) {
            String searchType = "";
            if(searchPage != null && searchPage.getSearchType() != null){
                searchType = searchPage.getSearchType();
            }
            switch (searchType) {
                // For the default type the whole bubble container is hidden and the magic button
                // shown. Every other type, including empty, hides the magic button and leaves the
                // bubbles alone. In initBubbles, by contrast, an empty type is treated like
                // default.
                case TMALL_DEFAULT_SEARCH:
                    bubbleContainer.setVisibility(View.GONE);
                    MagicButton.getInstance().showMagicButton();
                    //监听返回的标识
                    MagicButton.getInstance().registerEvent(new MagicButton.MBEventListener() {
                    });
                    break;
                default:
                    MagicButton.getInstance().hideMagicButton();
                    break;
            }
        }
    }

    /**
     * 新增右下角气泡
     */
    public void addBubble(String imageUrl, final String targetUri) {
        // Needs both an image URL and a target URI. Calls after the first successful one are
        // ignored.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(targetUri) || rightBottomBubbleAdded) {
            return;
        }
        TMSearchImageView bubble = new TMSearchImageView(activity);
        int bubbleWidth = (int) activity.getResources().getDimension(R.dimen.tm_search_right_bottom_bubble_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bubbleWidth, bubbleWidth);
        // Index 0 places the new bubble above the assistant bubble. The margin is set afterwards
        // on the params object returned by getLayoutParams.
        bubbleContainer.addView(bubble, 0, params);
        bubble.setImageUrl(imageUrl);
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) bubble.getLayoutParams();
        imgParams.rightMargin = DeviceScreenUtil.dp2px(activity, 9);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
                if (navService != null) {
                    navService.toUri(activity, targetUri);
                }
            }
        });
        //图片加载失败，隐藏view
        bubble.setFailListener(new TMImageView.LoadFailListener() {
            @Override
            public void onFail(ImageView imageView, String url, int failCode) {
                // A failed image load only hides the view. rightBottomBubbleAdded stays true, so a
                // later addBubble will not replace it.
                imageView.setVisibility(View.GONE);
            }
        });
        rightBottomBubbleAdded = true;
    }

    /**
     * 气泡
     *
     * @param oldScrollY
     * @param nowScrollY
     */
    public void scrollBubbleAnimator(int oldScrollY, int nowScrollY) {
        if (bubbleAnimator != null) {
            // Forwards the old and new scroll offsets to the animator, which moves the container.
            bubbleAnimator.onScrolled(oldScrollY, nowScrollY);
        }
    }


    public void setExtractParam(String industryId, String categoryId){
        // Does nothing when there is no assistant view or no adapter.
        if(this.assistantBubble != null) {
            AssistantAdapter adapter = AdapterFactoryLoader.getAdapter(AssistantAdapter.class);
            if(adapter != null )
                adapter.setExtractParam(this.assistantBubble, industryId, categoryId);
        }

    }

    public void updateBubbleView(){
        AssistantAdapter adapter = AdapterFactoryLoader.getAdapter(AssistantAdapter.class);
        // Reads industry, category, group score and root category from searchPage's data model.
        // searchPage must be non-null here, although initBubbles accepts null.
        if(adapter != null)
            adapter.updateBubbleView(this.assistantBubble, searchPage.getDataModel().industryId,searchPage.getDataModel().catId,searchPage.getDataModel().mlrGroupScore,searchPage.getDataModel().catRootId);

    }

    public void hiddenWeexBubbleView(){
        AssistantAdapter adapter = AdapterFactoryLoader.getAdapter(AssistantAdapter.class);
        // Passes the stored assistant view, which may be null, for the adapter to hide.
        if(adapter != null)
            adapter.hiddenWeexBubbleView(this.assistantBubble);
    }


}
