/*
 * A draggable image view that floats in its own application window through WindowManager, keeps a
 * saved position, and opens a page when tapped. The constructor sizes the window from
 * density-scaled dp values and restores the last x/y from SharedPreferences under the given
 * prefix. onTouchEvent tells taps from drags: a drag moves the window live, and on release
 * SnapToEdgeTask slides it to the nearer side edge, then saves the position. show and hide add and
 * remove the window. Clearing mContext in hide makes a running snap task cancel itself.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.page.PageNameUtil;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A tap reaches onClick only through mClickListener, which the constructor sets to this view,
 * because the overridden setOnClickListener stores the listener instead of passing it to the base
 * view.
 */
public class FloatViewBase  extends JuImageView implements View.OnClickListener {

    /** 普通靠边类型*/
    public static final int FLOAT_VIEW_TYPE_DEFAULT = 0;

    /** 动画类型*/
    public static final int FLOAT_VIEW_TYPE_ANIMATE = 1;

    protected Context mContext;

    /** window管理器*/
    private WindowManager mWindowManager = null;

    private WindowManager.LayoutParams mWindowManagerParams = null;

    protected View.OnClickListener  mClickListener;

    /** 坐标*/
    private float mTouchX, mTouchY, mDownX, mDownY, x, y;

    /** 是否发生了拖动*/
    boolean isMove = false;

    private boolean isRight = false;

    /** 屏幕边缘的边际div*/
    int mMarginRight = 20 , mMarginLeft = 20 ;

    /** 屏幕的宽高*/
    int mScreenWidth;

    int mScreenHeight;

    float mDensity;

    int mDensityDpi;

    /** 状态栏高度*/
    int mStatusBarHeight = 100;

    /** Action Bar高度*/
    int mActionBarHeightInPx = -1;

    int mActionBarHeightInDp = 48;

    /** 底部区域，上面拦截掉的最小数量*/
    int mBottomRetainPx;

    int mBottomLayoutHeight = 53;

    /** 浮层控件的宽度*/
    int mViewWidth;

    int mViewHeight;

    int mBottom, mTop;

    /** 屏幕上部，最小高度*/
    int mTopRetainPx;

    /** 是否已经显示*/
    boolean mDisplay = false;

    /** 定时器停止*/
    boolean mTimerCancel = false;

    /** 存储*/
    private SharedPreferences mSharedPreferences;

    private SharedPreferences.Editor mEditor;

    private String SHARED_PREFERENCE_NAME = "small_float_view";

    protected FloatViewInfo mFloatViewInfo;

    private Handler mHandler = new FloatViewHandler(this);

    private String mPrefix;

    private SparseArray<long[]> mTimePeriodMap;

    /**
     * With density 3, a 50dp-wide view and a 1080px screen, mViewWidth is 150 and the default x is
     * 1080 - 20 - 150 = 910, flush against the right margin.
     */
    public FloatViewBase(Context pContext, FloatViewInfo pInfo, String pPrefix) {
        super(pContext);

        this.mTimePeriodMap = pInfo.timePeriods;

        this.mContext = pContext;
        this.mFloatViewInfo = pInfo;

        this.isMove = false;
        this.isRight = false;

        this.mPrefix = pPrefix;

        this.mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        this.mWindowManagerParams = new WindowManager.LayoutParams();
        this.mWindowManagerParams.format = 1;
        this.mWindowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.mWindowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        this.mWindowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.mScreenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        this.mScreenHeight = this.getContext().getResources().getDisplayMetrics().heightPixels;
        this.mDensity = this.getContext().getResources().getDisplayMetrics().density;
        this.mDensityDpi = this.getContext().getResources().getDisplayMetrics().densityDpi;

        this.mActionBarHeightInPx = (int) (mActionBarHeightInDp * mDensity);

        this.mBottomRetainPx = (int) (mBottomLayoutHeight * mDensity);

        this.mViewWidth = (int) (pInfo.width * mDensity);
        this.mViewHeight = (int) (pInfo.height * mDensity);

        // Until the first touch this uses the 100px placeholder, for example 144 + 100 = 244 at
        // density 3.
        this.mTopRetainPx = mActionBarHeightInPx + mStatusBarHeight;

        //初始化SharedPreferences
        this.mSharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        //获取编辑
        this.mEditor = mSharedPreferences.edit();

        //获取存储的x，y
        int x = mSharedPreferences.getInt(this.mPrefix+"_x", -1);
        int y = mSharedPreferences.getInt(this.mPrefix + "_y", -1);

        int viewX;
        int viewY;

        // -1 means nothing has been saved yet, so the view starts at the right edge and is centred
        // vertically.
        if (x == -1) {
            viewX = mScreenWidth - mMarginRight - mViewWidth;
        } else {
            viewX = x;
        }

        if (y == -1) {
            viewY = (int) (mScreenHeight - mViewHeight) / 2;
        } else {
            viewY = y;
        }

        this.mWindowManagerParams.x = viewX;
        this.mWindowManagerParams.y = viewY;
        this.mWindowManagerParams.width = mViewWidth;
        this.mWindowManagerParams.height = mViewHeight;

        setOnClickListener(this);
    }

