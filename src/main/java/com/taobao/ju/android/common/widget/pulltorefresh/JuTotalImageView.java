/*
 * Plays an animation inside an ImageView subclass from one of three sources: a decoded Movie drawn
 * frame by frame in onDraw, an AnimationDrawable frame list set as the background, or a frame list
 * assembled from images fetched with Phenix and set as the image drawable. While a Movie is set,
 * onMeasure, onLayout and onDraw take over sizing, centring and drawing; otherwise they defer to
 * the parent. Movie playback advances only while mMoviePaused is false and the view is visible,
 * and each drawn frame schedules the next draw. Frame-list playback follows mAnimaPaused, which
 * the start and stop methods toggle and which every setter obeys.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.taobao.ju.android.common.AppResources;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 动态图片展现组件，支持Movie,AnimationDrawable，以及网络单张图片组合动画
 */
public class JuTotalImageView extends JuImageView {

    /**
     * When non-null, measuring, layout and drawing switch to the Movie path; null falls back to
     * plain ImageView behaviour.
     */
    private Movie mMovie;
    private int mMovieResourceId;

    /**
     * Read from the movie_paused attribute with a default of true, so a movie stays on one frame
     * until setMoviePaused(false) is called.
     */
    private volatile boolean mMoviePaused = false;
    /**
     * Uptime in milliseconds that maps to movie time 0; zero means not yet started, and resuming
     * rebases it so playback continues from mCurrentMovieTime.
     */
    private long mMovieStart;
    private int mCurrentMovieTime = 0;

    /**
     * Centring offsets in view pixels, set in onLayout; drawMovieFrame divides them by mScale
     * because it draws on a scaled canvas.
     */
    private float mLeft;
    private float mTop;
    /**
     * Uniform shrink factor computed in onMeasure, at most 1, so the movie is never enlarged.
     */
    private float mScale;
    private int mMeasuredMovieWidth;
    private int mMeasuredMovieHeight;

    private boolean mVisible = true;
    private static final int DEFAULT_MOVIEW_DURATION = 1000;

    private AnimationDrawable mAnimaDrawables; //用于播放帧动画的动画组件
    private int mAnimaDrawablesResourceId; //xml文件对应资源id
    private volatile boolean mAnimaPaused = false;

    /**
     * Insertion order is kept, so frames play in the order the URLs were given; a null value marks
     * an image not yet loaded.
     */
    private LinkedHashMap<String, Drawable> mAnimaUrls; //网络请求的动画图片url

    public JuTotalImageView(Context context) {
        this(context, null);
    }

    public JuTotalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JuTotalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setViewAttributes(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    private void setViewAttributes(Context context, AttributeSet attrs, int defStyle) {

        // From API 11 on, the view draws through a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /*
         * 解析动画资源
         */
        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.JuTotalImageView, defStyle, android.R.style.Widget);

        // -1 marks no movie, and only a real id triggers decoding below.
        mMovieResourceId = a.getResourceId(AppResources.Styleable.JuTotalImageView_movie, -1);
        mMoviePaused = a.getBoolean(AppResources.Styleable.JuTotalImageView_movie_paused, true);

        // Defaults to the pull-refresh frame list, but the resource is only inflated later by
        // resetAnimaDrawablesDefault, setAnimaDrawablesResource or startAnimationDrawable.
        mAnimaDrawablesResourceId = a.getResourceId(AppResources.Styleable.JuTotalImageView_anima_drawable, AppResources.DrawableIds.jhs_anim_list_pull_refresh_default);
        mAnimaPaused = a.getBoolean(AppResources.Styleable.JuTotalImageView_anima_paused, true);

        a.recycle();

        if (mMovieResourceId != -1) {
            setMovieResource(mMovieResourceId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes the view to the movie, shrunk uniformly to fit the spec. EXACTLY and AT_MOST both
        // act as upper bounds, so the measured size can be smaller than an exact spec. Example: a
        // 400x200 movie with width at most 200 and height at most 300 gives scaleW 2, scaleH 1,
        // mScale 0.5 and a measured size of 200x100.
        if (mMovie != null) {
            int movieWidth = mMovie.width();
            int movieHeight = mMovie.height();
            float scaleH = 1f;
            float scaleW = 1f;

            /*
             * Calculate horizontal scaling
             */
            int measureModeW = MeasureSpec.getMode(widthMeasureSpec);
            // UNSPECIFIED leaves the ratio at 1, so that axis imposes no limit.
            if (measureModeW != MeasureSpec.UNSPECIFIED) {
                int maximumW = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumW) {
                    scaleW = (float) movieWidth / (float) maximumW;
                } else {
                    scaleW = 1f;
                }
            }

            /*
             * calculate vertical scaling
             */
            int measureModeH = MeasureSpec.getMode(heightMeasureSpec);
            if (measureModeH != MeasureSpec.UNSPECIFIED) {
                int maximumH = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumH){
                    scaleH = (float) movieHeight / (float) maximumH;
                } else {
                    scaleH = 1f;
                }
            }

            /*
             * Calculate overall scale
             */
            mScale = 1f / Math.max(scaleH, scaleW);

            // The int cast truncates, so the measured size can be up to a pixel below the exact
            // scaled size.
            mMeasuredMovieWidth = (int) (movieWidth * mScale);
            mMeasuredMovieHeight = (int) (movieHeight * mScale);

            setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 处理layout变化
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mMovie != null) {
            // Centres the measured movie in the laid-out bounds; a 300x100 view holding a 200x100
            // movie gives mLeft 50 and mTop 0.
            mLeft = (getWidth() - mMeasuredMovieWidth) / 2f;
            mTop = (getHeight() - mMeasuredMovieHeight) / 2f;

            mVisible = getVisibility() == View.VISIBLE;
        }
    }

