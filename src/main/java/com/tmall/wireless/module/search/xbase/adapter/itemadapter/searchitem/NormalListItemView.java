/*
 * Binds one search result item into a list-style row. findView caches the child views and fetches
 * the event listener once, and bindData then fills them for each item the row shows. Badges go
 * through IconListUtil, and up to three recommendation labels are fitted into the right-hand
 * content width. The SPU, tap and long-press handlers are rebuilt on every bind so they capture
 * the current item. The content width and label spacing live in static fields that are computed on
 * the first bind and then shared by all rows of this type.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.Collections;
import java.util.HashMap;

/**
 * 在搜索结果页实现列表模式样式
 */
public class NormalListItemView extends BaseItemAdapter<SearchItemDO> {
    
    private static final int marginBottomNormal = ScreenUtil.dip2px(1);
    /**
     * Used as the top badge row's bottom margin when its badges fail to parse, so the emptied row
     * pulls the content below it upward instead of leaving a gap.
     */
    private static final int marginBottomNegative = ScreenUtil.dip2px(-2);
    
    // 右侧内容区域items容器
    private ViewGroup rightContainer;
    // 商品主图
    private TMImageView picView;
    // 顶部角标
    private LinearLayout topIconList;
    // 内部角标
    private TextView innerIconList;
    // 商品标题
    private TextView titleView;
    // 推荐描述容器
    private LinearLayout descContainer;
    // 商品价格
    private TextView priceView;
    // 销量
    private TextView salesView;
    // 底部角标列表
    private LinearLayout bottomIconList;
    
    /**
     * Shown only for items whose spuFlag is set; tapping it fires the SPU aggregation trigger.
     */
    private View spuMoreIcon;
    
    // 右侧内容区域可供使用的固定宽度
    private static int contentWidth = 0;
    // 推荐描述之间的间隔宽度
    private static int itemGap = 0;
    // 展示推荐描述宽度临界值
    private static int minRecommendWidth = 0;
    
    /**
     * Captured by every click handler; when it is null those handlers do nothing and the long
     * press returns false.
     */
    private ITMUIEventListener eventListener;
    private View rootView;
    
    public NormalListItemView(Context context) {
        super(context);
    }
    
    @Override
    public void findView(View contentView) {
        // Fetched only while still null, so a row that is set up again keeps its first listener;
        // with a null mManager the row never gets one.
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
        }
        
        this.rootView = contentView;
        
        topIconList = (LinearLayout)contentView.findViewById(R.id.top_icon_list_view);
        picView = (TMImageView)contentView.findViewById(R.id.pic_view);
        rightContainer = (ViewGroup)contentView.findViewById(R.id.item_info_right_container);
        
