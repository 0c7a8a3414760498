/*
 * Loads images into LuaView image views through the Phenix loader. Each load clears the view,
 * cancels the request whose ticket is kept in the view's tag, lazily initialises the shared
 * loader, and starts a new request whose ticket replaces the old one in the tag. The success
 * listener drops results whose URL no longer matches the view's URL tag and defers the drawable
 * while the view is laying out. It then sets the drawable, with a fade-in where needed, and
 * reports it to the optional callback; failure reports null. Preloading runs the same loader
 * without a target view.
 */
package com.taobao.ju.luaview.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.luaview.R;
import com.taobao.luaview.provider.ImageProvider;
import com.taobao.luaview.view.imageview.BaseImageView;

import java.lang.ref.WeakReference;

import unnamed.AnimatedImageDrawable;
import unnamed.PhenixFailEvent;
import unnamed.PhenixListener;
import unnamed.PhenixLoader;
import unnamed.PhenixSuccessEvent;
import unnamed.PhenixTicket;

/**
 * 图片加载实现类
 */
public class PhenixImageProvider implements ImageProvider {
    /**
     * tag in view to save ticket
     */
    private final int TAG_PHENIX_TICKET = R.id.lv_tag;
    /**
     * tag in view to save url
     */
    private final int TAG_IMAGE_URL = R.id.lv_tag_url;


    /**
     * Turns on debug for the process-wide loader singleton each time a provider is created.
     */
    public PhenixImageProvider() {
        PhenixLoader.getInstance().setDebug(true);
    }

    /**
     * 显示默认图片
     */
    private void showDefaultImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void pauseRequests(ViewGroup viewGroup, Context context) {

    }

    @Override
    public void resumeRequests(ViewGroup viewGroup, Context context) {

    }

    @Override
    public void load(final Context context, final WeakReference<ImageView> referImageView, final String url, final WeakReference<BaseImageView.LoadCallback> callback) {
        // Both the reference and its referent may be null; if the view has been collected, nothing
        // is loaded and the callback is never called.
        final ImageView imageView = referImageView != null ? referImageView.get() : null;
        if (imageView != null) {
            //默认显示占位图
            showDefaultImage(imageView);

            // Cancelling the previous ticket keeps an earlier, slower request for a reused view
            // from landing after this one.
            if (imageView.getTag(TAG_PHENIX_TICKET) instanceof PhenixTicket) {
                PhenixTicket preTicket = (PhenixTicket) imageView.getTag(TAG_PHENIX_TICKET);
                if (preTicket != null) {
                    preTicket.cancel();
                }
            }
            //兼容LuaView不调用init
            if (PhenixLoader.getInstance().getLoaderConfig() == null) {
                PhenixLoader.getInstance().init(context);
            }

            PhenixTicket ticket = PhenixLoader.getInstance().load(url)
                    .onSuccess(new PhenixListener<PhenixSuccessEvent>() {
                        @Override
                        public boolean onHappen(PhenixSuccessEvent event) {
                            return _onHappen(event, event.isImmediate());
                        }

                        public boolean _onHappen(final PhenixSuccessEvent event, boolean doRepost) {
                            // The view is re-read from the weak reference because it may have been
                            // released while loading.
                            ImageView imageView = referImageView != null ? referImageView.get() : null;
                            String _url = null;
                            //判断targetUrl，防止在一定异步场景中，出现闪动问题
                            if (imageView != null) {
                                Object ImageUrl = imageView.getTag(TAG_IMAGE_URL);
                                if (ImageUrl != null) {
                                    _url = (String) ImageUrl;
                                }
                                String calledUrl = event.getUrl();
                                // The stale check is skipped when either URL is null. Otherwise
                                // the response URL must start with the tagged URL, so a tag of
                                // a.jpg accepts a.jpg_100x100 but rejects b.jpg. A rejected result
                                // is swallowed without touching the view or the callback.
                                if (!(calledUrl == null || _url == null || calledUrl.startsWith(_url))) {
                                    // 请求返回的url与最新的请求url不一致...
                                    return true;
                                }

                                boolean inLayout = false;
                                // isInLayout only exists from API 18, so on older devices inLayout
                                // stays false and the drawable is set at once.
                                if (Build.VERSION.SDK_INT >= 18) {
                                    inLayout = imageView.isInLayout();
                                }

                                // Instead of setting a drawable during layout, this method re-runs
                                // after the post with doRepost false, which also prevents a second
                                // repost.
                                if (doRepost && inLayout) {
                                    // 正在布局中，等布局完成后再设置Drawable
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            _onHappen(event, false);
                                        }
                                    });
                                    return true;
                                }

                                Drawable drawable = event.getDrawable();
                                if (drawable != null) {
                                    if (drawable instanceof AnimatedImageDrawable) {
                                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    }
                                    imageView.setImageDrawable(drawable);
                                    event.getReleasable().setReleasable(true);

                                    // Results that were not immediate, as well as reposted ones,
                                    // fade in over 400 ms from full transparency. An immediate
                                    // result outside layout appears without animation.
                                    if (!doRepost) {
                                        imageView.setAlpha(0.0f);
                                        imageView.animate().alpha(1.0f).setDuration(400).start();
                                    }
                                } else {
                                    showDefaultImage(imageView);
                                }
                                // The callback receives a null drawable when a success event
                                // carried none.
                                if (callback != null && callback.get() != null) {
                                    callback.get().onLoadResult(drawable);
                                }
                            }
                            return true;
                        }

                    })
                    .onFail(new PhenixListener<PhenixFailEvent>() {
                        @Override
                        public boolean onHappen(PhenixFailEvent failPhenixEvent) {
                            if (failPhenixEvent != null) {
                                failPhenixEvent.getReleasable().setReleasable(true);
                            }

                            if (callback != null && callback.get() != null) {
                                callback.get().onLoadResult(null);
                            }
                            return false;
                        }
                    })
                    .into(imageView)
                    .start();
            // The new ticket is stored so the next load into this view can cancel it.
            imageView.setTag(TAG_PHENIX_TICKET, ticket);
        }
    }

    @Override
    public void preload(Context context, String url, final BaseImageView.LoadCallback callback) {
        //兼容LuaView不调用init
        if (PhenixLoader.getInstance().getLoaderConfig() == null) {
            PhenixLoader.getInstance().init(context);
        }

        // Without a callback, the request is started with no listeners, so its outcome is not
        // observed.
        if (callback != null) {
            PhenixLoader.getInstance().load(url).onSuccess(new PhenixListener<PhenixSuccessEvent>() {
                @Override
                public boolean onHappen(PhenixSuccessEvent succPhenixEvent) {
                    if (callback != null) {
                        // A null success event is reported the same way as a failure, with a null
                        // drawable.
                        callback.onLoadResult(succPhenixEvent != null ? succPhenixEvent.getDrawable() : null);
                    }
                    return false;
                }
            }).onFail(new PhenixListener<PhenixFailEvent>() {
                @Override
                public boolean onHappen(PhenixFailEvent failPhenixEvent) {
                    if (callback != null) {
                        callback.onLoadResult(null);
                    }
                    return false;
                }
            }).start();
        } else {
            PhenixLoader.getInstance().load(url).start();
        }
    }
}