    /**
     * 绘制Movie
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie != null) {
            // A running movie derives its frame time from the clock before drawing, while a paused
            // one redraws at mCurrentMovieTime, which setMovieTime may have changed.
            if (!mMoviePaused) {
                updateMovieTime();

                /*
                 * Only call invalidateView() while running, so a paused movie
                 * or a manually set time causes no extra invalidate()s.
                 */
                drawMovieFrame(canvas);

                invalidateView();
            } else {
                drawMovieFrame(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @SuppressLint("NewApi")
    private void invalidateView() {
        // While hidden, no redraw is requested, which ends the onDraw loop; the visibility
        // callbacks below call this again to restart it.
        if (mVisible) {
            // On API 16 and above, postInvalidateOnAnimation aligns the redraw with the next
            // animation frame.
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * 屏幕状态发生变化，更新可见状态并重绘
     */
    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // mVisible follows whichever of the screen, view visibility, window visibility or layout
        // updates ran last, so any one of them can override another.
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    /**
     * VISIBILITY状态发生变化，更新可见状态并重绘
     */
    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }

    /**
     * 窗口VISIBLE状态发生变化，更新可见状态并重绘
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }

    /**
     * 重置为动画默认id
     */
    public void resetAnimaDrawablesDefault() {
        // Re-applies the id stored in mAnimaDrawablesResourceId, which starts as the attribute
        // default, so the drawable is rebuilt and then started or rewound according to
        // mAnimaPaused.
        setAnimaDrawablesResource(mAnimaDrawablesResourceId);
    }

    /**
     * 帧动画资源id
     */
    public void setAnimaDrawablesResource(int movieResourceId) {
        // Id 0 only clears the background colour and leaves mAnimaDrawables as it was; any other
        // id must inflate to an AnimationDrawable or the cast throws ClassCastException.
        mAnimaDrawablesResourceId = movieResourceId;
        if (mAnimaDrawablesResourceId == 0) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            // The image is cleared so the frame list, set as the background, is not covered by it.
            setImageDrawable(null);
            mAnimaDrawables = (AnimationDrawable) getResources().getDrawable(mAnimaDrawablesResourceId);
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(mAnimaDrawables);
            } else {
                setBackgroundDrawable(mAnimaDrawables);
            }
            // When paused, the list is rewound so the first frame shows instead of the last one
            // played.
            if (!mAnimaPaused) {
                mAnimaDrawables.start();
            } else {
                mAnimaDrawables.stop();
                mAnimaDrawables.selectDrawable(0);
            }
        }
    }

    /**
     * 自定义帧动画
     */
    public void setAnimaDrawable(AnimationDrawable mAnimaDrawables) {
        // Follows the same flow as setAnimaDrawablesResource for a supplied drawable; null only
        // clears the background colour.
        this.mAnimaDrawables = mAnimaDrawables;
        if (this.mAnimaDrawables == null) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setImageDrawable(null);
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(this.mAnimaDrawables);
            } else {
                setBackgroundDrawable(this.mAnimaDrawables);
            }
            if (!mAnimaPaused) {
                this.mAnimaDrawables.start();
            } else {
                this.mAnimaDrawables.stop();
                this.mAnimaDrawables.selectDrawable(0);
            }
        }
    }

    /**
     * 设置激活下标图片
     */
    public void setSelectDrawable(final int index) {
        // Has no effect until a frame list exists.
        if (mAnimaDrawables != null) {
            mAnimaDrawables.selectDrawable(index);
        }
    }

    /**
     * 网络图片获取帧动画
     */
    public void setAnimaUrls(String[] urls) {
        /*
         * 展示默认动画占位页
         */
        setImageResource(mDefaultImageId);
        // filterUrls replaces mAnimaUrls only for a non-empty array, and each kept URL starts one
        // Phenix request whose result fills that URL's map entry.
        filterUrls(urls);
        // 存在有效url，则开始下载
        if (mAnimaUrls != null && mAnimaUrls.size() > 0) {
            for (Map.Entry<String, Drawable> entry : mAnimaUrls.entrySet()) {
                getImageFromHttp(entry.getKey());
            }
        }
    }

    /**
     * On success, the drawable is stored under the event's URL and the completeness check is
     * debounced. On failure, the request is only logged, which leaves that entry null so the frame
     * list for this set is never built.
     */
    private void getImageFromHttp(String url) {
        Phenix.instance().with(getContext()) //
                .load(url) //
                .succListener(new IPhenixListener<SuccPhenixEvent>() {

                    @Override
                    public boolean onHappen(SuccPhenixEvent successEvent) {
                        return handleSuccess(successEvent, successEvent.isImmediate());
                    }

                    // 立即返回的结果投递到消息队列后再处理
                    public boolean handleSuccess(final SuccPhenixEvent successEvent, boolean immediate) {
                        // Immediate results are reposted and re-entered with immediate false, so
                        // the repost happens only once and the map is then updated.
                        if (immediate) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    handleSuccess(successEvent, false);
                                }
                            });
                        } else {
                            final String url = successEvent.getUrl();
                            if (url != null) {
                                final BitmapDrawable bitmapDrawable = successEvent.getDrawable();
                                if (bitmapDrawable != null
                                        && mAnimaUrls != null) {
                                    mAnimaUrls.put(url, bitmapDrawable);
                                    // Removing and then reposting debounces the check: images
                                    // finishing within 80 ms of each other trigger one
                                    // completeness check, 80 ms after the last of them.
                                    removeCallbacks(notifyImageSuccess);
                                    postDelayed(notifyImageSuccess, 80L);
                                }
                            }
                        }
                        return true;
                    }
                })//
                .failListener(new IPhenixListener<FailPhenixEvent>() {

                    @Override
                    public boolean onHappen(FailPhenixEvent failEvent) {
                        Log.e("JuImageView", "image fetch fail,url-->" + failEvent.getUrl());
                        failEvent.getUrl();
                        return true;
                    }

                })//
                .fetch();
    }

    /**
     * Builds a looping frame list only once every URL entry holds a drawable, with 50 ms per
     * frame, so three images cycle every 150 ms. Unlike the resource path, the result becomes the
     * image drawable rather than the background.
     */
    private Runnable notifyImageSuccess = new Runnable() {
        @Override
        public void run() {
            if (mAnimaUrls != null && mAnimaUrls.size() > 0) {
                boolean allLoaded = true;
                for (Map.Entry<String, Drawable> entry : mAnimaUrls.entrySet()) {
                    if (entry.getValue() == null) {
                        allLoaded = false;
                        break;
                    }
                }
                if (allLoaded) {
                    mAnimaDrawables = new AnimationDrawable();
                    mAnimaDrawables.setOneShot(false);
                    for (Map.Entry<String, Drawable> entry : mAnimaUrls.entrySet()) {
                        if (entry.getValue() != null) {
                            mAnimaDrawables.addFrame(entry.getValue(), 50);
                        }
                    }

                    setImageDrawable(mAnimaDrawables);
                    if (!mAnimaPaused) {
                        mAnimaDrawables.start();
                    } else {
                        mAnimaDrawables.stop();
                        mAnimaDrawables.selectDrawable(0);
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the map from non-empty strings; duplicate URLs collapse into one key and so give a
     * single frame. A null or empty array leaves the previous map in place.
     */
    private void filterUrls(String[] urls) {
        if (urls != null && urls.length > 0) {
            mAnimaUrls = new LinkedHashMap<String, Drawable>();
            for (String url : urls) {
                try {
                    if (!TextUtils.isEmpty(url) && Uri.parse(url) != null) {
                        if (url != null) {
                            mAnimaUrls.put(url, null);
                        }
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

    /**
     * 开始播放帧动画
     */
    public void startAnimationDrawable() {
        // Inflates the stored frame-list resource the first time it is needed, then clears the
        // pause flag so later setters also start playback.
        if (mAnimaDrawables == null
                && mAnimaDrawablesResourceId != 0) {
            setAnimaDrawablesResource(mAnimaDrawablesResourceId);
        }
        mAnimaPaused = false;
        if (mAnimaDrawables != null) {
            mAnimaDrawables.start();
        }
    }

    /**
     * 停止播放帧动画
     */
    public void stopAnimationDrawable() {
        // Stops the list and rewinds it to frame 0, and the flag keeps later setters paused.
        mAnimaPaused = true;
        if (mAnimaDrawables != null) {
            mAnimaDrawables.stop();
            mAnimaDrawables.selectDrawable(0);
        }
    }

    /**
     * 动画是否正在播放
     */
    public boolean isAnimationDrawableRunning() {
        // Reports the requested state held in mAnimaPaused rather than whether a drawable is
        // animating, so it returns true even when no frame list exists.
        return mAnimaPaused ? false : true;
    }

    /**
     * Decodes the raw resource into a Movie and requests layout so onMeasure resizes the view to
     * it; clearing the image leaves the Movie as the only content.
     */
    public void setMovieResource(int movieResourceId) {
        this.mMovieResourceId = movieResourceId;
        setImageDrawable(null);
        mMovie = Movie.decodeStream(getResources().openRawResource(mMovieResourceId));
        requestLayout();
    }

    /**
     * Passing null returns measuring and drawing to the ImageView path.
     */
    public void setMovie(Movie movie) {
        this.mMovie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return mMovie;
    }

    /**
     * Has a visible effect only while paused, since a running movie recomputes its time on every
     * frame; it also sets the point from which setMoviePaused(false) resumes.
     */
    public void setMovieTime(int time) {
        mCurrentMovieTime = time;
        invalidate();
    }

    public void setMoviePaused(boolean paused) {
        this.mMoviePaused = paused;

        if (!paused) {
            // Rebases the start so that elapsed time equals the current position; pausing at 300
            // ms and resuming at uptime 10000 gives a start of 9700.
            mMovieStart = android.os.SystemClock.uptimeMillis() - mCurrentMovieTime;
        }
        invalidate();
    }

    public boolean isMoviePaused() {
        return mMoviePaused;
    }

    private void updateMovieTime() {
        long now = android.os.SystemClock.uptimeMillis();

        // Zero doubles as the not-started marker.
        if (mMovieStart == 0) { // First time
            mMovieStart = now;
        }

        int dur = mMovie.duration();

        // A zero duration would make the modulo below divide by zero, so 1000 ms is used instead.
        if (dur == 0) {
            dur = DEFAULT_MOVIEW_DURATION;
        }

        // Elapsed time wraps around to loop the movie; 2500 ms elapsed with a 1000 ms duration
        // gives frame time 500.
        mCurrentMovieTime = (int) ((now - mMovieStart) % dur);
    }

    private void drawMovieFrame(Canvas canvas) {
        mMovie.setTime(mCurrentMovieTime);
        canvas.save();
        canvas.scale(mScale, mScale);
        // The canvas is already scaled, so the offsets are divided by mScale; drawing at mLeft /
        // mScale lands at mLeft on screen.
        mMovie.draw(canvas, mLeft / mScale, mTop / mScale);
        canvas.restore();
    }
}
