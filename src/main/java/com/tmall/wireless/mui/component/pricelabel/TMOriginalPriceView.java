/*
 * Shows an original price struck through, in one fixed color and size. Each setPrice overload
 * turns its input into a string, passes it through SinglePrice, and sets that wrapper's toString()
 * as plain text with no spans. Color, pixel text size and the strike-through paint flag are all
 * applied in init, which every constructor calls.
 */
package com.tmall.wireless.mui.component.pricelabel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.tmall.wireless.search.R;

import java.math.BigDecimal;

public class TMOriginalPriceView extends TextView {
    private int originalPriceColor;
    private int fontSize10;


    public TMOriginalPriceView(Context context) {
        super(context);
        init(context);
    }

    public TMOriginalPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TMOriginalPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        Resources res = context.getResources();
        originalPriceColor = res.getColor(R.color.mui_c4);
        fontSize10 =res.getDimensionPixelSize(R.dimen.mui_f10);
        setTextColor(originalPriceColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize10);
        // Set on the shared paint once, so the line is drawn through every text set later.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setPrice(float price){
        String priceStr = null;
        // This uses the same threshold rule as TMCurrentPriceView. Values of 1e7 and above are
        // printed through BigDecimal to avoid the "E7" scientific form.
        if (price > 9999999) {// 10000000=(int)1e7
            priceStr = new BigDecimal(price).toString();
        } else {
            priceStr = String.valueOf(price);
        }
        SinglePrice singlePrice = new SinglePrice(priceStr);
        setOriginalPriceInner(singlePrice.toString());
    }

    public void setPrice(String price){
        // A null or unparsable string is ignored, keeping the previously shown text.
        if (isValidNumber(price)) {
            SinglePrice singlePrice = new SinglePrice(price);
            setOriginalPriceInner(singlePrice.toString());
        }
    }

    public void setPrice(int price){
        String priceStr = null;
        priceStr = String.valueOf(price);
        SinglePrice singlePrice = new SinglePrice(priceStr);
        setOriginalPriceInner(singlePrice.toString());
    }
    /**
     * All three setters end here, so any change to how the text is applied belongs in this method.
     */
    private  void setOriginalPriceInner(String str){
    	setText(str);
    }
    
    private boolean isValidNumber(String price) {
        boolean ret = true;
        if (price == null) {
            return false;
        }
        try {
            Float.parseFloat(price);
        } catch (NumberFormatException e) {
            ret = false;
        }
        return ret;
    }
}
