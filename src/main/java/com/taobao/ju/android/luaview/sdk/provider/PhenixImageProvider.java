/*
 * Fetches an image by URL through Phenix and reports the drawable, or null on failure, to an
 * optional callback. load puts the result into a weakly held ImageView and can fade it in, while
 * preload only fetches and reports. The mDoAnimate flag is read each time a success listener
 * fires, so setDoAnimate also affects loads already in flight.
 */
package com.taobao.ju.android.luaview.sdk.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.luaview.provider.ImageProvider;
import com.taobao.luaview.view.imageview.BaseImageView;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.lang.ref.WeakReference;

/**
 * Loads LuaView's images through Phenix, fading them in unless animation is off.
 */
public class PhenixImageProvider implements ImageProvider {
    /**
     * Read when a success listener fires, not when load is called.
     */
    private boolean mDoAnimate = true;

    public void setDoAnimate(boolean doAnimate) {
        mDoAnimate = doAnimate;
    }

    @Override
    public void load(Context context, final WeakReference<ImageView> imageRef, final String src, final WeakReference<BaseImageView.LoadCallback> callbackRef) {
        ImageView imageView = imageRef != null ? imageRef.get() : null;
        if (imageView == null) {
            return;
        }
        // Clearing first keeps a reused view from showing an old image while the new one loads;
        // after a failed load the view stays empty.
        imageView.setImageDrawable(null);
        Phenix.instance().with(context).load(src).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                // The view is read again because it may have been collected during the fetch; the
                // callback is still told of the result in that case.
                ImageView view = imageRef.get();
                if (view != null) {
                    view.setImageDrawable(event.getDrawable());
                    if (mDoAnimate) {
                        // The view is made fully transparent, then animated to opaque over 400 ms.
                        view.setAlpha(0f);
                        view.animate().alpha(1f).setDuration(400).start();
                    }
                }
                BaseImageView.LoadCallback callback = callbackRef != null ? callbackRef.get() : null;
                if (callback != null) {
                    callback.onLoadResult(event.getDrawable());
                }
                return true;
            }
        }).failListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent event) {
                BaseImageView.LoadCallback callback = callbackRef != null ? callbackRef.get() : null;
                if (callback != null) {
                    // A null drawable is how the callback learns that the load failed.
                    callback.onLoadResult(null);
                }
                return true;
            }
        }).fetch();
    }

    @Override
    public void preload(Context context, String src, final BaseImageView.LoadCallback callback) {
        // No view is touched here, and the callback is held strongly and may be null.
        Phenix.instance().with(context).load(src).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent event) {
                if (callback != null) {
                    callback.onLoadResult(event.getDrawable());
                }
                return true;
            }
        }).failListener(new IPhenixListener<FailPhenixEvent>() {
            @Override
            public boolean onHappen(FailPhenixEvent event) {
                if (callback != null) {
                    callback.onLoadResult(null);
                }
                return true;
            }
        }).fetch();
    }

    /**
     * Does nothing, so requests run on whatever the group does.
     */
    @Override
    public void pauseRequests(ViewGroup viewGroup, Context context) {
    }

    @Override
    public void resumeRequests(ViewGroup viewGroup, Context context) {
    }
}
