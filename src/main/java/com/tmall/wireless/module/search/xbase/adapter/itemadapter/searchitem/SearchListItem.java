/*
 * Fills the compact list-style search row from one SearchItemDO. findView caches the views and
 * lazily fetches the event listener, and it must run before bindData. bindData sets icons, title,
 * up to three recommendation tags, price, sales and the spu button, attaches fresh tap handlers,
 * and commits an exposure event. Widths used to fit the tags are computed once and kept in static
 * fields, so every instance shares them.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.Collections;
import java.util.HashMap;

public class SearchListItem extends BaseItemAdapter<SearchItemDO> {

    /**
     * Package-private so SearchListItemSpuClickListener and the long-click listener can read it;
     * it stays null without an mManager.
     */
    ITMUIEventListener eventListener;

    private View rootView;

    private LinearLayout topIconList;
    private TMImageView picView;
    private ViewGroup rightContainer;
    private TextView titleView;
    private TextView innerIconList;
    private LinearLayout descContainer;
    private TextView priceView;
    private TextView salesView;
    private View spuMoreIcon;
    private LinearLayout bottomIconList;

    /**
     * A row with top icons gets a 1dp gap below them. A row without them gets a -2dp margin, which
     * pulls the content up over the empty list.
     */
    private static final int topIconMarginBottom = ScreenUtil.dip2px(1.0f);
    private static final int topIconEmptyMarginBottom = ScreenUtil.dip2px(-2.0f);

    /**
     * Shared by all instances and set on the first bind; 0 means not yet computed.
     */
    private static int contentWidth = 0;
    private static int descGap = 0;
    private static int minDescWidth = 0;

    public SearchListItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
        }

        rootView = convertView;

        topIconList = (LinearLayout) convertView.findViewById(R.id.top_icon_list_view);
        picView = (TMImageView) convertView.findViewById(R.id.pic_view);
        rightContainer = (ViewGroup) convertView.findViewById(R.id.item_info_right_container);
        titleView = (TextView) convertView.findViewById(R.id.title_view);
        innerIconList = (TextView) convertView.findViewById(R.id.inner_icon_list_view);
        descContainer = (LinearLayout) convertView.findViewById(R.id.desc_info_container);
        priceView = (TextView) convertView.findViewById(R.id.price_view);
        salesView = (TextView) convertView.findViewById(R.id.sales_view);
        spuMoreIcon = convertView.findViewById(R.id.spu_more_icon);
        bottomIconList = (LinearLayout) convertView.findViewById(R.id.bottom_icon_list_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_list_normal_item_v2;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {

        // The bottom margin is rewritten in both branches because recycled rows may have had the
        // other case before.
        if (!IconListUtil.parseIcons(mContext, topIconList, data.topIconList, 15, 3)) {
            topIconList.removeAllViews();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)topIconList.getLayoutParams();
            layoutParams.bottomMargin = topIconEmptyMarginBottom;
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)topIconList.getLayoutParams();
            layoutParams.bottomMargin = topIconMarginBottom;
        }

        picView.setImageUrl(data.picUrl);
        titleView.setText(data.title);
        // This overload returns the common icons as text; an empty result hides the view.
        String commonIconsText = IconListUtil.parseIcons(data.commonIconList);
        innerIconList.setText(commonIconsText);
        if (TextUtils.isEmpty(commonIconsText)) {
            innerIconList.setVisibility(View.GONE);
        } else {
            innerIconList.setVisibility(View.VISIBLE);
        }


        // The available width is taken from the first bound row's right-container margins and the
        // screen width. Later binds reuse it even if the screen width changes.
        if (contentWidth == 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)rightContainer.getLayoutParams();
            contentWidth = ScreenUtil.getScreenWidth() - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin;
            descGap = ScreenUtil.dip2px(4.0f);
            minDescWidth = ScreenUtil.dip2px(30.0f);
        }
        // Tags go into the container's first three children, which must be TextViews. Tags beyond
        // the third are never shown.
        int tagCount = 0;
        if (data.recommendDesc != null) {
            tagCount = data.recommendDesc.size();
        }
        int remainChildSpace = contentWidth;
        for (int i = 0; i < 3; ++i) {
            TextView child = (TextView)descContainer.getChildAt(i);
            // The width check happens before a tag is added, so a shown tag can still overflow.
            // For example, with 300px of space, a 30px minimum, a 4px gap and tags 150 and 120
            // wide: the first leaves 146, the second leaves 22, and a third tag is hidden because
            // 22 is not above 30.
            if (i < tagCount && remainChildSpace > minDescWidth) {
                child.setVisibility(View.VISIBLE);
                child.setText(data.recommendDesc.get(i));

                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                child.measure(layoutParams.width, layoutParams.height);
                remainChildSpace -= (child.getMeasuredWidth()+descGap);
            } else {
                child.setVisibility(View.GONE);
            }
        }

        priceView.setText(data.showPrice);
        salesView.setText(data.selled);
        // Only the first bottom icon is rendered, even when the item carries more.
        if (data.bottomIconList != null && data.bottomIconList.size() > 0) {
            bottomIconList.setVisibility(View.VISIBLE);
            if (!IconListUtil.parseIcons(mContext, bottomIconList, Collections.singletonList(data.bottomIconList.get(0)), 12, 3)) {
                bottomIconList.removeAllViews();
            }
        } else {
            bottomIconList.setVisibility(View.GONE);
        }

        if (!data.spuFlag) {
            spuMoreIcon.setVisibility(View.GONE);
            spuMoreIcon.setOnClickListener(null);
        } else {
            spuMoreIcon.setVisibility(View.VISIBLE);
            spuMoreIcon.setOnClickListener(new SearchListItemSpuClickListener(this, data));
        }
        // Handlers are rebuilt on each bind so a recycled row acts on its current item.
        rootView.setOnClickListener(new ListItemClickListener(data, eventListener));
        rootView.setOnLongClickListener(new SearchListItemLongClickListener(this, data));

        //曝光上报
        HashMap<String, String> dinamicMap = new HashMap<String, String>();
        // The exposure event is committed on every bind, so a row scrolled back into view reports
        // again.
        dinamicMap.put("item_id", data.itemId);
        dinamicMap.put("rn", data.rn);
        commitExposureEvent(dinamicMap);
    }

    /**
     * Delegates entirely to TriggerClickListener; unlike SearchItem's title listener, it doesn't
     * mark the item visited.
     */
    private static class ListItemClickListener extends TriggerClickListener {

        private SearchItemDO item;

        public ListItemClickListener(SearchItemDO item, ITMUIEventListener eventListener) {
            super(item, eventListener);

            this.item = item;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }
}
