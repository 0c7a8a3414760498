/*
 * Wraps one inflated installment item view. setInstallmentData copies an InstallmentVO's title,
 * subtitle and coupon into the text views, passes its canSelect flag to the checkable base class,
 * and tags the view with this holder so a click listener can find it. updateState repaints text
 * colours, background and the divider line for a numeric state, and loadColorStyle picks the
 * selected and coupon backgrounds from the configured colour style.
 */
package com.taobao.tao.sku.view.installment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.widget.CheckableViewHolder;

public class InstallmentItemViewHolder extends CheckableViewHolder{

    View mContentView;

    TextView mStageView;

    TextView mMoneyView;

    View mLineView;

    public InstallmentVO installmentVO;

    TextView mCouponView;

    int bgCoupon;

    public InstallmentItemViewHolder(Context context) {
        super(context);
        // Inflated without a parent, so the caller supplies layout params when adding it, as
        // InstallmentView does.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.taosku_view_installment_item, null);
        mStageView   = (TextView)mContentView.findViewById(R.id.tv_sku_installment_item_step);
        mMoneyView   = (TextView)mContentView.findViewById(R.id.tv_sku_installment_item_money);
        mLineView    = mContentView.findViewById(R.id.tv_sku_installment_item_line);
        mCouponView  = (TextView)mContentView.findViewById(R.id.tv_sku_installment_item_coupon);

        // Applies whatever bgCoupon holds at this point; loadColorStyle is where it gets assigned.
        mCouponView.setBackgroundResource(bgCoupon);
    }

    public void setInstallmentData(InstallmentVO data){
        this.installmentVO = data;
        // A null data object is still stored in installmentVO but leaves the views unchanged.
        if(data != null && mContentView != null){
            setCanSelect(data.canSelect);
            mStageView.setText(data.title);
            mMoneyView.setText(data.subTitle);
            mContentView.setTag(this);
            if(TextUtils.isEmpty(data.coupon)){
                mCouponView.setVisibility(View.GONE);
            }else{
                mCouponView.setText(data.coupon);
                mCouponView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void updateState(int state) {
        // States 1 and 2 use the selected and normal colours, 3 follows the current isSelected
        // flag, and 4 uses the disabled colours; any other value changes nothing.
        switch(state){
        case 2:
            mStageView.setTextColor(txtColorNor);
            mMoneyView.setTextColor(txtColorNor);
            mContentView.setBackgroundResource(bgNor);
            updateLine(false);
            break;
        case 1:
            mStageView.setTextColor(txtColorSel);
            mMoneyView.setTextColor(txtColorSel);
            mContentView.setBackgroundResource(bgSel);
            updateLine(true);
            break;
        case 3:
            if(!isSelected){
                mStageView.setTextColor(txtColorNor);
                mMoneyView.setTextColor(txtColorNor);
                mContentView.setBackgroundResource(bgNor);
            }else{
                mStageView.setTextColor(txtColorSel);
                mMoneyView.setTextColor(txtColorSel);
                mContentView.setBackgroundResource(bgSel);
            }
            updateLine(isSelected);
            break;
        case 4:
            mStageView.setTextColor(txtColorDisable);
            mMoneyView.setTextColor(txtColorDisable);
            mContentView.setBackgroundResource(bgDisable);
            updateLine(false);
            break;
        }
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    private void updateLine(boolean select){
        // Reads installmentVO.coupon, so a non-null object must have been stored before any state
        // update. With a coupon, the line is INVISIBLE rather than GONE when unselected, keeping
        // its space in the layout; without a coupon it is removed.
        if(!TextUtils.isEmpty(installmentVO.coupon)){

            mLineView.setVisibility( (select ? View.VISIBLE : View.INVISIBLE) );

        }else{
            mLineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadColorStyle() {
        super.loadColorStyle();
        SkuColorStyle style = SkuConfigs.getColorStyle();
        // Without a configured style, the Taobao style is used.
        if(style == null){
            style = new SkuColorStyle(SkuColorStyle.TAOBAO_STYLE);
        }
        // Style 2 sets only the coupon background and style 3 only the selected one, so the other
        // keeps its earlier value.
        switch(style.generalStyle){
        case 2:
            bgCoupon = R.drawable.taosku_installment_coupon_taobao_bg;
            break;
        case 1:
            bgSel    = R.drawable.taosku_installment_selected_tmall_bg;
            bgCoupon = R.drawable.taosku_installment_coupon_tmall_bg;
            break;
        case 3:
            bgSel    = R.drawable.taosku_installment_selected_jhs_bg;
            break;
        default:
            bgSel    = R.drawable.taosku_installment_selected_bg;
            bgCoupon = R.drawable.taosku_installment_coupon_bg;
            break;

        }
    }
}
