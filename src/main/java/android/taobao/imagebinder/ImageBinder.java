/*
 * Binds images identified by URL to views, either as an ImageView's content or as any view's
 * background, and puts the loaded drawable in place once the subclass's image source delivers it.
 * Per view, the two binding maps hold either the URL string the view is waiting for or the
 * DrawableProxy it currently shows, and every method branches on that value type. setImageDrawable
 * and setBackgroundDrawable run on the main thread and either bind from memory at once or record
 * the URL and ask the subclass to download it. The subclass then reports progress, success or
 * failure through the protected on* callbacks, which only post messages to the main looper, and
 * handleMessage applies them there. recycle, flushImg2Cache and flushCache2Img release or detach
 * bound drawables and later rebind them.
 */
package android.taobao.imagebinder;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.util.CalledFromWrongThreadException;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.taobao.tao.imagepool.BitmapConvertor;
import com.taobao.tao.imagepool.BitmapCreator;
import com.taobao.tao.imagepool.ImageFullLinkStatistics;
import com.taobao.tao.imagepool.ImagePool;
import com.taobao.tao.imagepool.ImageSizeCallback;
import com.taobao.tao.imagepool.utility.TBDrawable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses supply the image source through the abstract lookup, download and cancel methods, and
 * must report results through onImageDownloaded, onImageDownloadedFailed and onImageProgress,
 * because only those calls move a waiting view to its bound image.
 */
public abstract class ImageBinder implements Handler.Callback {

    /**
     * Message codes for handleMessage: image and progress updates carry their payload in msg.obj
     * and the URL under the "url" data key, while a failure carries the URL itself in msg.obj.
     */
    private static final int UPDATE_IMG = 1001;
    private static final int UPDATE_PROGRESS = 1002;
    private static final int UPDATE_IMG_FAILED = 1003;

    /**
     * System property read reflectively by flushImg2Cache(true); its boolean value becomes
     * mForceGPU.
     */
    private static final String HARDWARE_UI_PROPERTY = "persist.sys.ui.hw";

    /**
     * Used only to load the mAnimId animation in bindImg; an animation id of 0, the no-arg
     * constructor's default, skips the animation, so mContext may then stay null.
     */
    private Application mContext;
    private int mAnimId;
    /**
     * Maps a view to its binding state: a String URL while the view waits for that image, a
     * DrawableProxy once bound. These maps are ConcurrentHashMaps because the download callbacks
     * call containsValue on them from the caller's thread, and such maps reject null keys and
     * values, so target views and URLs must be non-null.
     */
    private Map<ImageView, Object> mSrcMap;
    private Map<View, Object> mBkgMap;
    /**
     * Progress drawable currently shown on each waiting view; TBDrawable entries hold an ImagePool
     * image handler, which is released when the entry is replaced, when the real image is bound,
     * or in recycle.
     */
    private Map<View, Drawable> mProgressMap;
    /**
     * Scale type an ImageView had before a progress image set mProgressScaleType; bindImg puts it
     * back when the real image arrives.
     */
    private Map<View, ScaleType> mScaleTypeMap;
    /**
     * Per-unit delay that onImageDownloaded multiplies by its height argument; 0 posts the bind at
     * once.
     */
    private long mDelayTime;
    /**
     * mForceGPU comes from the system property on flushImg2Cache(true), and mInGPUMode from
     * setmInGPUMode; either one being set makes the flush methods detach drawables and keep only
     * URLs.
     */
    private boolean mForceGPU;
    private boolean mInGPUMode;

    /**
     * Handler on the main looper with this object as its callback, so every posted update is
     * applied in handleMessage on the UI thread.
     */
    private SafeHandler mMainHandler;
    private boolean mShowProgress;
    private ProgressImageMaker mPercentImageMaker;
    private ScaleType mProgressScaleType;
    private ImageBinderListener mImageBinderListener;
    private ImageBinderFailedListener mBinderFailedListener;
    /**
     * Set only by the three-argument constructor and left null by the others.
     */
    protected BitmapConvertor mConvertor;

