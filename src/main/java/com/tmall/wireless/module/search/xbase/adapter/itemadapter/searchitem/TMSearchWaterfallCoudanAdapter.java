/*
 * Binds a GoodsSearchDataObject to a card in a two-column waterfall grid that has a square picture
 * and an add-to-cart button. findView sizes the picture from the screen width and fetches three
 * listeners from mManager once. bindData fills the title, price, sales and icons, wires the card
 * and cart clicks, and commits an exposure event with the item id and rn on every bind. The
 * adapter handles cart button clicks itself, reading the item from the button's tag that bindData
 * sets.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;

import java.util.HashMap;

public class TMSearchWaterfallCoudanAdapter extends BaseItemAdapter<GoodsSearchDataObject> implements
        View.OnClickListener {

    private View container;

    private ITMUIEventListener listener;
    public TMSearchImageView itemImage;
    public View itemWaterfall;
    public TextView titleWaterfall;
    public TextView saleWaterfall;
    public TextView priceWaterfall;

    private LinearLayout iconListView;
    private View addShoppingCart;
    private int picWidth;
    private int naviHeight;
    AddShoppingCartListener addShoopingCartListener;
    ActionFeatureListener actionFeatureListener;

    public TMSearchWaterfallCoudanAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        container = view;
        // All three listeners are fetched only while the UI listener is unset. If that listener
        // stays null, the other two are fetched again on the next findView.
        if (listener == null && mManager != null) {
            listener = mManager.getTriger(ITMUIEventListener.class);
            addShoopingCartListener = this.mManager.getTriger(AddShoppingCartListener.class);
            actionFeatureListener = this.mManager.getTriger(ActionFeatureListener.class);

        }

        // The screen width, minus three default margins (left, middle and right), is split between
        // two columns. For example, 1080px with 30px margins gives (1080 - 90) / 2 = 495px.
        int width = TMDeviceUtil.getScreenWidth();
        picWidth = (width -mContext.getResources().getDimensionPixelSize(R.dimen
                .tm_search_dimen_default_margin_new) * 3)/2;
        naviHeight = picWidth;

        itemImage = (TMSearchImageView) view.findViewById(R.id.tm_search_item_pic);  //主图
        titleWaterfall = (TextView) view.findViewById(R.id.pic_mode_title_waterfall);  //主标题
        saleWaterfall = (TextView) view.findViewById(R.id.tm_search_item_sale);  //销量
        priceWaterfall = (TextView) view.findViewById(R.id.tm_search_item_price);  //现价
        // The picture is made square at picWidth.
        ViewGroup.LayoutParams params = itemImage.getLayoutParams();
        params.width = params.height = picWidth;
        itemImage.setLayoutParams(params);

        iconListView = (LinearLayout) view.findViewById(R.id.search_icon_list);
        addShoppingCart = view.findViewById(R.id.search_add_shopping_cart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_waterfall_coudan;
    }

    @Override
    public void onClick(final View view) {
        // Only the cart button is handled here. Its tag holds the bound item. The cart listener is
        // called before the action feature listener, and each is skipped if it is null.
        if(view.getId() == R.id.search_add_shopping_cart){
            if(addShoopingCartListener != null){
                addShoopingCartListener.addShoppingCartClick(this, view, 0, view.getTag(), null);
            }

            if(actionFeatureListener != null){
                actionFeatureListener.actionFeatureClick(1, view, view.getTag());
            }

        }
    }

    @Override
    public void bindData(GoodsSearchDataObject goodObject, int position) {

        ViewGroup.LayoutParams params = itemImage.getLayoutParams();
        // The height is set again only when it has changed, which avoids an extra layout request
        // on every bind.
        if(params.height != picWidth) {
            params.height = picWidth;
            itemImage.setLayoutParams(params);
        }

        itemImage.setImageUrl(goodObject.picUrl);

        titleWaterfall.setText(TextUtils.isEmpty(goodObject.title) ? "" : Html.fromHtml(goodObject.title));
        priceWaterfall.setText(goodObject.showPrice);

        if (TextUtils.isEmpty(goodObject.selled)) {
            saleWaterfall.setVisibility(View.GONE);
        } else {
            saleWaterfall.setVisibility(View.VISIBLE);
            saleWaterfall.setText(goodObject.selled);
        }
        // The card uses the item click listener nested in TMSearchWaterfallNormalItemAdapterV1,
        // created fresh on each bind for the current item.
        container.setOnClickListener(new TMSearchWaterfallNormalItemAdapterV1.OnItemClickListener(titleWaterfall, goodObject, listener));

        //前置icon
        if(goodObject.titlePreIconFlowList != null && goodObject.titlePreIconFlowList.size() > 0){
            String defaultStr =titleWaterfall.getText().toString();
            IconMultiBean iconMultiBean = goodObject.titlePreIconFlowList.get(0);
            // The first flow pre-icon is scaled to a height of 12 by integer division, as in the
            // list row. For example, 40x20 becomes 24x12. Non-positive heights are skipped.
            if(iconMultiBean.iconProp.height > 0){
                iconMultiBean.iconProp.width = iconMultiBean.iconProp.width * 12 / iconMultiBean.iconProp.height;
                iconMultiBean.iconProp.height = 12;
            }
            titleWaterfall.setText(IconHtmlUtil.getTxtHtml(mContext, titleWaterfall, goodObject.titlePreIconFlowList, defaultStr));
        }

        // If the flow icons fail to parse, the list is cleared and hidden.
        if(!IconListUtil.parseIcons(mContext, iconListView, goodObject.flowIcon, 12, 6)){
            iconListView.removeAllViews();
            iconListView.setVisibility(View.GONE);
        }

        // The tag links the button to this item so onClick can pass it to the listeners.
        addShoppingCart.setTag(goodObject);
        addShoppingCart.setOnClickListener(this);
        // An exposure event with the item id and rn is committed each time the card is bound,
        // including when a recycled card is bound again.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("item_id", goodObject.itemId);
        //rn
        hashMap.put("rn", goodObject.rn);
        commitExposureEvent(hashMap);
    }
}
