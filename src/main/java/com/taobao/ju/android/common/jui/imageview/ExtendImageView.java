/*
 * Shows an image fetched by URL through Phenix, waiting until the view has a size, is wrap-content
 * in both directions or is forced to load, and skipping the fetch while the scroll state is FLING.
 * setImageUrl, onLayout and setScrollState all lead into loadImageIfNecessary, which reuses or
 * cancels the current ticket and then calls phenixFetch. The success and failure listeners set the
 * bitmap, mark the ticket done and report to the optional LoadCallback. mImageUrl and mTicket are
 * the shared state, and a result whose URL does not start with the current mImageUrl is dropped.
 */
package com.taobao.ju.android.common.jui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public class ExtendImageView extends JuBaseImageView {

    private LoadCallback mLoadCallback;

    private boolean mForceLoad;

    String mImageUrl;
    /**
     * Ticket of the latest request, or null after an empty URL cleared it; its URL is compared
     * with mImageUrl to decide whether to reuse or cancel it.
     */
    private PhenixTicket mTicket;
    public static final int SCROLL_STATE_NONE = -1;
    public static final int SCROLL_STATE_IDEL = 0;
    public static final int SCROLL_STATE_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /**
     * Starts at NONE; only a change away from FLING triggers a reload.
     */
    private int mScrollState = SCROLL_STATE_NONE;

    public static interface LoadCallback {
        public void onLoadResult(Bitmap bitmap);
    }

    public ExtendImageView(Context context) {
        super(context);
        init();
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String url, LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
        setImageUrl(url);
    }

    @Override
    public void setImageUrl(String url) {
        // A non-empty URL with no host, such as a bare path, is ignored and keeps the current URL
        // and image; an empty or null URL passes and later clears the image.
        if (!TextUtils.isEmpty(url) && Uri.parse(url).getHost() == null) {
            return;
        }
        this.mImageUrl = url;
        loadImageIfNecessary(false);
    }

    private void init() {
        // Fades the image in over 400 ms; the animation is built only if mAnim is still unset.
        if(mAnim == null) {
            mAnim = new AlphaAnimation(0f, 1f);
            mAnim.setDuration(400);
        }
    }


    public void setLoadCallback(LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }

    public void setScrollState(int scrollState) {
        // Values outside -1..2 are ignored.
        if (scrollState < SCROLL_STATE_NONE || scrollState > SCROLL_STATE_FLING) {
            return;
        }

        if (scrollState != mScrollState) {
            // Loads skipped during a fling are retried once the state leaves FLING, e.g. FLING to
            // IDEL calls loadImageIfNecessary, while IDEL to SCROLL does not.
            boolean reload = mScrollState == SCROLL_STATE_FLING;
            mScrollState = scrollState;
            if (reload) {
                loadImageIfNecessary(false);
            }
        }
    }


    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();

        boolean wrapWidth = false;
        boolean wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        }

        // if the view's bounds aren't known yet, and this is not a
        // wrap-content/wrap-content
        // view, hold off on loading the image.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // mForceLoad overrides this wait, so a view with no size can still fetch.
        if (width == 0 && height == 0 && !isFullyWrapContent && !mForceLoad) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old
        // requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mImageUrl)) {
            Phenix.instance().cancel(mTicket);
            showDefaultImage();
            mTicket = null;
            return;
        }

        // if there was an old request in this view, check if it needs to be
        // canceled.
        if (mTicket != null && mTicket.theSame(mImageUrl)) {
            // if the request is from the same URL, return.
            if (mLoadCallback != null) {
                // A repeat request for the same URL starts no fetch; the callback still gets the
                // backup bitmap at once.
                mLoadCallback.onLoadResult(getBackupBitmap());
            }
            return;
        } else if (mTicket != null && !mTicket.theSame(mImageUrl)) {
            // If we don't equal the old response, then we need to reset.
            mTicket.cancel();
        }

        // During a fling the old ticket is already cancelled but no new request starts;
        // setScrollState retries when the fling ends.
        if (mScrollState >= SCROLL_STATE_FLING) {
            return;
        } else {

            phenixFetch(isInLayoutPass, mLoadCallback);

        }
    }

    private void phenixFetch(final boolean isInLayoutPass, final LoadCallback loadCallback) {
        // The listeners capture isInLayoutPass and the passed callback at this moment, not a later
        // value of mLoadCallback.
        mTicket = Phenix.instance().with(getContext())
                .load(mImageUrl)
                .succListener(new IPhenixListener<SuccPhenixEvent>() {
                    @Override
                    public boolean onHappen(SuccPhenixEvent successEvent) {
                        return handleSuccess(successEvent);
                    }

                    public boolean handleSuccess(final SuccPhenixEvent successEvent) {
                        return handleSuccess(successEvent, successEvent.isImmediate());
                    }

                    public boolean handleSuccess(final SuccPhenixEvent successEvent, final boolean isImmediate) {
                        String url = successEvent.getUrl();
                        // Drops results for an earlier URL; because startsWith is used, a result
                        // URL that extends the requested one still counts as current.
                        if (url != null && mImageUrl != null && !url.startsWith(mImageUrl)) {
                            // the newest url is incoming, ignore the old one
                            return true;
                        }
                        // A result delivered synchronously during onLayout is posted to the
                        // message queue and rerun with isImmediate false, so the image is set
                        // outside the layout pass and the fade then plays.
                        if(isImmediate && isInLayoutPass) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    handleSuccess(successEvent, false);
                                }
                            });
                        } else {
                            BitmapDrawable bmpDrawable = successEvent.getDrawable();
                            if (bmpDrawable != null && bmpDrawable.getBitmap() != null) {
                                ExtendImageView.this.setImageBitmap(bmpDrawable.getBitmap());
                                successEvent.getTicket().setDone(true);
                                // Only results delivered later fade in; an immediate one appears
                                // at once.
                                if (!isImmediate && mAnim != null) {
                                    ExtendImageView.this.startAnimation(mAnim);
                                }
                                if (loadCallback != null) {
                                    loadCallback.onLoadResult(bmpDrawable.getBitmap());
                                }
                            } else {
                                showDefaultImage();
                                // An empty immediate result shows the default image without
                                // notifying the callback.
                                if (loadCallback != null && !isImmediate) {
                                    loadCallback.onLoadResult(null);
                                }
                            }
                        }
                        return true;
                    }
                })
                .failListener(new IPhenixListener<FailPhenixEvent>() {
                    @Override
                    public boolean onHappen(FailPhenixEvent failEvent) {
                        return handleFailure(failEvent);
                    }

                    public boolean handleFailure(FailPhenixEvent failEvent) {
                        Log.e("JuImageView","image fetch fail,url-->" + failEvent.getUrl() + ",juImageView is -->" + ExtendImageView.this);
                        // onLoadFail runs only when a non-zero error image that differs from the
                        // default image is set and the view currently has a drawable.
                        if (mErrorImageId != 0 && mErrorImageId != mDefaultImageId) {
                            Drawable drawable = getDrawable();
                            if (drawable != null) {
                                onLoadFail(false);
                            }
                        }
                        failEvent.getTicket().setDone(true);
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(null);
                        }
                        return true;
                    }
                })
                .fetch();
        // Recording the URL on the ticket is what lets loadImageIfNecessary recognise a repeat
        // request through theSame.
        mTicket.setUrl(mImageUrl);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass with a URL checks the load again, which is how a load deferred for zero
        // size starts once the view is measured; passing true lets the success listener post
        // immediate results.
        if (!TextUtils.isEmpty(mImageUrl)) {
            loadImageIfNecessary(true);
        }

    }

    @Override
    public void setForceLoad(boolean forceLoad) {
        this.mForceLoad = forceLoad;
    }

    /**
     * load drawable by url
     */
    public static ExtendImageView loadDrawableByUrl(Context context, String url, final LoadCallback callback) {
        // Skips setImageUrl and loadImageIfNecessary, so there is no host check, no size wait and
        // no scroll-state check; the request starts at once and the callback receives the bitmap
        // or null.
        ExtendImageView image = new ExtendImageView(context);
        image.setForceLoad(true);
        image.mImageUrl = url;
        image.phenixFetch(false, callback);
        return image;
    }
}
