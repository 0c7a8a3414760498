/*
 * Presents a WebView inside a PenetrateFrame, in an inflated layout that also has a close button
 * and a bottom SandoContainer. The constructors inflate that layout and wire the close button.
 * setWebView must run before loadUrl or getUrl, which throw PoplayerException until then.
 * setWebView sets up the incoming WebView: JavaScript is on, and a WVWebView also gets two JS
 * plugins bound to this container. It then swaps that view into the frame. displayMe and removeMe
 * show or detach the container and notify the PopLayer singleton when one exists, and the close
 * button goes through removeMe.
 */
package com.alibaba.poplayer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.webview.WVWebView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.R;
import com.alibaba.poplayer.exception.PoplayerException;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.taobao.verify.Verifier;

import java.lang.ref.WeakReference;

/**
 * 玻璃打透式的Container渲染方式
 */
public class PenetrateWebViewContainer extends FrameLayout {

    private PenetrateFrame mFrame;

    private WebView mWebView;

    private View mBtnClose;

    //底部需要的容器
    private SandoContainer mSandoContainer;

    /**
     * A weak reference, so the container does not keep the Activity alive; getActivity returns
     * null before setActivity or once the Activity is collected.
     */
    private WeakReference<Activity> mActivityAttachTo;

    private IConfigItem mConfig;

    private PopLayer.Event mEvent;

    public PenetrateWebViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        initialize(context);
    }

    public PenetrateWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PenetrateWebViewContainer(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Shared by all three constructors. The inflated layout must contain penetrate_frame,
     * btn_close and sando_container, because the casts and the click listener depend on them.
     */
    private void initialize(Context context){
        inflate(context, R.layout.pop_layer_container, this);

        mFrame = (PenetrateFrame) findViewById(R.id.penetrate_frame);
        mBtnClose = findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(new CloseButtonLsn());

        mSandoContainer = (SandoContainer) findViewById(R.id.sando_container);

        PopLayerLog.Logi("PenetrateWebViewContainer.initialize.success?this=%s", this);
    }

    public void loadUrl(String url){
        if(mWebView == null){
            throw new PoplayerException("PenetrateWebViewContainer haven't been setted a webview");
        }
        mWebView.loadUrl(url);
    }

    public String getUrl(){
        if(mWebView == null){
            throw new PoplayerException("PenetrateWebViewContainer haven't been setted a webview");
        }
        return mWebView.getUrl();
    }

    /**
     * 设置webview内容
     */
    public void setWebView(WebView webView){
        // Passing the WebView already held does nothing. A null argument throws on the first call
        // inside initializeWebView.
        if(webView != mWebView){
            initializeWebView(getContext(), webView);
            ViewGroup vg = (ViewGroup) findViewById(R.id.penetrate_frame);
            // The previous WebView is only removed from the frame here, not destroyed.
            if(mWebView != null){
                vg.removeView(mWebView);
            }
            vg.addView(webView);
            mWebView = webView;

            PopLayerLog.Logi("PenetrateWebViewContainer.setWebView.success");
        }
    }

    public WebView getWebView(){
        return mWebView;
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView(Context context, WebView webView){
        webView.setBackgroundColor(1);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSavePassword(false);

        // A plain WebView gets only the settings above. A WVWebView also receives plugins that
        // hold this container, so page scripts can act on it.
        if(webView instanceof WVWebView){
            WVWebView wwv = (WVWebView) webView;
            wwv.addJsObject("WVPopLayer", new PopLayer.PopLayerWVPlugin(this));
            wwv.addJsObject("WVUIToast", new PopLayer.UIToastWVPlugin(this));

            //去除WebView自带的errorview
            View v = new View(context);
            v.setBackgroundColor(1);
            // The blank view replaces the WebView's built-in error view, so load failures show
            // nothing.
            wwv.getWvUIModel().setErrorView(v);
        }
    }

    /**
     * Delegates to the frame, which stores the value.
     */
    public void setPenetrateAlpha(int alpha){
        this.mFrame.setPenetrateAlpha(alpha);
    }

    public int getPenetrateAlpha(){
        return this.mFrame.getPenetrateAlpha();
    }

    /**
     * Acts only while attached to a ViewGroup parent; otherwise it returns silently and sends no
     * notification. It needs a WebView set, or the first call throws.
     */
    public void removeMe(){
        ViewParent vp = this.getParent();
        if(vp instanceof  ViewGroup){
            //让网页加载空白页
            mWebView.loadUrl("about:blank");

            ViewGroup vg = (ViewGroup) vp;
            vg.removeView(this);
            mWebView.destroy();

            // PopLayer.getReference can return null, and then the dismiss notification is skipped.
            PopLayer pl = PopLayer.getReference();
            if(pl != null){
                pl.internalNotifyDismissedIfPopLayerView(this);
            }
            PopLayerLog.Logi("PenetrateWebViewContainer.removeMe.success");
        }
    }

    public void displayMe(){
        setVisibility(VISIBLE);
        // Raises the container above its siblings in the parent, so it draws on top.
        bringToFront();

        PopLayer pl = PopLayer.getReference();
        if(pl != null){
            pl.internalNotifyDisplayedIfPopLayerView(this);
        }

        PopLayerLog.Logi("PenetrateWebViewContainer.displayMe.success");
    }

    /**
     * 是否显示关闭按钮
     * @param isShow true为显示
     */
    public void showCloseButton(boolean isShow){
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        mBtnClose.setVisibility(isShow ? VISIBLE : GONE);
        PopLayerLog.Logi("PenetrateWebViewContainer.showCloseButton?show=%s", isShow);
    }

    /**
     * 是否显示底部的SandoContainer
     * @param isShow true为显示
     */
    public void showSandoContainer(boolean isShow){
        mSandoContainer.setVisibility(isShow ? VISIBLE : GONE);
        PopLayerLog.Logi("PenetrateWebViewContainer.showSandoContainer?show=%s", isShow);
    }

    /**
     * 获取底部的SandoContainer，用于添加自有的内容
     */
    public SandoContainer getSandoContainer() {
        return mSandoContainer;
    }

    public void setConfigItem(IConfigItem cfg){
        this.mConfig = cfg;
    }

    public void setPoplayerEvent(PopLayer.Event event){
        this.mEvent = event;
    }

    public IConfigItem getConfigItem(){
        return this.mConfig;
    }

    public PopLayer.Event getPopLayerEvent(){
        return this.mEvent;
    }

    public void setActivity(Activity activity){
        // Each call replaces the previous reference.
        this.mActivityAttachTo = new WeakReference<Activity>(activity);
    }

    public Activity getActivity(){
        return mActivityAttachTo == null ? null : mActivityAttachTo.get();
    }

    private class CloseButtonLsn implements OnClickListener{

        private CloseButtonLsn() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onClick(View v) {
            // Catches Throwable so that a failure in removeMe is only logged and never escapes the
            // click handler. One such failure is having no WebView set.
            try {
                removeMe();
            }catch (Throwable e){
                PopLayerLog.dealException("CloseButtonLsn.onClick.fail." + e.toString(), e);
            }
        }
    }
}