    /**
     * Clamps x into [mMarginLeft, screenWidth - mMarginRight - viewWidth] before relayout. This
     * corrects the snap animation, whose whole-density steps can overshoot the margin.
     */
    protected void update() {
        if (mWindowManagerParams.x < mMarginLeft) {
            mWindowManagerParams.x = mMarginLeft;
        } else if (mWindowManagerParams.x > mScreenWidth - mMarginRight - mViewWidth) {
            mWindowManagerParams.x = mScreenWidth - mMarginRight - mViewWidth;
        }

        mWindowManager.updateViewLayout(this, mWindowManagerParams);
    }

    /**
     * Picks the left or right resting x with roughly even odds, from the parity of a random number
     * in 0..10.
     */
    private int getRandomX() {
        if (Math.round(Math.random() * 10) % 2 == 0) {
            return mMarginLeft;
        } else {
            return mScreenWidth - mViewWidth - mMarginRight;
        }
    }

    /**
     * Maps a random screen y into window coordinates below the action bar. Values inside the top
     * band pin to mActionBarHeightInPx, and values too near the bottom pin above the bottom
     * retained area. The window y leaves out the status bar, which is why mTopRetainPx is
     * subtracted and the action bar height added back.
     */
    private int getRandomY() {
        int y = (int) Math.round(Math.random() * mScreenHeight);

        if (y < mTopRetainPx) {
            return mActionBarHeightInPx;
        } else if (y > mScreenHeight - mBottomRetainPx - mViewHeight) {
            return mScreenHeight - mBottomRetainPx - mViewHeight - mTopRetainPx + mActionBarHeightInPx;
        } else {
            return y - mTopRetainPx + mActionBarHeightInPx;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mStatusBarHeight == 100) {
            Rect rect = new Rect();
            getWindowVisibleDisplayFrame(rect);
            mStatusBarHeight = rect.top;
            mTopRetainPx = mStatusBarHeight + mActionBarHeightInPx;
        }

        this.x = event.getRawX();
        this.y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mDownX = x;
                mDownY = y;
                mLastDownTime = System.currentTimeMillis();
                this.isMove = false;

                break;
            case MotionEvent.ACTION_MOVE: {
                //当进行了move
                if (x - mDownX > 10.0f || x - mDownX < -10.0f
                        || y - mDownY > 10.0f || y - mDownY < -10.0f) {
                    this.isMove = true;
                    this.updateViewPosition();
                }

                break;
            }

            case MotionEvent.ACTION_UP: {

                // A drag ends in the edge snap instead of a click. The snap task also persists the
                // final position.
                if (isMove) {
                    this.isMove = false;
                    new SnapToEdgeTask().execute();

                } else {
                    if (this.mClickListener != null) {
                        this.mClickListener.onClick(this);
                    }
                }

                mTouchY = 0.0f;
                mTouchX = 0.0f;

                break;
            }
        }

