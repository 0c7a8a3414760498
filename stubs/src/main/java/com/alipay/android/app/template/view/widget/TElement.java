// Stand-in for the cashier's template element (a billing service's core: its renderer can't be had): the window it
// belongs to, its parsed properties (the held TemplateLayoutParams, with the dialog's key script) and its view.
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.view.View;

import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;

public class TElement {

    public static class Properties extends TemplateLayoutParams {
        public String onKeyDownScript;
    }

    public TemplateWindow mWindow;
    public final Properties mProparser = new Properties();
    public boolean mLocalClickFlag;
    protected View mView;
    private boolean needMarkUp;

    /** Its properties hold values that are marked up before they show. */
    public void setNeedMarkUp() {
        needMarkUp = true;
    }

    /** The view's background: the first background colour of its properties. */
    public void initBackground(Context context) {
        String[] colors = mProparser.bgColors;
        if (mView != null && colors != null && colors.length > 0 && colors[0] != null) {
            mView.setBackgroundColor(UiUtil.parseColor(colors[0]));
        }
    }

    public View getElementView() {
        return mView;
    }

    public TemplateWindow getWindow() {
        return mWindow;
    }
}
