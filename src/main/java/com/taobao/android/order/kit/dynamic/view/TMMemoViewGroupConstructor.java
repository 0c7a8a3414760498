/*
 * Creates and configures ExpandableTextView instances for the dynamic layout under the TMMemoView
 * tag. initializeView creates the view and applyDefaultProperty sets 12dip black text. The
 * dTextColor, dText, dTMDisplayLines and dTextSize setters then override those defaults.
 */
package com.taobao.android.order.kit.dynamic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.taobao.android.dinamic.dinamic.DinamicAttr;
import com.taobao.android.dinamic.property.g;
import com.taobao.android.order.kit.utils.Tools;

public class TMMemoViewGroupConstructor extends com.taobao.android.dinamic.dinamic.c {

    public static final String VIEW_TAG = "TMMemoView";

    public View initializeView(String name, Context context, AttributeSet attributeSet) {
        return new ExpandableTextView(context, attributeSet);
    }

    @Override
    public void applyDefaultProperty(View view) {
        super.applyDefaultProperty(view);
        ExpandableTextView textView = (ExpandableTextView)view;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(Color.BLACK);
    }

    @DinamicAttr(attrSet = "dTextColor")
    public void setTextColor(ExpandableTextView textView, String value){
        // An unparseable color falls back to black, matching the default.
        int color= Tools.parseColor(value,Color.BLACK);
        textView.setTextColor(color);

    }

    @DinamicAttr(attrSet = "dText")
    public void setText(ExpandableTextView textView,String text){
        textView.setText(text);
    }

    @DinamicAttr(attrSet = "dTMDisplayLines")
    public void setDisplayLines(ExpandableTextView expandableTextView, String value){
        // The -1 survives a failed parse, so non-numeric, zero or negative counts leave the
        // display lines unchanged, while "3" sets three lines.
        int lines = -1;
        try {
            lines = Integer.parseInt(value);
        }catch (Throwable t)
        {}
        if (lines>0)
        {
            expandableTextView.setDisplayLines(lines);
        }
    }

    @DinamicAttr(attrSet = "dTextSize")
    public void setTextSize(ExpandableTextView expandableTextView, String value)
    {
        // The -1 is the default handed to the lookup, and getting it back means the value could
        // not be read. In that case the text returns to the 12dip default instead of keeping an
        // older size.
        int px= g.getPx(expandableTextView.getContext(),value,-1);
        if( px == -1) {
            expandableTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        } else {
            expandableTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }
}
