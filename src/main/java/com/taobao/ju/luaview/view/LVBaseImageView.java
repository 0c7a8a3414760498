/*
 * Adds URL-based loading to BaseImageView: setImageUrl normalizes the address, then
 * loadImageIfNecessary shows the default image and starts a fetch. The fetch's result listener
 * sets the bitmap, fades it in and reports it through LoadCallback. The ticket kept in mTicket
 * lets a repeat of the same URL reuse the shown bitmap and lets a new URL cancel the old request.
 * Loading waits until the view has a size, retried from onLayout, unless it wraps content or
 * force-load is set. It is held back while the scroll state is fling and resumes when that state
 * ends.
 */
package com.taobao.ju.luaview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.taobao.phenix.intf.event.IPhenixListener;

import unnamed.chq;
import unnamed.chs;
import unnamed.cht;
import unnamed.chx;
import unnamed.jy;

/**
 * base imageview
 */
public class LVBaseImageView extends BaseImageView {
    private String mImageUrl;
    /**
     * Handle of the current fetch; checked against the URL to reuse a result, and cancelled when
     * the URL changes.
     */
    private chs mTicket;// lvImage load
    private LoadCallback mLoadCallback;
    /**
     * Lets loading start before the view has a size.
     */
    private boolean mForceLoad;

    /**
     * Only FLING holds back fetching, and leaving it retries the load.
     */
    public static final int SCROLL_STATE_NONE = -1;
    public static final int SCROLL_STATE_IDEL = 0;
    public static final int SCROLL_STATE_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;
    private int mScrollState = SCROLL_STATE_NONE;

    public LVBaseImageView(final Context context) {
        super(context);
        init();
    }

