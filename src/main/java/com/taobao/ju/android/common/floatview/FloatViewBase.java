/*
 * Provides a small draggable image that is added to the host Activity's content at zero size and
 * appears when show() gives it its configured size. Its position lives in the margins of its
 * layout params. A touch drags it, a release after a drag snaps it to the nearer side edge, and a
 * tap goes through mClickListener, which is this view's own track-and-navigate onClick.
 * Coordinates are stored in the small_float_view preferences under prefix-based keys and restored
 * on the next construction. The constructor requires an Activity context, and hide() drops the
 * context, so a hidden instance cannot be shown again.
 */
package com.taobao.ju.android.common.floatview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.page.PageTrackHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 可以根据需求复写子类
 * 悬浮框抽象类, 提供对悬浮框可移动的能力
 *
 */
public class FloatViewBase extends JuImageView implements View.OnClickListener {
    public static final int FLOAT_VIEW_TYPE_DEFAULT = 0;
    public static final int FLOAT_VIEW_TYPE_ANIMATE = 1;
    private static final String TAG = FloatViewBase.class.getSimpleName();

    protected View.OnClickListener mClickListener;

    int mBottom;
    int mTop;
    boolean isMove = false;
    /**
     * Side margins in px, used for the default and random x positions.
     */
    int mMarginRight = 20;
    int mMarginLeft = 20;
    /**
     * Starts at 100, which onTouchEvent treats as not yet measured and replaces with the top of
     * the visible display frame.
     */
    int mStatusBarHeight = 100;

    int mActionBarHeightInPx = -1;
    /**
     * Action bar and bottom bar heights in dp; the constructor converts them to px.
     */
    int mActionBarHeightInDp = 48;
    int mBottomLayoutHeight = 53;


    private float mTouchX;
    private float mTouchY;
    private float mDownX;
    private float mDownY;
    private long mLastDownTime;
    //view移动参数
    private float x;

    private float y;

    /**
     * True while the view has its configured size; show() and hide() toggle it.
     */
    boolean mDisplay = false;
    ViewGroup.MarginLayoutParams marginLayoutParams;
    protected FloatViewInfo mFloatViewInfo;
    /**
     * When true, mHandler's messages no longer call update().
     */
    boolean mTimerCancel = false;

    private String SHARED_PREFERENCE_NAME = "small_float_view";
    /**
     * Each message calls update(), which re-saves x and re-applies the layout, unless mTimerCancel
     * is set.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (!mTimerCancel) {
                update();
            }
        }
    };
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private String mPrefix;
    /**
     * Time periods from the info, each a pair of longs read by checkShouldShow.
     */
    private SparseArray<long[]> mTimePeriodMap;

    protected Context mContext;


    int mScreenWidth ;
    int mScreenHeight;
    float mDensity;
    int mDensityDpi;
    int mBottomRetainPx;
    int mViewWidth;
    int mViewHeight;
    int mTopRetainPx;
    public FloatViewBase(Context context, FloatViewInfo floatViewInfo, String sharePrefix) {
        super(context);
        mTimePeriodMap = floatViewInfo.mTimePeriodMap;
        mContext = context;
        mFloatViewInfo = floatViewInfo;
        isMove = false;
        mPrefix = sharePrefix;

        //获取屏幕参数
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mDensityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
        // dp converts to px by multiplying by the density and cutting the product to an int. For
        // example, at density 3 the action bar is 48 * 3 = 144 px.
        mActionBarHeightInPx = (int)(mActionBarHeightInDp * mDensity);
        mBottomRetainPx = (int)(mBottomLayoutHeight * mDensity) ;
        // View size in px from the info's dp values. The same size is used for placement, clamping
        // and snapping.
        mViewWidth = (int)(mFloatViewInfo.mFloatViewWidth  * mDensity);
        mViewHeight = (int)(mFloatViewInfo.mFloatViewHeight * mDensity);
        // The top reserve is the action bar plus the status bar height, using the starting value
        // of 100 px until it is measured.
        mTopRetainPx = mActionBarHeightInPx + mStatusBarHeight;

        //读取上次变化后使用的数值
        mSharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        // -1 marks a missing saved coordinate. With nothing saved, x is the right edge less margin
        // and width, e.g. 1080 - 20 - 180 = 880, and y centres the view, e.g. (1920 - 180) / 2 =
        // 870.
        int x = mSharedPreferences.getInt(mPrefix + "_x", -1);
        int y = mSharedPreferences.getInt(mPrefix + "_y", -1);
        if (x == -1) {
            x = mScreenWidth - mMarginRight - mViewWidth;
        }
        if (y == -1) {
            y = (mScreenHeight -mViewHeight)/2;
        }
        ((Activity) mContext).addContentView(this, new ViewGroup.LayoutParams(0, 0));
        marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        marginLayoutParams.leftMargin = x;
        marginLayoutParams.topMargin = y;

        // This goes through the override below, so it only stores this view in mClickListener.
        // Taps are delivered from onTouchEvent, not from the platform's click handling.
        this.setOnClickListener(this);
    }

