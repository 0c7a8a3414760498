/*
 * Overlay that shows either an animated loading image or an inflated empty/error panel centred in
 * a RelativeLayout, starting hidden (GONE). Show requests go through uiHandler as delayed
 * messages, waiting DEFAULT_DELAYTIME, which initDelayTime sets from the network type at
 * construction; dismiss hides the view and cancels any that are still pending. mIsFristLoading
 * records whether the current children are a built loading image, so a repeat request for the same
 * style just reveals them. In auto mode the type chosen with setViewType is shown when the view
 * attaches to a window.
 */
package com.tmall.wireless.mui.component.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.mui.TMIconFontTextView;

public class TMFlexibleLoadingView extends RelativeLayout{

	public static final String TAG = TMFlexibleLoadingView.class.getName();
	private final int MSG_SHOW_LOADINGVIEW = 1;
	/**
	 * Replaced by initDelayTime in every constructor: 800ms on Wi-Fi, 0 otherwise.
	 */
	private int DEFAULT_DELAYTIME = 500;
	private int mbgColor;
	private int mLoadType;
	/**
	 * Created with the no-arg Handler constructor, so it runs messages on the looper of the thread
	 * that builds the view; msg.arg1 carries the loading style.
	 */
	private Handler uiHandler;

	public static final int LOADING_STYLE_CAT = 0;
	public static final int LOADING_STYLE_CAT_WITH_BG = 1;
	public static final int LOADING_STYLE_ITEM = 2;
	
	/**
	 * Read only in onAttachedToWindow when mAutoMode is on.
	 */
	private int mViewType = VIEW_TYPE_LOADING;
	public static final int VIEW_TYPE_LOADING = 0;
	public static final int VIEW_TYPE_EMPTY = 1;
	public static final int VIEW_TYPE_ERROR = 2;
	
	// 自动模式下,挂载到窗口时按mViewType显示加载、空或错误视图
	private boolean mAutoMode;

	/**
	 * True until a loading image has been built and set back to true by showErrorView, so the next
	 * loading request rebuilds the children instead of only making the error panel visible.
	 */
	private boolean mIsFristLoading = true;

	/**
	 * Applied to the action button only while showErrorView inflates it; setting it later does not
	 * change a panel already shown.
	 */
	private OnClickListener mErrorViewClickListener;

