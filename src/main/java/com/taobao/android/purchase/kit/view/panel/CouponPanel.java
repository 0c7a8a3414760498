/*
 * Bottom-sheet panel that lists a CouponComponent's options. inflate builds the layout and keeps
 * the list view, fillData sets the title and a CouponAdapter on it, and the bar keeps only a
 * relabelled close button. confirm does nothing.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.CouponAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponComponent;

public class CouponPanel extends BottomBarPanel<CouponComponent> {

    private ListView couponList;

    public CouponPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View result = View.inflate(activity, R.layout.purchase_panel_coupon, null);

        // 实例化View组件
        couponList = (ListView) result.findViewById(R.id.lv_coupon);

        return result;
    }

    @Override
    public void fillData(CouponComponent coupon) {
        setTitle(coupon.getDetailTitle());

        couponList.setAdapter(new CouponAdapter(coupon.getOptions()));
    }

    @Override
    public void confirm() {

    }

    @Override
    protected void initTvOK() {
        TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        // Hides confirm and skips the base wiring; unlike the base class this expects tv_OK to
        // exist.
        tvOK.setVisibility(View.GONE);
    }

    @Override
    protected void initTvCancel() {
        // The base call attaches CancelClickListener, so the button still dismisses; only its
        // label changes.
        super.initTvCancel();

        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        tvCancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }
}
