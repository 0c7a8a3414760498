/*
 * Binds one supermarket search result (a SearchItemDO) into a list row and routes the row's
 * clicks. findView must run before bindData. It fetches listeners from mManager and caches the
 * child views, including three slot arrays filled from parallel static id tables. bindData runs on
 * each bind and sets every section for the given item: the title with an optional recommend
 * prefix, the icon rows, category props or description lines, price, sales, reduction info, the
 * matching widget and exposure logging. Clickable views carry a tag (the item or a URL) that
 * onClick reads back and hands to the listeners.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.market;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGenerator;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 超市品类的搜索商品样式
 */
public class MarketItemHolder extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {

    /**
     * Public colour constants for normal and visited titles; nothing in this class reads them.
     */
    public static final int COLOR_NORMAL = 0xFF333333;
    public static final int COLOR_VISTED = 0xFF999999;

    private TextView titleView;

    private TextView saleNumView;
    private TextView priceView;


    private View centerContainer;

    private TextView commonIconText;

    private ViewGroup descContainer;
    /**
     * Each slot array is sized from its static id table, so it always has exactly three entries
     * that line up index by index with those ids.
     */
    private TextView[] descViews = new TextView[propDescViewIds.length]; // 最多3条描述

    private ViewGroup propIconsContainer;
    private View[] propContainers = new View[propContainerIds.length];
    private TextView[] propNameViews = new TextView[propNameIds.length];
    private TextView[] propExtViews = new TextView[propExtStrIds.length];
    private View dividerLeft;
    private View dividerRight;

    private TMSearchImageView picView;
    private TMSearchIconFont addCartIcon;
    private TMIconFontTextView reduceInfoView;

    private View dividerView;

    private ViewStub dapeiStub;
    private View dapeiView;
    private AddCartMatchWidget dapeiWidget;

    private LinearLayout topIconLayout;
    private LinearLayout bottomIconLayout;

    private View itemView;

    private ITMUIEventListener uiListener;

    /**
     * Parallel id tables: index i in each table names the container, name view and extension view
     * of the same prop slot.
     */
    private static final int[] propContainerIds = new int[] {
            R.id.tm_search_prop_sub_container_1, R.id.tm_search_prop_sub_container_2,
            R.id.tm_search_prop_sub_container_3 };
    private static final int[] propNameIds = new int[] { R.id.tm_search_prop_name_1,
            R.id.tm_search_prop_name_2, R.id.tm_search_prop_name_3 };
    private static final int[] propExtStrIds = new int[] { R.id.tm_search_prop_extstr_1,
            R.id.tm_search_prop_extstr_2, R.id.tm_search_prop_extstr_3 };
    private static final int[] propDescViewIds = new int[] { R.id.tm_search_desc_view_1,
            R.id.tm_search_desc_view_2, R.id.tm_search_desc_view_3 };

