/*
 * Shows a web page in a bottom sheet over a dimmed mask and turns a dismiss message from that page
 * into a payment step. The constructor builds the views, animations and PopupWindow. show()
 * animates the sheet in, while dismiss() only starts the exit animations and leaves the real
 * window dismissal to PopupAnimationListener when the fade ends. onEvent parses the page's message
 * into a PayResultInfo, and handleResult either toasts a failure or starts payment through
 * OrderActions.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.helper.OrderActions;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.track.OrderLog;

import java.util.ArrayList;

public class HalfWebViewPopup implements WVEventListener {

    /**
     * These public fields are read by PopupAnimationListener and PopupMaskClickListener. webView
     * becomes null once destroyed, so any later use must check it.
     */
    public PopupWindow mPopupWindow;
    public LinearLayout llMediator;
    public WVUCWebView webView;
    private Activity activity;
    private AlphaAnimation fadeInAnimation;
    private TranslateAnimation slideOutAnimation;
    private AlphaAnimation fadeOutAnimation;
    private TranslateAnimation slideInAnimation;
    private String url;

    public HalfWebViewPopup(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Registered at construction. Every close path removes it and destroys the web view: the
        // dismiss event, the end of the fade-out, and any other dismissal of the window.
        WVEventService.getInstance().addEventListener(this);
        setupViews();
    }

    private void setupViews() {
        webView = (WVUCWebView) LayoutInflater.from(activity).inflate(R.layout.order_half_webview_layout, null);
        // height
        int layoutHeight = (int) (Tools.screenHeight(webView.getContext()) * 0.6);

        ViewGroup.LayoutParams lp = webView.getLayoutParams();

        // check whether the user set endView specific layout params, if so
        // apply them, otherwise create a
        // new one
        if (lp == null) {
            // This fallback height of layoutHeight * 0.6 (720 on a 2000 px screen) is overwritten
            // with layoutHeight below, so the sheet ends up 1200 in both branches.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (layoutHeight * 0.6));
            webView.setLayoutParams(lp);
        }

        // Appends the flag with the right separator: "a.htm" becomes "a.htm?isFloatWindow=true",
        // and "a.htm?x=1" becomes "a.htm?x=1&isFloatWindow=true". url must be non-null here.
        if (url.indexOf("?") == -1) {
            url += "?isFloatWindow=true";
        } else {
            url += "&isFloatWindow=true";
        }
        webView.loadUrl(url);

        OrderLog.e("OrderHalfH5:url", url);

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = layoutHeight;

        llMediator = new LinearLayout(webView.getContext());

        // BOTTOM gravity keeps the web view at the foot of the full-screen mask. The mask colour
        // is black at alpha 0x7F, about half opacity.
        llMediator.setGravity(Gravity.BOTTOM);
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));

        llMediator.addView(webView);
        llMediator.setOnClickListener(new PopupMaskClickListener(this));

        // init animations
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        // Only the fade-out has a listener; its end is what closes the window and destroys the web
        // view.
        fadeOutAnimation.setAnimationListener(new PopupAnimationListener(this));

        // Moves from one full own height below its place up to rest; slideOut reverses it. All
        // four animations last 200 ms.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(200);

        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f);
        slideOutAnimation.setDuration(200);

        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout parentView = new FrameLayout(webView.getContext());
        parentView.addView(llMediator, layoutParams);
        mPopupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the window, which
        // still runs the cleanup below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WVEventService.getInstance().removeEventListener(HalfWebViewPopup.this);
                // The event handler or the fade-out listener may already have destroyed the view,
                // hence the null check.
                if (webView != null) {
                    webView.coreDestroy();
                    webView = null;
                }
            }
        });
    }

    public void show() {
        // Must run before the popup is closed, because webView is null after teardown.
        llMediator.startAnimation(fadeInAnimation);
        webView.startAnimation(slideInAnimation);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * If webView is already null, only the fade runs, and its end is still enough to dismiss the
     * window.
     */
    public void dismiss() {
        if (llMediator != null) {
            llMediator.startAnimation(fadeOutAnimation);
        }

        if (webView != null) {
            webView.startAnimation(slideOutAnimation);
        }
    }

    public WVEventResult onEvent(int type, WVEventContext wvEventContext, Object... objects) {
        WVEventResult result = null;

        // Only type 3005 is handled. Any other type, a missing or non-String first argument, bad
        // JSON or an unknown event name yields a false result.
        switch (type) {
            case 3005:
                // 事件通讯,根据约定处理
                if (objects != null && objects.length != 0) {
                    if (objects[0] instanceof String) {
                        try {
                            JSONObject jsonObject = JSON.parseObject((String)objects[0]);

                            if (jsonObject == null) {
                                result = new WVEventResult(false);
                            } else if (TextUtils.equals("TBOrderDismissStepPayFloat", jsonObject.getString("event"))) {
                                OrderLog.e("OrderHalfH5", jsonObject.toString());
                                // The window and web view are torn down before handling the
                                // result, so handleResult needs only the activity.
                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                }
                                WVEventService.getInstance().removeEventListener(this);
                                if (webView != null) {
                                    webView.coreDestroy();
                                    webView = null;
                                }
                                // 处理结果
                                handleResult(jsonObject.getObject("param", PayResultInfo.class));
                                result = new WVEventResult(true);
                            } else {
                                result = new WVEventResult(false);
                            }
                        } catch (Exception e) {
                            result = new WVEventResult(false);
                        }
                    } else {
                        result = new WVEventResult(false);
                    }
                } else {
                    result = new WVEventResult(false);
                }
                break;
            default:
                result = new WVEventResult(false);
                break;
        }

        return result;
    }

    /**
     * A status other than "failure" or "success", such as "cancel", does nothing.
     */
    private void handleResult(PayResultInfo payResultInfo) {
        if (isFailure(payResultInfo)) {
            Toast.makeText(activity, getFailureMessage(payResultInfo), Toast.LENGTH_LONG).show();
        } else if (isSuccess(payResultInfo)) {
            OrderActions.processDoPay(buildPayParams(payResultInfo), null, activity);
        }
    }

    private DoPayResult buildPayParams(PayResultInfo info) {
        DoPayResult params = new DoPayResult();

        // 支付订单号
        if (!TextUtils.isEmpty(info.bizOrderId)) {
            ArrayList<String> orderIds = new ArrayList<String>();
            orderIds.add(info.bizOrderId);
            params.orderIds = orderIds;
        }
        // 支付需要填入的字段
        params.canPay = true;
        params.signStr = info.signStr;
        params.simplePay = isSimplePay(info.simplePay);

        // 支付宝回调
        params.backUrl = info.backUrl;
        params.alipayUrl = info.nextUrl;

        return params;
    }

    private boolean isSimplePay(String simplePay) {
        // Null or empty counts as simple pay, as does the exact string "true"; "false" or "TRUE"
        // give false.
        return TextUtils.isEmpty(simplePay) || TextUtils.equals("true", simplePay);
    }

    private String getFailureMessage(PayResultInfo payResultInfo) {
        String tips = "操作失败，请稍后再试！";
        // A non-empty server message replaces the default tip.
        if (payResultInfo != null && !TextUtils.isEmpty(payResultInfo.message)) {
            tips = payResultInfo.message;
        }
        return tips;
    }

    private boolean isFailure(PayResultInfo payResultInfo) {
        return payResultInfo == null || TextUtils.equals("failure", payResultInfo.status);
    }

    private boolean isSuccess(PayResultInfo payResultInfo) {
        return payResultInfo != null && TextUtils.equals("success", payResultInfo.status);
    }
}