    public boolean ismInGPUMode() {
        return mInGPUMode;
    }

    // Manually marks hardware acceleration as on or off
    public void setmInGPUMode(boolean mInGPUMode) {
        this.mInGPUMode = mInGPUMode;
    }

    /**
     * Static, so setImageDownloadSizeMonitor affects every binder at once; mCoef scales the view
     * width in checkImageSize.
     */
    static ImageSizeCallback mImageSizeCallback = null;

    static float mCoef = 1.0f;

    public static void setImageDownloadSizeMonitor(final float coef,
            ImageSizeCallback callback) {
        mImageSizeCallback = callback;
        mCoef = coef;
    }

    public ImageBinder(int animId, Application application) {
        this();
        mAnimId = animId;
        mContext = application;
    }

    public ImageBinder(int animId, Application application,
            BitmapConvertor convertor) {
        this();
        mAnimId = animId;
        mContext = application;
        mConvertor = convertor;
    }

    /**
     * Sets up the maps, the handler and the defaults that the other constructors rely on by
     * calling this first; on its own it leaves mAnimId at 0 and mContext null.
     */
    public ImageBinder() {
        super();
        mDelayTime = 0;
        mForceGPU = false;
        mInGPUMode = false;
        mShowProgress = false;
        mProgressScaleType = ScaleType.CENTER;
        mSrcMap = new ConcurrentHashMap<ImageView, Object>();
        mBkgMap = new ConcurrentHashMap<View, Object>();
        mProgressMap = new ConcurrentHashMap<View, Drawable>();
        mScaleTypeMap = new ConcurrentHashMap<View, ScaleType>();
        mMainHandler = new SafeHandler(Looper.getMainLooper(), this);

    }

    public void setDelayTime(long delay) {
        mDelayTime = delay;
    }

    public boolean setBackgroundDrawable(String url, View view) {
        return setDrawable(url, view, mBkgMap, true);
    }

    public boolean setBackgroundDrawable(String url, View view,
            BitmapCreator creator) {
        return setDrawable(url, view, mBkgMap, true, creator);
    }

    public boolean setImageDrawable(String url, ImageView view) {
        return setDrawable(url, view, mSrcMap, false);
    }

    public boolean setImageDrawable(String url, ImageView view,
            BitmapCreator creator) {
        return setDrawable(url, view, mSrcMap, false, creator);
    }

    public abstract boolean setImageDrawableDelay(String url, ImageView view);

    /**
     * Must run on the main thread because it changes views. Waiting entries (String values) are
     * dropped without calling cancelDownload, so when such a download finishes, onImageDownloaded
     * finds no matching value and posts nothing.
     */
    public void recycle() {
        if (Thread.currentThread().getId() != Looper.getMainLooper()
                .getThread().getId()) {
            throw new CalledFromWrongThreadException();
        }
        // Iterating a snapshot array lets the map be changed or cleared without disturbing the
        // loop.
        Object[] bkgEntries = mBkgMap.entrySet().toArray();
        Object obj;
        for (int i = 0; i < bkgEntries.length; ++i) {
            obj = ((Entry<View, Object>) (bkgEntries[i])).getValue();
            if (obj instanceof DrawableProxy) {
                ((DrawableProxy) obj).recycle();
                ((Entry<View, Object>) (bkgEntries[i])).getKey()
                        .setBackgroundDrawable(null);
            }
        }
        mBkgMap.clear();

        Object[] srcEntries = mSrcMap.entrySet().toArray();
        for (int i = 0; i < srcEntries.length; ++i) {
            obj = ((Entry<ImageView, Object>) (srcEntries[i])).getValue();
            if (obj instanceof DrawableProxy) {
                ((DrawableProxy) obj).recycle();
                ((Entry<ImageView, Object>) (srcEntries[i])).getKey()
                        .setImageDrawable(null);
            }
        }
        mSrcMap.clear();

        // Only TBDrawable progress images hold an ImagePool handler that needs releasing; other
        // drawables are simply dropped.
        Object[] progressEntries = mProgressMap.entrySet().toArray();
        TBDrawable drawable = null;
        for (int i = 0; i < progressEntries.length; ++i) {
            obj = ((Entry<View, Drawable>) (progressEntries[i])).getValue();
            if (obj != null && obj instanceof TBDrawable) {
                drawable = (TBDrawable) obj;
                ImagePool.instance().releaseImageHandler(
                        drawable.getImageHandler());
            }
        }
        mProgressMap.clear();

        mScaleTypeMap.clear();
        // The subclass cache is cleared last, after every bound proxy has been recycled and
        // detached.
        clearCache();
    }