        titleView = (TextView)contentView.findViewById(R.id.title_view);
        innerIconList = (TextView)contentView.findViewById(R.id.inner_icon_list_view);
        descContainer = (LinearLayout)contentView.findViewById(R.id.desc_info_container);
        priceView = (TextView)contentView.findViewById(R.id.price_view);
        salesView = (TextView)contentView.findViewById(R.id.sales_view);
        spuMoreIcon = contentView.findViewById(R.id.spu_more_icon);
        bottomIconList = (LinearLayout)contentView.findViewById(R.id.bottom_icon_list_view);
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_list_normal_item_v2;
    }
    
    @Override
    public void bindData(final SearchItemDO item, int position) {
        
        // A false result empties the container, so no partial badges are left from this item or
        // from the previous item bound to the row.
        boolean parseSuccess = IconListUtil.parseIcons(mContext, topIconList, item.topIconList, 15, 3);
        if (!parseSuccess) {
            topIconList.removeAllViews();
            ((ViewGroup.MarginLayoutParams)topIconList.getLayoutParams()).bottomMargin = marginBottomNegative;
        } else {
            ((ViewGroup.MarginLayoutParams)topIconList.getLayoutParams()).bottomMargin = marginBottomNormal;
        }
        
        picView.setImageUrl(item.picUrl);
        titleView.setText(item.title);
        
        String iconText = IconListUtil.parseIcons(item.commonIconList);
        innerIconList.setText(iconText);
        innerIconList.setVisibility(TextUtils.isEmpty(iconText) ? View.GONE : View.VISIBLE);
        
        // Zero means not yet computed. Because the fields are static, the first bind derives them
        // from the right container's margins and every later row reuses them: a 1080 px screen
        // with 300 px left and 30 px right margins gives contentWidth 750.
        if (contentWidth == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)rightContainer.getLayoutParams();
            contentWidth = ScreenUtil.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
            itemGap = ScreenUtil.dip2px(4);
            minRecommendWidth = ScreenUtil.dip2px(30);
        }
        
        int countRecommendDesc = item.recommendDesc == null ? 0 : item.recommendDesc.size();
        int availableWidth = contentWidth;
        // The container must hold at least three TextView children. A label is shown only while
        // more than minRecommendWidth remains, and each shown label then subtracts its measured
        // width plus itemGap. With 750 px, a 12 px gap and a 90 px threshold, a 400 px label
        // leaves 338 and a 260 px label leaves 66, so a third label is hidden even when the item
        // has one.
        for (int i = 0; i < 3; i++) {
            TextView recommendView = (TextView)descContainer.getChildAt(i);
            if (i < countRecommendDesc && availableWidth > minRecommendWidth) {
                recommendView.setVisibility(View.VISIBLE);
                recommendView.setText(item.recommendDesc.get(i));
                // 测量其展示宽度
                recommendView.measure(recommendView.getLayoutParams().width, recommendView.getLayoutParams().height);
                availableWidth -= (recommendView.getMeasuredWidth() + itemGap);
            } else {
                recommendView.setVisibility(View.GONE);
            }
        }
        
        priceView.setText(item.showPrice);
        salesView.setText(item.selled);
        
        // Only the first bottom icon is passed to the parser, and a failed parse leaves the row
        // visible but empty.
        if ((item.bottomIconList != null) && (item.bottomIconList.size() > 0)) {
            bottomIconList.setVisibility(View.VISIBLE);
            boolean success = IconListUtil.parseIcons(mContext, bottomIconList, Collections.singletonList(item.bottomIconList.get(0)), 12, 3);
            if (!success) {
                bottomIconList.removeAllViews();
            }
        } else {
            bottomIconList.setVisibility(View.GONE);
        }
        
        // spu聚合
        if (!item.spuFlag) {
            // The same views are bound again for other items, so the earlier item's listener is
            // cleared as well as hidden.
            spuMoreIcon.setVisibility(View.GONE);
            spuMoreIcon.setOnClickListener(null);
        } else {
            spuMoreIcon.setVisibility(View.VISIBLE);
            spuMoreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NormalListItemView.this.eventListener != null) {
                        // 1109: 进入spu聚合
                        NormalListItemView.this.eventListener.onTrigger(1109, item);
                    }
                }
            });
        }
        
        // A new listener is made on each bind so a tap reports the item now shown.
        rootView.setOnClickListener(new ItemClickListener(item, this.eventListener));
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener this returns false and leaves the long press unconsumed; with
                // one it records a tracking click before triggering.
                if (NormalListItemView.this.eventListener != null) {
                    SearchUserTrack.commitClickEvent("long_click_show_key_info", item.rn, null);
                    // 2104: 展示关键信息
                    NormalListItemView.this.eventListener.onTrigger(2104, item);
                    return true;
                }
                
                return false;
            }
        });
        
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("item_id", item.itemId);
        attrs.put("rn", item.rn);
        commitExposureEvent(attrs);
    }
    
    /**
     * Keeps its own item reference and forwards taps unchanged to TriggerClickListener.
     */
    private static class ItemClickListener extends TriggerClickListener {
        private SearchItemDO item;
        
        public ItemClickListener(SearchItemDO item, ITMUIEventListener eventListener) {
            super(item, eventListener);
            this.item = item;
        }
        
        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }
}