    public LVBaseImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LVBaseImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl, final LoadCallback loadCallback) {
        mLoadCallback = loadCallback;
        setImageUrl(imageUrl);
    }

    /**
     * 图片链接地址
     */
    public void setImageUrl(final String imageUrl) {
        // Accepts null, empty, or an address with a host; any other string, such as a relative
        // path, is ignored, and the previous URL and image stay.
        if (TextUtils.isEmpty(imageUrl) || Uri.parse(imageUrl).getHost() != null) {
            mImageUrl = imageUrl == null ? null : ((jy) jy.getInstance()).getFormalizeUrl(imageUrl, "http");
            // When the normalised result starts with that marker, the marker is replaced by the
            // original URL's scheme, or by http when there is none.
            if (mImageUrl != null && mImageUrl.startsWith("No_Result")) {
                final Uri imgUri = imageUrl != null ? Uri.parse(imageUrl) : null;
                mImageUrl = mImageUrl.replaceFirst("No_Result", (imgUri != null && imgUri.getScheme() != null) ? imgUri.getScheme() : "http");
            }
            loadImageIfNecessary(false);
        }
    }

    private void init() {
        // The base constructor may already have set an animation from the layout attribute, so the
        // 400 ms fade-in is only a default.
        if (mAnim == null) {
            mAnim = new AlphaAnimation(0.f, 1.f);
            mAnim.setDuration(400);
        }
    }

    public void setLoadCallback(final LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    /**
     * 设置scroll state, 延迟加载图片 <br >
     * 滚动的过程中不加载图片，提升滚动性能
     */
    public void setScrollState(final int newState) {
        // Out-of-range values and repeats of the current state are ignored.
        if (newState < SCROLL_STATE_NONE || newState > SCROLL_STATE_FLING || newState == mScrollState) {
            return;
        }
        final boolean oldIsSettling = mScrollState == SCROLL_STATE_FLING;
        mScrollState = newState;
        // Only leaving the fling state retries the load, since fling is the only state in which
        // fetching was skipped.
        if (oldIsSettling) {
            loadImageIfNecessary(false);
        }
    }

    /**
     * 触发加载
     */
    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Layout params with both sides WRAP_CONTENT count as loadable even at zero size.
        final boolean wrapContent = getLayoutParams() != null && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;

        // Without a size, wrap content or force-load, loading is left to onLayout.
        if ((viewWidth == 0 && viewHeight == 0) && !wrapContent && !mForceLoad) {
            return;
        }

        if (TextUtils.isEmpty(mImageUrl)) {
            // An empty URL resets the view to the placeholder and forgets the ticket, so a later
            // URL starts a fresh fetch.
            chq.a().a(mTicket);
            showDefaultImage();
            mTicket = null;
            return;
        }

        if (mTicket != null) { // 存在Ticket
            // The same URL reuses the bitmap already shown and reports it to the callback without
            // fetching again.
            if (mTicket.theSame(mImageUrl)) { // URL 一致，重用图片资源
                setImageBitmap(getBackupBitmap());
                callCallback(mLoadCallback, getBackupBitmap());
                return;
            }
        }

        if (mTicket != null && !mTicket.theSame(mImageUrl)) {
            // URL 不一致，需要取消原有的加载
            mTicket.cancel();
        }

        // The placeholder shows while the new fetch runs, or while fetching is deferred during a
        // fling.
        showDefaultImage();

        // NONE, IDLE and SCROLL fetch at once; FLING waits for setScrollState.
        if (mScrollState < SCROLL_STATE_FLING) {
            phenixFetch(isInLayoutPass, mLoadCallback);
        }
    }

    /**
     * phenix load image
     */
    private void phenixFetch(final boolean isInLayoutPass, final LoadCallback loadCallback) {
        // The first listener handles a successful result and the second a failure; both report to
        // the callback captured at call time, not the current field.
        mTicket = chq.a().a(getContext())
                .a(mImageUrl)
                // listener
                .b(new IPhenixListener<chx>() {
                    @Override
                    public boolean onHappen(chx event) {
                        return _onHappen(event, event.e());
                    }

                    public boolean _onHappen(final chx event, final boolean isImmediate) {
                        final String url = event.c();
                        // A result whose URL no longer begins with the current URL is not shown,
                        // and the callback gets null.
                        if (url != null && mImageUrl != null && !url.startsWith(mImageUrl)) {
                            //FIXME url已经换了，但是可能现在拿到的是以前的老图片资源， 没有找到解决方法
                            callCallback(loadCallback, null);

                        } else if (isImmediate && isInLayoutPass) {
                            // A result available at once during layout is re-run after layout with
                            // isImmediate false, so it is then shown with the fade-in; the
                            // callback gets null now and the bitmap later.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    _onHappen(event, false);
                                }
                            });
                            callCallback(loadCallback, null);
                        } else {
                            final BitmapDrawable drawable = event.a();
                            if (drawable != null && drawable.getBitmap() != null) {
                                setImageBitmap(drawable.getBitmap());
                                event.b().a(true);
                                // 当图片已经加载到内存时，不需要动画; 当需要从磁盘文件或网络加载图片时，才需要动画。
                                if (!isImmediate && mAnim != null) {
                                    startAnimation(mAnim);
                                }
                                callCallback(loadCallback, drawable.getBitmap());
                            } else {
                                // A result without a bitmap leaves the placeholder; only a
                                // non-immediate one reports null.
                                showDefaultImage();
                                if (!isImmediate) {
                                    callCallback(loadCallback, null);
                                }
                            }

                        }
                        return true;
                    }
                })
                // listener
                .a(new IPhenixListener<cht>() {
                    @Override
                    public boolean onHappen(final cht event) {
                        // The error image replaces the current image only when it differs from the
                        // placeholder and something is already shown.
                        if (mErrorImageId != 0 && mErrorImageId != mDefaultImageId && getDrawable() != null) {
                            onLoadFail(false);
                        }
                        event.b().a(true);
                        callCallback(loadCallback, null);
                        return true;
                    }
                })
                .a();
        mTicket.a(mImageUrl);
    }


    /**
     * 回调
     */
    private void callCallback(final LoadCallback loadCallback, Bitmap bitmap) {
        if (loadCallback != null) {
            loadCallback.onLoadResult(bitmap);
        }
    }

    /**
     * set load callback
     */
    public static interface LoadCallback {
        public void onLoadResult(Bitmap bmp);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        /**
         * imageview layout 时判断
         */
        if (!TextUtils.isEmpty(mImageUrl)) {
            // Layout is when the view first gets a size, so a load skipped earlier for lack of
            // size starts here.
            loadImageIfNecessary(true);
        }
    }

    public void setForceLoad(final boolean forceLoad) {
        this.mForceLoad = forceLoad;
    }
}
