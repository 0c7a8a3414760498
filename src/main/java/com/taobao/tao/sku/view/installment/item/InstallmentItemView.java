/*
 * Renders one installment option card from its own layout, showing a step label, an amount and an
 * optional coupon tag. setInstallmentData binds an InstallmentVO and tags the root view with this
 * item so a click handler can recover it. The selectable base class drives onStateChanged, which
 * recolors the text and background from the resources chosen in loadStyle and shows the divider
 * line only for options that have a coupon.
 */
package com.taobao.tao.sku.view.installment.item;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.sku.widget.SelectableItem;

public class InstallmentItemView extends SelectableItem{
    /**
     * Drawable for the coupon tag, chosen by loadStyle; style 3 leaves it as it was.
     */
    int couponBackgroundRes;
    public InstallmentVO installmentVO;
    View rootView;
    TextView stepView;
    TextView moneyView;
    View lineView;
    TextView couponView;

    public InstallmentItemView(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.taosku_view_installment_item, null);
        stepView = (TextView) rootView.findViewById(R.id.tv_sku_installment_item_step);
        moneyView = (TextView) rootView.findViewById(R.id.tv_sku_installment_item_money);
        lineView = rootView.findViewById(R.id.tv_sku_installment_item_line);
        couponView = (TextView) rootView.findViewById(R.id.tv_sku_installment_item_coupon);
        // Applies whatever couponBackgroundRes holds when the constructor reaches this line.
        couponView.setBackgroundResource(couponBackgroundRes);
    }

    public void setInstallmentData(InstallmentVO installmentVO){
        // Stored first, before the null check and before setCanSelect, because setLineVisible
        // reads installmentVO.coupon whenever onStateChanged runs.
        this.installmentVO = installmentVO;

        if(installmentVO != null && rootView != null){

            boolean isCanSelect = installmentVO.canSelect;
            setCanSelect(isCanSelect);

            stepView.setText(installmentVO.title);
            moneyView.setText(installmentVO.subTitle);
            // Lets SkuInstallmentView.onClick map the clicked root view back to this item.
            rootView.setTag(this);

            if(TextUtils.isEmpty(installmentVO.coupon)){//显示形式无优惠券形式
                couponView.setVisibility(View.GONE);
            } else {//有优惠券时显示
                couponView.setText(installmentVO.coupon);
                couponView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStateChanged(int state) {

        // States 1 and 2 force the selected or the normal look, 3 chooses between them from
        // isSelected(), and 4 uses gray text with the disabled background; any other value changes
        // nothing.
        switch (state) {
            case 1: {
                stepView.setTextColor(textWhiteColor);
                moneyView.setTextColor(textWhiteColor);
                rootView.setBackgroundResource(bgSelected);
                setLineVisible(true);
                break;
            }

            case 2: {
                stepView.setTextColor(textNormalColor);
                moneyView.setTextColor(textNormalColor);
                rootView.setBackgroundResource(bgNormal);
                setLineVisible(false);
                break;
            }

            case 3: {
                if (!isSelected()) {
                    stepView.setTextColor(textNormalColor);
                    moneyView.setTextColor(textNormalColor);
                    rootView.setBackgroundResource(bgNormal);
                } else {
                    stepView.setTextColor(textWhiteColor);
                    moneyView.setTextColor(textWhiteColor);
                    rootView.setBackgroundResource(bgSelected);
                }
                setLineVisible(isSelected());
                break;
            }

            case 4: {
                stepView.setTextColor(textGrayColor);
                moneyView.setTextColor(textGrayColor);
                rootView.setBackgroundResource(bgDisabled);
                setLineVisible(false);
                break;
            }
        }
    }

    private void setLineVisible(boolean isVisible) {
        // With a coupon, INVISIBLE keeps the line's space so the card does not change size when
        // selection changes; without a coupon the line is GONE.
        if (!TextUtils.isEmpty(installmentVO.coupon)) {
            lineView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadStyle() {
        super.loadStyle();

        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        // A missing configured style falls back to a new TAOBAO_STYLE one, so the switch always
        // has a value to read.
        if (colorStyle == null) {
            colorStyle = new SkuColorStyle(SkuColorStyle.TAOBAO_STYLE);
        }

        // Branches set only some fields: case 2 keeps bgSelected as super.loadStyle() left it, and
        // case 3 keeps couponBackgroundRes unchanged.
        switch (colorStyle.generalStyle) {
            case 2:
                couponBackgroundRes = R.drawable.taosku_installment_coupon_taobao_bg;
                break;
            case 1:
                bgSelected = R.drawable.taosku_installment_selected_tmall_bg;
                couponBackgroundRes = R.drawable.taosku_installment_coupon_tmall_bg;
                break;
            case 3:
                bgSelected = R.drawable.taosku_installment_selected_jhs_bg;
                break;
            default:
                bgSelected = R.drawable.taosku_installment_selected_bg;
                couponBackgroundRes = R.drawable.taosku_installment_coupon_bg;
                break;
        }
    }

    @Override
    public View getContentView() {
        // Returns the inflated layout that SkuInstallmentView adds to its row and attaches its
        // click listener to.
        return rootView;
    }

}