    /**
     * The seed is a whole number from 0 to 10. Even seeds (6 of 11) put the view at the left
     * margin, and odd ones at the right edge less margin and width.
     */
    private int getRandomX() {
        int x = 0;
        int seed = (int)Math.round(Math.random() * 10) ;
        x = (seed % 2 == 0) ? mMarginLeft: mScreenWidth - mViewWidth - mMarginRight;
        return x;
    }

    /**
     * Picks a random y from 0 to the screen height. Above the top reserve it returns the action
     * bar height, past the bottom limit it clamps there, and otherwise it subtracts the status bar
     * part of the reserve. E.g. with height 1920, reserve 244 and action bar 144, a roll of 1000
     * gives 900.
     */
    private int getRandomY(){
        int yRandom = (int)Math.round(Math.random()*mScreenHeight);
        if(yRandom < mTopRetainPx){
            //直接返回在Title下相同的距离
            return mActionBarHeightInPx ;
        }else if(yRandom > mScreenHeight-mBottomRetainPx-mViewHeight){//所有中心Y坐标+View的本身高度之和如果大于屏幕高度:减去底部高度，处理
            return mScreenHeight-mBottomRetainPx-mViewHeight-mTopRetainPx+mActionBarHeightInPx;
        }else{
            return yRandom-mTopRetainPx+mActionBarHeightInPx;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Measured lazily on the first touch, when the window exists and the top of the visible
        // frame gives the status bar height.
        if(mStatusBarHeight == 100){
            Rect outRect = new Rect();
            this.getWindowVisibleDisplayFrame(outRect);
            mStatusBarHeight = outRect.top;
            mTopRetainPx =mStatusBarHeight + mActionBarHeightInPx;
        }
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            // The touch offset inside the view and the down point are kept so a drag moves the
            // view without jumping. Returning true keeps the rest of the gesture coming here.
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mDownX = x;
                mDownY = y;
                mLastDownTime = System.currentTimeMillis();
                isMove = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Travel of more than 10 px from the down point on either axis counts as a drag.
                if(x-mDownX>10 || x-mDownX<-10 || y-mDownY>10 || y-mDownY<-10){
                    isMove = true;
                    updateViewPosition();
                }else{
                    // Small jitter is ignored and not consumed.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag ends in the snap animation and is never treated as a tap.
                if (isMove) {
                    isMove = false;
                    startAdsorbAnimation();
                } else if (mClickListener != null) {
                    mClickListener.onClick(this);
                }
                mTouchY = mTouchX = 0;
                break;
        }
        return false;
    }


    private void startAdsorbAnimation() {
        ValueAnimator valueAnimator;
        // x is the last raw touch x, so the side is chosen by where the finger was released. E.g.
        // on a 1080 px screen with a 180 px view, a release at 600 goes to leftMargin 900, and a
        // release at 540 goes to 0.
        if (x <= mScreenWidth / 2) {
            // 手指释放时吸附到离得较近的屏幕边缘
            valueAnimator = ValueAnimator.ofInt(marginLayoutParams.leftMargin, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(marginLayoutParams.leftMargin, mScreenWidth - mViewWidth);
        }
        // Each frame of the 100 ms animation calls update(), which saves the new x and applies the
        // layout.
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                marginLayoutParams.leftMargin = value;
                update();

            }
        });

