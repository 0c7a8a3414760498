/*
 * Shows an interactive H5 page inside a UC-based WebView layered over the video. createInstance
 * pairs the component with an H5ComponentInstance, and createView builds a hidden, centered root
 * frame. renderView creates the web view, sizes it for the screen type and loads the interactive
 * object's template URL. After that, show, hide and refreshComponent talk to the page by
 * evaluating onStatusChange and syncData scripts. Pause and resume are forwarded to the web view,
 * and destroy tears it down before the base class runs its own cleanup.
 */
package com.taobao.avplayer.component.h5;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.view.DWPenetrateFrameLayout;
import com.taobao.ju.android.R;
import com.taobao.avplayer.util.DWScreenUtils;
import com.uc.webview.export.WebSettings;

public class DWH5Component extends DWComponent {

    private DWWVUCWebView webView;

    public DWH5Component(DWContext dwContext, DWInteractiveObject dwInteractiveObject, DWVideoScreenType screenType){
        super(dwContext,dwInteractiveObject,screenType);
    }

    @Override
    protected void createInstance() {
        super.createInstance();
        // The instance points back to this component through mComponent.
        H5ComponentInstance clientComponentInstance = new H5ComponentInstance(dwContext);
        clientComponentInstance.mComponent = this;
        componentInstance = clientComponentInstance;
    }

    @Override
    protected void createView() {
        rootView = new DWPenetrateFrameLayout(context);
        // The root starts GONE and becomes visible only through the show path.
        rootView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        rootView.setLayoutParams(layoutParams);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.dw_interactive_sdk_transparent));
    }

    @Override
    public void renderView() {
        // The web view is given this component so H5WebViewClient can find it and hide it after a
        // load error.
        webView = new DWWVUCWebView(context,this,(DWPenetrateFrameLayout) rootView);
        webView.setDWContext(dwContext);
        // This early background choice is overwritten by the transparent resource color set just
        // before the view is added.
        if (DWWVUCWebView.getUCSDKSupport()) {
            webView.setBackgroundColor(0);//这里是设置背景透明
        } else {
            webView.setBackgroundColor(1);
        }
        // The value 1 is View.LAYER_TYPE_SOFTWARE, so the page is drawn without a hardware layer.
        webView.setLayerType(1, null);
        webView.setWebViewClient(new H5WebViewClient(this.context));
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, because every status change and data sync reaches the page as an
        // evaluated script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);

        FrameLayout.LayoutParams h5lp = null;
        // Full-screen sizes swap width and height between portrait and landscape. Every other
        // screen type uses the context's normal size while floating is toggled, and its current
        // size otherwise.
        switch (screenType) {
            case PORTRAIT_FULL_SCREEN:
                h5lp = new FrameLayout.LayoutParams(DWScreenUtils.getRealWithInPx(dwContext.getActivity()), DWScreenUtils.getVideoWidthInLandscape(dwContext.getActivity()));
                break;
            case LANDSCAPE_FULL_SCREEN:
                h5lp = new FrameLayout.LayoutParams(DWScreenUtils.getVideoWidthInLandscape(dwContext.getActivity()), DWScreenUtils.getRealWithInPx(dwContext.getActivity()));
                break;
            default:
                if(dwContext.isFloatingToggle()){
                    h5lp =new FrameLayout.LayoutParams(dwContext.mNormalWidth, dwContext.mNormalHeight);
                }else{
                    h5lp =new FrameLayout.LayoutParams(dwContext.mWidth, dwContext.mHeight);
                }
                break;
        }
        webView.loadUrl(interactiveObject.getJsTemplate());
        webView.setBackgroundColor(context.getResources().getColor(R.color.dw_interactive_sdk_transparent));
        rootView.addView(webView,h5lp);
        // Marks the component as rendered only after the web view is attached to the root.
        rendered = true;
    }

    /**
     * Does nothing while webView is null, which is true before renderView and after destroy; the
     * result callback is optional.
     */
    private void evaluateScript(String claimFun, ValueCallback<String> resultCallback) {
        if (webView != null) {
            if (resultCallback == null) {
                webView.evaluateJavascript(claimFun);
            } else {
                webView.evaluateJavascript(claimFun, resultCallback);
            }
        }
    }

    @Override
    public void showComponentView(DWVideoScreenType screenType) {
        super.showComponentView(screenType);
        // The appear event is skipped while the component is force-showing, but the hide path
        // always sends disappear.
        if(!isForceShowing()){
            String builder = "onStatusChange" +
                    "(\"appear\", \"\");";
            // substring(0) returns the same string, so the script is sent unchanged.
            evaluateScript(builder.substring(0), null);
        }
    }

    @Override
    public void hideComponentView() {
        super.hideComponentView();
        String builder = "onStatusChange" +
                "(\"disappear\", \"\");";
        evaluateScript(builder.substring(0), null);
    }

    @Override
    public void refreshComponent(String value) {
        // The value is inserted raw as the script argument, so {"a":1} becomes syncData({"a":1});.
        // It calls webView directly, which requires renderView to have run first.
        if(!TextUtils.isEmpty(value)) {
            StringBuilder builder = new StringBuilder();
            builder.append("syncData(");
            builder.append(value);
            builder.append(");");
            String funName = builder.substring(0);
            webView.evaluateJavascript(funName);
        }
    }

    @Override
    public boolean isHandleForceShowOrHideForView() {
        return true;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Clearing webView after destroying it turns later evaluateScript, onPause and onResume calls
     * into no-ops. The root is destroyed next, and the base destroy runs last.
     */
    @Override
    public void destroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            if (webView.getParent() != null){
                ((ViewGroup) webView.getParent()).removeView(rootView);
            }
            webView.destroy();
            webView = null;
        }
        if (rootView != null) {
            ((DWPenetrateFrameLayout) rootView).destroy();
        }
        super.destroy();
    }
}
