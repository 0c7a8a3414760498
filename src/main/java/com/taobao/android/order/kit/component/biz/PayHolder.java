/*
 * Fills the pay summary row of an order list item from the cell's PAY component: the goods total
 * text, an optional postage text and the actual amount, shown as a prefix plus a formatted price.
 * Each bind repositions the price view according to whether postage is shown. The whole row is
 * hidden when the cell has no PAY component. View references are cached once in makeViewInternal
 * and reused on each bind.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.KitConfig;
import com.taobao.android.order.kit.utils.PriceUtils;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayComponent;
import com.taobao.order.component.biz.PayComponent.PayDesc;

public class PayHolder extends AbsHolder {

    private TextView postFeeView;
    private TextView goodsTotalView;
    private TextView priceTotalView;
    private TextView priceView;

    public PayHolder(Context context){
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup viewGroup) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_pay, viewGroup, false);
        postFeeView = (TextView) v.findViewById(R.id.order_list_post_fee_tv);

        priceTotalView = (TextView) v.findViewById(R.id.order_list_price_total_tv_text);
        priceView = (TextView) v.findViewById(R.id.order_list_price_tv);

        goodsTotalView = (TextView) v.findViewById(R.id.order_list_goods_total_tv_text);
        return v;
    }

    @Override
    protected boolean bindDataInternal(Object o) {
        return bindCell((OrderCell) o);
    }

    protected boolean bindCell(OrderCell cell) {
        // A null cell or component list returns false without touching the views, so they keep
        // what the last bind showed.
        if (cell == null || cell.getComponentList() == null){
            return false;
        }

        PayComponent component = (PayComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.PAY);
        if (component != null) {
            PayDesc total = component.getTotal();
            if (total != null) {
                String totalText = total.getIntactDesc();
                goodsTotalView.setText(totalText);
            } else {
                // Missing values are cleared so text from a previous bind does not remain.
                goodsTotalView.setText("");
            }

            PayDesc postFee = component.getPostFee();
            if (postFee != null) {
                String feeTtext = postFee.getIntactDesc();
                postFeeView.setText(feeTtext);
                postFeeView.setVisibility(View.VISIBLE);
            } else {
                // Hidden with GONE, which the price layout rule below takes into account.
                postFeeView.setVisibility(View.GONE);
            }

            PayDesc actualFee = component.getActualFee();
            if (actualFee != null) {
                priceTotalView.setText(actualFee.prefix);
                // The amount is formatted by PriceUtils rather than set directly; the prefix label
                // is a separate view.
                PriceUtils.setPriceText(priceView, actualFee.value, true, 15);
            } else {
                priceTotalView.setText("");
                priceView.setText("");
            }

            // New params on each bind drop any rule from the previous bind, which addRule on
            // reused params would keep.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (postFee != null) {
                // With postage shown, the price sits directly left of the postage text with no
                // margin.
                lp.addRule(RelativeLayout.LEFT_OF, R.id.order_list_post_fee_tv);
                lp.rightMargin = 0;

            } else {
                // Without postage, the price aligns to the right edge with a 12 dp margin, 24 px
                // at density 2.0.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.rightMargin = (int) (12 * KitConfig.screen_density);
            }

            priceView.setLayoutParams(lp);
            mView.setVisibility(View.VISIBLE);
        }
        else {
            // A missing PAY component hides the row but still returns true.
            mView.setVisibility(View.GONE);
        }

        return true;
    }

    public static class PayHolderFactory implements ICellHolderFactory<PayHolder>{

        @Override
        public PayHolder create(Context context) {
            return new PayHolder(context);
        }
    }
}
