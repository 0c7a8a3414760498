/*
 * Fills one search-result cell from a SearchItemDO and routes its taps. findView looks up every
 * child view once and caches it, including the three-slot arrays for property and description
 * rows. bindData then rewrites those cached views for each item, so findView must run before any
 * bindData. bindData stores the item on the row and the cart button, and the reduce URL on the
 * reduce view; onClick reads those tags back and passes them to the listeners taken from the
 * manager. Each section both shows and hides its views, because a cached cell is rebound with
 * other items.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.converge;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGeneration;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.ApiStandardCatItem;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.PriceFormatUtils;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Binds one SearchItemDO into the market cell and handles its clicks itself. onClick tells the row,
 * cart and reduce-info clicks apart by view id.
 */
public class MarketItemAdapter extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {
    public static final int COLOR_NORMAL = 0xff333333;
    public static final int COLOR_VISTED = 0xff999999;

    /**
     * Slot ids for up to three standard properties. Index i in this array, propNameIds and
     * propExtStrIds names the same slot, so the three arrays must stay equal in length.
     */
    private static final int[] subContainerIds = {
            R.id.tm_search_prop_sub_container_1,
            R.id.tm_search_prop_sub_container_2,
            R.id.tm_search_prop_sub_container_3
    };
    private static final int[] propNameIds = {
            R.id.tm_search_prop_name_1,
            R.id.tm_search_prop_name_2,
            R.id.tm_search_prop_name_3
    };
    private static final int[] propExtStrIds = {
            R.id.tm_search_prop_extstr_1,
            R.id.tm_search_prop_extstr_2,
            R.id.tm_search_prop_extstr_3
    };
    /**
     * Ids of the three description lines shown when an item has no standard properties. bindData
     * loops exactly three times over the views found here.
     */
    private static final int[] descViewIds = {
            R.id.tm_search_desc_view_1,
            R.id.tm_search_desc_view_2,
            R.id.tm_search_desc_view_3
    };
    private TMSearchImageView picView;
    private TextView titleView;
    private TextView priceView;
    private AddShoppingCartListener addShoppingCartListener;
    private TextView saleNumView;
    private TMSearchIconFont addCartView;
    private TMIconFontTextView reduceInfoView;
    private View dapeiView;
    private View dividerView;
    private AddCartMatchWidget dapeiWidget;
    private ViewStub dapeiStub;
    private View itemView;
    private ITMUIEventListener listener;
    private LinearLayout topIconLayout;
    private TextView commonIconText;
    private LinearLayout bottomIconList;
    private ViewGroup propIconsContainer;
    private View centerContainer;
    private ViewGroup descContainer;
    private View dividerLeft;
    private View dividerRight;
    private ActionFeatureListener actionFeatureListener;