	public TMFlexibleLoadingView(Context ctx) {
		super(ctx);

		uiHandler = new  Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SHOW_LOADINGVIEW:
					innerShowLoading(msg.arg1);
					break;
				}
				super.handleMessage(msg);
			}
		};
		initView(ctx, null);
		initDelayTime(ctx);
	}
	public TMFlexibleLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		uiHandler = new  Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SHOW_LOADINGVIEW:
					innerShowLoading(msg.arg1);
					break;
				}
				super.handleMessage(msg);
			}
		};
		initView(context, attrs);
		initDelayTime(context);
	}

	public TMFlexibleLoadingView(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
		
		uiHandler = new  Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SHOW_LOADINGVIEW:
					innerShowLoading(msg.arg1);
					break;
				}
				super.handleMessage(msg);
			}
		};
		initView(context, attrs);
		initDelayTime(context);
	}

	private void initView(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.TMFlexibleLoadingView);

			mbgColor = a.getColor(R.styleable.TMFlexibleLoadingView_lv_bgColor,
					this.getResources()
							.getColor(android.R.color.transparent));
			
			// Unknown integers are stored here but are rejected later by the range check in
			// innerShowLoading.
			mLoadType = a.getInteger(R.styleable.TMFlexibleLoadingView_lv_type, LOADING_STYLE_CAT);
			mAutoMode = a.getBoolean(R.styleable.TMFlexibleLoadingView_lv_autoMode,false);
		} else {
			mbgColor = this.getResources().getColor(android.R.color.transparent);
                        mLoadType = LOADING_STYLE_CAT;
			mAutoMode = false;
		}
		setBackgroundColor(mbgColor);
		this.setVisibility(View.GONE);

	}

	/**
	 * show loading dialog
	 */
	public void showLoadingDelay(int delayMinisecond) {
		showLoadingDelay(mLoadType, delayMinisecond);
	}

	/**
	 * show loading dialog
	 */
	public void showLoadingDelay(int loadStyle, int delayMinisecond) {
		Message msg = uiHandler.obtainMessage();
		msg.what = MSG_SHOW_LOADINGVIEW;
		msg.arg1 = loadStyle;
		// Every call queues its own message; dismiss removes all of them at once.
		uiHandler.sendMessageDelayed(msg, delayMinisecond);
	}

	/**
	 * show loading dialog
	 */
	public void showLoading() {
		showLoading(mLoadType);
	}
	/**
	 * show loading dialog
	 */
	public void showLoading(int loadStyle) {
		Message msg = uiHandler.obtainMessage();
		msg.what = MSG_SHOW_LOADINGVIEW;
		msg.arg1 = loadStyle;
		// Same as the delayed variant but with the network-dependent default; with 0 it still runs
		// later from the handler queue, not inside this call.
		uiHandler.sendMessageDelayed(msg, DEFAULT_DELAYTIME);
	}

	/**
	 * Runs immediately on the calling thread, unlike the show methods; styles outside 0..2 are
	 * ignored.
	 */
	public void innerShowLoading(int loadStyle) {
		if (loadStyle < LOADING_STYLE_CAT || loadStyle > LOADING_STYLE_ITEM) {
			return;
		}

		// Example: showLoading() twice with the default style builds the image on the first
		// message and only sets VISIBLE on the second, leaving the running animation in place.
		if (mLoadType == loadStyle && mIsFristLoading == false) {
			// show on default loading dialog

			this.setVisibility(View.VISIBLE);
		} else {
			mLoadType = loadStyle;
			if (this.getChildCount() > 0)
				this.removeAllViews();
			ImageView localLoadingView = null;

			LayoutParams lp = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(CENTER_IN_PARENT);

			if (mLoadType == LOADING_STYLE_CAT) {
				localLoadingView = new ImageView(getContext());
				localLoadingView.setImageResource(R.drawable.tm_common_loading_style_cat);

			} else if (mLoadType == LOADING_STYLE_CAT_WITH_BG) {
				localLoadingView = new ImageView(getContext());
				localLoadingView.setImageResource(R.drawable.tm_common_loading_style_cat);
				localLoadingView.setPadding(40, 40, 40, 40);
				localLoadingView.setBackgroundResource(R.drawable.tm_black_coner_shap);
			}  else if (mLoadType == LOADING_STYLE_ITEM) {
				localLoadingView = new ImageView(getContext());
				localLoadingView
						.setImageResource(R.drawable.tm_common_loading_style_item);
			}

			if (localLoadingView != null) {
				this.addView(localLoadingView, lp);
				// The cast requires each loading drawable resource to be an animation-list;
				// start() begins its frame animation.
				AnimationDrawable drawable = (AnimationDrawable) localLoadingView.getDrawable();
				drawable.start();
			}
			
    		// isShown is false if this view or any ancestor is not visible; setting VISIBLE
    		// changes only this view's own flag.
    		if (!this.isShown()) {
    			this.setVisibility(View.VISIBLE);
    		}

    		mIsFristLoading = false;
		}
	}

	public void dismiss() {
		// Checks this view's own visibility, so it is hidden even when an ancestor is hidden.
		if (this.getVisibility() != View.GONE) {
			this.setVisibility(View.GONE);
		}

		// Cancels delayed show requests so a pending one cannot reveal the view after dismissal;
		// children and mIsFristLoading are left unchanged.
		uiHandler.removeMessages(MSG_SHOW_LOADINGVIEW);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		// The auto-mode loading path calls innerShowLoading directly, so it appears with no delay.
		if (this.mAutoMode) {
			if (mViewType == VIEW_TYPE_LOADING) {
				innerShowLoading(mLoadType);
			} else if (mViewType == VIEW_TYPE_EMPTY) {
				showEmptyView();
			} else if (mViewType == VIEW_TYPE_ERROR) {
				showErrorView();
			}
			
		}
		super.onAttachedToWindow();
	}

	public void setViewType(int viewType) {
	    if(viewType < VIEW_TYPE_LOADING || viewType > VIEW_TYPE_ERROR){
            return;
        }
		mViewType = viewType;
	}

	public void showEmptyView(){
        showEmptyView(getResources().getString(R.string.tm_loading_view_empty));
    }

	public void showEmptyView(String title) {
		// No button for the empty state; an empty title falls back to the load-failed text in the
		// four-argument method.
		showErrorView(null, title, null, false);
	}

	public void showErrorView(){
        showErrorView(null, null);
    }

    public void showErrorView(String title) {
        showErrorView(title, null);
    }

    public void showErrorView(String title, String errorHint) {
        showErrorView(null, title, errorHint, true);
    }

    public void showErrorView(String iconText, String title, String errorHint, boolean showBtn) {
        if (this.getChildCount() > 0)
            this.removeAllViews();

        // Any previous loading image or panel is replaced; the layout is inflated and attached to
        // this view before the lookups below.
        inflate(getContext(), R.layout.tm_view_empty_view, this);

		TMIconFontTextView iconTextView = (TMIconFontTextView) findViewById(R.id.tm_empty_view_icon_textview);
		if (!TextUtils.isEmpty(iconText)) {
			iconTextView.setText(Html.fromHtml(iconText));	
		}else{
			iconTextView.setText(Html.fromHtml(getResources().getString(R.string.iconfont_xinxi)));
		}    
		
        TextView description = (TextView) findViewById(R.id.tm_empty_view_description);

        if (!TextUtils.isEmpty(title)) {
        	description.setText(title);
        }else{
        	description.setText(getResources().getString(R.string.tm_loading_view_load_failed));
        }

        Button actionBtn = (Button) findViewById(R.id.tm_empty_view_btn_action);
        
        if (showBtn) {
        	actionBtn.setVisibility(View.VISIBLE);
        	if (!TextUtils.isEmpty(errorHint)) {
        		actionBtn.setText(errorHint);
        	}else{
        		actionBtn.setText(getContext().getString(R.string.tm_loading_view_reload));
        	}
        	
        	if (this.mErrorViewClickListener != null) {
    			actionBtn.setOnClickListener(mErrorViewClickListener);
    		}
        }else{
        	actionBtn.setVisibility(View.GONE);
        }
        
    	// Pending show messages are not removed here, so a loading request already queued will
    	// still fire later and replace this panel.
    	if (!this.isShown()) {
    		this.setVisibility(View.VISIBLE);
    	}

    	// Marks the children as no longer a loading image so the next loading request rebuilds it.
    	mIsFristLoading = true;
    }
    
    /**
     * 设置错误视图按钮的点击事件
     * 
     * @param listener
     */
    public void setErrorViewClickListener(OnClickListener listener) {
    	this.mErrorViewClickListener = listener;
    }
	private void initDelayTime(Context context){
		// Evaluated once at construction; later network changes do not alter the delay.
		if(isWifiNetwork(context)){
			DEFAULT_DELAYTIME = 800;
		}else{
			DEFAULT_DELAYTIME = 0;
		}
	}
	/**
	 * 判断当前网络是否是wifi网络
	 * @return boolean
	 */
	private boolean isWifiNetwork(Context context) {
		ConnectivityManager connMgr;
		boolean flag = false;
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取网络连接管理的对象
		NetworkInfo[] info = connMgr.getAllNetworkInfo();
		String typeName = "NO";
		if (info != null) {
			// Uses the first network that is connected or connecting; "NO" remains when none is,
			// and it never equals WIFI.
			for (int i = 0; i < info.length; i++) {
				if (null != info[i]) {
					NetworkInfo.State tem = info[i].getState();
					if (tem == NetworkInfo.State.CONNECTED || tem == NetworkInfo.State.CONNECTING) {
						typeName = info[i].getTypeName();
						break;
					}
				}
			}
		}
		if (typeName.equalsIgnoreCase("WIFI")) {
			flag = true;
		}
		return flag;
	}
}
