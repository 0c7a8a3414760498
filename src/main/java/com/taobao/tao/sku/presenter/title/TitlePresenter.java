/*
 * Fills the title area of a SKU panel with stock text, price, a selection prompt, a subtitle and a
 * preview image, reading each from the SKU model and pushing it to the view. Attaching a model
 * through setSkuModel registers the presenter for property-value and service-id changes, and
 * destroy removes that registration. A property change redraws the whole area, while a service
 * change redraws only the price. Charity items that have a title show just that title as subtitle,
 * plus the preview image.
 */
package com.taobao.tao.sku.presenter.title;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.ConvertUtils;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.title.ISkuTitleView;

import java.util.List;
import java.util.Locale;

/**
 * 标题区域 控制器
 *
 */
public class TitlePresenter extends BasePresenter implements NewSkuModel.PropValueChangedListener,
        NewSkuModel.ServiceIdChangedListener, ITitlePresenter {
    private ISkuTitleView mView;


    public TitlePresenter(ISkuTitleView view) {
        this.mView = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        // Listeners are registered only when a model is present, so destroy must run to unregister
        // them.
        if (mSkuModel != null) {
            mSkuModel.registerPropValueChangedListener(this);
            mSkuModel.registerServiceIdChangedListener(this);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
    }

    @Override
    public void notifyDataSetChanged() {

        // The charity branch skips quantity, price, choice tip and the model subtitle.
        if(mSkuModel.isCharityItem()&&!TextUtils.isEmpty(mSkuModel.getItemNode().title)){
           mView.setSubTitle(mSkuModel.getItemNode().title, null);
        }else{
            displayQuantity();
            if (mView != null
                    && mDisplayDTO != null
                    && !mDisplayDTO.hidePrice) {

                displayPrice();
            }

            displayChoiceTip();
            displaySubTitle();
        }
        // The preview image is refreshed on both branches.
        displayPreviewPic();
    }

    /**
     * 库存
     */
    private void displayQuantity() {
        String quantityText = "";

        // When there is no SKU item, or stock is hidden, an empty string is still sent so the view
        // clears old stock text.
        if (mSkuModel.getSkuItem() != null && !mSkuModel.getSkuItem().hideQuantity) {

            if(!TextUtils.isEmpty(mSkuModel.getCurrentQuantityText())){
                quantityText = mSkuModel.getCurrentQuantityText();
            }else if (Long.MAX_VALUE != mSkuModel.getCurrentQuantity()) {
                long quantity = mSkuModel.getCurrentQuantity();
                // Frozen stock is added back only for the frozen SKU, e.g. quantity 5 with
                // freezedStock 2 shows "库存7件".
                if (mDisplayDTO != null && !CheckUtils.isEmpty(mSkuModel.getSkuId()) && CheckUtils.equals(mSkuModel.getSkuId(), mDisplayDTO.freezedSkuId) && mDisplayDTO.freezedStock > 0) {
                    quantity += mDisplayDTO.freezedStock;
                }

                quantityText  = "库存" + quantity + "件";
            }
        }

        mView.setQuantity(quantityText);
    }


    private void displaySubTitle() {
        String subTitle = mSkuModel.getSkuSubTitle();
        String subTitleColor = mSkuModel.getSkuSubTitleColor();

        mView.setSubTitle(subTitle, subTitleColor);
    }


    /**
     * 顶部商品图片
     */
    private void displayPreviewPic() {
        String picUrl = null;
        String picTips = null;

        List<SkuBaseNode.SkuProperty> skuPropertyList = mSkuModel.getSkuProps();
        List<String> checkedPropValueIdList = mSkuModel.getCheckedPropValueIdList();

        //先从已选属性里排查图片
        if (!CheckUtils.isEmpty(skuPropertyList) && !CheckUtils.isEmpty(checkedPropValueIdList)) {

            // The break leaves only the inner loop, so a later property with a checked, imaged
            // value overwrites an earlier match: the last property wins.
            for (SkuBaseNode.SkuProperty skuProperty : skuPropertyList) {
                for (SkuBaseNode.SkuPropertyValue propertyValue : skuProperty.values) {

                    String propValueId = PpathUtils.joinPropValueId(skuProperty.pid, propertyValue.vid);
                    if (checkedPropValueIdList.contains(propValueId)
                            && !TextUtils.isEmpty(propertyValue.image)) {

                        picUrl = propertyValue.image;
                        // The alias is preferred over the value name as the tip.
                        if(TextUtils.isEmpty(propertyValue.alias)){
                            picTips = propertyValue.name;
                        }else{
                            picTips = propertyValue.alias;
                        }

                        break;
                    }
                }
            }
        }

        // Falls back to the item's first image with a fixed tip when no selected value carries an
        // image.
        if (TextUtils.isEmpty(picUrl) && mSkuModel.getItemNode().images != null && !mSkuModel.getItemNode().images.isEmpty() && !TextUtils.isEmpty(mSkuModel.getItemNode().images.get(0))) {
            picUrl = mSkuModel.getItemNode().images.get(0);
            picTips = "商品款式";
        }


        // picUrl stays null when neither source has an image.
        mView.setPreviewPicUrl(picUrl, picTips);
    }


    private void displayChoiceTip() {
        String unSelectText = "";
        // A complete selection shows "已选：" plus the joined captions; an incomplete one shows "请选择
        // " plus the unselected property names, or an empty string if none are returned.
        if (mSkuModel.isSkuPropComplete()) {
            String tips = ConvertUtils.joinList(mSkuModel.getCheckedPropValueCaptionList(), " ", "\"");
            if (TextUtils.isEmpty(tips)) {
                unSelectText = "";
            } else {
                unSelectText = "已选：" + tips;
            }
        } else {
            List<String> unChecked = mSkuModel.getUnCheckedPropNameList();
            if (!CheckUtils.isEmpty(unChecked)) {
                unSelectText = "请选择 " + ConvertUtils.joinList(unChecked, " ");
            }
        }

        mView.setChoiceTip(unSelectText);
    }

    private void displayPrice() {

        // Without a current SKU attribute nothing is sent, so the view keeps its previous price.
        SkuCoreNode.SkuAttribute currentSkuAttribute = mSkuModel.getCurrentSkuAttribute();
        if (currentSkuAttribute != null) {

            String price = "";
            String priceName = "";
            String monetary = "¥";

            String exMonetary = "¥";
            String otherPriceName = null;
            String otherPrice = null;
            // With all properties chosen the computed total is shown; otherwise the
            // server-provided price strings are used as given.
            if (mSkuModel.isSkuPropComplete()) { //sku属性已选全

                //合并总价
                double totalPrice = mSkuModel.calcTotalPrice();

                // Returning here also leaves the view's earlier price in place for a zero-priced
                // bundle item.
                if (totalPrice == 0 && mSkuModel.childrecBundleItem) { //总价为0的搭配商品不显示价格
                    return;
                }


                // Locale.CHINA fixes a dot separator and two decimals, e.g. 12.5 becomes "12.50".
                String priceText = String.format(Locale.CHINA, "%.2f", totalPrice);
                // When a sub price exists, the total moves to the sub line and the main line shows
                // priceData's text.
                if (currentSkuAttribute.subPrice != null) {  //有subPrice时总价显示在subPrice
                    otherPrice = priceText;
                    if (currentSkuAttribute.priceData != null && !TextUtils.isEmpty(currentSkuAttribute.priceData.priceText)) {
                        price = currentSkuAttribute.priceData.priceText;
                    }
                } else {
                    price = priceText;
                }
            } else {
                if (currentSkuAttribute.priceData != null && !TextUtils.isEmpty(currentSkuAttribute.priceData.priceText)) {
                    price = currentSkuAttribute.priceData.priceText;
                }

                if (currentSkuAttribute.subPrice != null && !TextUtils.isEmpty(currentSkuAttribute.subPrice.priceText)) {
                    otherPrice = currentSkuAttribute.subPrice.priceText;
                }
            }

            // Currency symbols default to "¥" unless the price data supplies its own.
            if (currentSkuAttribute.priceData != null) {
                if (!TextUtils.isEmpty(currentSkuAttribute.priceData.priceChar)) {
                    monetary = currentSkuAttribute.priceData.priceChar;
                }

                if (!TextUtils.isEmpty(currentSkuAttribute.priceData.priceTitle)) {
                    priceName = currentSkuAttribute.priceData.priceTitle;
                }
            }


            if (currentSkuAttribute.subPrice != null) {
                PriceNode.PriceData extra = currentSkuAttribute.subPrice;
                // The sub price title is copied even when empty or null.
                otherPriceName = extra.priceTitle;
                if (!TextUtils.isEmpty(extra.priceChar)) {
                    exMonetary = extra.priceChar;
                }
            }

            TitlePriceVO priceVO = new TitlePriceVO();
            // A non-empty activity price text overrides the computed main price; callers only
            // reach here after checking mDisplayDTO is non-null.
            if(!TextUtils.isEmpty(mDisplayDTO.activityPriceText)){
                priceVO.price = mDisplayDTO.activityPriceText;
            }else{
                priceVO.price  = price;
            }

            priceVO.priceName = priceName;
            priceVO.monetary = monetary;

            priceVO.subPrice = otherPrice;
            priceVO.subMonetary = exMonetary;
            priceVO.subPriceName = otherPriceName;

            mView.setPrice(priceVO);
        }

    }


    @Override
    public void onPropValueIdChanged(List<String> propValueIdList) {
        // A property change can alter stock, price, prompt and image, so everything is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onServiceIdChanged(List<String> newServiceIdList) {
        // Service changes only affect the price, so only it is recomputed, under the same
        // hidePrice guard as notifyDataSetChanged.
        if (mView != null
                && mDisplayDTO != null
                && !mDisplayDTO.hidePrice) {
            displayPrice();
        }
    }


    @Override
    public void destroy() {
        if (mSkuModel != null) {
            // Undoes both registrations made in setSkuModel.
            mSkuModel.unRegisterListener(this);
        }
    }

    @Override
    public void onTitlePicClicked(SkuImageVO imageVO) {
        // Clicks without an image URL are ignored; otherwise the click is tracked before the large
        // image opens.
        if (imageVO != null && !TextUtils.isEmpty(imageVO.mImgUrl)) {
            TrackUtils.ctrlClicked(mContext, "SKUPic");
            if (mView != null) {
                mView.viewLargeImage(imageVO);
            }
        }
    }

    @Override
    public void onCloseBtnClicked() {
        if (mView != null) {
            mView.dismiss();
        }
    }
}
