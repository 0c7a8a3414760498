/*
 * Shows a large image pop-up in its own window through WindowManager, dims what lies behind it,
 * and routes clicks on its image and close button. The constructor copies layout and hide options
 * from BigFloatViewInfo, inflates the layout into itself and builds the window parameters. show()
 * adds the window and hide() removes it, and mDisplay keeps the two balanced so each runs once per
 * cycle. An image click either goes to the info's listener or is tracked and opened as the action
 * URL. Touches outside the view and the back key hide it.
 */
package com.taobao.ju.android.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.page.PageTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 大图悬浮窗
 */
public class BigFloatViewBase extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "BigFloatViewBase";
    public static final int BIG_FLOAT_VIEW_TYPE_ANIMATE = 1;
    /**
     * Message code that mHandler handles by making this view visible.
     */
    public static final int MSG_SHOW_FLOAT_VIEW = 1;

    /**
     * Supplies sizes, listeners, URL and tracking fields. Listeners and URL are read again at each
     * click, while the layout id and hide flags are copied once in the constructor.
     */
    protected BigFloatViewInfo mBigFloatViewInfo;

    /** 是否点击空白处就隐藏，优先读取info中的值。 */
    protected boolean hideWhenClickOutOfImageZone = true;

    /** 是否点击图片后就隐藏，优先读取info中的值。 */
    protected boolean hideAfterClickImage = false;

    protected Context mContext;
    /**显示悬浮窗的容器*/
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowManagerParams;

    protected JuImageView mImageView;
    protected ImageView mCloseView;
    /**浮窗layout*/
    protected int mLayoutId;
    /**是否正在显示*/
    private boolean mDisplay;

    /**
     * On MSG_SHOW_FLOAT_VIEW it sets this view VISIBLE. It touches neither the window nor
     * mDisplay, so it only matters after show() has added the window.
     */
    protected Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_FLOAT_VIEW:
                    if(BigFloatViewBase.this != null) {
                        BigFloatViewBase.this.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public BigFloatViewBase(Context context, BigFloatViewInfo floatViewInfo) {
        super(context);
        this.mContext = context;
        if (null != floatViewInfo) {
            mBigFloatViewInfo = floatViewInfo;
            mLayoutId = floatViewInfo.mLayoutId;
            hideWhenClickOutOfImageZone = floatViewInfo.hideWhenClickOutOfImageZone;
            hideAfterClickImage = floatViewInfo.hideAfterClickImage;
        }
        // init() must run after the info fields are copied, because it picks the layout from
        // mLayoutId and sizes the window from the info.
        init();
    }

    /**
     * 初始化参数 
     */
    private void init() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 动态加载 floatview 布局文件
        View view = null;
        // Any positive layout id replaces the default. Either layout must contain a JuImageView
        // with id jhs_float_view and an ImageView with id jhs_float_view_close, because both are
        // cast below and given this as their click listener.
        if (mLayoutId > 0) {
            // Inflating with attachToRoot true adds the layout under this FrameLayout and returns
            // this view, so the lookups below search the inflated children.
            view = inflater.inflate(mLayoutId, this, true);
        } else {
            view = inflater.inflate(R.layout.jhs_ac_float_view, this, true);
        }  
        mImageView = (JuImageView) view.findViewById(R.id.jhs_float_view);
        mCloseView = (ImageView) view.findViewById(R.id.jhs_float_view_close);
        mImageView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        initWindowParams();
    }

    /**
     * 设置windowManager的参数
     */
    private void initWindowParams() {
        mWindowManagerParams = new WindowManager.LayoutParams();
        // 初始化window的内容显示部分
        mWindowManagerParams.format = PixelFormat.RGBA_8888;
        // FLAG_DIM_BEHIND with dimAmount 0.5 darkens everything behind the window to half
        // strength, and the window is centred on screen.
        mWindowManagerParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mWindowManagerParams.dimAmount = 0.5f;
        //type是指视图的类型，有应用程序Window等。
        mWindowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mWindowManagerParams.gravity = Gravity.CENTER;
        // A positive dp value takes precedence over the pixel value. For example, at density 2.75
        // a width of 300 gives 825 px.
        if(mBigFloatViewInfo.mFloatViewWidth > 0 ){
            //并不严谨，多只实为dp/inch
            mWindowManagerParams.width = (int)(mBigFloatViewInfo.mFloatViewWidth * EnvConfig.DENSITY);
        }else{
            //已经是像素了
            mWindowManagerParams.width = mBigFloatViewInfo.mFloatViewWidthPix;
        }
        
        // Height follows the same rule as width: a positive dp value is scaled by
        // EnvConfig.DENSITY, otherwise the pixel value is used as given.
        if(mBigFloatViewInfo.mFloatViewHeight > 0 ){
            mWindowManagerParams.height = (int)(mBigFloatViewInfo.mFloatViewHeight * EnvConfig.DENSITY);
        }else{
            mWindowManagerParams.height = mBigFloatViewInfo.mFloatViewHeightPix;
        }
    }

   /** 显示在屏幕上*/
    public void show(){
        Logger.i(TAG, "show, view:" + this); 
        
        // The guard keeps addView from running twice for the same view, which WindowManager would
        // reject with an exception.
        if(!mDisplay) {
            mWindowManager.addView(this, mWindowManagerParams);
            mDisplay = true;
        }
    }

    /** 隐藏 */
    public void hide(){
        // removeView runs only while displayed, so repeated hide() calls from the click, touch and
        // back-key paths have no further effect.
        if(mDisplay){
            mWindowManager.removeView(this);
            mDisplay = false;
            
            //挂掉的时候，
            if(IInteractSDKProvider.InteractConfig.JUHOME_FLOAT_LIST != null){
                // The shared MAIN_ACT_BIG_FLOAT_SHOWING flag is cleared only when
                // JUHOME_FLOAT_LIST is non-null.
                if(IInteractSDKProvider.InteractConfig.MAIN_ACT_BIG_FLOAT_SHOWING){
                    IInteractSDKProvider.InteractConfig.MAIN_ACT_BIG_FLOAT_SHOWING = false;
                }
            }
            
        }
    }
    
    /**
     * 是否显示
     * @return
     */
    public boolean isShow() {
        return mDisplay;
    }

    /**
     * 处理点击事件
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // A click on the close button hides the window first. Because hide() is guarded by
        // mDisplay, the later hide() call in this method does nothing once this one has run.
        if (view.getId() != R.id.jhs_float_view) {
            hide();
        }
        // On the close path the window is hidden before the close listener runs. Without a
        // listener, the click is tracked with title big and action close.
        if (view.getId() == R.id.jhs_float_view_close) {
            hide();
            if (null != mBigFloatViewInfo && null != mBigFloatViewInfo.closeClickListener) {
                mBigFloatViewInfo.closeClickListener.onClick(view);
            } else {
                JuUserTrack.click(this,
                    createUTParamBuilder("big", "close", mBigFloatViewInfo), false);
            }
        } else if (view.getId() == R.id.jhs_float_view) {
            // On the image path, a listener in the info takes over completely, so no tracking or
            // navigation happens here. Otherwise the click is tracked and the action URL is opened
            // with the URL and the tracker's SPM as extras.
            if (null != mBigFloatViewInfo && null != mBigFloatViewInfo.imageClickListener) {
                mBigFloatViewInfo.imageClickListener.onClick(view);
            } else {
            	TrackBuilder2 trackBuilder = createUTParamBuilder("big", null, mBigFloatViewInfo);
                JuUserTrack.click(this, trackBuilder, false);
                Map<String, String> params = new HashMap<>();
                String url = mBigFloatViewInfo == null ? null : mBigFloatViewInfo.mActionUrl;
                params.put(ParamType.PARAM_URL.getName(), url);
                // The SPM comes from the same builder used for the click track, so navigation and
                // tracking carry the same value.
                params.put(ParamType.PARAM_SPM_URL.getName(), trackBuilder != null ? trackBuilder.getSpm() : null);
                JuNavigator.from(mContext).withExtras(BundleUtils.convert(params)).toUri(url);
            }

            // This applies after either image path, so the window is also hidden when a custom
            // image listener handled the click.
            if (hideAfterClickImage) {
                hide();
            }

        }
    }
    
    /**
     * 设置图片的点击时间
     * @param listener
     */
    public void setImageClick(View.OnClickListener listener) {
        // Replacing the image listener means onClick no longer sees image clicks, so
        // imageClickListener, tracking, navigation and hideAfterClickImage are all bypassed for
        // them.
        if (mImageView != null) {
            mImageView.setOnClickListener(listener);
        }
    }

    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, which matches the screen rectangle built in
        // isInChangeImageZone.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        
        // The test uses this whole view's bounds, so with the flag set a touch reported outside
        // them hides the window. The event still goes on to the superclass.
        if (hideWhenClickOutOfImageZone && !isInChangeImageZone(this, x, y)) {
            hide();
        }

        return super.onTouchEvent(event);
    }

    /**
     * 返回值点击区域是否在[换一换]区域内。
     * @param x
     * @param y
     * @return
     */
    private boolean isInChangeImageZone(View view, int x, int y) {
        Rect rect = null;
        if (rect == null) {
            rect = new Rect();
        }

        // getDrawingRect gives the size in local coordinates, and the on-screen location then
        // moves it to screen space. With no scroll, a rect of 0, 0, 600, 800 at location (240,
        // 560) becomes left 240, top 560, right 840, bottom 1360.
        view.getDrawingRect(rect);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.right + location[0];
        rect.bottom = rect.bottom + location[1];
        // Rect.contains counts the left and top edges as inside and the right and bottom edges as
        // outside, so in the example (840, 600) is outside.
        if (rect.contains(x, y)) {
            return true ;
        }
        return false;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Keys other than back, and cancelled back events, pass straight through.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.isCanceled()) {
            return super.dispatchKeyEvent(event);
        } else {
            // Each non-cancelled back event reaches here, so a press that delivers both down and
            // up calls hide() twice, and only the first call acts. The event is still dispatched
            // afterwards.
            hide();
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Builds the click track. The page name comes from the host Activity, or is JuMain when the
     * context is not an Activity. Title, action, URL, scm and the info's track params are added,
     * and the info-based values are null when the info is null. The parameter shadows the field of
     * the same name.
     */
    private TrackBuilder2 createUTParamBuilder(String title, String action,
                                               BigFloatViewInfo mBigFloatViewInfo) {
        String pageName = null;
        if (getContext() instanceof Activity) {
            pageName = PageTrackHelper.getPageName((Activity) getContext());
        } else {
            pageName = "JuMain";
        }
        return TrackBuilder2
                .make(pageName, UTCtrlParam.FLOAT_VIEW)
                .add(ParamType.PARAM_TITLE.getName(), title)
                .add(ParamType.PARAM_ACTION.getName(), action)
                .add(ParamType.PARAM_URL.getName(),
                        mBigFloatViewInfo == null ? null : mBigFloatViewInfo.mActionUrl)
                .add(ParamType.PARAM_SCM.getName(), mBigFloatViewInfo != null ? mBigFloatViewInfo.scm : null )
                .add(mBigFloatViewInfo == null ? null : JuUserTrack.updateNextAndGetClickParams(mBigFloatViewInfo.trackParams));
    }
}
