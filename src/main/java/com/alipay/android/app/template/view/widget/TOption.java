/*
 * Represents one selector option as an empty placeholder View. Script can write its selected flag
 * into the layout params but cannot read it. Because it opts out of parent layout, the selector's
 * dialog reads its text.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.taobao.verify.Verifier;

/**
 * 选项控件, 用于TSelector的选项部分
 * 
 */
public class TOption extends TElement {
    public TOption(TemplateLayoutParams proparser, TemplateWindow window) {
        super(proparser, window);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    void inflateView(Activity activity) {
        View view = new View(activity);
        mProparser.view = view;
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String parentobj) throws NoSuchMethodException {
    	super.putJsConfig(helper, parentobj);
        // The getter is null, so selected is a write-only property from script.
        helper.putFieldConfig(parentobj, "selected", null, this.getClass().getMethod("setSelected", boolean.class));
    }


    public void setSelected(boolean selected) {
        mProparser.selected = selected;
    }

    /**
     * Returning false keeps the parent from laying out this placeholder view.
     */
    @Override
    protected boolean shouldLayoutByParent(){
    	return false;
    }
    
}