    /**
     * Counterpart of flushImg2Cache in GPU mode: each view left holding only a URL is bound again,
     * from memory if the subclass still has the image, otherwise through a new download. Does
     * nothing unless forced or manual GPU mode is on.
     */
    public void flushCache2Img() {
        String url = null;
        View target = null;
        if (!mForceGPU && mInGPUMode == false) {
            return;
        }

        Object[] bkgEntries = mBkgMap.entrySet().toArray();
        for (int i = 0; i < bkgEntries.length; ++i) {
            Object obj = ((Entry<View, Object>) (bkgEntries[i])).getValue();
            target = ((Entry<View, Object>) (bkgEntries[i])).getKey();
            if (obj instanceof String) {
                url = (String) obj;
                // The entry has to be removed first; otherwise setDrawable would find the same URL
                // string, treat it as still loading and return without binding anything.
                mBkgMap.remove(target);
                setBackgroundDrawable(url, target);
            }
        }

        Object[] srcEntries = mSrcMap.entrySet().toArray();
        for (int i = 0; i < srcEntries.length; ++i) {
            Object obj = ((Entry<ImageView, Object>) (srcEntries[i]))
                    .getValue();
            target = ((Entry<ImageView, Object>) (srcEntries[i])).getKey();
            if (obj instanceof String) {
                url = (String) obj;
                mSrcMap.remove(target);
                // Goes through setDrawable, which throws CalledFromWrongThreadException unless
                // called on the main thread.
                setImageDrawable(url, (ImageView) target);
            }
        }

    }

    @SuppressWarnings("rawtypes")
    public void flushImg2Cache() {
        flushImg2Cache(false);
    }

