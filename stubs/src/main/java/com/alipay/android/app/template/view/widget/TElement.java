// Stand-in for the cashier's template element (a billing service's core: its renderer can't be had): the window it
// belongs to, its parsed properties and its view.
package com.alipay.android.app.template.view.widget;

import android.view.View;

import com.alipay.android.app.template.TemplateWindow;

public class TElement {

    public static class Properties {
        public String src;
        public String onKeyDownScript;
    }

    public TemplateWindow mWindow;
    public final Properties mProparser = new Properties();
    public boolean mLocalClickFlag;
    protected View mView;

    public View getElementView() {
        return mView;
    }

    public TemplateWindow getWindow() {
        return mWindow;
    }
}