        valueAnimator.start();
    }

    /**
     * 当布局改变时，将新的位置记录
     */
    protected void update() {
        // Only x is saved here; y is saved while dragging, in updateViewPosition.
        mEditor.putInt(mPrefix+"_x",marginLayoutParams.leftMargin);
        mEditor.apply();
        setLayoutParams(marginLayoutParams);
    }


    /**
     * 设置动画悬浮窗点击事件
     * @param listener 悬浮窗点击事件
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overrides the platform setter, so a listener set on this view is stored rather than
        // registered. It is called only from onTouchEvent's tap path.
        mClickListener = listener;
    }

    /**
     * 悬浮窗view移动位置更新
     */
    private void updateViewPosition() {
        // leftMargin is the raw x less the in-view touch offset, with no clamping. topMargin is
        // clamped between the action bar height and the bottom reserve. E.g. raw y 1000, offset 50
        // and status bar 72 give a topMargin of 878.
        marginLayoutParams.leftMargin = (int) (x - mTouchX);
        if(y-mTouchY < mTopRetainPx){
            marginLayoutParams.topMargin = mActionBarHeightInPx;
        }else if(y-mTouchY+mViewHeight > mScreenHeight - mBottomRetainPx){
            marginLayoutParams.topMargin = mScreenHeight- mStatusBarHeight- mBottomRetainPx- mViewHeight;
        }else{
            marginLayoutParams.topMargin = (int) (y - mTouchY - mStatusBarHeight );
        }

        setLayoutParams(marginLayoutParams);
        mEditor.putInt(mPrefix+"_y", marginLayoutParams.topMargin);
        mEditor.apply();
    }


    /**
     * 显示悬浮窗
     */
    public void show() {
        // Shows only when not yet displayed and the context is set and, for an Activity, not
        // finishing. Because hide() nulls the context, a hidden view cannot be shown again.
        if (!mDisplay &&
                (mContext != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing()))) {
            marginLayoutParams.width = mViewWidth;
            marginLayoutParams.height = mViewHeight;
            setLayoutParams(marginLayoutParams);
            mDisplay = true;
        }
    }

    /**
     * 关闭悬浮窗
     */
    public void hide() {
        if (mDisplay) {
            // The view stays in the layout at 0 x 0 rather than being removed.
            mContext = null;
            marginLayoutParams.width = 0;
            marginLayoutParams.height = 0;
            setLayoutParams(marginLayoutParams);
            mDisplay = false;
        }
    }

    /**
     * 效验现在时间是不是落在某天的时间段内
     * @param now 现在时间
     * @return true为允许，false不允许展现
     */
    public boolean checkShouldShow(long now) {
        // Looks up keys 0 through size-1 and returns true when now lies strictly between value[0]
        // and value[1] of one of them, so the bounds must be in the same milliseconds as now.
        boolean shouldShow = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int nowH = calendar.get(Calendar.HOUR_OF_DAY);
        int nowM = calendar.get(Calendar.MINUTE);
        int nowS = calendar.get(Calendar.SECOND);
        for (int j = 0; j < mTimePeriodMap.size(); j++) {
            long[] value = mTimePeriodMap.get(j);
            if (now > value[0] && now < value[1]) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    public boolean isShow() {
        return mDisplay;
    }

    @Override
    public void onClick(View v) {
        // 点击floatView后跳转到悬浮窗对应的webview
        TrackBuilder2 trackBuilder = createUTParamBuilder("small", mFloatViewInfo);
        JuUserTrack.click(this, trackBuilder, false);
        Map<String, String> params = new HashMap<>();
        params.put(ParamType.PARAM_URL.getName(), mFloatViewInfo.mActionUrl);
        params.put(ParamType.PARAM_SPM_URL.getName(), trackBuilder == null ? null : trackBuilder.getSpm());
        JuNavigator.from(mContext).withExtras(BundleUtils.convert(params)).toUri(mFloatViewInfo.mActionUrl);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);//必须

    }

    /**
     * Uses the same page-name rule as the large view: the Activity's page name, or JuMain
     * otherwise. No action or scm is added.
     */
    private TrackBuilder2 createUTParamBuilder(String title, FloatViewInfo mFloatViewInfo) {
        String pageName = null;
        if (getContext() instanceof Activity) {
            pageName = PageTrackHelper.getPageName((Activity) getContext());
        } else {
            pageName = "JuMain";
        }
        return TrackBuilder2
                .make(pageName, UTCtrlParam.FLOAT_VIEW)
                .add(ParamType.PARAM_TITLE.getName(), title)
                .add(ParamType.PARAM_URL.getName(), mFloatViewInfo == null ? null : mFloatViewInfo.mActionUrl)
                .add(mFloatViewInfo == null ? null : JuUserTrack.updateNextAndGetClickParams(mFloatViewInfo.trackParams));
    }
}
