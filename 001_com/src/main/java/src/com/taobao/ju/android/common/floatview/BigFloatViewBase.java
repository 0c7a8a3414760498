/*
 * A FrameLayout that is placed directly into the window manager as a centered, dimmed application
 * window. Its layout comes from the config's layoutId or a default one, and it handles clicks on
 * its image and close views itself. show and hide add and remove the window, guarded by mDisplay.
 * Close clicks hide the overlay, and image clicks either call the config's listener or log a click
 * and open targetUrl. A touch outside the view's screen bounds, or the back key, also hides it.
 */
package com.taobao.ju.android.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.ResourceIds;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.params.NavParamConverter;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.utils.JuLogger;
import com.taobao.ju.track.page.PageNameHelper;
import com.taobao.ju.track.param.UTParamBuilder;

import java.util.HashMap;
import java.util.Map;

public class BigFloatViewBase extends FrameLayout implements View.OnClickListener {

	public static final String TAG = "BigFloatViewBase";

	public static final int MSG_SHOW_FLOAT_VIEW = 1;

	public static final int BIG_FLOAT_VIEW_TYPE_ANIMATE = 1;
	protected int mLayoutId;

	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mWindowManagerParams;
	protected Context mContext;
	protected JuImageView mImageView;
	protected ImageView mCloseView;
	/**
	 * Set only while the view is attached to the window manager, so repeated show or hide calls
	 * never add or remove the view twice.
	 */
	private boolean mDisplay;

	protected boolean hideWhenClickOutOfImageZone = true;
	protected boolean hideAfterClickImage = false;

	protected BigFloatViewConfig mBigFloatViewInfo;
	
	public BigFloatViewBase(Context context, BigFloatViewConfig config) {
		super(context);
		mContext = context;
		mBigFloatViewInfo = config;
		// The config is dereferenced here, so it must be non-null before any subclass check can
		// run.
		mLayoutId = config.layoutId;
		hideWhenClickOutOfImageZone = config.hideWhenClickOutOfImageZone;
		hideAfterClickImage = config.hideAfterClickImage;
		init();	
	}

	/**
	 * Instance initializers run after super(context) and before the rest of the constructor, so
	 * the handler exists before init().
	 */
	protected Handler mHandler = new BigFloatHandler(this);
	
	private void init(){
		mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		View view;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A custom layout (id > 0) must contain jhs_float_view and jhs_float_view_close; otherwise
		// the lookups below return null and wiring the clicks fails.
		if(mLayoutId > 0 )
			view = inflater.inflate(mLayoutId, this, true);
		else
			view = inflater.inflate(ResourceIds.layout.jhs_ac_float_view, this, true);
		
		mImageView = (JuImageView) view.findViewById(ResourceIds.id.jhs_float_view);
		mCloseView = (ImageView) view.findViewById(ResourceIds.id.jhs_float_view_close);
		mImageView.setOnClickListener(BigFloatViewBase.this);
		mCloseView.setOnClickListener(BigFloatViewBase.this);
				
		initWindowParams();
	}

	private void initWindowParams() {
		mWindowManagerParams = new WindowManager.LayoutParams();
		mWindowManagerParams.format = PixelFormat.RGBA_8888;
		// Dims everything behind the overlay to half brightness.
		mWindowManagerParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		mWindowManagerParams.dimAmount = 0.5f;
		mWindowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		mWindowManagerParams.gravity = Gravity.CENTER;
        // A positive dp size wins. For example, widthDp 300 at DENSITY 2.0 gives 600 px; otherwise
        // the plain width value is used as is.
        if(mBigFloatViewInfo.widthDp > 0){
            mWindowManagerParams.width = (int)(mBigFloatViewInfo.widthDp * EnvConfig.DENSITY);
        }else{
            mWindowManagerParams.width = mBigFloatViewInfo.width;
        }
        if(mBigFloatViewInfo.heightDp > 0){
            mWindowManagerParams.height = (int)(mBigFloatViewInfo.heightDp * EnvConfig.DENSITY);
        }else {
            mWindowManagerParams.height = mBigFloatViewInfo.height;
        }

	}

	
	/**
	 * Safe to call repeatedly; only the first call adds the window.
	 */
	public void show() {
		JuLogger.i(TAG, "show, view:" + this);
		if (!mDisplay) {
			mWindowManager.addView(this, mWindowManagerParams);
			mDisplay = true;
		}
	}