    protected MarketItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View contentRoot) {
        // The UI and action listeners are fetched only on the first call that has a manager, while
        // the cart listener below is fetched again on every call.
        if (listener == null && mManager != null) {
            listener = mManager.getTriger(ITMUIEventListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        addShoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);
        itemView = contentRoot.findViewById(R.id.search_result_item);
        centerContainer = contentRoot.findViewById(R.id.tm_search_center_container);
        picView = (TMSearchImageView) contentRoot.findViewById(R.id.search_item_pic);
        topIconLayout = (LinearLayout) contentRoot.findViewById(R.id.tm_search_item_top_icon);
        titleView = (TextView) contentRoot.findViewById(R.id.search_market_title);
        commonIconText = (TextView) contentRoot.findViewById(R.id.search_market_common_icon_text);
        saleNumView = (TextView) contentRoot.findViewById(R.id.search_market_sale_num);
        priceView = (TextView) contentRoot.findViewById(R.id.search_market_item_price_with_rate);
        addCartView = (TMSearchIconFont) contentRoot.findViewById(R.id.search_add_shopping_cart);
        reduceInfoView = (TMIconFontTextView) contentRoot.findViewById(R.id.search_market_item_reduce_info);
        dividerView = contentRoot.findViewById(R.id.search_market_item_divider);
        dapeiStub = (ViewStub) contentRoot.findViewById(R.id.search_market_dapei);
        bottomIconList = (LinearLayout) contentRoot.findViewById(R.id.bottom_icon_list_view);

        // The property and description views are looked up inside their own containers, so each
        // search is limited to that container's subtree.
        propIconsContainer = (ViewGroup) contentRoot.findViewById(R.id.tm_search_prop_icons_container);
        for (int i = 0; i < subContainers.length; i++) {
            subContainers[i] = propIconsContainer.findViewById(subContainerIds[i]);
        }

        for (int i = 0; i < propNameViews.length; i++) {
            propNameViews[i] = (TextView) propIconsContainer.findViewById(propNameIds[i]);
        }

        for (int i = 0; i < propExtStrViews.length; i++) {
            propExtStrViews[i] = (TextView) propIconsContainer.findViewById(propExtStrIds[i]);
        }

        dividerLeft = propIconsContainer.findViewById(R.id.tm_search_prop_divider_left);
        dividerRight = propIconsContainer.findViewById(R.id.tm_search_prop_divider_right);

        descContainer = (ViewGroup) contentRoot.findViewById(R.id.tm_search_desc_info_container);
        for (int i = 0; i < descViews.length; i++) {
            descViews[i] = (TextView) descContainer.findViewById(descViewIds[i]);
        }
    }

    /**
     * These arrays are sized from the id arrays. As instance field initializers they are allocated
     * at construction, before findView fills them.
     */
    private View[] subContainers = new View[subContainerIds.length];
    private TextView[] propNameViews = new TextView[propNameIds.length];
    private TextView[] propExtStrViews = new TextView[propExtStrIds.length];
    private TextView[] descViews = new TextView[descViewIds.length];


    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_item_view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(SearchItemDO item, int position) {
        // Both the position and the tag are read later: the row tag carries the whole item to the
        // listener in onClick.
        item.position = position;
        itemView.setTag(item);
        itemView.setOnClickListener(this);
        String imageUrl = item.picUrl;
        picView.setImageUrl(imageUrl);
        titleView.setText(TextUtils.isEmpty(item.title) ? "" : Html.fromHtml(item.title));

        // With a recommend text, the title becomes "[recommend] title", with the brackets and text
        // in the fixed colour. It is built from the title already set above and re-parsed as HTML.
        if (TextUtils.isEmpty(item.recommend) == false) {
            StringBuilder desc = new StringBuilder();
            desc.append("<b><font color='#C2813F'>[</font></b>")
                    .append("<font color='#C2813F'>").append(item.recommend).append("</font>")
                    .append("<b><font color='#C2813F'>] </font></b>").append(titleView.getText());
            titleView.setText(Html.fromHtml(desc.toString()));
        }
        // A successful parseIcons keeps the icon row and leaves only 3dp of top padding. On
        // failure, or with no icons, the center block gets 15dp instead, and a failed parse clears
        // whatever views it added.
        if (item.topIconList != null && item.topIconList.size() > 0) {
            boolean result = IconListUtil.parseIcons(mContext, topIconLayout, item.topIconList, 15, 3);
            if (result) {
                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 3.0F), 0, 0);
            } else {
                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 15.0F), 0, 0);
                topIconLayout.removeAllViews();
            }
        } else {
            topIconLayout.setVisibility(View.GONE);
            centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 15.0F), 0, 0);
        }

        if(item.commonIconList != null && item.commonIconList.size() > 0){
            // A set drops repeated texts, so icons "A", "B", "A" give two entries joined as "A |
            // B"; HashSet order is unspecified, so they may come out in either order. Only icons
            // of type IconGeneration.TXT count, and when none qualify the line is hidden.
            Set<String> texts = new HashSet<>();
            for(IconMultiBean iconBean : item.commonIconList){
                if(iconBean != null && iconBean.type.equals(IconGeneration.TXT)){
                    texts.add(iconBean.iconProp.textValue);
                }
            }

            if(texts.size() > 0){
                commonIconText.setText(TextUtils.join(" | ", texts));
                commonIconText.setVisibility(View.VISIBLE);
            }else{
                commonIconText.setVisibility(View.GONE);
            }
        }else{
            commonIconText.setVisibility(View.GONE);
        }

        // 规范属性
        if (item.apiStandardCatItemList != null && item.apiStandardCatItemList.length > 0) {
            // Properties and descriptions share the space under the title: showing one container
            // always hides the other.
            propIconsContainer.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);

            ApiStandardCatItem[] arr = item.apiStandardCatItemList;

            // All three slots and both dividers are reset before filling. INVISIBLE rather than
            // GONE keeps the empty slots' space, so the filled ones stay in their columns.
            dividerLeft.setVisibility(View.INVISIBLE);
            dividerRight.setVisibility(View.INVISIBLE);

            for (int i = 0; i < subContainers.length; i++) {
                subContainers[i].setVisibility(View.INVISIBLE);
            }
            if (arr != null && arr.length > 0) {
                // Dividers sit between slots: two properties show only the left one, three show
                // both. Items past the third are ignored because of the bound on
                // subContainers.length.
                dividerLeft.setVisibility(arr.length > 1 ? View.VISIBLE : View.INVISIBLE);
                dividerRight.setVisibility(arr.length > 2 ? View.VISIBLE : View.INVISIBLE);
                for (int i = 0; i < arr.length && i < subContainers.length; i++) {
                    ApiStandardCatItem subItem = arr[i];
                    subContainers[i].setVisibility(View.VISIBLE);
                    propNameViews[i].setText(subItem.name);
                    propExtStrViews[i].setText(subItem.extendStr);
                }
                // While the property row is shown, the title is held to one line.
                titleView.setMaxLines(1);
            } else {
                titleView.setMaxLines(2);
            }
        } else {
            //普通卖点
            titleView.setMaxLines(2);
            propIconsContainer.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);

            // Up to three descriptions are shown. For a list of one, the first view shows it and
            // the other two are GONE; a null list counts as empty.
            int descLength = item.recommendDesc == null ? 0 : item.recommendDesc.size();
            for (int i = 0; i < 3; i++) {
                TextView textView = descViews[i];
                if (i < descLength) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.recommendDesc.get(i));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        // 价格
        priceView.setText(PriceFormatUtils.formatHtmlPrice(item.price));
        // 销量
        if (!TextUtils.isEmpty(item.selled) && !item.selled.contains("月")) {
            // Sales text that is non-empty and lacks the character tested above is put into the
            // count format string with a leading space. Any other text, including empty text, is
            // shown as is.
            saleNumView.setText(String.format(mContext.getString(R.string.tm_search_selled_count), " " + item.selled));
        } else {
            saleNumView.setText(item.selled);
        }

        // The cart click is wired only when the UI listener exists, although onClick then reports
        // the tap to the cart and action listeners.
        if (listener != null) {
            addCartView.setTag(item);
            addCartView.setOnClickListener(this);
        }

        //绑定配置，是否显示加购买入口
        BizConfigAdapter configAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        // The button is only ever hidden here. When no config adapter is registered or the switch
        // is on, its visibility is left as the view already has it.
        if(configAdapter != null && !configAdapter.searchCellAddCartBtnSwitch()){
            addCartView.setVisibility(View.GONE);
        }

        // A ViewStub can be inflated only once, so the inflated view is kept in dapeiView and
        // reused on later binds. The widget is hidden before fillWidget receives the item and the
        // UI listener.
        if (item.isShowDaPei) {
            if (dapeiView == null) {
                dapeiView = dapeiStub.inflate();
            }
            dapeiWidget = (AddCartMatchWidget) dapeiView.findViewById(R.id.area_dapei_items);
            dapeiWidget.setVisibility(View.GONE);
            dapeiWidget.setUIListener(listener);
            dapeiWidget.fillWidget(item);
        } else {
            // Without the dapei area the divider is shown again, which undoes an earlier
            // hideDividingLine.
            dividerView.setVisibility(View.VISIBLE);
            if (dapeiWidget != null) {
                dapeiWidget.setVisibility(View.GONE);
            }
        }

        // reduce info
        if (TextUtils.isEmpty(item.reduce)) {
            reduceInfoView.setVisibility(View.GONE);
        } else {
            reduceInfoView.setVisibility(View.VISIBLE);
            String reduceText = item.reduce;
            // When a link exists, a fixed HTML character entity is appended to the text and the
            // URL becomes the tag that onClick forwards. Without a link the view is made
            // non-clickable.
            if (!TextUtils.isEmpty(item.reduceUrl)) {
                reduceText += "&#xe6c5;";
                reduceInfoView.setClickable(true);
                reduceInfoView.setText(Html.fromHtml(reduceText));
                reduceInfoView.setTag(item.reduceUrl);
                reduceInfoView.setOnClickListener(this);
            } else {
                reduceInfoView.setText(Html.fromHtml(reduceText));
                reduceInfoView.setClickable(false);
            }
        }

        if (item.bottomIconList != null && item.bottomIconList.size() > 0) {
            bottomIconList.setVisibility(View.VISIBLE);
            // Only the first bottom icon is rendered, wrapped in a one-element list. A failed
            // parse clears the row but leaves it visible.
            boolean result = IconListUtil.parseIcons(mContext, bottomIconList, Collections.singletonList(item.bottomIconList.get(0)), 13, 1);
            if (result == false) {
                bottomIconList.removeAllViews();
            }
        } else {
            bottomIconList.setVisibility(View.GONE);
        }

        // 曝光
        if (item.shouldExposure) {
            // The event fires only when the flag was already true on entry. A bind that finds it
            // false skips the event, and since the flag is set true right after, every later bind
            // of the same object reports item_id and rn.
            HashMap<String, String> map = new HashMap<>();
            map.put("item_id", item.itemId);
            map.put("rn", item.rn);
            commitExposureEvent(map);
        }
        item.shouldExposure = true;
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by view id. The row, cart and reduce views all route here because
        // bindData set this adapter as their listener.
        if (v.getId() == R.id.search_result_item) {
            if (listener != null) {
                Object item = v.getTag();
                // The visited mark is stored on the item object itself, so it stays with the item
                // across rebinds of any cell.
                if (item != null && item instanceof SearchItemDO) {
                    ((SearchItemDO) item).isVisted = true;
                }
                // The tag passed on is the whole SearchItemDO set in bindData, sent with event
                // code 101.
                listener.onTrigger(101, v.getTag());
            }
        } else if (v.getId() == R.id.search_add_shopping_cart) {
            // The cart and action listeners are independent: each one that exists is called with
            // the cart item tag.
            if(addShoppingCartListener != null){
                addShoppingCartListener.addShoppingCartClick(this, v, 0, v.getTag(), null);
            }
            if(actionFeatureListener != null){
                actionFeatureListener.actionFeatureClick(1, v, v.getTag());
            }
        } else if (v.getId() == R.id.search_market_item_reduce_info){
            if(listener != null) {
                // Here the tag is the reduce URL string, not the item.
                listener.onTrigger(2108, v.getTag());
            }
        }
    }

    /**
     * bindData sets the divider visible again for items without the dapei area, so this must be
     * called after bindData for the hiding to last.
     */
    public void hideDividingLine() {
        dividerView.setVisibility(View.GONE);
    }
}