    /**
     * Protected, so instances come from a subclass or from code in this package.
     */
    protected MarketItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_item_view;
    }

    @Override
    public void findView(View view) {

        // Both listeners are looked up only while uiListener is still null, so later findView
        // calls keep the first ones found.
        if (uiListener == null & mManager != null) {
            uiListener = mManager.getTriger(ITMUIEventListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }

        // Unlike the two listeners above, the add-cart listener is fetched again on every findView
        // call.
        addCartListener = mManager.getTriger(AddShoppingCartListener.class);

        itemView = view.findViewById(R.id.search_result_item);
        centerContainer = view.findViewById(R.id.tm_search_center_container);
        picView = (TMSearchImageView) view.findViewById(R.id.search_item_pic);
        topIconLayout = (LinearLayout) view.findViewById(R.id.tm_search_item_top_icon);

        titleView = (TextView) view.findViewById(R.id.search_market_title);
        commonIconText = (TextView) view.findViewById(R.id.search_market_common_icon_text);

        saleNumView = (TextView) view.findViewById(R.id.search_market_sale_num);
        priceView = (TextView) view.findViewById(R.id.search_market_item_price_with_rate);

        addCartIcon = (TMSearchIconFont) view.findViewById(R.id.search_add_shopping_cart);
        reduceInfoView = (TMIconFontTextView) view.findViewById(R.id.search_market_item_reduce_info);
        dividerView = view.findViewById(R.id.search_market_item_divider);
        dapeiStub = (ViewStub) view.findViewById(R.id.search_market_dapei);

        bottomIconLayout = (LinearLayout) view.findViewById(R.id.bottom_icon_list_view);

        // 找到每个查找要用到的view
        propIconsContainer = (ViewGroup) view.findViewById(R.id.tm_search_prop_icons_container);
        // Slot views are searched inside propIconsContainer rather than the whole row, so matching
        // ids elsewhere in the layout are not picked up.
        for(int i = 0; i < propContainers.length; i++) {
            propContainers[i] = propIconsContainer.findViewById(propContainerIds[i]);
        }
        for(int i = 0; i < propNameViews.length; i++) {
            propNameViews[i] = (TextView) propIconsContainer.findViewById(propNameIds[i]);
        }
        for(int i = 0; i < propExtViews.length; i++) {
            propExtViews[i] = (TextView) propIconsContainer.findViewById(propExtStrIds[i]);
        }
        dividerLeft = propIconsContainer.findViewById(R.id.tm_search_prop_divider_left);
        dividerRight = propIconsContainer.findViewById(R.id.tm_search_prop_divider_right);


        descContainer = (ViewGroup) view.findViewById(R.id.tm_search_desc_info_container);
        for(int i=0; i<descViews.length; i++) {
            descViews[i] = (TextView) descContainer.findViewById(propDescViewIds[i]);
        }
    }

    @Override
    public void bindData(SearchItemDO item, int position) {

        // The position is written onto the item because the item itself becomes the click tag, and
        // listeners receive only that tag.
        item.position = position;
        itemView.setTag(item);
        itemView.setOnClickListener(this);

        String imageUrl = item.picUrl;
        picView.setImageUrl(imageUrl);
        // A null or empty title becomes an empty string, so stale text from a reused row is
        // cleared.
        titleView.setText(TextUtils.isEmpty(item.title) ? "" : Html.fromHtml(item.title));
        // 显示暖搜header标签
        if (!TextUtils.isEmpty(item.recommend)) {
            // The title already parsed above is appended as plain characters after the coloured
            // "[recommend] " prefix, and the whole string is parsed as HTML a second time.
            StringBuilder titleHtml = new StringBuilder();
            titleHtml.append("<b><font color='#C2813F'>[</font></b>")
                    .append("<font color='#C2813F'>").append(item.recommend).append("</font>").append("<b><font color='#C2813F'>] </font></b>")
                    .append(titleView.getText());
            titleView.setText(Html.fromHtml(titleHtml.toString()));
        }

        if (item.topIconList != null && item.topIconList.size() > 0) {
            // If parsing yields nothing, the layout is emptied and the 15dp top padding used for
            // rows without top icons is applied. A successful parse gets the tighter 3dp padding.
            boolean hasParseResult = IconListUtil.parseIcons(this.mContext, topIconLayout, item.topIconList, 15, 3);
            if (!hasParseResult) {

                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(this.mContext, 15.0f), 0, 0);
                topIconLayout.removeAllViews();
            } else {

                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(this.mContext, 3.0f), 0, 0);
            }
        } else {
            topIconLayout.setVisibility(View.GONE);
            centerContainer.setPadding(0, DeviceScreenUtil.dp2px(this.mContext, 15.0f), 0, 0);
        }

        // 通用图标
        if (item.commonIconList != null && item.commonIconList.size() > 0) {
            // 文本则直接取值
            Set<String> iconTxtSet = new HashSet<>();
            // Text-type icon values go into a HashSet, so duplicates collapse but order is not
            // kept. For example, texts "A", "A", "B" show as "A | B" or "B | A".
            for (IconMultiBean icon : item.commonIconList) {
                if (icon != null && icon.type.equals(IconGenerator.TXT)) {
                    String iconTxt = icon.iconProp.textValue;
                    iconTxtSet.add(iconTxt);
                }
            }
            if (iconTxtSet.size() > 0) {
                commonIconText.setText(TextUtils.join(" | ", iconTxtSet));
                commonIconText.setVisibility(View.VISIBLE);
            } else {
                // The label is hidden both when the list is absent and when no text-type icon is
                // in it, so a reused row never shows old text.
                commonIconText.setVisibility(View.GONE);
            }
        } else {
            commonIconText.setVisibility(View.GONE);
        }

        // 品类属性,这个字段优先级高于描述数据
        if (item.apiStandardCatItemList != null && item.apiStandardCatItemList.length > 0) {
            // Category props take priority over the description lines: when props exist, the
            // description container is hidden.
            propIconsContainer.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);
            StandardCatItemBean[] propDataList = item.apiStandardCatItemList;
            // Every divider and slot is reset to INVISIBLE before filling. INVISIBLE keeps the
            // space, so the three slots hold their positions even when fewer props are shown.
            dividerLeft.setVisibility(View.INVISIBLE);
            dividerRight.setVisibility(View.INVISIBLE);
            for(int i = 0; i < propContainers.length; i++) {
                propContainers[i].setVisibility(View.INVISIBLE);
            }
            if(propDataList != null && propDataList.length > 0) {
                // Dividers follow the number of props. With 1 prop, both stay hidden. With 2, only
                // the left one shows. With 3 or more, both show.
                dividerLeft.setVisibility((propDataList != null && propDataList.length > 1) ? View.VISIBLE : View.INVISIBLE);
                dividerRight.setVisibility((propDataList != null && propDataList.length > 2) ? View.VISIBLE : View.INVISIBLE);
                // Props past the third are ignored, because the loop also stops at the number of
                // slots.
                for(int i = 0; i < propDataList.length && i < propContainers.length; i++) {
                    StandardCatItemBean prop = propDataList[i];
                    propContainers[i].setVisibility(View.VISIBLE);
                    propNameViews[i].setText(prop.name);
                    propExtViews[i].setText(prop.extendStr);
                }
                // The prop row takes vertical space, so the title is cut to one line. Without
                // props, it gets two lines.
                titleView.setMaxLines(1);
            } else {
                titleView.setMaxLines(2);
            }
        } else { // 替换成描述
            titleView.setMaxLines(2);
            propIconsContainer.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);
            int descCnt = item.recommendDesc == null ? 0 : item.recommendDesc.size();
            // The bound of 3 matches the length of descViews. Lines with an index at or past the
            // size of recommendDesc are set GONE. A null list counts as 0 and hides all three.
            for(int i=0; i<3; i++) {
                TextView descTV = descViews[i];
                if(i < descCnt) {
                    descTV.setVisibility(View.VISIBLE);
                    descTV.setText(item.recommendDesc.get(i));
                } else {
                    descTV.setVisibility(View.GONE);
                }
            }
        }

        priceView.setText(SearchHelper.formatHtmlPrice(item.price));
        // Empty sales text, or text that already contains "月", is shown unchanged. Otherwise the
        // value is placed into the sales string resource with a leading space, so "120" is
        // formatted as " 120".
        if (TextUtils.isEmpty(item.selled) || item.selled.contains("月")) {
            saleNumView.setText(item.selled);
        } else {
            saleNumView.setText(
                    String.format(mContext.getString(R.string.tm_search_selled_count), " " + item.selled));
        }

        // The add-cart click is wired only when a UI listener was found, even though onClick sends
        // the click to other listeners.
        if (uiListener != null) {
            addCartIcon.setTag(item);
            addCartIcon.setOnClickListener(this);
        }

        // 根据线上配置，是否显示购物车按钮
        final BizConfigAdapter configAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        // The remote switch can only hide the button here. When it returns true, or the adapter is
        // missing, the visibility is left as it was.
        if (null != configAdapter) {
            if (!configAdapter.searchCellAddCartBtnSwitch()) {
                addCartIcon.setVisibility(View.GONE);
            }
        }

        if (item.isShowDaPei) {
            // 显示搭配
            if(this.dapeiView == null) {
                // The stub is inflated only once; later binds reuse the inflated view and look the
                // widget up again inside it.
                this.dapeiView = dapeiStub.inflate();
            }
            dapeiWidget = (AddCartMatchWidget) this.dapeiView.findViewById(R.id.area_dapei_items);
            // The widget is set GONE before fillWidget receives the item and the UI listener.
            dapeiWidget.setVisibility(View.GONE);
            dapeiWidget.setUIListener(uiListener);
            dapeiWidget.fillWidget(item);

        } else {
            // The divider is made visible again only on this path; hideDividingLine is the other
            // place that changes it.
            dividerView.setVisibility(View.VISIBLE);
            // 隐藏搭配view
            if (dapeiWidget != null) {
                dapeiWidget.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(item.reduce)) {
            reduceInfoView.setVisibility(View.GONE);
        } else {
            reduceInfoView.setVisibility(View.VISIBLE);
            String reduceStr = item.reduce;
            // The glyph entity is appended, and the view made clickable with the URL as its tag,
            // only when a reduce URL exists. Otherwise the text is shown alone and is not
            // clickable.
            if (!TextUtils.isEmpty(item.reduceUrl)) {
                String htmlStr = reduceStr + "&#xe6c5;";
                reduceInfoView.setClickable(true);
                reduceInfoView.setText(Html.fromHtml(htmlStr));
                reduceInfoView.setTag(item.reduceUrl);
                reduceInfoView.setOnClickListener(this);
            } else {
                reduceInfoView.setText(Html.fromHtml(reduceStr));
                reduceInfoView.setClickable(false);
            }
        }

        if (item.bottomIconList != null && item.bottomIconList.size() > 0) {
            // 这里只取第一个底标
            bottomIconLayout.setVisibility(View.VISIBLE);
            // Only the first bottom icon is passed to the parser, wrapped as a one-element list. A
            // failed parse leaves the layout visible but empty.
            boolean hasParseBootmIconResult = IconListUtil.parseIcons(this.mContext, bottomIconLayout, Collections
                    .singletonList(item.bottomIconList.get(0)), 13, 1);
            if (!hasParseBootmIconResult) {

                bottomIconLayout.removeAllViews();
            }
        } else {
            bottomIconLayout.setVisibility(View.GONE);
        }

        // 曝光日志
        if (item.shouldExposure) {
            // The exposure arguments are the item id and the rn value.
            HashMap<String, String> args = new HashMap<>();
            args.put("item_id", item.itemId);
            args.put("rn", item.rn);
            // 曝光
            commitExposureEvent(args);
        }
        //每次刷新数据都重新设置一个曝光标识
        item.shouldExposure = true;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; each branch reads the tag that bindData attached to that view.
        if (view.getId() == R.id.search_result_item) {
            if (uiListener != null) {
                // 标记为已访问状态
                Object itemTag = view.getTag();
                if (null != itemTag) {
                    // The item is marked visited before the listener fires, so the listener
                    // already sees the flag set.
                    if (itemTag instanceof SearchItemDO) {
                        ((SearchItemDO) itemTag).isVisted = true;
                    }
                }
                uiListener.onTrigger(101, view.getTag());
            }
        } else if (view.getId() == R.id.search_add_shopping_cart) {
            // 加入购物车的点击事件
            if (addCartListener != null) {
                // Add-cart clicks go to the cart listener and to the action-feature listener; each
                // is called only if it is non-null.
                addCartListener.addShoppingCartClick(this, view, 0, view.getTag(), null);
            }

            // 行为反馈点击
            if (actionFeatureListener != null) {
                actionFeatureListener.actionFeatureClick(1, view, view.getTag
                        ());
            }
        } else if (view.getId() == R.id.search_market_item_reduce_info) {
            if (uiListener != null) {
                // For the reduction text, the tag is the reduce URL set in bindData, not the item.
                uiListener.onTrigger(2108, view.getTag());
            }
        }
    }

    /**
     * Hides the divider under the row. The next bind shows it again only when the item has
     * isShowDaPei set to false.
     */
    public void hideDividingLine() {
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Both fields are filled in findView and read only in onClick; either may be null, and onClick
     * checks for that.
     */
    private AddShoppingCartListener addCartListener;
    private ActionFeatureListener actionFeatureListener;
}
