/*
 * Shows a web page in a full-screen popup, with the page sliding up from the bottom over a dimmed
 * backdrop, and turns one event from that page into a native pay call. The constructor registers
 * with the global WVEventService and builds every view and animation, so show can be called right
 * after it. Tapping the backdrop or calling dismiss plays the slide-out and fade-out. When the
 * fade ends, or the popup is dismissed, the listener is removed and the web view is destroyed and
 * set to null. onEvent handles only type 3005 events from this popup's own web view that carry the
 * dismiss-step-pay event; it closes the popup the same way, then hands the event's param to the
 * pay flow.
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
import com.taobao.ju.android.order.helper.PayHelper;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.utils.OrderProfiler;

import java.util.ArrayList;

public class FullScreenWebViewPopWindow implements WVEventListener {
    private Activity activity;
    public LinearLayout llMediator;
    public WVUCWebView webView;
    public PopupWindow mPopupWindow;
    private String url;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TranslateAnimation translateAnimationIn;
    private TranslateAnimation translateAnimationOut;

    public FullScreenWebViewPopWindow(Activity activity, String url){
        this.activity = activity;
        this.url = url;
        //增加monitorService
        WVEventService.getInstance().addEventListener(this);
        // The listener stays registered until the popup closes, whether by the fade-out, the
        // page's dismiss event, the back key or an outside touch.
        initView();
    }
    private void initView(){
        // The visible display frame leaves out system decorations such as the status bar, so the
        // web view is as tall as the area the activity can show at construction time.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom - rect.top;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight);
        webView = new WVUCWebView(activity);
        webView.setLayoutParams(layoutParams);
        // Picks ? or & depending on whether a query already exists; a.html becomes
        // a.html?isFloatWindow=true, while a.html?x=1 becomes a.html?x=1&isFloatWindow=true.
        if(url.indexOf("?")==-1){
            url = url+"?isFloatWindow=true";
        }else{
            url = url+"&isFloatWindow=true";
        }
        webView.loadUrl(url);
        OrderProfiler.e("OrderFullScreenH5:url",url);
        llMediator = new LinearLayout(webView.getContext());
        // Bottom gravity pins the web view to the bottom of the full-height backdrop, which is
        // where the slide-in ends.
        llMediator.setGravity(Gravity.BOTTOM);
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
        llMediator.addView(webView);
        llMediator.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Disabling the backdrop stops repeated taps from restarting the out-animations
                // while they play.
                llMediator.setEnabled(false);
                dismiss();
            }
        });
        // All four animations last 200 ms, so the fade and the slide finish together.
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationIn.setDuration(200l);
        alphaAnimationOut = new AlphaAnimation(1.0f,0.0f);
        alphaAnimationOut.setDuration(200l);
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mPopupWindow!=null){
                    mPopupWindow.dismiss();
                }
                WVEventService.getInstance().removeEventListener(FullScreenWebViewPopWindow.this);
                if(webView!=null){
                    webView.coreDestroy();
                    webView = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Relative-to-self Y moving from 1 to 0 slides the view up from one full height below its
        // place; the out-animation reverses this.
        translateAnimationIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        translateAnimationIn.setDuration(200l);
        translateAnimationOut = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        translateAnimationOut.setDuration(200l);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = new FrameLayout(webView.getContext());
        flContainer.addView(llMediator, lp);
        // The trailing true makes the popup focusable at creation, so key events such as back go
        // to it.
        mPopupWindow = new PopupWindow(flContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets the popup respond to outside touches and the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every close, including direct dismiss calls from onEvent and from the fade-out
        // end, so teardown also happens when no animation plays.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WVEventService.getInstance().removeEventListener(FullScreenWebViewPopWindow.this);
                if(webView!=null){
                    webView.coreDestroy();
                    webView = null;
                }
            }
        });
    }
    public void show(){
        // Does nothing when the activity is null or finishing; both in-animations start before the
        // window appears, and any exception from showAtLocation is caught, leaving the popup
        // hidden.
        if(activity!=null&&!activity.isFinishing()){
        		llMediator.startAnimation(alphaAnimationIn);
        		webView.startAnimation(translateAnimationIn);
        		try{
        			mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        		}catch (Exception ex){        			
        		}
            
        }
    }
    /**
     * Only starts the out-animations; the popup actually closes in the fade-out end callback, and
     * after teardown webView is null, so only the backdrop animates.
     */
    public void dismiss(){
        if(llMediator != null) {
            llMediator.startAnimation(alphaAnimationOut);
        }
        if(webView !=null){
            webView.startAnimation(translateAnimationOut);
        }
    }

    /**
     * Returns false for anything not handled here, and true only after the dismiss-step-pay event
     * has been handled.
     */
    @Override
    public WVEventResult onEvent(int type, WVEventContext wvEventContext, Object... objs) {
        WVEventResult result;
        if(type!=3005){
            result = new WVEventResult(false);
        }else if(objs==null||objs.length==0){
            result = new WVEventResult(false);
        }else if(!(objs[0] instanceof String)){
            result = new WVEventResult(false);
        }else if(wvEventContext==null||webView==null||wvEventContext.webView!=webView){
            result = new WVEventResult(false);
        }else{//拦截处理
            try{
                JSONObject jsonObj = JSON.parseObject((String)objs[0]);
                if(jsonObj==null){
                    result = new WVEventResult(false);
                }else{
                    if(TextUtils.equals("TBOrderDismissStepPayFloat",jsonObj.getString("event"))) {
                        OrderProfiler.e("OrderFullScreenH5",jsonObj.toString());
                        if(mPopupWindow!=null){
                            mPopupWindow.dismiss();
                        }
                        //去除monitor
                        WVEventService.getInstance().removeEventListener(this);
                        if(webView!=null){
                            webView.coreDestroy();
                            webView = null;
                        }
                        //这里处理step支付逻辑
                        executePay(jsonObj.getObject("param", PayResultH5.class));
                        result = new WVEventResult(true);
                    }else{
                        result = new WVEventResult(false);
                    }
                }
            }catch (Exception e) {
                result = new WVEventResult(false);
            }
        }
        return result;
    }
    private void executePay(PayResultH5 payResultH5){
        // Failure is checked first, so a null result shows the error toast; any status other than
        // success or failure does nothing.
        if(isFail(payResultH5)){
            Toast.makeText(activity,getMsg(payResultH5), Toast.LENGTH_LONG).show();
        }else if(isSuccess(payResultH5)){
            PayHelper.goToSimplePay(activity, getNativePay(payResultH5));
        }
    }

    private DoPayResult getNativePay(PayResultH5 payH5) {
        // Builds the native pay request from the page result: the single order id if present, the
        // sign string, the simple-pay flag and backUrl, with nextUrl used as the Alipay address.
        DoPayResult nativePay = new DoPayResult();
        if (!TextUtils.isEmpty(payH5.bizOrderId)) {
            ArrayList<String> orderIdList = new ArrayList<String>();
            orderIdList.add(payH5.bizOrderId);
            nativePay.orderIds = orderIdList;
        }
        nativePay.canPay = true;
        nativePay.signStr = payH5.signStr;
        nativePay.simplePay = getSimplePay(payH5.simplePay);
        nativePay.backUrl = payH5.backUrl;
        nativePay.alipayUrl = payH5.nextUrl;
        return nativePay;
    }
    /**
     * Null or empty means true; otherwise only the exact text "true" gives true, so "TRUE" or "1"
     * give false.
     */
    private boolean getSimplePay(String simplePay) {
        if (TextUtils.isEmpty(simplePay)) {
            return true;
        } else {
            return TextUtils.equals("true", simplePay);
        }
    }
    private String getMsg(PayResultH5 payResultH5) {
        // Default message, used when the page supplies none.
        String msg="\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        if(payResultH5!=null&&!TextUtils.isEmpty(payResultH5.message)){
            msg=payResultH5.message;
        }
        return msg;
    }
    private boolean isFail(PayResultH5 payResultH5) {
        return payResultH5 == null || TextUtils.equals("failure", payResultH5.status);
    }
    private boolean isSuccess(PayResultH5 payResultH5) {
        return payResultH5!=null&&TextUtils.equals("success", payResultH5.status);
    }
}
