/*
 * Fills the SKU title area from the SKU model: stock count, price, selection tip and preview
 * picture. notifyDataSetChanged runs the four updates and is re-run on every property-value
 * change, while a service-id change refreshes only the price. setSkuModel registers both
 * listeners, and destroy removes this presenter with one generic unRegisterListener call.
 * Title-image clicks are tracked and then opened large in the view, and the close button dismisses
 * the view.
 */
package com.taobao.tao.sku.presenter.title;

import android.text.TextUtils;

import com.alibaba.taodetail.base.track.TrackType;
import com.taobao.tao.detail.node.SkuBaseNode;
import com.taobao.tao.detail.node.SkuCoreNode;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.util.CollectionUtils;
import com.taobao.tao.newsku.util.ListUtils;
import com.taobao.tao.newsku.util.PropValueIdUtils;
import com.taobao.tao.sku.model.dto.DisplayDTO;
import com.taobao.tao.sku.model.dto.ImageInfo;
import com.taobao.tao.sku.model.info.PriceInfo;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.title.ISkuTitleView;
import com.taobao.verify.Verifier;

import java.util.List;

/**
 * 说明:商品Sku标题Presenter
 * SKU
 */
public class TitlePresenter extends AbstractBasePresenter implements NewSkuModel.PropValueChangedListener, NewSkuModel.ServiceIdChangedListener, ITitlePresenter {
    private ISkuTitleView view;

