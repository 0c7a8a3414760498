/*
 * Binds a square-image product card with an add-to-cart button in a waterfall grid. findView gets
 * the event, cart and action-feature listeners from mManager once, makes the image square and
 * keeps views. bindData fills the picture, title, price, sales, an optional title prefix icon and
 * flow icons, tags the cart button with the item and sends an exposure event. The card is the
 * click listener of its own cart button and passes the tagged item to each listener that is
 * present, while the card click reuses WaterfallItem.VisitedClickListener.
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
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;

import java.util.HashMap;

public class WaterfallPicItem extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {
    public TMSearchImageView itemImage;

    public View itemWaterfall;

    public TextView priceWaterfall;

    public TextView titleWaterfall;

    public TextView saleWaterfall;

    private ITMUIEventListener uiEventListener;
    private int imageSize;

    private int imageHeight;
    AddShoppingCartListener addShoppingCartListener;
    ActionFeatureListener actionFeatureListener;
    private View rootView;
    private LinearLayout iconListLayout;
    
    private View addToCartButton;

    public WaterfallPicItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
    	rootView = view;
        // All three listeners are fetched together, only while uiEventListener is null; any of
        // them can still be null afterwards.
        if (uiEventListener == null && mManager != null) {
            uiEventListener = mManager.getTriger(ITMUIEventListener.class);
            addShoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }

        // 计算图片的大小
        imageSize = (DeviceScreenUtil.getScreenWidth() - mContext.getResources().getDimensionPixelSize(
                R.dimen.tm_search_dimen_default_margin_new) * 3) / 2;
        // The same as imageSize; pictures on this card are always square.
        imageHeight = imageSize;

        itemImage = (TMSearchImageView) view.findViewById(R.id.tm_search_item_pic);
        titleWaterfall = (TextView) view.findViewById(R.id.pic_mode_title_waterfall);
        saleWaterfall = (TextView) view.findViewById(R.id.tm_search_item_sale);
        priceWaterfall = (TextView) view.findViewById(R.id.tm_search_item_price);

        ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        itemImage.setLayoutParams(layoutParams);
        
        iconListLayout = (LinearLayout) view.findViewById(R.id.search_icon_list);
        addToCartButton = view.findViewById(R.id.search_add_shopping_cart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_waterfall_coudan;
    }
    
    @Override
    public void onClick(View v) {
        // The button's tag holds the SearchItemDO set in bindData, so both listeners receive the item
        // of the latest bind.
        if(v.getId() == R.id.search_add_shopping_cart){
            // Each listener is called only if it was found, so either one, both or neither may
            // run.
            if(addShoppingCartListener != null){
                addShoppingCartListener.addShoppingCartClick(this, v, 0, v.getTag(), null);
            }
            if(actionFeatureListener != null){
            	actionFeatureListener.actionFeatureClick(1, v, v.getTag());
            }
        }
    }

    @Override
    public void bindData(SearchItemDO data,int pos) {
    	// 图片
        ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        // The height is reset to square only when a recycled card has a different one.
        if (layoutParams.height != imageSize) {
            layoutParams.height = imageSize;
            itemImage.setLayoutParams(layoutParams);
        }
        itemImage.setImageUrl(data.picUrl);
        // 标题
        titleWaterfall.setText(TextUtils.isEmpty(data.title) ? "" : Html.fromHtml(data.title));
        // 价格
        priceWaterfall.setText(data.showPrice);
        // 销售数量
        if (TextUtils.isEmpty(data.selled)) {
            saleWaterfall.setVisibility(View.GONE);
        } else {
            saleWaterfall.setVisibility(View.VISIBLE);
            saleWaterfall.setText(data.selled);
        }
        // 详情
        rootView.setOnClickListener(new WaterfallItem.VisitedClickListener(titleWaterfall, data, uiEventListener));

        // Only the first prefix icon is rescaled to 12 high with its aspect kept, using integer
        // division: 36 x 24 becomes 18 x 12. The model is changed in place, so a second bind gives
        // the same size again.
        if (data.titlePreIconFlowList != null && data.titlePreIconFlowList.size() > 0) {
            // The plain text of the title set above, which the icon HTML then wraps.
            String title = titleWaterfall.getText().toString();

            IconMultiBean iconMultiBean = data.titlePreIconFlowList.get(0);
            if (iconMultiBean.iconProp.height > 0) {
                iconMultiBean.iconProp.width = 12 * iconMultiBean.iconProp.width / iconMultiBean.iconProp.height;
                iconMultiBean.iconProp.height = 12;
            }

            titleWaterfall.setText(IconHtmlUtil.getTxtHtml(mContext, titleWaterfall, data.titlePreIconFlowList, title));
        }

        // When parsing reports false, the old icons are removed and the row is hidden; this method
        // sets no visibility when parsing succeeds.
        if (!IconListUtil.parseIcons(mContext, iconListLayout, data.flowIcon, 12, 6)) {
            iconListLayout.removeAllViews();
            iconListLayout.setVisibility(View.GONE);
        }
        
        // onClick reads this tag, so the cart actions always get the item of the latest bind.
        addToCartButton.setTag(data);
        addToCartButton.setOnClickListener(this);
        
		// Exposure is sent on each bind with the item id and rn.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("item_id", data.itemId);
		params.put("rn", data.rn);
		commitExposureEvent(params);
    }
}