	public void hide() {
		if (mDisplay) {
			mWindowManager.removeView(this);
			mDisplay = false;
		}
	}
	
	public boolean isShow(){
		return mDisplay;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.id.jhs_float_view_close) {
			// Hides first, then either calls the caller's close listener or logs a click with
			// title "big" and action "close".
			hide();
			if(mBigFloatViewInfo != null && mBigFloatViewInfo.onCloseClickListener != null){
				mBigFloatViewInfo.onCloseClickListener.onClick(v);
			}else{
				UserTrackHelper.click(this, createUTParamBuilder("big", "close", mBigFloatViewInfo));
			}
		}else if(v.getId() == ResourceIds.id.jhs_float_view){
			
			if(mBigFloatViewInfo != null && mBigFloatViewInfo.onImageClickListener != null){
				mBigFloatViewInfo.onImageClickListener.onClick(v);
			}else{
				// The tracking params are built first so that their spm URL can travel with the
				// navigation.
				UTParamBuilder utParam = createUTParamBuilder("big", null, mBigFloatViewInfo);
				UserTrackHelper.click(this, utParam);
				
				Map<String, Object> params = new HashMap<String, Object>();
				String url = mBigFloatViewInfo == null ? null  : mBigFloatViewInfo.targetUrl;
				params.put(ParamType.PARAM_URL.getName(), url);
				params.put(ParamType.PARAM_SPM_URL.getName(), utParam == null ? null : utParam.getSpmUrl());
				JuNav.from(mContext).withParams(NavParamConverter.convert(params)).toUri(url);
			}
			// Applies whether the caller's listener or the default navigation handled the click.
			if(hideAfterClickImage)
				hide();
		}
	}

	public void setImageClick(OnClickListener listen){
		if(mImageView != null)
			mImageView.setOnClickListener(listen);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getRawX();
		float y = event.getRawY();

		// Raw screen coordinates are tested against this view's screen rectangle. For example, a
		// view at (100,200) sized 400x300 covers (100,200)-(500,500), so a touch at (50,250) hides
		// it.
		if (hideWhenClickOutOfImageZone) {
			if (!isInChangeImageZone(BigFloatViewBase.this, (int)x, (int)y)) {
				hide();
			}
		}
		return super.onTouchEvent(event);
	}

	private boolean isInChangeImageZone(View v, int x, int y){
		
		// getDrawingRect gives local bounds plus scroll. left and top are replaced with the screen
		// position, and right and bottom are shifted by it, which gives screen bounds when there
		// is no scroll.
		Rect rect = null;
		
		if(rect == null)
			rect = new Rect();
		v.getDrawingRect(rect);
		int[] viewArguments = new int[2];
		v.getLocationOnScreen(viewArguments);
		rect.left = viewArguments[0];
		rect.top = viewArguments[1];
		rect.right += viewArguments[0];
		rect.bottom += viewArguments[1];
		
		if(rect.contains(x, y))
		{
		    return true;
		}	
		
		return false;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Both the down and up events of one back press reach hide(), and the mDisplay guard makes
		// the second call do nothing.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 响应返回键可取消浮层
			if (!event.isCanceled()) {
				hide();
			}
		}
		return super.dispatchKeyEvent(event);
	}

    /**
     * 创建user_track的参数
     */
    private UTParamBuilder createUTParamBuilder(String title, String action, FloatViewInfo floatViewInfo) {
            // The page name comes from the hosting Activity, and "JuMain" is used when the context
            // is not an Activity. The URL and track params are left null when the info is null.
            return UTParamBuilder.make(getContext() instanceof Activity ? PageNameHelper.getPageName((Activity)getContext()) : "JuMain",
                    UTCtrlParam.FLOAT_VIEW).add(ParamType.PARAM_TITLE.getName(), title).
                    add(ParamType.PARAM_ACTION.getName(), action).
                    add(ParamType.PARAM_URL.getName(), floatViewInfo != null ? floatViewInfo.targetUrl : null).
                    addParams(floatViewInfo != null ? UserTrackHelper.updateNextAndGetClickParams(floatViewInfo.trackParams) : null).
                    build();

    }
}