    public TitlePresenter(ISkuTitleView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (this.skuModel != null) {
            this.skuModel.registerPropValueChangedListener(this);
            this.skuModel.registerServiceIdChangedListener(this);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayInfo) {
        super.setDisplayDTO(displayInfo);
    }

    @Override
    public void notifyDataSetChanged() {
        // The update methods dereference skuModel and view without null checks, so both must be
        // set before this is called.
        updateQuantity();
        updatePrice();
        updateChoiceTip();
        updatePreviewPic();
    }

    /**
     * 更新库存信息/总库存
     */
    private void updateQuantity() {
        String quantityText = "";
        // The stock text is suppressed when the item sets hideQuantity or when getCurrentQuantity
        // returns Long.MAX_VALUE. For example, 37 gives "库存37件", and otherwise the view receives
        // an empty string.
        if (!skuModel.getSkuItem().hideQuantity && Long.MAX_VALUE != skuModel.getCurrentQuantity()) {
            quantityText = "库存" + skuModel.getCurrentQuantity() + "件";
        }
        view.setQuantity(quantityText);
    }

    /**
     * 更新顶部预览图
     */
    private void updatePreviewPic() {
        String previewPic = null;
        String previewPicTitle = null;
        List<SkuBaseNode.SkuProps> skuPropsList = skuModel.getSkuProps();
        List<String> propValueIdList = skuModel.getCheckedPropValueIdList();
        if (!CollectionUtils.isEmpty(skuPropsList) && !CollectionUtils.isEmpty(propValueIdList)) {
            // The break leaves only the inner loop, so a later property with a checked, imaged
            // value overwrites an earlier one; the last match across properties wins.
            for (SkuBaseNode.SkuProps skuProps : skuPropsList) {
                for (SkuBaseNode.PropValue propValue : skuProps.values) {
                    String propValueId = PropValueIdUtils.joinPropValueId(skuProps.id, propValue.id);
                    if (propValueIdList.contains(propValueId) && !TextUtils.isEmpty(propValue.image)) {
                        previewPic = propValue.image;
                        // The title prefers the value's alias and falls back to its name.
                        previewPicTitle = TextUtils.isEmpty(propValue.alias) ? propValue.name : propValue.alias;
                        break;
                    }
                }
            }
        }
        // When no checked value carries an image, the item's first image is used with the title
        // "商品款式". If that is missing too, a null url and a null title go to the view.
        if (TextUtils.isEmpty(previewPic) && skuModel.getItemNode().images != null
                && !skuModel.getItemNode().images.isEmpty() && !TextUtils.isEmpty(skuModel.getItemNode().images.get(0))) {
            previewPic = skuModel.getItemNode().images.get(0);
            previewPicTitle = "商品款式";
        }
        view.setPreviewPicUrl(previewPic, previewPicTitle);
    }

    /**
     * 更新顶部提示信息
     */
    private void updateChoiceTip() {
        String choiceTip = "";
        // A complete selection lists the checked captions after "已选："; an empty join leaves the
        // tip empty. An incomplete selection names the unchosen properties after "请选择 ".
        if (skuModel.isSkuPropComplete()) {
            String chosenSkuPropCaption = ListUtils.joinList(skuModel.getCheckedPropValueCaptionList(), " ", "\"");
            choiceTip = TextUtils.isEmpty(chosenSkuPropCaption) ? "" : "已选：" + chosenSkuPropCaption;
        } else {
            List<String> unchosenSkuPropNames = skuModel.getUnCheckedPropNameList();
            if (!CollectionUtils.isEmpty(unchosenSkuPropNames)) {
                choiceTip = "请选择 " + ListUtils.joinList(unchosenSkuPropNames, " ");
            }
        }
        view.setChoiceTip(choiceTip);
    }

    /**
     * 更新显示价格信息
     */
    private void updatePrice() {
        String price = "";
        String priceName = "";
        String monetaryChar = "￥";
        String subMonetaryChar = "￥";
        String subPrice = null;
        String subPriceName = null;
        SkuCoreNode.CurrentSkuAttribute currSkuAttribute = skuModel.getCurrentSkuAttribute();
        // Without a current SKU attribute, view.setPrice is not called at all.
        if (null != currSkuAttribute) {
            if (skuModel.isSkuPropComplete()) {
                // 属性已选，总价格需要重算
                subPrice = String.format("%.2f", skuModel.calcTotalPrice());
                // 有二价时，重算的总价作为二价显示；否则作为主价格显示
                if (null != currSkuAttribute.subPrice) {
                    // With a second price, the attribute's own priceText stays the main price and
                    // the recomputed total is shown as the sub price.
                    if (null != currSkuAttribute.priceData && !TextUtils.isEmpty(currSkuAttribute.priceData.priceText)) {
                        price = currSkuAttribute.priceData.priceText;
                    }
                } else {
                    // Without a second price, the total moves into the main slot and the sub price
                    // is cleared.
                    price = subPrice;
                    subPrice = null;
                }

            } else {
                // 属性未全选，无需重算Price
                if (null != currSkuAttribute.priceData && !TextUtils.isEmpty(currSkuAttribute.priceData.priceText)) {
                    price = currSkuAttribute.priceData.priceText;
                }
                if (null != currSkuAttribute.subPrice && !TextUtils.isEmpty(currSkuAttribute.subPrice.priceText)) {
                    subPrice = currSkuAttribute.subPrice.priceText;
                } else {
                    subPrice = null;
                }
            }
            // Currency symbols default to ￥ and the main price name to empty, unless the attribute
            // supplies non-empty values. subPriceName is copied even when it is empty or null.
            if (null != currSkuAttribute.priceData) {
                if (!TextUtils.isEmpty(currSkuAttribute.priceData.priceChar)) {
                    monetaryChar = currSkuAttribute.priceData.priceChar;
                }
                if (!TextUtils.isEmpty(currSkuAttribute.priceData.priceTitle)) {
                    priceName = currSkuAttribute.priceData.priceTitle;
                }
            }
            if (null != currSkuAttribute.subPrice) {
                subPriceName = currSkuAttribute.subPrice.priceTitle;
                if (!TextUtils.isEmpty(currSkuAttribute.subPrice.priceChar)) {
                    subMonetaryChar = currSkuAttribute.subPrice.priceChar;
                }
            }
            // * 更新显示价格
            PriceInfo priceInfo = new PriceInfo();
            priceInfo.price = price;
            priceInfo.priceName = priceName;
            priceInfo.monetary = monetaryChar;
            priceInfo.subPrice = subPrice;
            priceInfo.subMonetary = subMonetaryChar;
            priceInfo.subPriceName = subPriceName;

            view.setPrice(priceInfo);
        }
    }

    @Override
    public void onPropValueIdChanged(List<String> propValueIds) {
        // skuModel中的属性PropValueId变化后，标题信息需要重新计算
        notifyDataSetChanged();
    }

    /**
     * Service changes refresh only the price, not the other three parts. This is guarded on view
     * but not on skuModel.
     */
    @Override
    public void onServiceIdChanged(List<String> serviceIds) {
        if (view != null) {
            updatePrice();
        }
    }

    @Override
    public void destroy() {
        if (skuModel != null) {
            // Uses the model's generic unRegisterListener rather than the two specific unregister
            // methods used in setSkuModel.
            this.skuModel.unRegisterListener(this);
        }
    }

    @Override
    public void onTitlePicClicked(ImageInfo imgInfo) {
        // Images without a URL are ignored and are not tracked.
        if (imgInfo == null || TextUtils.isEmpty(imgInfo.mImgUrl)) {
            return;
        }
        // The click is tracked as "SKUPic" with mandatoryTrackParams even when the view is null.
        TrackUtils.ctrlClicked(TrackType.BUTTON, "SKUPic", mandatoryTrackParams);
        if (view != null) {
            view.viewLargeImage(imgInfo);
        }
    }

    @Override
    public void onCloseBtnClicked() {
        if (view != null) {
            view.dismiss();
        }
    }

}