        return false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mClickListener = l;
    }

    /**
     * move方法
     */
    private void updateViewPosition() {
        // The view's left edge follows the finger minus the touch offset, so it does not jump to
        // put the touch point at its corner.
        mWindowManagerParams.x = (int) (x - mTouchX);

        // The checks use the view top in screen coordinates. Example with a 72px status bar: raw y
        // 500 and touch offset 30 give top 470. That is within the 216px top band limit and the
        // bottom limit, so the window y becomes 470 - 72 = 398.
        if (y - mTouchY < mTopRetainPx) {
            mWindowManagerParams.y = mActionBarHeightInPx;
        } else if (y - mTouchY + mViewHeight > mScreenHeight - mBottomRetainPx) {
            mWindowManagerParams.y = mScreenHeight - mStatusBarHeight - mBottomRetainPx - mViewHeight;
        } else {
            mWindowManagerParams.y = (int) (y - mTouchY - mStatusBarHeight);
        }

        mWindowManager.updateViewLayout(this, mWindowManagerParams);
    }

    /**
     * The mDisplay guard stops the same view from being added to the window manager twice.
     */
    public void show () {
        if (!mDisplay) {
            mWindowManager.addView(this, mWindowManagerParams);
            mDisplay = true;
        }
    }

    public void hide () {
        if (mDisplay) {
            this.mContext = null;
            try{
                // Failures while removing are swallowed so that mDisplay is still reset.
                mWindowManager.removeViewImmediate(this);
            } catch (Exception e) {
                ;
            }
            mDisplay = false;
        }
    }

    class SnapToEdgeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return slideToEdge();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            savePosition();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            refreshView();
        }

        /**
         * The half of the screen the finger was released in picks the target edge. Each step moves
         * 5 * density px and publishes progress so the UI thread relays the window. Below API 21
         * each step also sleeps 10ms to make the slide visible.
         */
        protected Void slideToEdge() {
            if (x <= mScreenWidth / 2) {
                while(mWindowManagerParams.x > mMarginLeft) {
                    mWindowManagerParams.x -= 5 * mDensity;
                    publishProgress();

                    if (AppConfig.API_LEVEL < 21) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }

            } else if (x > mScreenWidth / 2) {
                while(mWindowManagerParams.x < mScreenWidth - mMarginRight - mViewWidth) {
                    mWindowManagerParams.x += 5 * mDensity;
                    publishProgress();

                    if (AppConfig.API_LEVEL < 21) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the UI thread for each step. It cancels the task once hide has cleared mContext,
         * so the code never updates a window that has been removed.
         */
        protected void refreshView() {
            if (mContext == null || mWindowManager == null) {
                cancel(true);
                return;
            }

            update();
        }

        protected void savePosition(){
            if (mContext == null || mWindowManager == null) {
                cancel(true);
                return;
            }

            // Saved under the same prefix keys the constructor reads, so the snapped position
            // comes back the next time the view is created.
            mEditor.putInt(mPrefix+"_x", mWindowManagerParams.x);
            mEditor.putInt(mPrefix+"_y", mWindowManagerParams.y);
            mEditor.commit();

            update();
        }
    }

    /**
     * 检测当前是否可以显示
     */
    public boolean checkShouldShow (long pTime) {
        boolean result = false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pTime);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        long[] timePeriod = null;

        for (int i = 0; i < mTimePeriodMap.size(); i++) {
            timePeriod = mTimePeriodMap.get(i);

            if (pTime > timePeriod[0] && pTime < timePeriod[1]) {
                result = true;
            }
        }

        return result;
    }

    public boolean isShow () {

        return this.mDisplay;
    }

    private long mLastDownTime;

    @Override
    public void onClick(View v) {
        JParamBuilder paramBuilder = null;

        // Tracking happens only when a URL is set. With no URL the spm passed on stays null.
        if (!TextUtils.isEmpty(mFloatViewInfo.url)){
            paramBuilder = createUTParamBuilder("small", mFloatViewInfo);
            UTExtSender.click(this,paramBuilder);
        }

        String spm = null;
        if(paramBuilder!=null){
            spm = paramBuilder.getSpm();
        }

        Map<ParamType,Object> map = new HashMap<ParamType, Object>();
        map.put(ParamType.PARAM_SPM_URL,spm);
        map.put(ParamType.PARAM_URL, mFloatViewInfo.url);

        // Opens the configured URL with the click's spm and URL as page parameters, using
        // mContext. That field is null after hide.
        PageUtil.startByUrl(mContext, mFloatViewInfo.url, map);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private JParamBuilder createUTParamBuilder(String pTitle, FloatViewInfo pInfo){
        // The tracked page name comes from the hosting Activity when the view's context is one.
        // Otherwise "JuMain" is used.
        return JParamBuilder.make(getContext() instanceof Activity? PageNameUtil.getPageName((Activity) getContext()): "JuMain", UTCtrlParam.FLOAT_VIEW)
                           .add(ParamType.PARAM_TITLE.getName(), pTitle)
                           .add(ParamType.PARAM_URL.getName(), pInfo!=null ? pInfo.url:null)
                           .addParams(pInfo != null ? JTrackParams.getClickParams(pInfo.trackParams) : null)
                           .complete();

    }
}
