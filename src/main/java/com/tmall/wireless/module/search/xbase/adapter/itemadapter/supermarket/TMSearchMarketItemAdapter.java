/*
 * Binds one supermarket search result, a GoodsSearchDataObject, into a list cell and routes taps
 * on that cell. findView has to run before bindData. It caches the listeners from mManager and
 * looks up each child view once, including three fixed slots for property entries and three for
 * description lines. bindData then fills those cached views for each item: it shows either the
 * property row or the description lines, and it inflates the stub for the match widget on first
 * need. onClick picks a handler by view id, passing the data object or URL that bindData stored as
 * the view's tag.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.supermarket;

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
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGeneration;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.TMSearchUtils;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each instance holds one inflated cell's views. bindData sets visibility and text on every call
 * rather than building views, so state such as the inflated stub view stays with the instance
 * between binds.
 */
public class TMSearchMarketItemAdapter extends BaseItemAdapter<GoodsSearchDataObject> implements View.OnClickListener {
    /**
     * Opaque ARGB colors, since a high byte of 0xff is full alpha.
     */
    public static final int COLOR_NORMAL = 0xff333333;
    public static final int COLOR_VISTED = 0xff999999;

    private LinearLayout topIconContainer;
    private TextView goodTitle;
    private TextView commonIconText;
    private TextView saleNumView;
    private TextView priceWithRate;
    private TMIconFontTextView reduceInfo;

    private ViewStub mStubDaPei;
    /**
     * Set only once from mStubDaPei.inflate() and kept afterwards, because the stub is gone from
     * the layout after its first inflation.
     */
    private View mViewDapei;
    private LinearLayout mBottomIcons;
    private AddCartMatchWidget mDapeiContainer;

    private View dividingLine;//分割线

    private TMSearchIconFont addShoppingCartView;

    private TMSearchImageView pic;
    private View container;

    private View centerContainer;

    private ViewGroup propContainer;
    /**
     * Each array's length comes from its static id table, so slot i always pairs with id i. The
     * static tables are initialized before any instance field, so their lengths are ready here.
     */
    private View[] subContainerViews = new View[subContainerIds.length];
    private TextView[] propNameViews = new TextView[propNameIds.length];
    private TextView[] propExtstrViews = new TextView[propExtstrIds.length];
    private View propDividerLeftView;
    private View propDividerRightView;

    private ViewGroup descContainer;
    private TextView[] descViews = new TextView[descInfoIds.length];

    private ITMUIEventListener listener;
    private AddShoppingCartListener addShoppingCartListener;
    private ActionFeatureListener actionFeatureListener;

    protected TMSearchMarketItemAdapter(Context context) {
        super(context);
    }

