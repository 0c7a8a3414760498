/*
 * Renders a coupon row with an icon, a title, an optional detail icon, detail text and a checkbox
 * that mirrors the coupon's selected flag and writes changes back to it. Taps on the detail area
 * post a component event, and taps elsewhere on the row flip the checkbox, whose listener then
 * updates the component. The checkbox enabled state follows the row through the setEnabled
 * override.
 */
package com.taobao.android.purchase.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.ComponentEvent;
import com.taobao.android.purchase.kit.component.ComponentHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class CouponHolder extends ComponentHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AliImageView iconIV;
    private TextView titleTV;
    private AliImageView detailIconIV;
    private TextView detailTV;
    private CheckBox checkBox;
    private View detailView;

    /**
     * Filled by Injector.inject in the constructor and used for both image loads.
     */
    @ExternalInject
    public Injected<ImageManager> imageManagerLazy;

    public CouponHolder(Context context) {
        super(context);
        Injector.inject(this);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_coupon, null);
        iconIV = (AliImageView) view.findViewById(R.id.coupon_icon);
        titleTV = (TextView) view.findViewById(R.id.coupon_title);
        detailIconIV = (AliImageView) view.findViewById(R.id.coupon_detailicon);
        detailTV = (TextView) view.findViewById(R.id.coupon_detailTitle);
        checkBox = (CheckBox) view.findViewById(R.id.coupon_check);
        detailView = view.findViewById(R.id.coupon_detail);
        // The detail area has its own listener, so onClick tells it apart from the row by
        // identity.
        detailView.setOnClickListener(this);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        // Detached first so that setChecked below, which restores the stored state, does not write
        // back into the component. It is reattached as the last step.
        checkBox.setOnCheckedChangeListener(null);
        CouponComponent couponComponent = (CouponComponent) component;
        imageManagerLazy.get().loadImage(((CouponComponent)component).getIcon(), iconIV);
        String couponDetailIconUrl = ((CouponComponent) component).getDetailIcon();
        // A null or empty detail-icon URL hides the image rather than leaving an earlier coupon's
        // picture visible.
        if (!TextUtils.isEmpty(couponDetailIconUrl)) {
            imageManagerLazy.get().loadImage(couponDetailIconUrl, detailIconIV);
            detailIconIV.setVisibility(View.VISIBLE);
        } else {
            detailIconIV.setVisibility(View.GONE);
        }
        titleTV.setText(couponComponent.getTotalValue());
        detailTV.setText(couponComponent.getDetailTitle());

        checkBox.setChecked(couponComponent.getSelected());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((CouponComponent) component).setSelected(isChecked);
    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        // Keeps the checkbox in step with the row, which ComponentHolder disables when the status
        // is DISABLE.
        checkBox.setEnabled(isEnabled());
    }

    @Override
    public void onClick(View v) {
        if (v == detailView) {
            EventCenter.getInstance(context).postEvent(new ComponentEvent(context, component, 1003));
        } else {
            // Flipping the box fires onCheckedChanged, so a row tap updates the coupon's selected
            // flag too.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
