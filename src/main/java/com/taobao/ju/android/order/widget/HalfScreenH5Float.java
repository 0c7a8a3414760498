/*
 * Shows a web page in the lower 60% of the screen over a dimmed mask, slides and fades it in and
 * out, and turns the page's close message into either an error toast or a jump to payment. The
 * constructor registers with WindVane and builds every view; show and dismiss only start
 * animations and attach the popup. The listener classes reach into the package-private
 * popupWindow, webView and container fields. Teardown runs on three paths (page message, fade-out
 * end, popup dismissal), and each checks webView for null, so a second pass finds nothing left to
 * destroy.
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
import com.taobao.ju.android.order.helper.PayHelper;
import com.taobao.order.track.OrderLog;
import com.taobao.order.result.DoPayResult;

import java.util.ArrayList;

/**
 * Bottom popup hosting a web page over a dimmed mask. It listens for WindVane events until the
 * page asks to close, the fade-out ends or the popup is dismissed, then destroys the web view.
 */
public class HalfScreenH5Float implements WVEventListener{
	
	 PopupWindow popupWindow;
	 /**
	  * Set to null once destroyed; any code touching it afterwards must check for null.
	  */
	 WVUCWebView webView;
	LinearLayout container;
	private AlphaAnimation fadeInAnimation;
	private AlphaAnimation fadeOutAnimation;
	private Activity activity;
	private String url;
	private TranslateAnimation slideUpAnimation;
	private TranslateAnimation slideDownAnimation;
	
	public HalfScreenH5Float(Activity activity, String url){
		this.activity = activity;
		this.url = url;
		// The registration stays in the shared event service until a teardown path removes it, so
		// each instance needs one of those paths to run.
		WVEventService.getInstance().addEventListener(this);

		setupViews();
	}
	