    /**
     * The three tables are parallel. Index i in subContainerIds, propNameIds and propExtstrIds
     * names the container, name text and extra text of the same property slot.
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
    private static final int[] propExtstrIds = {
        R.id.tm_search_prop_extstr_1,
        R.id.tm_search_prop_extstr_2,
        R.id.tm_search_prop_extstr_3
    };
    private static final int[] descInfoIds = {
        R.id.tm_search_desc_view_1,
        R.id.tm_search_desc_view_2,
        R.id.tm_search_desc_view_3
    };

    @Override
    public void findView(View view) {
        // The general listener and the action listener are fetched only while listener is still
        // null. addShoppingCartListener is fetched again on every findView that has a manager.
        if (listener == null && mManager != null) {
            listener = mManager.getTriger(ITMUIEventListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        if (mManager != null) {
            addShoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);
        }

        container = view.findViewById(R.id.search_result_item);
        centerContainer = (View)view.findViewById(R.id.tm_search_center_container);
        pic = (TMSearchImageView)view.findViewById(R.id.search_item_pic);
        topIconContainer = (LinearLayout)view.findViewById(R.id.tm_search_item_top_icon);
        goodTitle = (TextView)view.findViewById(R.id.search_market_title);
        commonIconText = (TextView)view.findViewById(R.id.search_market_common_icon_text);
        saleNumView = (TextView)view.findViewById(R.id.search_market_sale_num);
        priceWithRate = (TextView)view.findViewById(R.id.search_market_item_price_with_rate);
        addShoppingCartView = (TMSearchIconFont)view.findViewById(R.id.search_add_shopping_cart);
        reduceInfo = (TMIconFontTextView)view.findViewById(R.id.search_market_item_reduce_info);
        dividingLine = view.findViewById(R.id.search_market_item_divider);
        // init  dapei content
        mStubDaPei = (ViewStub)view.findViewById(R.id.search_market_dapei);
        mBottomIcons = (LinearLayout)view.findViewById(R.id.bottom_icon_list_view);
        propContainer = (ViewGroup)view.findViewById(R.id.tm_search_prop_icons_container);
        // These lookups are scoped to propContainer, so the slot ids must exist under that
        // container in the layout.
        for (int i = 0; i < subContainerViews.length; i++) {
            subContainerViews[i] = propContainer.findViewById(subContainerIds[i]);
        }
        for (int i = 0; i < propNameViews.length; i++) {
            propNameViews[i] = (TextView)propContainer.findViewById(propNameIds[i]);
        }
        for (int i = 0; i < propExtstrViews.length; i++) {
            propExtstrViews[i] = (TextView)propContainer.findViewById(propExtstrIds[i]);
        }
        propDividerLeftView = propContainer.findViewById(R.id.tm_search_prop_divider_left);
        propDividerRightView = propContainer.findViewById(R.id.tm_search_prop_divider_right);
        descContainer = (ViewGroup)view.findViewById(R.id.tm_search_desc_info_container);
        for (int i = 0; i < descViews.length; i++) {
            descViews[i] = (TextView)descContainer.findViewById(descInfoIds[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_item_view;
    }

    @Override
    public void bindData(final GoodsSearchDataObject goodObject, final int position) {
        // The position is written onto the data object, so handlers that read it back from a view
        // tag also see its list position.
        goodObject.position = position;
        // onClick reads the object back from the container's tag.
        container.setTag(goodObject);
        container.setOnClickListener(this);

        //pic
        String oriUrl = goodObject.picUrl;
        pic.setImageUrl(oriUrl);

        //title
        goodTitle.setText(TextUtils.isEmpty(goodObject.title) ? "" : Html.fromHtml(goodObject.title));
        // A non-empty recommend becomes a bracketed brown prefix placed before the text already
        // set. For example, recommend "New" and title "Milk" give "[New] Milk", with bold
        // brackets.
        if (!TextUtils.isEmpty(goodObject.recommend)) {
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append("<b><font color='#C2813F'>[</font></b>")
                .append("<font color='#C2813F'>")
                .append(goodObject.recommend)
                .append("</font>")
                .append("<b><font color='#C2813F'>] </font></b>")
                .append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(titleBuilder.toString()));
        }

        //top icon
        if (goodObject.topIconList != null && goodObject.topIconList.size() > 0) {
            // When parsing fails, the icon container is cleared and the center content gets 15dp
            // of top padding, the same as when there are no icons. On success the padding drops to
            // 3dp, letting the icons sit above it.
            if (!IconListUtil.parseIcons(mContext,topIconContainer,goodObject.topIconList,15,3)) {
                centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext,15f), 0, 0);
                topIconContainer.removeAllViews();
            } else {
                centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext,3f), 0, 0);
            }
        } else {
            topIconContainer.setVisibility(View.GONE);
            centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext,15f), 0, 0);
        }
        //common icon
        if (goodObject.commonIconList != null && goodObject.commonIconList.size() > 0) {
            // Only TXT icons contribute text, and the HashSet drops duplicates. For example,
            // values "A", "A", "B" join to "A | B" or "B | A", since set order is not fixed.
            Set<String> strSet = new HashSet<String>();
            for (IconMultiBean bean:goodObject.commonIconList) {
                if (bean != null && bean.type.equals(IconGeneration.TXT)) {
                    strSet.add(bean.iconProp.textValue);
                }
            }
            if (strSet.size() > 0) {
                commonIconText.setText(TextUtils.join(" | ",strSet));
                commonIconText.setVisibility(View.VISIBLE);
            } else {
                commonIconText.setVisibility(View.GONE);
            }
        } else {
            commonIconText.setVisibility(View.GONE);
        }
        //三属性以及descriptionInfo
        if (goodObject.apiStandardCatItemList != null && goodObject.apiStandardCatItemList.length > 0) {
            // 显示三属性，隐藏描述信息
            propContainer.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);
            StandardCatItemBean[] catItemList = goodObject.apiStandardCatItemList;

            // 初始化设置成不可见
            propDividerLeftView.setVisibility(View.INVISIBLE);
            propDividerRightView.setVisibility(View.INVISIBLE);
            for (int i = 0; i < subContainerViews.length; i++) {
                subContainerViews[i].setVisibility(View.INVISIBLE);
            }
            if (catItemList == null || catItemList.length <= 0) {
                goodTitle.setMaxLines(2);
            } else {
                // 有 逐个元素显示
                propDividerLeftView.setVisibility(catItemList.length > 1 ? View.VISIBLE : View.INVISIBLE);
                propDividerRightView.setVisibility(catItemList.length > 2 ? View.VISIBLE : View.INVISIBLE);
                // Each item fills the slot at the same index. Entries beyond the third are not
                // shown, because there are only three slots.
                for (int i = 0; i < Math.min(catItemList.length, subContainerViews.length); i++) {
                    StandardCatItemBean bean = catItemList[i];
                    subContainerViews[i].setVisibility(View.VISIBLE);
                    propNameViews[i].setText(bean.name);
                    propExtstrViews[i].setText(bean.extendStr);
                }
                // With the property row shown, the title is limited to one line. In the other
                // branches it gets two.
                goodTitle.setMaxLines(1);
            }
        } else {
            // 显示描述信息，隐藏三属性
            goodTitle.setMaxLines(2);
            propContainer.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);
            // A null list counts as zero entries. The loop covers the three description views, so
            // two entries show views 0 and 1 and hide view 2.
            int descSize = goodObject.recommendDesc == null ? 0 : goodObject.recommendDesc.size();
            for (int i = 0; i < 3; i++) {
                TextView item = descViews[i];
                if (i < descSize) {
                    item.setVisibility(View.VISIBLE);
                    item.setText(goodObject.recommendDesc.get(i));
                } else {
                    item.setVisibility(View.GONE);
                }
            }
        }
        //price
        priceWithRate.setText(TMSearchUtils.formatHtmlPrice(goodObject.price));

        //sale num
        if (!TextUtils.isEmpty(goodObject.selled) && !goodObject.selled.contains("月")) {
            saleNumView.setText(String.format(mContext.getString(R.string.tm_search_selled_count)," " + goodObject.selled));
        } else {
            saleNumView.setText(goodObject.selled);
        }

        // The cart button only gets its tag and click handler when the general listener exists,
        // even though the cart click itself notifies the other two listeners.
        if(listener != null){
            addShoppingCartView.setTag(goodObject);
            addShoppingCartView.setOnClickListener(this);
        }

        // When the provider returns a config whose add-cart switch is off, the button is hidden.
        BizConfigAdapter bizConfigAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        if(bizConfigAdapter != null && !bizConfigAdapter.searchCellAddCartBtnSwitch()){
            addShoppingCartView.setVisibility(View.GONE);
        }

        if (goodObject.isShowDaPei) {
            // The stub view is inflated only on the first item that needs it, and the cached view
            // is reused for later items.
            if (mViewDapei == null) {
                mViewDapei = mStubDaPei.inflate();
            }
            mDapeiContainer = (AddCartMatchWidget) mViewDapei.findViewById(R.id.area_dapei_items);
            // The widget starts hidden and receives the listener before fillWidget runs with the
            // current item.
            mDapeiContainer.setVisibility(View.GONE);
            mDapeiContainer.setUIListener(listener);
            mDapeiContainer.fillWidget(goodObject);

        } else {
            dividingLine.setVisibility(View.VISIBLE);
            // mDapeiContainer stays null until the stub has been inflated once, so the check
            // covers cells that never showed it.
            if (mDapeiContainer != null) {
                mDapeiContainer.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(goodObject.reduce)) {
            reduceInfo.setVisibility(View.GONE);
        } else {
            reduceInfo.setVisibility(View.VISIBLE);
            String reduce = goodObject.reduce;
            // With a URL, the URL becomes the view's tag, which onClick sends with event 2108.
            // Without one, the text is shown but the view is not clickable.
            if (!TextUtils.isEmpty(goodObject.reduceUrl)) {
                // icon-font glyph marking the reduce info as a link
                reduce += "&#xe6c5;";
                reduceInfo.setClickable(true);
                reduceInfo.setText(Html.fromHtml(reduce));
                reduceInfo.setTag(goodObject.reduceUrl);
                reduceInfo.setOnClickListener(this);
            } else {
                reduceInfo.setText(Html.fromHtml(reduce));
                reduceInfo.setClickable(false);
            }
        }

        if (goodObject.bottomIconList == null || goodObject.bottomIconList.size() <= 0){
            mBottomIcons.setVisibility(View.GONE);
        }else{
            mBottomIcons.setVisibility(View.VISIBLE);
            // Only the first bottom icon is passed, with size 13 and a limit of one. If parsing
            // fails, any leftover views are removed.
            if (!IconListUtil.parseIcons(mContext, mBottomIcons,Collections.singletonList(goodObject.bottomIconList.get(0)), 13, 1)) {
                mBottomIcons.removeAllViews();
            }
        }

        // Exposure is reported only if the flag is already true on entry. The flag is then set
        // true, so an object that arrives with false is skipped this time and reported on every
        // later bind.
        if (goodObject.shouldExposure) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("item_id", goodObject.itemId);
            hashMap.put("rn", goodObject.rn);
            commitExposureEvent(hashMap);
        }

        goodObject.shouldExposure = true;
    }

    @Override
    public void onClick(View view) {
        // The view id picks the action. Tapping the item marks the tagged object as visited before
        // sending event 101 with that object.
        if (view.getId() == R.id.search_result_item) {
            if (listener != null) {
                Object data = view.getTag();
                if (data != null && data instanceof GoodsSearchDataObject) {
                    ((GoodsSearchDataObject)data).isVisted = true;
                }
                listener.onTrigger(101, view.getTag());
            }
        } else if (view.getId() == R.id.search_add_shopping_cart) {
            // A cart tap notifies the cart listener and the action listener separately, and each
            // fires only if it was fetched in findView.
            if (addShoppingCartListener != null) {
                addShoppingCartListener.addShoppingCartClick(this,view,0,view.getTag(),null);
            }
            if (actionFeatureListener != null) {
                actionFeatureListener.actionFeatureClick(1,view,view.getTag());
            }
        } else if (view.getId() == R.id.search_market_item_reduce_info) {
            // The tag here is the reduceUrl string set in bindData, not the data object.
            if (listener != null) {
                listener.onTrigger(2108, view.getTag());
            }
        }
    }

    /**
     * Relies on findView having set dividingLine. A later bind of an item without the match widget
     * makes the line visible again.
     */
    public void hideDividingLine(){
        dividingLine.setVisibility(View.GONE);
    }
}
