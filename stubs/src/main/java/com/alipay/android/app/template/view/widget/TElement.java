// Stand-in for the cashier's template element (a billing service's core: its renderer and script engine can't be
// had): the window it belongs to, its parsed properties (the held TemplateLayoutParams) and its view, with the steps
// that the held widgets extend: make the view, take the parent's inherited style, fill the view, its script binding,
// its value, focus, destroy. No page data is bound, so a marked-up value shows as written; no script runs, so a
// click or touch does nothing more than the widget's own handling.
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.ViewType;

public class TElement implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    public TemplateWindow mWindow;
    public TemplateLayoutParams mProparser;
    public boolean mLocalClickFlag;
    protected View mView;
    private boolean needMarkUp;
    private TElement parentElement;

    public TElement() {
        this(new TemplateLayoutParams(), null);
    }

    public TElement(TemplateLayoutParams proparser, TemplateWindow window) {
        this.mProparser = proparser;
        this.mWindow = window;
    }

    public View getElementView() {
        return mView;
    }

    public TemplateWindow getWindow() {
        return mWindow;
    }

    public TemplateLayoutParams getProparser() {
        return mProparser;
    }

    public TElement getParentElement() {
        return parentElement;
    }

    public void setParentElement(TElement parent) {
        this.parentElement = parent;
    }

    /** A body element that fills the screen: the cashier's pages here never do. */
    public boolean isFullscreen() {
        return false;
    }

    public int getWidth() {
        return mView == null ? 0 : mView.getWidth();
    }

    public int getHeight() {
        return mView == null ? 0 : mView.getHeight();
    }

    public ViewType getElementType() {
        return mProparser.viewType;
    }

    /** Its properties hold values that are marked up before they show. */
    public void setNeedMarkUp() {
        needMarkUp = true;
    }

    /** A value with the page's data put in: no page data here, so the value as written. */
    public String markUp(String value) {
        return value;
    }

    public boolean isArrayNeedMarkUp(String[] values) {
        return needMarkUp && values != null;
    }

    /** The view's background: the first background colour of its properties. */
    public void initBackground(Context context) {
        String[] colors = mProparser.bgColors;
        if (mView != null && colors != null && colors.length > 0 && colors[0] != null) {
            mView.setBackgroundColor(UiUtil.parseColor(colors[0]));
        }
    }

    void inflateView(Activity activity) {
    }

    void resetElementView(Activity activity, boolean executeOnloadFlag) {
    }

    /** Inherited text styles come from the parent's properties in the subclasses. */
    public void extendParentProperty(TemplateLayoutParams parent) {
    }

    /** Makes the view (inflateView) and lays it out with these properties. */
    public void fillElementView(Activity activity) {
        if (mProparser.view == null) {
            inflateView(activity);
        }
        mView = mProparser.view;
        if (mView != null) {
            mView.setLayoutParams(mProparser);
            initBackground(activity);
        }
    }

    protected void setEnabled(boolean enabled) {
    }

    protected void setDefaultBackground() {
    }

    public void requestFocus() {
        if (mView != null) {
            mView.requestFocus();
        }
    }

    public void clearFocus() {
        if (mView != null) {
            mView.clearFocus();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onGlobalLayout() {
    }

    protected boolean shouldLayoutByParent() {
        return false;
    }

    public void setValue(String value) {
        mProparser.value = value;
    }

    public String getValue() {
        return mProparser.value;
    }

    /** Lists the element's script fields: its value. */
    public void putJsConfig(TScriptConfigHelper helper, String name) throws NoSuchMethodException {
        helper.putFieldConfig(name, "value", getClass().getMethod("getValue"),
                getClass().getMethod("setValue", String.class));
    }

    public void destroy() {
        mView = null;
        mProparser.destroy();
    }
}
