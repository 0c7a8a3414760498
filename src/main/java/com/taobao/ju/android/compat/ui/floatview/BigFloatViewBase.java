/*
 * A frame layout added straight to the WindowManager as an application window, centred, with the
 * content behind it dimmed by half. It inflates a layout holding an image view and a close view,
 * then sizes the window from dp or pixel values in the info. mDisplay records whether the window
 * is attached, so repeated show or hide calls do nothing. An image click either calls the info's
 * listener or opens targetUrl with click tracking. The close view, the back key and touches
 * outside the view hide it, and subclasses fill the image and may extend hide.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.page.PageNameHelper;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.HashMap;
import java.util.Map;

public class BigFloatViewBase extends FrameLayout implements View.OnClickListener {

    public static final String TAG = "BigFloatViewBase";

    public static final int MSG_SHOW_FLOAT_VIEW = 0x01;

    protected Context mContext;
    protected int mLayoutId;
    protected BigFloatViewInfo mBigFloatViewInfo;
    protected ImageView mImageView;
    protected ImageView mCloseView;

    /**
     * These defaults are always replaced by the info's values in the constructor.
     */
    protected boolean hideWhenClickOutOfImageZone = true;
    protected boolean hideAfterClickImage = false;

    /**
     * Set true only after addView succeeds and false only after removeView succeeds.
     */
    private boolean mDisplay;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowManagerParams;

    protected Handler mHandler = new BigFloatHandler(this);

    public BigFloatViewBase(Context context, BigFloatViewInfo floatViewInfo) {
        super(context);
        mContext = context;
        mBigFloatViewInfo = floatViewInfo;
        mLayoutId = floatViewInfo.layoutId;
        hideWhenClickOutOfImageZone = floatViewInfo.hideWhenClickOutOfImageZone;
        hideAfterClickImage = floatViewInfo.hideAfterClickImage;
        // init runs after mBigFloatViewInfo is set, because initWindowParams reads the sizes from
        // it.
        init();
    }

    private void init() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = null;
        // A layoutId of zero or below falls back to the default layout; either layout must contain
        // both ids looked up below, or setOnClickListener meets a null view.
        if (mLayoutId > 0) {
            rootView = inflater.inflate(mLayoutId, this, true);
        } else {
            rootView = inflater.inflate(R.layout.jhs_ac_float_view, this, true);
        }
        mImageView = (ImageView) rootView.findViewById(R.id.jhs_float_view);
        mCloseView = (ImageView) rootView.findViewById(R.id.jhs_float_view_close);

        mImageView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);

        // 初始化WindowManager的参数
        initWindowParams();
    }

    private void initWindowParams() {
        mWindowManagerParams = new WindowManager.LayoutParams();
        mWindowManagerParams.format = PixelFormat.RGBA_8888;
        mWindowManagerParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mWindowManagerParams.dimAmount = 0.5f;
        mWindowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        mWindowManagerParams.gravity = Gravity.CENTER;

        // A dp size wins when positive and is truncated after scaling: widthDp 301 at density 1.5
        // gives 451.5, so 451 px. Otherwise the pixel width is used as given.
        if(mBigFloatViewInfo.widthDp > 0) {
            mWindowManagerParams.width = (int) (mBigFloatViewInfo.widthDp * AppConfig.DENSITY);
        } else {
            mWindowManagerParams.width = mBigFloatViewInfo.width;
        }
        if(mBigFloatViewInfo.heightDp > 0) {
            mWindowManagerParams.height = (int) (mBigFloatViewInfo.heightDp * AppConfig.DENSITY);
        } else {
            mWindowManagerParams.height = mBigFloatViewInfo.height;
        }
    }

    /**
     * If addView throws, mDisplay stays false, so a later show tries again.
     */
    public void show() {
        String msg = "show, view:" + this;
        if (!mDisplay) {
            try {
                mWindowManager.addView(this, mWindowManagerParams);
                mDisplay = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If removeView throws, mDisplay stays true, and the next hide retries the removal.
     */
    public void hide() {
        if (mDisplay) {
            try {
                mWindowManager.removeView(this);
                mDisplay = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShow() {
        return mDisplay;
    }

    @Override
    public void onClick(View v) {
        // A click on the close button removes the window first; the later hide() call then finds
        // mDisplay false and returns.
        if (v.getId() != R.id.jhs_float_view) {
            hide();
        }
        // On the close view, a supplied closeClickListener replaces the default, which only sends
        // a tracking click with action "close" when targetUrl is non-empty.
        if (v.getId() == R.id.jhs_float_view_close) {
            hide();
            if (null != mBigFloatViewInfo && null != mBigFloatViewInfo.closeClickListener) {
                mBigFloatViewInfo.closeClickListener.onClick(v);
            } else if (null != mBigFloatViewInfo
                    && !TextUtils.isEmpty(mBigFloatViewInfo.targetUrl)) {
                JParamBuilder builder = createUTParamBuilder("big", "close", mBigFloatViewInfo);
                UTExtSender.click(this, builder);
            }
        } else if (v.getId() == R.id.jhs_float_view) {
            // On the image, a supplied imageClickListener replaces navigation; otherwise a
            // non-empty targetUrl sends a tracking click, then opens the URL with its spm URL
            // passed in the params.
            if (null != mBigFloatViewInfo && null != mBigFloatViewInfo.imageClickListener) {
                mBigFloatViewInfo.imageClickListener.onClick(v);
            } else if (null != mBigFloatViewInfo
                    && !TextUtils.isEmpty(mBigFloatViewInfo.targetUrl)) {
                JParamBuilder builder = createUTParamBuilder("big", null, mBigFloatViewInfo);
                UTExtSender.click(this, builder);
                
                Map<ParamType, Object> params = new HashMap<ParamType, Object>();
                params.put(ParamType.PARAM_SPM_URL, builder == null ? null : builder.getSpmUrl());
                params.put(ParamType.PARAM_URL,mBigFloatViewInfo.targetUrl);
                params.put(ParamType.PARAM_SPM_URL, builder == null ? null : builder.getSpmUrl());
                PageUtil.startByUrl(mContext, mBigFloatViewInfo.targetUrl, params);
            }
            // This runs after either branch above, so the image click can close the window even
            // when a custom listener handled it.
            if (hideAfterClickImage) {
                hide();
            }
        }
    }

    /**
     * Replacing the image listener means onClick no longer runs for image clicks, so tracking,
     * navigation and hideAfterClickImage are skipped.
     */
    public void setImageClick(View.OnClickListener onClickListener) {
        if (null != mImageView) {
            mImageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Raw screen coordinates are tested against this view's rectangle on screen; super still
     * receives every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        if (null != event) {
            if (hideWhenClickOutOfImageZone) {
                if (!isInChangeImageZone(this, (int) x, (int) y)) {
                    hide();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns the local drawing rect into screen coordinates: a 0,0,600,400 rect at screen location
     * (60,200) becomes 60,200,660,600, so a touch at (50,300) lies outside.
     */
    private boolean isInChangeImageZone(View view, int x, int y) {
        Rect rect = null;
        if (null == rect) {
            rect = new Rect();
        }
        view.getDrawingRect(rect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right += location[0];
        rect.bottom += location[1];

        if (rect.contains(x, y)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of a back press call hide; the mDisplay guard makes the
        // second call do nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !event.isCanceled()) {
            hide();
        }
        return super.dispatchKeyEvent(event);
    }
    
    public static final int BIG_FLOAT_VIEW_TYPE_ANIMATE = 1;

    /**
     * The page name comes from the hosting Activity, or "JuMain" for any other context, and title,
     * action, URL and the click params from trackParams are added to it. BigFloatViewInfo is
     * passed here, so it is a FloatViewInfo.
     */
    private JParamBuilder createUTParamBuilder(String title, String action,
            FloatViewInfo info_float) {

        String pre = getContext() instanceof Activity ? PageNameHelper
                .getPageName((Activity) getContext()) : "JuMain";
        return JParamBuilder.make(pre, UTCtrlParam.FLOAT_VIEW)
                .add(ParamType.PARAM_TITLE.getName(), title)
                .add(ParamType.PARAM_ACTION.getName(), action)
                .add(ParamType.PARAM_URL.getName(), info_float != null ? info_float.targetUrl : null)
                .addParams(info_float != null ? JTrackParams.getClickParams(info_float.trackParams) : null)
                .finish();
    }

}