	private void setupViews(){
		
		// The layout's root must be a WVUCWebView for this cast to succeed; it is inflated without
		// a parent, so its layout params can be null.
		webView = (WVUCWebView) LayoutInflater.from(activity).inflate(R.layout.order_half_webview_layout, null);
		// Target height is 60% of the screen; e.g. a 2400 px screen gives 1440 px.
		int height = (int) (Tools.screenHeight(webView.getContext())*0.6);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // The fallback height set here is replaced by the full 60% value after the URL is set, so
        // either way the page ends up 1440 px tall on that screen.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
            		ViewGroup.LayoutParams.MATCH_PARENT, (int) (height*0.6));
            webView.setLayoutParams(params);
        }
        // Adds the float flag with ? or & depending on whether a query exists; e.g. "/pay" becomes
        // "/pay?isFloatWindow=true" and "/pay?a=1" becomes "/pay?a=1&isFloatWindow=true". url must
        // be non-null.
        if(url.indexOf("?") == -1){
        	url += "?isFloatWindow=true";
        }else{
        	url += "&isFloatWindow=true";
        }
        webView.loadUrl(url);
        OrderLog.e("OrderHalfH5:url", url);
        // These writes change the same params object the web view holds, so they take effect when
        // it is laid out in the container.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        container = new LinearLayout(webView.getContext());
        // Bottom gravity keeps the page at the bottom, leaving the upper 40% as visible mask; a
        // tap there starts the dismissal.
        container.setGravity(Gravity.BOTTOM);
        // Alpha 0x7F makes the mask roughly half-transparent black.
        container.setBackgroundColor(Color.parseColor("#7F000000"));
        container.addView(webView);
        
        container.setOnClickListener(new HalfScreenMaskClickListener(this));
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);
        // Only the fade-out carries a listener, so its end, not the slide-down's, triggers the
        // teardown; both last 200 ms.
        fadeOutAnimation.setAnimationListener(new HalfScreenAnimationListener(this));
        // Y moves from one own height below to the resting place, so the page rises from the
        // bottom edge; the slide-down runs the reverse.
        slideUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f,Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF,0.0f);
        slideUpAnimation.setDuration(200);
        slideDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 
                0f,Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 
                0.0f, Animation.RELATIVE_TO_SELF,1f);
        slideDownAnimation.setDuration(200);
        ViewGroup.LayoutParams fparams = new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.MATCH_PARENT,
        		ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout fl = new FrameLayout(webView.getContext());
        fl.addView(container, fparams);
        // The trailing true makes the popup focusable so the page receives key and soft-input
        // events; ADJUST_RESIZE shrinks it when the keyboard opens.
        popupWindow = new PopupWindow(fl,
                LinearLayout.LayoutParams.MATCH_PARENT, 
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets back press and outside touches dismiss the popup; that path
        // skips the fade-out and goes straight to the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WVEventService.getInstance().removeEventListener(HalfScreenH5Float.this);
                if(webView != null){
                    webView.coreDestroy();
                    webView = null;
                }
            }
        });
	}
	
	public void show() {
		if (activity != null && !activity.isFinishing()) {
			// Animations are started on the views before the popup is attached; any exception from
			// showAtLocation is swallowed, so the caller sees no error.
			container.startAnimation(fadeInAnimation);
			webView.startAnimation(slideUpAnimation);
			try {
				popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			} catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * Only starts the exit animations; the popup closes when the fade-out ends, about 200 ms
	 * later.
	 */
	public void dismiss(){
		if(container != null){
			container.startAnimation(fadeOutAnimation);
		}
		if(webView!=null){
			webView.startAnimation(slideDownAnimation);
		}
	}
	
	@Override
	public WVEventResult onEvent(int id, WVEventContext evt, Object... obj) {
		switch (id) {
		// Only id 3005 with a JSON string in obj[0] is handled, and evt is not consulted; any
		// other input returns false, meaning not handled.
		case 3005:
			if (obj == null || obj.length == 0) {
				return new WVEventResult(false);
			}
			if (!(obj[0] instanceof String)) {
				return new WVEventResult(false);
			}
			try {
				JSONObject msgInfo = JSON.parseObject((String) obj[0]);
				if (msgInfo == null) {
					return new WVEventResult(false);
				}
				// Any other "event" value is left to other listeners by returning false.
				if (TextUtils.equals("TBOrderDismissStepPayFloat",
						msgInfo.getString("event"))) {
					OrderLog.e("OrderHalfH5", msgInfo.toString());
					// Dismissing the popup also runs its dismiss listener's cleanup, so the null
					// check below keeps the web view from being destroyed twice.
					if(popupWindow != null){
						popupWindow.dismiss();
					}
					WVEventService.getInstance().removeEventListener(this);
					if(webView != null){
						webView.coreDestroy();
						webView = null;
					}
					// The "param" object is mapped onto PayResult; a missing param gives null,
					// which handleResult treats as failure.
					handleResult(msgInfo.getObject("param",
							PayResult.class));
				} else {
					return new WVEventResult(false);
				}
				return new WVEventResult(true);
			} catch (Exception e) {
				return new WVEventResult(false);
			}
		default:
			break;
		}
		return new WVEventResult(false);
	}
	
	/**
	 * Status "failure" or a null result gives a long toast; "success" goes to payment; any other
	 * status, e.g. "pending", does nothing.
	 */
	private void handleResult(PayResult payResult) {
		if (isFailure(payResult)) {
			Toast.makeText(activity, getResultMessage(payResult),
					Toast.LENGTH_LONG).show();
		} else if (isSuccess(payResult)) {
			PayHelper.goToSimplePay(activity, buildPayParams(payResult));
		}
	}

	private DoPayResult buildPayParams(PayResult payResult) {
		DoPayResult payParams = new DoPayResult();
		// orderIds is set only for a non-empty bizOrderId; otherwise this method leaves it as
		// DoPayResult created it.
		if (!TextUtils.isEmpty(payResult.bizOrderId)) {
			ArrayList<String> orderIds = new ArrayList<String>();
			orderIds.add(payResult.bizOrderId);
			payParams.orderIds = orderIds;
		}
		payParams.canPay = true;
		payParams.signStr = payResult.signStr;
		payParams.simplePay = isSimplePayEnabled(payResult.simplePay);
		payParams.backUrl = payResult.backUrl;
		payParams.alipayUrl = payResult.nextUrl;
		return payParams;
	}

	private boolean isSimplePayEnabled(String simplePay) {
		// Null or empty counts as enabled; otherwise only the exact, case-sensitive "true" does,
		// so "TRUE" or "false" give false.
		return TextUtils.isEmpty(simplePay) || TextUtils.equals("true", simplePay);
	}

	private String getResultMessage(PayResult payResult) {
		// Falls back to the fixed failure text when the result is null or its message is null or
		// empty.
		return payResult != null && !TextUtils.isEmpty(payResult.message) ? payResult.message : "操作失败，请稍后再试！";
	}

	private boolean isFailure(PayResult payResult) {
		return payResult == null || TextUtils.equals("failure", payResult.status);
	}

	private boolean isSuccess(PayResult payResult) {
		return payResult != null && TextUtils.equals("success", payResult.status);
	}
}