    /**
     * Main thread only. Every bound proxy flushes its image to cache; in GPU mode the view is also
     * cleared and its entry turned back into the proxy's URL, so that flushCache2Img can rebind it
     * later. mForceGPU is reset on each call and set again only when adjust is true.
     */
    @SuppressWarnings("rawtypes")
    public void flushImg2Cache(boolean adjust) {
        if (Thread.currentThread().getId() != Looper.getMainLooper()
                .getThread().getId()) {
            throw new CalledFromWrongThreadException();
        }

        mForceGPU = false;
        if (adjust == true) {
            // Calls android.os.SystemProperties.getBoolean through reflection; any reflection
            // failure is printed and leaves mForceGPU false, so mInGPUMode alone then decides.
            try {
                String className = "android.os.SystemProperties";
                Class clslSystemProperties = Class.forName(className);

                Method mtdGetBoolean = clslSystemProperties.getMethod(
                        "getBoolean", String.class, boolean.class);
                mForceGPU = (Boolean) mtdGetBoolean.invoke(
                        clslSystemProperties, HARDWARE_UI_PROPERTY, false);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        Object[] bkgEntries = mBkgMap.entrySet().toArray();
        for (int i = 0; i < bkgEntries.length; ++i) {
            Object obj = ((Entry<View, Object>) (bkgEntries[i])).getValue();
            String url = null;
            if (obj != null) {
                if (obj instanceof DrawableProxy) {
                    ((DrawableProxy) obj).flushImg2Cache();
                }
                if (mForceGPU || mInGPUMode) {
                    View target = ((Entry<View, Object>) (bkgEntries[i]))
                            .getKey();
                    // In GPU mode every entry is cleared, including views still waiting on a URL;
                    // those keep their String value unchanged.
                    target.setBackgroundDrawable(null);
                    if (obj instanceof DrawableProxy) {
                        url = ((DrawableProxy) obj).getUrl();
                        if (url != null) {
                            // Replaces the value under an existing key, which the snapshot loop
                            // tolerates; a proxy with a null URL stays in the map even though it
                            // is detached from its view.
                            mBkgMap.put(target, url);
                        }
                    }
                }
            }
        }

        Object[] srcEntries = mSrcMap.entrySet().toArray();
        for (int i = 0; i < srcEntries.length; ++i) {
            Object obj = ((Entry<ImageView, Object>) (srcEntries[i]))
                    .getValue();
            String url = null;
            if (obj instanceof DrawableProxy) {
                ((DrawableProxy) obj).flushImg2Cache();
            }
            if (mForceGPU || mInGPUMode) {
                View target = ((Entry<ImageView, Object>) (srcEntries[i]))
                        .getKey();
                ((ImageView) target).setImageDrawable(null);
                if (obj instanceof DrawableProxy) {
                    url = ((DrawableProxy) obj).getUrl();
                    if (url != null) {
                        mSrcMap.put((ImageView) target, url);
                    }
                }
            }
        }
    }

    public abstract void pauseDownload();

    public abstract void resumeDownload();

    /**
     * The subclass calls this when url is ready; if no view still waits on it, nothing is posted.
     * The proxy is built here on the calling thread, and a null proxy is treated as a failure in
     * handleMessage. With mDelayTime 20 and height 3, the bind runs 60 ms later.
     */
    protected void onImageDownloaded(String url, int height) {
        // url must be non-null, because ConcurrentHashMap.containsValue throws on a null value.
        if (mBkgMap.containsValue(url) || mSrcMap.containsValue(url)) {
            Message msg = Message.obtain();
            msg.what = UPDATE_IMG;
            msg.obj = getDrawableInner(url);
            msg.getData().putString("url", url);
            if (mDelayTime != 0) {
                mMainHandler.sendMessageDelayed(msg, mDelayTime * height);
            } else {
                mMainHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Posts the URL so that handleMessage lets the failure listener decide, view by view, whether
     * each waiting entry is kept.
     */
    protected void onImageDownloadedFailed(String url, int reason) {
        if (mBkgMap.containsValue(url) || mSrcMap.containsValue(url)) {
            Message msg = Message.obtain();
            msg.what = UPDATE_IMG_FAILED;
            msg.obj = url;
            mMainHandler.sendMessage(msg);
        }
    }

    protected void onImageProgress(final String url, int downloaded, int total) {
        // Progress is reported only after showProgress(true).
        if (!isShowProgress()) {
            return;
        }
        new StringBuilder("image onProgress:").append(downloaded).append("/")
                .append(total);

        if (mBkgMap.containsValue(url) || mSrcMap.containsValue(url)) {
            int value = 0;
            if (total != 0) {
                // Integer math rounds down to whole tens: 37 of 100 gives 370 / 100 = 3, then 30;
                // a total of 0 reports 0.
                value = downloaded * 10 / total * 10;
            }
            Message msg = Message.obtain();
            msg.what = UPDATE_PROGRESS;
            // The progress maker runs here on the calling thread; if it returns null, nothing is
            // posted.
            msg.obj = getPercentImage(value, url);
            msg.getData().putString("url", url);
            if (msg.obj != null) {
                mMainHandler.sendMessage(msg);
            }
        }
    }

    public abstract void stop();

    public abstract void resume();

    public abstract void destroy();

    protected abstract void releaseDrawable(Drawable drawable);

    protected abstract Drawable getDrawable(String url);

    protected abstract Drawable getDrawableInMem(String url);

    protected abstract void downloadImg(String url);

    protected abstract void downloadImg(String url, BitmapCreator creator);

    protected abstract void cancelDownload(String url);

    protected abstract void clearCache();

    /**
     * Binds the downloaded image to every view in map still waiting on url. The first match takes
     * proxyToBind, and each later match gets a fresh proxy from getDrawableInner, since a proxy
     * records a single bound view. If onImageBind returns true, the listener takes over and the
     * entry is removed; otherwise the view gets the proxy, its saved scale type and the optional
     * animation, and the proxy becomes its map value. A match whose proxy comes back null stays
     * waiting.
     */
    private void bindImg(Map map, String url, boolean isBackground,
            DrawableProxy proxyToBind) {
        DrawableProxy proxy = null;
        View target = null;
        Drawable drawable = null;
        Object[] all = map.entrySet().toArray();
        for (int i = 0; i < all.length; i++) {
            Object obj = ((Entry<ImageView, Object>) (all[i])).getValue();
            if (obj instanceof String && url.equals((String) obj)) {
                if (proxyToBind != null) {
                    proxy = proxyToBind;
                    proxyToBind = null;
                } else {
                    proxy = getDrawableInner(url);
                }
                if (proxy != null) {
                    target = ((Entry<ImageView, Object>) (all[i])).getKey();
                    if (target != null) {
                        drawable = mProgressMap.get(target);
                        // The progress image is released and forgotten before binding, whether the
                        // listener or this method then shows the real image.
                        if (drawable != null && drawable instanceof TBDrawable) {
                            TBDrawable tb = (TBDrawable) drawable;
                            ImagePool.instance().releaseImageHandler(
                                    tb.getImageHandler());
                            mProgressMap.remove(target);
                        }

                        boolean defaultBind = false;

                        if (mImageBinderListener != null) {
                            defaultBind = mImageBinderListener.onImageBind(url,
                                    isBackground, proxy.getRealDrawable(),
                                    target);
                        }

                        if (defaultBind) {
                            map.remove(target);
                            continue;
                        } else {
                            checkImageSize(url, target, proxy);

                            if (isBackground) {
                                target.setBackgroundDrawable(proxy);
                            } else {
                                if (target instanceof ImageView) {
                                    // Restores the scale type saved before the progress image
                                    // changed it; views without a saved type keep their current
                                    // one.
                                    if (mScaleTypeMap.get(target) != null) {
                                        ((ImageView) target)
                                                .setScaleType(mScaleTypeMap
                                                        .get(target));
                                    }
                                    ((ImageView) target).setImageDrawable(proxy);
                                }
                            }

                            if (mAnimId != 0) {
                                target.startAnimation(AnimationUtils
                                        .loadAnimation(mContext, mAnimId));
                                new StringBuilder("animation:").append(
                                        target.toString()).toString();
                            }

                            // Recording the view marks the proxy as used; handleMessage checks
                            // this to decide whether the image map may reuse the proxy and whether
                            // to recycle it.
                            proxy.setBindedView(target);
                            map.put(target, proxy);
                        }
                    }

                }
            }
        }
    }

    /**
     * Compares the view's laid-out width with the bitmap width, scaling the view width by the
     * static mCoef: with mCoef 1.0, a 200 px view and a 400 px bitmap, 1.0 * 200 < 400, so the
     * image counts as wider than the view. A width of 0, as before layout, skips the check.
     */
    public void checkImageSize(final String url, final View target,
            final DrawableProxy proxy) {

        float viewWidth = target.getWidth();
        float realWidth = proxy.getBitmapWidth();

        if (viewWidth > 0 && realWidth > 0) {
            if (mCoef * viewWidth < realWidth) {
                new StringBuilder("Image Size Warning url:").append(url)
                        .append(",view width：").append(viewWidth)
                        .append("，download width:").append(realWidth);
            }
        }
    }

    /**
     * Runs on the main looper and returns false for unknown codes so that they fall through to
     * default handling.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == UPDATE_IMG) {
            DrawableProxy proxy = (DrawableProxy) msg.obj;
            // getDrawable returned nothing after the download, so this is handled exactly like a
            // download failure.
            if (proxy == null) {
                String url = msg.getData().getString("url");
                bindImageFail(mBkgMap, url, true);
                bindImageFail(mSrcMap, url, false);
            } else {
                // 放在不同的线程中，回到本线程绑定
                bindImg(mBkgMap, proxy.getUrl(), true, proxy);
                // Background views are served first; if one of them took the proxy, image views
                // get fresh proxies instead of sharing it.
                if (proxy.getBindedView() == null) {
                    bindImg(mSrcMap, proxy.getUrl(), false, proxy);
                } else {
                    bindImg(mSrcMap, proxy.getUrl(), false, null);
                }

                // A proxy that no view took is recycled here, for example when no entry was still
                // waiting or the listener handled every match.
                if (proxy.getBindedView() == null) {
                    proxy.recycle();
                }
            }
            return true;
        } else if (msg.what == UPDATE_PROGRESS) {
            String url = msg.getData().getString("url");
            Drawable drawable = (Drawable) msg.obj;
            // The same progress drawable is offered to the waiting views in both maps.
            bindProgressImg(mBkgMap, url, true, drawable);
            bindProgressImg(mSrcMap, url, false, drawable);
            return true;
        } else if (msg.what == UPDATE_IMG_FAILED) {
            String url = (String) msg.obj;
            bindImageFail(mBkgMap, url, true);
            bindImageFail(mSrcMap, url, false);
            return true;
        }

        return false;
    }

    /**
     * Shows the progress drawable on every view still waiting on url and releases the ImagePool
     * handler of the drawable it replaces. The new drawable is recorded in mProgressMap even when
     * onProgressBind returns true and the listener draws it, so it is still released on the final
     * bind or in recycle. Background targets get it as their background.
     */
    private void bindProgressImg(Map map, String url, boolean isBackground,
            Drawable drawable) {
        Drawable borderDrawable = null;
        Object view = null;
        View target = null;
        if (drawable == null) {
            return;
        }
        Object[] all = map.entrySet().toArray();
        for (int i = 0; i < all.length; i++) {
            view = ((Entry<ImageView, Object>) (all[i])).getValue();
            if (view instanceof String && url.equals((String) view)) {
                target = ((Entry<ImageView, Object>) (all[i])).getKey();
                if (target != null) {
                    borderDrawable = mProgressMap.get(target);
                    if (borderDrawable != null
                            && borderDrawable instanceof TBDrawable) {
                        TBDrawable tb = (TBDrawable) borderDrawable;
                        ImagePool.instance().releaseImageHandler(
                                tb.getImageHandler());
                    }
                    mProgressMap.put(target, drawable);

                    boolean defaultBind = true;

                    if (mImageBinderListener != null) {
                        defaultBind = !mImageBinderListener.onProgressBind(url,
                                drawable, target);
                    }

                    if (!defaultBind) {
                        continue;
                    } else {
                        if (!isBackground && target instanceof ImageView) {
                            ((ImageView) target)
                                    .setScaleType(mProgressScaleType);
                            ((ImageView) target).setImageDrawable(drawable);
                        } else {
                            target.setBackgroundDrawable(drawable);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each view waiting on url loses its entry unless the failure listener returns true. A kept
     * entry still holds the URL string, so a later setDrawable call for the same URL on that view
     * counts as loading and returns without downloading again. Neither the view's drawable nor its
     * mProgressMap entry is touched here.
     */
    private void bindImageFail(Map map, String url, boolean isBackground) {
        Object view = null;
        View target = null;
        Object[] all = map.entrySet().toArray();
        for (int i = 0; i < all.length; i++) {
            view = ((Entry<ImageView, Object>) (all[i])).getValue();
            if (view instanceof String && url.equals((String) view)) {
                target = ((Entry<ImageView, Object>) (all[i])).getKey();
                boolean defaultBind = true;

                if (mBinderFailedListener != null) {
                    defaultBind = !mBinderFailedListener.onBindFailed(url,
                            isBackground, target);
                }
                if (defaultBind) {
                    map.remove(target);
                }
            }
        }
    }

    /**
     * Memory-only lookup that setDrawable uses to choose between binding now and starting a
     * download.
     */
    private DrawableProxy getDrawableInMemInner(String url) {
        Drawable drawable = getDrawableInMem(url);
        DrawableProxy proxy = null;
        if (drawable != null) {
            proxy = DrawableProxy.obtain(drawable, url, this);
        }
        return proxy;
    }

    /**
     * Lookup used after a download has finished; a null drawable yields a null proxy.
     */
    private DrawableProxy getDrawableInner(String url) {
        Drawable drawable = getDrawable(url);
        DrawableProxy proxy = null;
        if (drawable != null) {
            proxy = DrawableProxy.obtain(drawable, url, this);
        }
        return proxy;
    }

    private boolean setDrawable(String url, View target, Map map,
            boolean isBackground) {
        return setDrawable(url, target, map, isBackground, null);
    }

    /**
     * Main-thread entry point for both kinds of binding. Returns true when the view already shows
     * this URL, the image was served from memory, or url was null; returns false when a download
     * is running or has just been started. A view showing another image is detached and its proxy
     * recycled first; a view waiting on another URL has that download cancelled.
     */
    private boolean setDrawable(String url, View target, Map map,
            boolean isBackground, BitmapCreator creator) {
        boolean isBinded = false;

        if (Thread.currentThread().getId() != Looper.getMainLooper()
                .getThread().getId()) {
            throw new CalledFromWrongThreadException();
        }
        ImageFullLinkStatistics.statisticStartCacheTime(url, System.currentTimeMillis());
        // According to view, check the binding state
        Object obj = map.get(target);
        if (obj != null) {
            if (obj instanceof DrawableProxy) {
                // A recycled proxy for the same URL is not reused; the code falls through,
                // detaches it and fetches the image again.
                if (url != null
                        && url.equals(((DrawableProxy) obj).getUrl())
                        && ((DrawableProxy) obj).isRecycled() == false) {
                    isBinded = true;
                    TaoLog.Logi("ImageBinder", "rebind and loaded:" + url);
                    ImageFullLinkStatistics.cancleStatistic(url);
                    return isBinded;
                }
                if (isBackground) {
                    target.setBackgroundDrawable(null);
                } else {
                    ((ImageView) target).setImageDrawable(null);
                }
                ((DrawableProxy) obj).recycle();
            } else {
                // When url is null this is false as well, so the old download is cancelled before
                // the null branch clears the entry.
                if (obj.equals(url)) {
                    // in loading
                    TaoLog.Logi("ImageBinder", "rebind and loading:" + url);
                    return isBinded;
                } else {
                    cancelDownload((String) obj);
                }
            }
        }

        // bind the drawable
        if (url == null) {
            // Only the map entry is cleared: a view that was waiting keeps its progress image,
            // while a bound view was already detached above.
            TaoLog.Logi("ImageBinder", "url is null error");
            map.remove(target);
            isBinded = true;
            return isBinded;
        }

        // A cache-timing measurement started above is cancelled on this path and when the view was
        // already bound, so it runs on only for calls that go on to download.
        obj = getDrawableInMemInner(url);
        if (obj != null) {
            DrawableProxy proxy = (DrawableProxy) obj;
            proxy.setBindedView(target);
            boolean defaultBind = false;

            // Unlike bindImg, when onImageBind returns true here, the proxy still becomes the
            // view's recorded binding.
            if (mImageBinderListener != null) {
                defaultBind = mImageBinderListener.onImageBind(url, isBackground,
                        proxy.getRealDrawable(), target);
            } else {
                defaultBind = false;
            }

            if (!defaultBind) {
                if (isBackground) {
                    target.setBackgroundDrawable(proxy);
                } else {
                    ((ImageView) target).setImageDrawable(proxy);
                }
            }
            map.put(target, proxy);
            isBinded = true;
            ImageFullLinkStatistics.cancleStatistic(url);
        } else {

            if (isShowProgress() && mPercentImageMaker != null) {
                if (!(isBackground) && target instanceof ImageView) {
                    // Saves the view's own scale type unless the view is already waiting with a
                    // type saved, so that a repeated call during loading doesn't store
                    // mProgressScaleType as the original.
                    if (!(map.get(target) instanceof String) || !mScaleTypeMap.containsKey(target)) {
                        mScaleTypeMap.put(target,((ImageView)target).getScaleType());
                    }
                }
                // Percent 0 is the starting image; if the maker returns null, no progress image is
                // shown or recorded.
                Drawable drawable = getPercentImage(0, url);
                if (drawable != null) {
                    boolean defaultBind = true;
                    if (mImageBinderListener != null) {
                        defaultBind = !mImageBinderListener.onProgressBind(url,
                                drawable, target);
                    }
                    if (defaultBind) {
                        if (isBackground) {
                            target.setBackgroundDrawable(drawable);
                        } else {
                            ((ImageView) target)
                                    .setScaleType(mProgressScaleType);
                            ((ImageView) target).setImageDrawable(drawable);
                        }
                    }
                    // Recorded even when the listener drew it, so that bindImg, bindProgressImg or
                    // recycle can release it later.
                    mProgressMap.put(target, drawable);
                }
            }
            // The URL string marks the view as waiting; onImageDownloaded and the handler look for
            // exactly this value.
            map.put(target, url);

            if (creator == null) {
                downloadImg(url);
            } else {
                downloadImg(url, creator);
            }
            isBinded = false;
        }
        return isBinded;
    }

    public void showProgress(boolean show) {
        mShowProgress = show;
    }

    public boolean isShowProgress() {
        return mShowProgress;
    }

    private Drawable getPercentImage(int percent, String url) {
        if (mPercentImageMaker != null) {
            return mPercentImageMaker.getProgressImage(percent, url);
        } else {
            return null;
        }
    }

    public void setProgressImageMaker(ProgressImageMaker maker) {
        mPercentImageMaker = maker;
    }

    /**
     * Scale type forced on ImageViews while a progress image is shown; CENTER by default.
     */
    public void setProgressScaleType(ScaleType type) {
        mProgressScaleType = type;
    }

    public void setImageBinderListener(ImageBinderListener listener) {
        mImageBinderListener = listener;
    }

    /**
     * onImageBind and onProgressBind return true when the listener has dealt with the view itself,
     * which skips the default setting of the drawable.
     */
    public interface ImageBinderListener {
        public boolean onImageBind(String url, boolean isBackground,
                Drawable drawable, View target);

        public boolean onProgressBind(String url, Drawable drawable, View target);
    }

    /**
     * percent is 0 when binding starts and a multiple of 10 when called from onImageProgress;
     * returning null shows nothing.
     */
    public interface ProgressImageMaker {
        Drawable getProgressImage(int percent, String url);
    }

    public void setImageBinderFailedListener(ImageBinderFailedListener listener) {
        mBinderFailedListener = listener;
    }

    /**
     * Returning true keeps the view's waiting entry; returning false lets bindImageFail remove it.
     */
    public interface ImageBinderFailedListener {
        public boolean onBindFailed(String url, boolean isBackground,
                View target);
    }

}
