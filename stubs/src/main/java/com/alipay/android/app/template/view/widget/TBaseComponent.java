// Stand-in for the cashier's container element (a billing service's core: its renderer and script engine can't be
// had): an element with child elements, seen by script as an object; a click runs no script here.
package com.alipay.android.app.template.view.widget;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TBaseComponent extends TElement implements TScriptable {

    protected final List<TElement> mChildElements = new ArrayList<TElement>();

    public TBaseComponent(TemplateLayoutParams proparser, TemplateWindow window) {
        super(proparser, window);
    }

    /** The view's width in dp. */
    public int getOffsetWidth() {
        return mView == null ? 0 : (int) (mView.getWidth() / UiUtil.DP);
    }

    public int getOffsetHeight() {
        return mView == null ? 0 : (int) (mView.getHeight() / UiUtil.DP);
    }

    @Override
    public String getScriptConfigJson() throws NoSuchMethodException {
        TScriptConfigHelper helper = TScriptConfigHelper.getInstance();
        putJsConfig(helper, getJsObjName());
        return helper.getScriptJsonString(getJsObjName());
    }

    @Override
    public String getJsObjName() {
        return "element" + hashCode();
    }

    @Override
    public int getWindowHashCode() {
        return mWindow.hashCode();
    }
}
