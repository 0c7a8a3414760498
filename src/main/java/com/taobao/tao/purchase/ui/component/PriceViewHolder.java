/*
 * Fills a payment summary row from an OrderPayComponent: item quantity, total weight and price.
 * bindData stores the cast component in a field, then each private formatter reads that field to
 * build one display string.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;

public class PriceViewHolder extends ComponentViewHolder {
    
    protected TextView priceText;
    protected TextView weightText;
    protected TextView quantityText;
    /**
     * Set at the start of bindData and read by the formatters, so they work only after bindData
     * has assigned it.
     */
    protected OrderPayComponent component3;
    
    public PriceViewHolder(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_order_pay, null);
        priceText = (TextView)view.findViewById(R.id.tv_price);
        weightText = (TextView)view.findViewById(R.id.tv_weight);
        quantityText = (TextView)view.findViewById(R.id.tv_quantity);
        return view;
    }
    
    @Override
    protected void bindData() {
        component3 = (OrderPayComponent)this.component;
        quantityText.setText(this.formatQuantity());
        weightText.setText(this.formatWeight());
        priceText.setText(this.formatPrice());
    }

    private String formatPrice() {
        // Adds the price after a currency sign unchanged; for example, "12.50" becomes "￥12.50". A
        // null price is concatenated as the text "null".
        return "￥" + component3.getPrice();
    }

    private String formatQuantity() {
        // Wraps the quantity in fixed words; for example, quantity 3 gives "共3件商品".
        return "共"+component3.getQuantity()+"件商品";
    }
    
    private String formatWeight() {
        StringBuilder text = new StringBuilder();
        String weight = component3.getWeight();
        // A null weight leaves the builder empty, which clears the text on a reused row. A weight
        // of "1.2" gives "总重 1.2kg".
        if(weight != null){
            text.append("总重");
            text.append(" ").append(weight).append("kg");
        }
        return text.toString();
    }

}
