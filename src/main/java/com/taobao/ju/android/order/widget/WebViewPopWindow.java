/*
 * Shows a web page in a bottom sheet over a dimmed backdrop that closes the sheet when tapped, and
 * turns a message from that page into a native payment step. The constructor registers the object
 * with WVEventService and builds the views and animations; show() fades the backdrop in and slides
 * the web view up. Teardown closes the popup, removes the listener and destroys the web view. It
 * runs from the exit animation's end, the popup's dismiss listener or onEvent, and each checks
 * webView for null so a later run does nothing. onEvent closes the sheet, then executePay maps the
 * page's JSON "param" to a DoPayResult and either starts payment or shows a toast.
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
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.helper.PayHelper;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.utils.OrderProfiler;

import java.util.ArrayList;

/**
 * @Description : 半层 webview 浮层
 */
public class WebViewPopWindow implements WVEventListener{

    private Activity activity;

    public LinearLayout llMediator;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TranslateAnimation translateAnimationIn;
    private TranslateAnimation translateAnimationOut;
    public WVUCWebView webView;
    public PopupWindow mPopupWindow;
    private String url;


    /**
     * The listener is registered before any view exists and is removed when the popup window
     * is dismissed, on the dismiss-animation end or by the dismiss event in onEvent.
     */
    public WebViewPopWindow(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        WVEventService.getInstance().addEventListener(this);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the view normally has no layout params yet and the
        // branch below creates them.
        webView = (WVUCWebView) LayoutInflater.from(activity).inflate(R.layout.order_half_webview_layout, null);

        // Example: a screen 2000 pixels tall gives a sheet height of 1200.
        int webViewHeight = (int) (Tools.screenHeight(webView.getContext()) * 0.6);

        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (webViewHeight * 0.6));
            webView.setLayoutParams(lp);
        }

        //加载页面
        if (url.indexOf("?") == -1) {
            url += "?isFloatWindow=true";
        } else {
            url += "&isFloatWindow=true";
        }
        webView.loadUrl(url);

        OrderProfiler.e("OrderHalfH5:url", url);

        // These writes apply to both newly created and inflated params, so the final height is
        // webViewHeight either way.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = webViewHeight;


        llMediator = new LinearLayout(webView.getContext());
        llMediator.setGravity(Gravity.BOTTOM);
        // Semi-transparent black backdrop filling the window; BOTTOM gravity pins the web view to
        // the lower edge.
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
        llMediator.addView(webView);

        llMediator.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the backdrop first keeps repeated taps from restarting the
                        // exit animation while it runs.
                        llMediator.setEnabled(false);
                        dismiss();
                    }
                }
        );

        //渐变动画
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationIn.setDuration(200);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                WVEventService.getInstance().removeEventListener(WebViewPopWindow.this);
                if (null != webView) {
                    webView.coreDestroy();
                    webView = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Slides the web view up from one full view height below its resting place;
        // translateAnimationOut does the reverse.
        translateAnimationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimationIn.setDuration(200);

        translateAnimationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        translateAnimationOut.setDuration(200);

        //透明区域可点击
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = new FrameLayout(webView.getContext());
        flContainer.addView(llMediator, lp1);
        // Full-screen and focusable, so the backdrop covers the whole window and receives the taps
        // outside the sheet.
        mPopupWindow = new PopupWindow(flContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Lets the window resize when the soft keyboard opens, so the page's inputs stay visible.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Also covers closes not started through dismiss(); nulling webView keeps any
                // later teardown path from destroying it a second time.
                WVEventService.getInstance().removeEventListener(WebViewPopWindow.this);
                if (null != webView) {
                    webView.coreDestroy();
                    webView = null;
                }
            }
        });
    }

    public void show() {
        // Does nothing for a null or finishing activity. Any exception from showAtLocation is
        // caught and dropped, so show() does not throw from it.
        if (activity != null && !activity.isFinishing()) {
            llMediator.startAnimation(alphaAnimationIn);
            webView.startAnimation(translateAnimationIn);
            try {
                mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {

            }
        }

    }

    public void dismiss() {
        // Only starts the exit animations; closing and cleanup follow in alphaAnimationOut's end
        // callback. The null checks let it run after onEvent has already cleared webView.
        if (null != llMediator) {
            llMediator.startAnimation(alphaAnimationOut);
        }
        if (null != webView) {
            webView.startAnimation(translateAnimationOut);
        }
    }


    @Override
    public WVEventResult onEvent(int id, WVEventContext wvEventContext, Object... objects) {
        WVEventResult result;

        // Returns true only for id 3005 whose first argument is a JSON string with "event" equal
        // to "TBOrderDismissStepPayFloat". Any other id, argument type, event or parse error
        // returns false.
        switch (id) {
            case 3005:

                if (objects == null || objects.length == 0) {
                    result = new WVEventResult(false);
                    break;
                }

                if (objects[0] instanceof String) {
                    try {
                        JSONObject jsonObj = JSON.parseObject((String)objects[0]);
                        if(jsonObj == null){
                            result = new WVEventResult(false);
                            break;
                        }

                        if(TextUtils.equals("TBOrderDismissStepPayFloat", jsonObj.getString("event"))){
                            OrderProfiler.e("OrderHalfH5", jsonObj.toString());

                            // Closes at once without the exit animation. The steps below repeat
                            // what onDismiss does, and the webView null check keeps the repeat
                            // harmless.
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                            WVEventService.getInstance().removeEventListener(this);
                            if (null != webView) {
                                webView.coreDestroy();
                                webView = null;
                            }

                            // If "param" yields null, executePay treats it as a failure and shows
                            // the default message.
                            executePay(jsonObj.getObject("param", PayResultH5.class));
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
                break;
            default:
                result = new WVEventResult(false);
        }

        return result;
    }

    private void executePay(PayResultH5 payResultH5) {
        // Failure is checked first; a status that is neither "failure" nor "success" leads to no
        // action at all.
        if (isFail(payResultH5)) {
            Toast.makeText(activity, getMsg(payResultH5), Toast.LENGTH_LONG).show();
        } else if (isSuccess(payResultH5)) {
            PayHelper.goToSimplePay(activity, getNativePay(payResultH5));
        }
    }

    /**
     * 支付
     */
    private DoPayResult getNativePay(PayResultH5 payH5) {
        DoPayResult doPayResult = new DoPayResult();
        // orderIds is left unset when bizOrderId is null or empty.
        if (!TextUtils.isEmpty(payH5.bizOrderId)) {
            ArrayList<String> orderIds = new ArrayList<String>();
            orderIds.add(payH5.bizOrderId);
            doPayResult.orderIds = orderIds;
        }
        // Reached only when the status is "success", so the result is always marked payable.
        doPayResult.canPay = true;
        doPayResult.signStr = payH5.signStr;
        doPayResult.simplePay = getSimplePay(payH5.simplePay);
        doPayResult.backUrl = payH5.backUrl;
        doPayResult.alipayUrl = payH5.nextUrl;
        return doPayResult;
    }

    private boolean getSimplePay(String simplePay) {
        // Null, empty and exactly "true" all give true; "false" or "TRUE" give false, since the
        // comparison is case-sensitive.
        if (TextUtils.isEmpty(simplePay) || TextUtils.equals("true", simplePay)) {
            return true;
        }
        return false;
    }

    private String getMsg(PayResultH5 payResultH5) {
        String defaultMsg = "操作失败，请稍后再试！";
        // A null result or an empty message falls back to the default text above.
        if (payResultH5 != null && !TextUtils.isEmpty(payResultH5.message)) {
            return payResultH5.message;
        }
        return defaultMsg;
    }

    private boolean isFail(PayResultH5 payResultH5) {
        if (payResultH5 == null || TextUtils.equals("failure", payResultH5.status)) {
            return true;
        }
        return false;
    }

    private boolean isSuccess(PayResultH5 payResultH5) {
        if (payResultH5 != null && TextUtils.equals("success", payResultH5.status)) {
            return true;
        }
        return false;
    }
}
