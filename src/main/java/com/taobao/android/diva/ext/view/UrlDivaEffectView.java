/*
 * Loads a motion-driven effect from a URL. It downloads the animation JSON and collects image URLs
 * from the caller's map and from the JSON's metas object. It then downloads those images and gives
 * them to the base view keyed by image id. Each load reports its outcome once through
 * OnLoadListener as a LoadEvent, and on failure a LoadError names the stage that failed. The
 * listener is also kept so that progress changes from the base view are forwarded to it. The
 * pause, resume and stop methods only toggle the motion listener, and stop also rewinds to the
 * start.
 */
package com.taobao.android.diva.ext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.taobao.android.diva.ext.helper.AnimationFetcher;
import com.taobao.android.diva.ext.helper.IFetcher;
import com.taobao.android.diva.ext.helper.ImageFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlDivaEffectView extends DivaEffectView {

    /**
     * Replaced by every load call, including one that fails at once. It is used only to forward
     * progress.
     */
    private OnLoadListener mListener;

    public UrlDivaEffectView(Context context) {
        super(context);
    }

    public UrlDivaEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UrlDivaEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * errorCode repeats the constant's name, and errorMsg is a short Chinese description of the
     * stage that failed.
     */
    enum LoadError {
        ANIM_DOWNLOAD_ERROR("ANIM_DOWNLOAD_ERROR", "动画下载失败"),

        ANIM_JSON_EMPTY("ANIM_JSON_EMPTY", "动画内容为空或解析失败"),

        IMAGES_DOWNLOAD_ERROR("IMAGES_DOWNLOAD_ERROR", "素材下载失败"),

        ANIM_JSON_PARSE_ERROR("ANIM_JSON_PARSE_ERROR", "动画解析失败"),

        UNKNOWN_ERROR("UNKNOWN_ERROR", "未知原因错误"),

        ANIM_URL_EMPTY("ANIM_URL_EMPTY", "动画url为空");

        public String errorCode;

        public String errorMsg;

        //构造器默认也只能是private, 从而保证构造函数只能在内部使用
        LoadError(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * A non-static inner class, so an event can only be created with an enclosing view instance.
     */
    public class LoadEvent {

        /**
         * True only in the two success paths, where errorType stays null.
         */
        public boolean allSucceed;//标识全部成功

        public LoadError errorType;//错误类型

        public String animUrl;//请求的动画地址

        /**
         * Holds the image URLs. It is set on success and on image download failure, and is null
         * for failures that happen before the images are collected.
         */
        public List<String> images;//请求的图像地址列表

        public LoadEvent(boolean allSucceed) {
            this.allSucceed = allSucceed;
        }
    }

    public interface OnLoadListener {

        void onProgressChange(int progress);

        void onLoadSuccess(LoadEvent loadEvent);

        void onLoadFailure(LoadEvent loadEvent);
    }

    public void load(final String animationUrl, final Map<String, String> src, final OnLoadListener listener) {
        mListener = listener;
        // An empty URL fails at once with ANIM_URL_EMPTY and starts no download.
        if (TextUtils.isEmpty(animationUrl)) {
            if (listener != null) {
                final LoadEvent loadEvent = new LoadEvent(false);
                loadEvent.errorType = LoadError.ANIM_URL_EMPTY;
                listener.onLoadFailure(loadEvent);
            }
            return;
        }
        Log.i("DIVA_EXT", "[UrlDivaEffectView] load anim:" + animationUrl);
        if (null != src && !src.isEmpty()) {
            // Logs the pairs as ",{key:value}" entries.
            StringBuilder s = new StringBuilder();
            for (String key : src.keySet()) {
                s.append(",{").append(key).append(":").append(src.get(key)).append("}");
            }
            Log.i("DIVA_EXT", "[UrlDivaEffectView] load src:" + s.toString());
        }
        AnimationFetcher.getInstance(getContext()).fetch(animationUrl, new IFetcher.FetchListener<JSONObject>() {

            @Override
            public void onFetchFailure(IFetcher.FetchEvent<JSONObject> fetchEvent) {
                if (listener != null) {
                    final LoadEvent loadEvent = new LoadEvent(false);
                    loadEvent.animUrl = animationUrl;
                    loadEvent.errorType = LoadError.ANIM_DOWNLOAD_ERROR;
                    listener.onLoadFailure(loadEvent);
                }
            }

            @Override
            public void onFetchSuccess(IFetcher.FetchEvent<JSONObject> fetchEvent) {
                JSONObject animJson = fetchEvent.result;
                try {
                    // getJSONObject throws JSONException when "metas" or "desc" is missing or not
                    // an object, which ends in ANIM_JSON_PARSE_ERROR below. An empty desc object
                    // gives ANIM_JSON_EMPTY instead.
                    JSONObject mettas = animJson.getJSONObject("metas");
                    final JSONObject descs = animJson.getJSONObject("desc");
                    if (descs == null || descs.length() <= 0) {
                        if (listener != null) {
                            final LoadEvent loadEvent = new LoadEvent(false);
                            loadEvent.animUrl = animationUrl;
                            loadEvent.errorType = LoadError.ANIM_JSON_EMPTY;
                            listener.onLoadFailure(loadEvent);
                        }
                        return;
                    }
                    Map<String, String> imgSrcs = new HashMap<>();
                    if (src != null && !src.isEmpty()) {
                        // The caller's entries go in first and the metas entries are put after
                        // them, so a metas key replaces the same key from the caller.
                        imgSrcs.putAll(src);
                    }
                    if (mettas != null && mettas.length() > 0) {
                        Iterator<String> it = mettas.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            imgSrcs.put(key, mettas.getString(key));
                        }
                    }
                    final List<String> images = new ArrayList<>();
                    // reverseSrc maps each URL back to its image id. For example, {img_0: u1}
                    // gives images [u1] and reverseSrc {u1: img_0}. If two ids share one URL, only
                    // the id iterated last is kept, and the other id then gets the base view's 1x1
                    // bitmap.
                    final Map<String, String> reverseSrc = new HashMap<>();
                    Set<String> keys = imgSrcs.keySet();
                    for (String key : keys) {
                        String value = imgSrcs.get(key);
                        images.add(value);
                        reverseSrc.put(value, key);
                    }
                    // With no images the animation is set without calling setData, so any bitmap
                    // fetcher from an earlier load stays in place.
                    if (images.size() <= 0) {
                        setAnimationSource(descs);
                        if (listener != null) {
                            final LoadEvent loadEvent = new LoadEvent(true);
                            loadEvent.animUrl = animationUrl;
                            loadEvent.images = images;
                            listener.onLoadSuccess(loadEvent);
                        }
                    } else {
                        ImageFetcher.getInstance(getContext()).fetchMultiple(images, new IFetcher.FetchListener<Map<String, Bitmap>>() {

                            @Override
                            public void onFetchSuccess(IFetcher.FetchEvent<Map<String, Bitmap>> fetchEvent) {
                                Map<String, Bitmap> bitmaps = fetchEvent.result;
                                Map<String, Bitmap> referenceToBitmap = new HashMap<>();
                                Set<String> keys = bitmaps.keySet();
                                for (String key : keys) {
                                    Bitmap value = bitmaps.get(key);
                                    // Each downloaded bitmap is re-keyed from its URL to its image
                                    // id, which is the key the base view's bitmap fetcher looks
                                    // up.
                                    referenceToBitmap.put(reverseSrc.get(key), value);
                                }
                                // setData recycles the previous load's bitmaps and installs the
                                // fetcher before the new animation JSON is set.
                                setData(referenceToBitmap);
                                setAnimationSource(descs);
                                if (listener != null) {
                                    final LoadEvent loadEvent = new LoadEvent(true);
                                    loadEvent.animUrl = animationUrl;
                                    loadEvent.images = images;
                                    listener.onLoadSuccess(loadEvent);
                                }
                            }

                            @Override
                            public void onFetchFailure(IFetcher.FetchEvent<Map<String, Bitmap>> fetchEvent) {
                                if (listener != null) {
                                    final LoadEvent loadEvent = new LoadEvent(false);
                                    loadEvent.animUrl = animationUrl;
                                    loadEvent.images = images;
                                    loadEvent.errorType = LoadError.IMAGES_DOWNLOAD_ERROR;
                                    listener.onLoadFailure(loadEvent);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    Log.e("DIVA_EXT", "[UrlDivaEffectView] load error", e);
                    if (listener != null) {
                        final LoadEvent loadEvent = new LoadEvent(false);
                        loadEvent.animUrl = animationUrl;
                        loadEvent.errorType = LoadError.ANIM_JSON_PARSE_ERROR;
                        listener.onLoadFailure(loadEvent);
                    }
                } catch (Exception e) {
                    Log.e("DIVA_EXT", "[UrlDivaEffectView] load error", e);
                    if (listener != null) {
                        final LoadEvent loadEvent = new LoadEvent(false);
                        loadEvent.animUrl = animationUrl;
                        loadEvent.errorType = LoadError.UNKNOWN_ERROR;
                        listener.onLoadFailure(loadEvent);
                    }
                }
            }
        });
    }

    /**
     * 暂停特效
     */
    public void pauseEffect() {
        enableSensor(false);
    }

    /**
     * 继续特效
     */
    public void resumeEffect() {
        enableSensor(true);
    }

    public void stopEffect() {
        enableSensor(false);
        // Besides removing the listener, this rewinds the animation to progress 0 without calling
        // onProgressChange, while pauseEffect keeps the current frame.
        setProgress(0);
    }

    @Override
    public void onProgressChange(int progress) {
        // Called from the base view's posted motion update. If load has not supplied a listener,
        // the value is dropped.
        if (mListener != null) {
            mListener.onProgressChange(progress);
        }
    }
}
