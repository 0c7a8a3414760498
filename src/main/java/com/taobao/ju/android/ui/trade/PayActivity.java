/*
 * Loads a payment page from the intent's "PAY_URL" extra into a WebView and finishes at once when
 * there is no intent or no URL. A progress dialog stays up while pages load. The dialog is
 * dismissed when a page finishes, when the first picture is drawn, or when a background task ends
 * after about 20 seconds, and these handlers share the mProgressDialog field. Every link is
 * handled in code: "jhsexsupport" links go to the navigator and other links reload in the same
 * view. Back can send the user to the main screen and the order list.
 */
package com.taobao.ju.android.ui.trade;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.ju.android.sdk.utils.IntentExtraUtil;
import com.taobao.ju.android.utils.JuUtil;

public class PayActivity extends JuActivity {
	/**
	 * Defaults to true when the extra is absent; while true, back first opens the main activity
	 * and then the my-orders URI.
	 */
	private boolean mGoMyOrder;
	private String mTitle;
	/**
	 * Set to null by the picture listener and by the timer task; onPageStarted then makes a new
	 * cancelable dialog instead of reusing one.
	 */
	ProgressDialog mProgressDialog;

	private static final int MS_PER_SECOND = 1000;
	private static final int WAIT_SECONDS = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (null == intent) {
			finish();
			return;
		}
		String url = null;
		Bundle bundle = IntentExtraUtil.getExtras(intent);
		// The bundle's "PAY_URL" is tried first; the plain string extra is read only when that
		// result is null or empty.
		if (bundle != null) {
			url = bundle.getString("PAY_URL");
		}
		if (TextUtils.isEmpty(url))
			url = IntentExtraUtil.getStringExtra(intent, "PAY_URL");
		if (url == null) {
			finish();
			return;
		}
		mTitle = IntentExtraUtil.getStringExtra(intent,
				"ORDER_RESULT_WINDOW_TITLE");
		mGoMyOrder = IntentExtraUtil.getBooleanExtra(intent,
				"PARAMS_GO_MY_ORDER", true);
		setContentView(R.layout.jhs_ac_pay);
		// The title extra alone decides whether the action bar is shown, so a caller that passes
		// no title gets a full-screen page.
		if (null != mTitle) {
			setupJuActionBar();
		} else {
			findViewById(R.id.jhs_ll_ju_actionbar).setVisibility(View.GONE);
			// -1 is MATCH_PARENT, so the content frame fills the space of the hidden bar.
			android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(
					-1, -1);
			findViewById(R.id.jhs_fl_content).setLayoutParams(lp);
		}
		mIsPreOrder = intent.getBooleanExtra("PAY_RESULT_PREORDER", false);
		initWebView(R.id.jhs_pay_webview, url);
	}
	protected void setupJuActionBar() {
		ActionBarHelper actionBar = getJuActionBar();
		if (null != actionBar) {
			actionBar.getCenter().setText(mTitle);
			actionBar.getLeft().showBack(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected WebView initWebView(int webViewId, String url) {
		mProgressDialog = ProgressDialog.show(this, null,"载入中，请稍侯...");
		// An AsyncTask can be executed only once, so this method must run just once for each
		// activity instance.
		mTimerKiller.execute(null, null);

		SecurityWebView webView = (SecurityWebView) findViewById(webViewId);
		if (webView != null) {
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Both key-down and key-up for Back are consumed, but onBackPressed runs only
                    // on ACTION_UP, so one press acts once.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            onBackPressed();
                        }
                        return true;
                    }
                    return false;
                }
			
			});

			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView webview, String url, Bitmap favicon) {
						// Runs on every page start, so each newly loaded page has these interfaces
						// removed.
						removeAccessibility(webview);
				         if(mProgressDialog!=null){
	                    	 if(!mProgressDialog.isShowing()){
	 	                    	 mProgressDialog.show();
	                    	 }
	                     }else{
	                    	 
	                    	 mProgressDialog = ProgressDialog.show(PayActivity.this, null,"载入中，请稍侯...");
	                    	 mProgressDialog.setCancelable(true);
	                     }
	     		         super.onPageStarted(webview, url, favicon);
				}
				 				 
				@Override
				public void onPageFinished(WebView webview, String url) {
					 if (mProgressDialog != null) {
						 mProgressDialog.dismiss();
					 }
					
					if (webview != null) {
						// setTitleShow does nothing in this class; it is a hook for subclasses
						// that show the page title.
						setTitleShow(webview.getTitle());
					}
					  
					super.onPageFinished(webview, url);
				}
				  
				@Override
				public boolean shouldOverrideUrlLoading(WebView webview,
						String url) {
					// Always returning true stops the WebView from navigating by itself; URLs that
					// onLoadUrl does not take are loaded into this same view.
					if (!onLoadUrl(url)) {
						webview.loadUrl(url, null);
					}
					return true;
				}

				private boolean hookPayResult(String url) {
					if (isPayResult(url) || isConfirmResult(url)) {
						Intent intent = new Intent(PayActivity.this, PaySuccess.class);
						startActivity(intent);
						finish();
						return true;
					}
					return false;
				}

				private boolean isPayResult(String url) {
					if (!TextUtils.isEmpty(url) && url.contains("back.htm")
							&& !url.contains("pay_order_id")) {
						return true;
					}
					return false;
				}

				private boolean isConfirmResult(String url) {
					if (!TextUtils.isEmpty(url)
							&& url.contains("order_detail.htm")) {
						return true;
					}
					return false;
				}

			});
			webView.setPictureListener(new WebView.PictureListener() {
				@Deprecated
				@SuppressWarnings("deprecation")
				@Override
				public void onNewPicture(WebView view, Picture picture) {
					  // The first drawn picture ends the wait, so the 20-second timer is cancelled
					  // and cleared here as well.
					  if(mProgressDialog!=null && mProgressDialog.isShowing()){
	                    mProgressDialog.dismiss();
	                    mProgressDialog = null;
	                }
	                if(mTimerKiller!=null){
	                    mTimerKiller.cancel(true);
	                    mTimerKiller=null;
	                }  
				}
			});
			webView.getSettings().setJavaScriptEnabled(true);
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
			webView.getSettings().setBuiltInZoomControls(true);

			// setSavePassword is only called on API 17 and lower.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webView.getSettings().setSavePassword(false);
			}
			webView.getSettings().setSaveFormData(false);
			removeSearchBox(webView);
			webView.loadUrl(url);
		}
		return webView;
	}

    final void removeAccessibility(WebView webview) {
        // removeJavascriptInterface exists only from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT < 11 || webview == null) {
            return;
        }
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
    }
    
	private void removeSearchBox(WebView webview) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    		if(webview != null)webview.removeJavascriptInterface("searchBoxJavaBridge_");
    	}
    }

	// Lowercases the first 12 characters and opens "jhsexsupport" links through the navigator.
	protected boolean onLoadUrl(String url) {
		if (!TextUtils.isEmpty(url) && url.length() >= 12) {
			String s = url.substring(0, 12).toLowerCase()
					+ url.substring(12);
			if (s.startsWith("jhsexsupport")) {
				JuNav.from(this).toUri(s);
				return true;
			}
		}
		return false;
	}

	protected void setTitleShow(String title) {
	}

	@Override
	public void onBackPressed() {
		if (mGoMyOrder) {
			JuUtil.goMainActivity(this);
			// The main activity is started first, so the order list opens on top of it;
			// super.onBackPressed then closes this page in either case.
			JuNav.from(this).toUri("jhs://go/ju/my_orders");
		} 
		 
		super.onBackPressed();
	}
	
    private boolean mIsPreOrder = false;

    // Dismisses the loading dialog if the page has not been drawn after about 20 seconds.
    AsyncTask<Void, Void, Void> mTimerKiller=new AsyncTask<Void, Void, Void>(){
        @Override
        protected Void doInBackground(Void... params) {
            // Each pass checks for cancellation before sleeping one second, so a cancel takes
            // effect within about a second, and at most 20 sleeps run.
            int second = 0;
            while (second++ < 20) {
                if (isCancelled()) {
                    break;
                }
                SystemClock.sleep(MS_PER_SECOND);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // AsyncTask calls onPostExecute only when the task was not cancelled; after
            // cancel(true) the empty onCancelled runs instead.
            if(mProgressDialog!=null && mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
        }
    };
	
}
