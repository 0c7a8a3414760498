/*
 * Shows a WindVane web page over a translucent backdrop in a focusable full-screen PopupWindow,
 * and turns the page's close event into a payment step. The constructor registers for WindVane
 * events and builds the views; show fades and slides them in, and dismiss starts the reverse
 * animations, whose end closes the window. When event id 3005 carries a JSON string whose event is
 * TBOrderDismissStepPayFloat, the popup closes at once and its param object becomes a PayResult
 * that either raises a toast or starts simple pay through PayHelper. Teardown can run from several
 * paths, and the null check on webView makes a repeat skip the destroy.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.model.PayRequest;
import com.taobao.order.inject.OrderInjectTarget;
import com.taobao.ju.android.order.helper.PayHelper;

import java.util.ArrayList;

/**
 * 全屏H5支付浮层
 *
 */
public class FullScreenH5Popup implements WVEventListener {

    private Activity activity;

    private LinearLayout container;
    private WVUCWebView webView;
    private PopupWindow popupWindow;
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;
    private TranslateAnimation slideIn;
    private TranslateAnimation slideOut;

    /**
     * Rewritten in initViews to carry isFloatWindow=true; after that it holds the URL actually
     * loaded.
     */
    private String url;

    /**
     * Registers for WindVane events before building views. The listener is removed whenever the
     * popup window is dismissed. url must be non-null.
     */
    public FullScreenH5Popup(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        WVEventService.getInstance().addEventListener(this);
        initViews();
    }

