/*
 * Fills the SKU title view from the NewSkuModel, writing the stock text, price, choice tip,
 * subtitle and preview picture through ISkuTitleView. Supplying a model through setSkuModel
 * registers this presenter for both property-value and service-id change callbacks, and destroy
 * unregisters it. A property change reruns the full refresh in notifyDataSetChanged, while a
 * service change refreshes only the price. Every update method reads skuModel without a null
 * check, so the model must be set before any refresh or callback runs. displayDTO adds hidePrice,
 * frozen pre-selected stock and an activity price override.
 */
package com.taobao.tao.sku.presenter.title;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.title.ISkuTitleView;

import java.util.List;
import java.util.Locale;

/**
 * Drives the SKU title view from the model, refreshing on property-value and service changes.
 */
public class TitlePresenterImpl extends AbstractPresenter
        implements NewSkuModel.PropValueChangedListener,
        NewSkuModel.ServiceIdChangedListener,
        ITitlePresenter {

    /**
     * Set once by the constructor; every update method writes its result here.
     */
    private ISkuTitleView titleView;

    public TitlePresenterImpl(ISkuTitleView titleView) {
        this.titleView = titleView;
    }

    /**
     * The superclass stores the model in this.skuModel, which the listener registration below
     * relies on; a null model is stored but nothing is registered.
     */
    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (this.skuModel != null) {
            this.skuModel.registerPropValueChangedListener(this);
            this.skuModel.registerServiceIdChangedListener(this);
        }
    }

    /**
     * Only delegates; the stored DTO is read later by the quantity, price and refresh paths.
     */
    @Override
    public void setDisplayDTO(DisplayDTO display) {
        super.setDisplayDTO(display);
    }

    /**
     * Charity items with a non-empty item title show only that title as the subtitle and skip
     * stock, price, choice tip and the model subtitle. The preview picture is refreshed on both
     * branches.
     */
    @Override
    public void notifyDataSetChanged() {
        if (skuModel.isCharityItem() && !TextUtils.isEmpty(skuModel.getItemNode().title)) {
            titleView.setSubTitle(skuModel.getItemNode().title, null);
        } else {
            updateQuantity();
            // updatePrice dereferences displayDTO unchecked, so it is only called after this
            // non-null check.
            if (null != titleView && null != this.displayDTO) {
                if (!this.displayDTO.hidePrice) {
                    updatePrice();
                }
            }
            updateChoiceTip();
            updateSubTitle();
        }
        updatePreviewPic();
    }

    /**
     * Server-supplied stock text wins over the count; otherwise the count is shown unless it
     * equals Long.MAX_VALUE, and the result is always written, even when empty.
     */
    private void updateQuantity() {
        // An empty string clears the stock line when quantity is hidden or unlimited.
        String quantity = "";
        if (skuModel.getSkuItem() != null && !skuModel.getSkuItem().hideQuantity) {
            String quantityText = skuModel.getCurrentQuantityText();
            if (!TextUtils.isEmpty(quantityText)) {//有库存单独文案
                quantity = skuModel.getCurrentQuantityText();
            } else {
                //库存无限时，取消展示
                if (Long.MAX_VALUE != skuModel.getCurrentQuantity()) {
                    long realQuantity = skuModel.getCurrentQuantity();
                    // 若选中的sku和预选弹层的SKU一致，需要把预选的库存数也加上
                    if(displayDTO != null && !CollectionUtils.isEmpty(skuModel.getSkuId())
                            && CollectionUtils.equals(skuModel.getSkuId(), displayDTO.freezedSkuId) && displayDTO.freezedStock > 0){
                        // Example: current quantity 5, selected SKU id list equal to freezedSkuId,
                        // freezedStock 3, gives realQuantity 8 and the text "库存8件".
                        realQuantity += displayDTO.freezedStock;
                    }
                    quantity = "库存" + realQuantity + "件";
                }
            }
        }
        titleView.setQuantity(quantity);
    }

    /**
     * Both values are passed through as the model returns them, so a null subtitle or color
     * reaches the view unchanged.
     */
    private void updateSubTitle() {
        String subTitle = skuModel.getSkuSubTitle();
        String subTitleColor = skuModel.getSkuSubTitleColor();
        titleView.setSubTitle(subTitle, subTitleColor);
    }

    /**
     * Each property value is matched by its joined pid/vid id against the model's checked value
     * ids, and a match only counts when that value carries an image.
     */
    private void updatePreviewPic() {
        String previewPic = null;
        String previewTitle = null;
        List<SkuBaseNode.SkuProperty> skuPropertyList = skuModel.getSkuProps();
        List<String> selectedPropValueIdList = skuModel.getCheckedPropValueIdList();
        if (!CollectionUtils.isEmpty(skuPropertyList) && !CollectionUtils.isEmpty(selectedPropValueIdList)) {
            // The break leaves only the inner loop, so a later property with a selected, imaged
            // value overrides an earlier one.
            for (SkuBaseNode.SkuProperty skuProperty : skuPropertyList) {
                for (SkuBaseNode.SkuPropertyValue skuPropertyValue : skuProperty.values) {
                    String propValueId = SkuPropPathUtils.joinPropValueId(skuProperty.pid, skuPropertyValue.vid);
                    if (selectedPropValueIdList.contains(propValueId) && !TextUtils.isEmpty(skuPropertyValue.image)) {
                        previewPic = skuPropertyValue.image;
                        // The alias is preferred over the name when present.
                        previewTitle = TextUtils.isEmpty(skuPropertyValue.alias) ? skuPropertyValue.name : skuPropertyValue.alias;
                        break;
                    }
                }
            }
        }
        // 说明没有颜色属性图
        if (TextUtils.isEmpty(previewPic)) {
            // Falls back to the item's first image only when it is non-empty; otherwise both
            // values stay null.
            if (skuModel.getItemNode().images != null && !skuModel.getItemNode().images.isEmpty() && !TextUtils.isEmpty(skuModel.getItemNode().images.get(0))) {
                previewPic = skuModel.getItemNode().images.get(0);
                // The fallback uses a fixed caption, since no selected property value supplied
                // one.
                previewTitle = "商品款式";
            }
        }
        titleView.setPreviewPicUrl(previewPic, previewTitle);
    }

    /**
     * The tip is always written, so an earlier tip is cleared when neither branch produces text.
     */
    private void updateChoiceTip() {
        String choiceTip = "";
        // A complete selection lists the chosen captions; an incomplete one lists the property
        // names still unselected, or stays empty if none.
        if (skuModel.isSkuPropComplete()) {
            List<String> checkedPropValueCaptionList = skuModel.getCheckedPropValueCaptionList();
            String checkedPropValue = JoinUtils.joinList(checkedPropValueCaptionList, " ", "\"");
            if (!TextUtils.isEmpty(checkedPropValue)) {
                choiceTip = "已选：" + checkedPropValue;
            }
        } else {
            List<String> uncheckedPropNameList = skuModel.getUnCheckedPropNameList();
            if (!CollectionUtils.isEmpty(uncheckedPropNameList)) {
                choiceTip = "请选择 " + JoinUtils.joinList(uncheckedPropNameList, " ");
            }
        }
        titleView.setChoiceTip(choiceTip);
    }

    /**
     * A complete selection shows a total computed from the model; an incomplete one shows the
     * server's price texts. Both modes then take the currency symbol and titles from the same
     * attribute.
     */
    private void updatePrice() {
        // Nothing is updated when there is no current SKU attribute, leaving the previous price
        // shown.
        final SkuCoreNode.SkuAttribute attribute = skuModel.getCurrentSkuAttribute();
        if (attribute != null) {
            String price = "";
            String priceTitle = "";
            String priceSymbol = "¥";
            String subPrice = null;
            String subPriceTitle = null;
            String subPriceSymbol = "¥";

            if (this.skuModel.isSkuPropComplete()) {
                // 当sku选择完成，直接计算加购总金额，
                double totalAmount = this.skuModel.calcTotalPrice();

                // Returning here keeps the previously shown price until every bundled option is
                // chosen.
                if (totalAmount == 0 && this.skuModel.isChildrecBundleItem()) {
                    // 如是加购商品，需要所有加购项选中后，才可以刷新展示加购总金额，否则先不显示加购金额相关UI
                    return;
                }

                // Locale.CHINA fixes '.' as the decimal separator; e.g. 12.5 becomes "12.50".
                String totalPrice = String.format(Locale.CHINA, "%.2f", totalAmount);
                // When a sub-price exists, the main slot keeps the server price text and the
                // computed total moves to the sub-price slot.
                if (attribute.subPrice != null) {
                    // Here the main price stays empty unless the server supplies non-empty price
                    // text.
                    if (attribute.priceData != null && !TextUtils.isEmpty(attribute.priceData.priceText)) {
                        String priceText = attribute.priceData.priceText;
                        price = priceText;
                    }
                    subPrice = totalPrice;
                } else {
                    price = totalPrice;
                }
            } else {
                // An incomplete selection shows the server texts as they are; a missing main price
                // text leaves price as "", and a missing sub-price text leaves subPrice null.
                if (attribute.priceData != null && !TextUtils.isEmpty(attribute.priceData.priceText)) {
                    String priceText = attribute.priceData.priceText;
                    price = priceText;
                }
                if (attribute.subPrice != null && !TextUtils.isEmpty(attribute.subPrice.priceText)) {
                    String subPriceText = attribute.subPrice.priceText;
                    subPrice = subPriceText;
                }
            }

            // Symbols default to "¥" and the main title to "", and non-empty server values replace
            // them in both selection modes.
            if (attribute.priceData != null) {
                if (!TextUtils.isEmpty(attribute.priceData.priceChar)) {
                    priceSymbol = attribute.priceData.priceChar;
                }

                if (!TextUtils.isEmpty(attribute.priceData.priceTitle)) {
                    priceTitle = attribute.priceData.priceTitle;
                }
            }

            if (attribute.subPrice != null) {
                PriceNode.PriceItem priceItem = attribute.subPrice;
                // Unlike the main title, the sub-price title is copied even when null or empty.
                subPriceTitle = priceItem.priceTitle;

                if (!TextUtils.isEmpty(priceItem.priceChar)) {
                    subPriceSymbol = priceItem.priceChar;
                }
            }

            // displayDTO is read here without a check; both callers of updatePrice test it for
            // null and check hidePrice first.
            TitlePriceVO priceInfo = new TitlePriceVO();
            // A non-empty activity price text overrides whichever main price was chosen above.
            if (!TextUtils.isEmpty(displayDTO.activityPriceText)) {
                priceInfo.price = displayDTO.activityPriceText;
            } else {
                priceInfo.price = price;
            }
            priceInfo.priceName = priceTitle;
            priceInfo.monetary = priceSymbol;

            priceInfo.subPrice = subPrice;
            priceInfo.subMonetary = subPriceSymbol;
            priceInfo.subPriceName = subPriceTitle;
            titleView.setPrice(priceInfo);
        }

    }

    /**
     * The argument is ignored; the refresh reads the full current selection from the model.
     */
    @Override
    public void onPropValueIdChanged(List<String> newlySelected) {
        notifyDataSetChanged();
    }

    /**
     * A service change refreshes only the price, under the same titleView, displayDTO and
     * hidePrice checks that notifyDataSetChanged applies.
     */
    @Override
    public void onServiceIdChanged(List<String> selectedServiceIds) {
        if (null != titleView && null != this.displayDTO) {
            if (!this.displayDTO.hidePrice) {
                updatePrice();
            }
        }
    }

    /**
     * Removes this presenter from the model's listeners so later selection or service changes stop
     * reaching it.
     */
    @Override
    public void destroy() {
        if (this.skuModel != null) {
            skuModel.unRegisterListener(this);
        }
    }

    @Override
    public void onTitlePicClicked(final SkuImageVO largeImage) {
        // A missing image or URL is ignored before tracking, so no click is logged for it.
        if (largeImage == null || TextUtils.isEmpty(largeImage.mImgUrl)) {
            return;
        }
        // Tracking uses the context held by the superclass and runs before the view opens the
        // image.
        TrackUtils.ctrlClicked(context, "SKUPic");

        if (titleView != null) {
            titleView.viewLargeImage(largeImage);
        }
    }

    /**
     * Dismissing is delegated to the view; nothing in the model is changed.
     */
    @Override
    public void onCloseBtnClicked() {
        if (titleView != null) {
            titleView.dismiss();
        }
    }
}
