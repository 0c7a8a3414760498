/*
 * Binds a search item into a square-image waterfall cell with an add-to-cart button. findView
 * fetches the event, add-to-cart and action-feature listeners, sizes the image as a square for a
 * two-column grid and caches the views. bindData fills the image, the HTML title with optional
 * leading icons, the price, sales and icon list, wires the tap and cart handlers, and reports an
 * exposure event. The cart button carries its item in its tag, which onClick reads back and passes
 * to both cart listeners.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlBuilder;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.search.R;

import java.util.HashMap;

public class WaterfallItemView extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {
    private ITMUIEventListener eventListener;
    AddShoppingCartListener addShoppingCartListener;
    ActionFeatureListener actionFeatureListener;
    public TextView titleWaterfall;
    public TextView saleWaterfall;
    public TextView priceWaterfall;
    public TMSearchImageView itemImage;
    public View itemWaterfall;
    private View rootView;
    private LinearLayout iconList;
    private View addCartView;
    private int itemHeight;
    private int itemSize;

    public WaterfallItemView(Context context) {
        super(context);
    }

    @Override
    public void findView(View contentView) {
        rootView = contentView;
        // All three listeners are fetched together, and only while eventListener is null. If the
        // manager has no ITMUIEventListener, all three lookups repeat on the next findView.
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
            addShoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        Resources resources = mContext.getResources();
        // Two columns with three margins (left, between, right): a 1080 px screen with 30 px
        // margins gives (1080 - 90) / 2 = 495 px.
        itemSize = (DeviceScreenUtil.getScreenWidth() - 3 * resources.getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin_new)) / 2;
        itemHeight = itemSize;
        itemImage = (TMSearchImageView) contentView.findViewById(R.id.tm_search_item_pic);

        titleWaterfall = (TextView) contentView.findViewById(R.id.pic_mode_title_waterfall);
        saleWaterfall = (TextView) contentView.findViewById(R.id.tm_search_item_sale);
        priceWaterfall = (TextView) contentView.findViewById(R.id.tm_search_item_price);
        ViewGroup.LayoutParams layoutParam = itemImage.getLayoutParams();
        // Setting the same value for width and height makes the image square.
        layoutParam.height = layoutParam.width = itemSize;
        itemImage.setLayoutParams(layoutParam);
        iconList = (LinearLayout) contentView.findViewById(R.id.search_icon_list);
        addCartView = contentView.findViewById(R.id.search_add_shopping_cart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_waterfall_coudan;
    }

    @Override
    public void onClick(View view) {
        // Only the cart button is handled. Its tag, set in bindData, is the bound item that is
        // passed to each listener, and either listener may be absent.
        if (view.getId() == R.id.search_add_shopping_cart) {
            if (addShoppingCartListener != null) {
                addShoppingCartListener.addShoppingCartClick(this, view, 0, view.getTag(), null);
            }
            if (actionFeatureListener != null) {
                actionFeatureListener.actionFeatureClick(1, view, view.getTag());
            }
        }
    }

    @Override
    public void bindData(SearchItemDO item, int position) {
        // Restores the square height if the image's height has changed since findView.
        ViewGroup.LayoutParams layoutParam = itemImage.getLayoutParams();
        if (layoutParam.height != itemSize) {
            layoutParam.height = itemSize;
            itemImage.setLayoutParams(layoutParam);
        }

        itemImage.setImageUrl(item.picUrl);
        titleWaterfall.setText(TextUtils.isEmpty(item.title) ? "" : Html.fromHtml(item.title));
        priceWaterfall.setText(item.showPrice);
        if (TextUtils.isEmpty(item.selled)) {
            saleWaterfall.setVisibility(View.GONE);
        } else {
            saleWaterfall.setVisibility(View.VISIBLE);
            saleWaterfall.setText(item.selled);
        }

        // Created on each bind so a tap reports the current item.
        rootView.setOnClickListener(new WaterfallItemAdapter.WaterfallClickListener(titleWaterfall, item, eventListener));

        // Applies the same in-place scaling to a height of 12, so a 36x24 icon becomes 18x12. This
        // must come after the title setText, because desc reads the title text back.
        if (item.titlePreIconFlowList != null && item.titlePreIconFlowList.size() > 0) {
            String desc = titleWaterfall.getText().toString();
            IconMultiBean firstIcon = item.titlePreIconFlowList.get(0);
            if (firstIcon.iconProp.height > 0) {
                firstIcon.iconProp.width = firstIcon.iconProp.width * 12 / firstIcon.iconProp.height;
                firstIcon.iconProp.height = 12;
            }
            titleWaterfall.setText(IconHtmlBuilder.getTxtHtml(mContext, titleWaterfall, item.titlePreIconFlowList, desc));
        }

        // A failed parse empties and hides the list.
        boolean hasInvalidIcon = !IconListUtil.parseIcons(mContext, iconList, item.flowIcon, 12, 6);
        if (hasInvalidIcon) {
            iconList.removeAllViews();
            iconList.setVisibility(View.GONE);
        }

        // The tag has to be set here because onClick reads the item from it.
        addCartView.setTag(item);
        addCartView.setOnClickListener(this);


        // 添加曝光记录
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("item_id", item.itemId);
        attrs.put("rn", item.rn);
        commitExposureEvent(attrs);
    }

}