    private void initViews(){
        // 弹窗
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Height of the visible display frame, not the full screen: a frame from 72 to 2160 gives
        // a 2088-pixel web view.
        int screenHeight = rect.bottom - rect.top;

        // WebView load url by windvane
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        this.webView = new WVUCWebView(activity);
        webView.setLayoutParams(layoutParams);
        // Appends the flag with ? or & so an existing query is kept: /pay becomes
        // /pay?isFloatWindow=true, and /pay?a=1 becomes /pay?a=1&isFloatWindow=true.
        if (url.indexOf("?") == -1) {
            url = url + "?isFloatWindow=true";
        } else {
            url = url + "&isFloatWindow=true";
        }
        this.webView.loadUrl(url);

        OrderInjectTarget.e("OrderFullScreenH5:url", url);

        // container
        container = new LinearLayout(webView.getContext());
        container.setGravity(Gravity.BOTTOM);
        container.setBackgroundColor(Color.parseColor("#7F000000"));
        container.addView(webView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the container stops further taps from restarting the 200 ms fade-out.
                container.setEnabled(false);
                dismiss();
            }
        });

        // 淡入淡出动画
        fadeIn = new AlphaAnimation(0f, 1f);
        // All four animations last 200 ms, so fade and slide end together; teardown depends only
        // on the end of fadeOut.
        fadeIn.setDuration(200);
        fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popupWindow != null) {
                    // Dismissing also fires the OnDismissListener, which does the same teardown;
                    // the webView null check keeps the web view from being destroyed twice.
                    popupWindow.dismiss();
                }
                WVEventService.getInstance().removeEventListener(FullScreenH5Popup.this);
                if (webView != null) {
                    webView.coreDestroy();
                    webView = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 滑动从底部到顶部
        slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0);
        // Moves the web view up from one own height below its place; slideOut does the reverse.
        slideIn.setDuration(200);
        slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1);
        slideOut.setDuration(200);

        // PopupWindow
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout parent = new FrameLayout(webView.getContext());
        parent.addView(container, params);
        popupWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The window is focusable so page inputs can take the keyboard, and ADJUST_RESIZE lets it
        // resize around the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With a background drawable the window can also close on back press or an outside touch,
        // which skips the fade and goes straight to OnDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WVEventService.getInstance().removeEventListener(FullScreenH5Popup.this);
                if (webView != null) {
                    webView.coreDestroy();
                    webView = null;
                }
            }
        });
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Animations are attached before the window is shown and play when the views are first
        // drawn.
        container.startAnimation(fadeIn);
        webView.startAnimation(slideIn);
        try {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            // ignore this exception
        }
    }

    /**
     * Only starts the exit animations; the window closes when fadeOut ends. After teardown webView
     * is null and only the container fades.
     */
    public void dismiss(){
        if (container != null){
            container.startAnimation(fadeOut);
        }
        if (webView != null){
            webView.startAnimation(slideOut);
        }
    }

    @Override
    public WVEventResult onEvent(int i, WVEventContext wvEventContext, Object... objects) {
        // Only id 3005 with a JSON string first argument is considered; any other input returns
        // false without touching the popup.
        if(i != 3005) {
            return new WVEventResult(false);
        }
        if (objects == null || objects.length == 0) {
            return new WVEventResult(false);
        }
        if (!(objects[0] instanceof String)) {
            return new WVEventResult(false);
        }

        try {
            JSONObject json = JSON.parseObject((String) objects[0]);
            if (json == null) {
                return new WVEventResult(false);
            }
            String action = json.getString("event");
            // Other or missing event names return false and leave the popup open.
            if (TextUtils.equals("TBOrderDismissStepPayFloat", action)) {
                // 1 js事件 - 弹窗关闭事件
                OrderInjectTarget.e("OrderFullScreenH5", json.toString());
                // Closes without animation; the dismiss also fires OnDismissListener, so the
                // removal and destroy below are guarded repeats.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // 移除js事件侦听
                WVEventService.getInstance().removeEventListener(this);
                // 销毁Webview
                if (webView != null){
                    webView.coreDestroy();
                    webView = null;
                }

                // 2 处理js支付结果
                PayResult payResult = json.getObject("param", PayResult.class);
                // A missing param yields null, which handlePayResult treats as failure, showing
                // the default message.
                handlePayResult(payResult);
                return new WVEventResult(true);
            } else {
                return new WVEventResult(false);
            }

        } catch (Exception e) {
            // Malformed JSON or a failed conversion returns false; if it happens after the close
            // above, the popup stays closed.
            return new WVEventResult(false);
        }
    }

    /**
     * 处理js支付结果
     * @param payResult 支付结果
     */
    private void handlePayResult(PayResult payResult) {
        // Failure shows a toast, success opens simple pay, and any other status does nothing.
        if (isFailure(payResult)) {
            Toast.makeText(activity, getResultMessage(payResult), Toast.LENGTH_LONG).show();
        } else if (isSuccess(payResult)) { // 支付成功

            PayRequest request = buildPayRequest(payResult);

            PayHelper.goToSimplePay(activity, request);

        }
    }

    /**
     * Called only for a success result, so payResult is non-null. An empty bizOrderId leaves
     * orderIds as PayRequest sets it, otherwise it becomes a one-element list; nextUrl is passed
     * on as alipayUrl.
     */
    private PayRequest buildPayRequest(PayResult payResult) {
        PayRequest request = new PayRequest();

        if (!TextUtils.isEmpty(payResult.bizOrderId)) {
            ArrayList<String> orderIds = new ArrayList<String>();
            orderIds.add(payResult.bizOrderId);
            request.orderIds = orderIds;
        }
        request.canPay = true;
        request.signStr = payResult.signStr;
        request.simplePay = isTrueValue(payResult.simplePay);
        request.backUrl = payResult.backUrl;
        request.alipayUrl = payResult.nextUrl;

        return request;
    }

    /**
     * Null or empty counts as true, as does the exact string true; false, TRUE or 1 give false,
     * since the compare is case-sensitive.
     */
    private boolean isTrueValue(String str) {
        return TextUtils.isEmpty(str) || TextUtils.equals("true", str);
    }

    private String getResultMessage(PayResult payResult) {
        return (payResult != null && !TextUtils.isEmpty(payResult.message)) ?
                payResult.message : "操作失败，请稍后再试！";
    }

    /**
     * A null result counts as failure, so a missing param still gives the user feedback.
     */
    private boolean isFailure(PayResult payResult) {
        return payResult == null || TextUtils.equals("failure", payResult.status);
    }

    private boolean isSuccess(PayResult payResult) {
        return payResult != null && TextUtils.equals("success", payResult.status);
    }

}
