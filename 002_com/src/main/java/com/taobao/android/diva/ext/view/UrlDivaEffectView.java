/*
 * Loads a motion-driven effect from the network and feeds it into DivaEffectView. load fetches the
 * animation JSON through AnimationFetcher and splits it into the "desc" animation and a "metas"
 * map of image id to URL. It merges that map with the caller's ids, downloads every image with
 * ImageFetcher, and installs the bitmaps and the animation before reporting success. Each failure
 * point reports a LoadEvent carrying a LoadError through OnLoadListener, which also receives
 * progress changes. The pause, resume and stop methods only toggle motion listening, and stop also
 * rewinds to the start.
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

import org.json.JSONException;
import org.json.JSONObject;

public class UrlDivaEffectView extends DivaEffectView {

    /**
     * Set by each load call, replacing the previous listener, and used afterwards to forward
     * progress.
     */
    private OnLoadListener mListener;

    /**
     * Each constant carries its own name as errorCode and a readable message as errorMsg.
     */
    enum LoadError {
        ANIM_DOWNLOAD_ERROR("ANIM_DOWNLOAD_ERROR", "动画下载失败"),
        ANIM_JSON_EMPTY("ANIM_JSON_EMPTY", "动画内容为空或解析失败"),
        IMAGES_DOWNLOAD_ERROR("IMAGES_DOWNLOAD_ERROR", "素材下载失败"),
        ANIM_JSON_PARSE_ERROR("ANIM_JSON_PARSE_ERROR", "动画解析失败"),
        UNKNOWN_ERROR("UNKNOWN_ERROR", "未知原因错误"),
        ANIM_URL_EMPTY("ANIM_URL_EMPTY","动画url为空");

        public String errorCode;
        public String errorMsg;

        LoadError(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }


    /**
     * Result of one load: allSucceed is fixed at construction, and errorType is set only on
     * failures. images holds URLs and stays null when the failure came before the image step. The
     * class is non-static, so each instance is tied to a view.
     */
    public class LoadEvent {
        public String animUrl;
        public List<String> images;
        public boolean allSucceed;
        public LoadError errorType;

        public LoadEvent(boolean allSucceed) {
            this.allSucceed = allSucceed;
        }
    }

    public interface OnLoadListener {
        void onLoadSuccess(LoadEvent loadEvent);

        void onLoadFailure(LoadEvent loadEvent);

        void onProgressChange(int progress);
    }

    public UrlDivaEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UrlDivaEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlDivaEffectView(Context context) {
        super(context);
    }

    /**
     * Reports ANIM_URL_EMPTY synchronously for a null or empty URL; otherwise every result arrives
     * through fetcher callbacks. The src map goes from image id to image URL.
     */
    public void load(final String animationUrl, final Map<String, String> src, final OnLoadListener listener) {
        mListener = listener;
        if(TextUtils.isEmpty(animationUrl)){
            if(listener!=null){
                LoadEvent loadEvent = new LoadEvent(false);
                loadEvent.errorType = LoadError.ANIM_URL_EMPTY;
                listener.onLoadFailure(loadEvent);
            }
        }else{
            // log messages, built but not written
            String url = "[UrlDivaEffectView] load anim:" + animationUrl;
            if(src!=null&&!src.isEmpty()){
                StringBuilder imageUrlBuilder = new StringBuilder();
                Iterator<String> iterator = src.keySet().iterator();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    imageUrlBuilder.append(",{").append(key).append(":").append(src.get(key)).append("}");
                }
                url = "[UrlDivaEffectView] load src:" + imageUrlBuilder.toString();
            }

            //解析完毕，开始拉取动画

            AnimationFetcher.getInstance(getContext()).fetch(animationUrl, new IFetcher.FetchListener<JSONObject>() {
                @Override
                public void onFetchSuccess(IFetcher.FetchEvent<JSONObject> jsonObjectFetchEvent) {
                    JSONObject json = jsonObjectFetchEvent.result;
                    try{
                        // getJSONObject throws JSONException when "metas" or "desc" is missing or
                        // not an object, which ends in ANIM_JSON_PARSE_ERROR.
                        final JSONObject  metas = json.getJSONObject("metas");
                        json = json.getJSONObject("desc");
                        // A "desc" object with no keys counts as empty content rather than as a
                        // parse error.
                        if (json != null && json.length() > 0) {
                            final JSONObject animationJson = json;
                            Map<String, String> src2 = new HashMap<>();
                            if (src != null && !src.isEmpty()) {
                                src2.putAll(src);
                            }
                            // Metas are added after the caller's entries, so a key present in both
                            // takes its URL from metas.
                            if (metas != null && metas.length() > 0) {
                                Iterator<String> keys = metas.keys();
                                while(keys.hasNext()){
                                    String keyName = keys.next();
                                    String valueURL = metas.getString(keyName);
                                    src2.put(keyName, valueURL);
                                }
                            }


                            // The reverse map lets downloaded bitmaps, which are keyed by URL,
                            // find their image id again; if two ids share one URL, the id iterated
                            // last is kept and the URL appears twice in the list.
                            final List<String> imageUrlList = new ArrayList<>();
                            final Map<String, String> reverseSrc = new HashMap<>();
                            Iterator<String> keys = src2.keySet().iterator();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String url = src2.get(key);
                                imageUrlList.add(url);
                                reverseSrc.put(url, key);
                            }
                            if (imageUrlList.size() > 0) {
                                ImageFetcher.getInstance(getContext()).fetchMultiple(imageUrlList, new IFetcher.FetchListener<Map<String, Bitmap>>() {
                                    @Override
                                    public void onFetchSuccess(IFetcher.FetchEvent<Map<String, Bitmap>> event) {
                                        Map<String, Bitmap> src = event.result;
                                        Map<String, Bitmap> src2 = new HashMap<>();
                                        // Example: a result of {u1: bmp} with reverseSrc {u1:
                                        // "bg"} yields {"bg": bmp}.
                                        for (String url : src.keySet()) {
                                            Bitmap bitmap = src.get(url);
                                            String imageId = reverseSrc.get(url);
                                            src2.put(imageId, bitmap);
                                        }
                                        // setData installs the bitmap fetcher and enables motion
                                        // before the animation JSON is set, so the fetcher is
                                        // already in place when the animation is applied.
                                        setData(src2);
                                        setAnimationSource(animationJson);
                                        if (listener != null) {
                                            LoadEvent loadEvent = new LoadEvent(true);
                                            loadEvent.animUrl = animationUrl;
                                            loadEvent.images = imageUrlList;
                                            listener.onLoadSuccess(loadEvent);
                                        }
                                    }

                                    @Override
                                    public void onFetchFailure(IFetcher.FetchEvent<Map<String, Bitmap>> event) {
                                        if (listener != null) {
                                            LoadEvent loadEvent = new LoadEvent(false);
                                            loadEvent.animUrl = animationUrl;
                                            loadEvent.images = imageUrlList;
                                            loadEvent.errorType = LoadError.IMAGES_DOWNLOAD_ERROR;
                                            listener.onLoadFailure(loadEvent);
                                        }
                                    }
                                });
                            } else {
                                // With no images to fetch, setData is not called, so the bitmap
                                // map and motion listening stay as they were.
                                setAnimationSource(animationJson);
                                if (listener != null) {
                                    LoadEvent loadEvent = new LoadEvent(true);
                                    loadEvent.animUrl = animationUrl;
                                    loadEvent.images = imageUrlList;
                                    listener.onLoadSuccess(loadEvent);
                                }
                            }
                        } else {
                            if (listener != null) {
                                LoadEvent loadEvent = new LoadEvent(false);
                                loadEvent.animUrl = animationUrl;
                                loadEvent.errorType = LoadError.ANIM_JSON_EMPTY;
                                listener.onLoadFailure(loadEvent);
                            }
                        }
                    }catch(JSONException e){
                        // JSONException is caught before the general Exception so that parse
                        // failures get their own error type.
                        Log.e("DIVA_EXT", "[UrlDivaEffectView] load error",e );
                        if (listener != null) {
                            LoadEvent loadEvent = new LoadEvent(false);
                            loadEvent.animUrl = animationUrl;
                            loadEvent.errorType = LoadError.ANIM_JSON_PARSE_ERROR;
                            listener.onLoadFailure(loadEvent);
                        }
                    }catch(Exception e){
                        // Any other failure, such as a null fetch result, reports UNKNOWN_ERROR.
                        Log.e("DIVA_EXT", "[UrlDivaEffectView] load error",e );
                        if (listener != null) {
                            LoadEvent loadEvent = new LoadEvent(false);
                            loadEvent.animUrl = animationUrl;
                            loadEvent.errorType = LoadError.UNKNOWN_ERROR;
                            listener.onLoadFailure(loadEvent);
                        }
                    }
                }

                @Override
                public void onFetchFailure(IFetcher.FetchEvent<JSONObject> jsonObjectFetchEvent) {
                    // The animation download itself failed, so no image download is attempted.
                    if (listener != null) {
                        LoadEvent loadEvent = new LoadEvent(false);
                        loadEvent.animUrl = animationUrl;
                        loadEvent.errorType = LoadError.ANIM_DOWNLOAD_ERROR;
                        listener.onLoadFailure(loadEvent);
                    }
                }
            });


        }

    }

    public void pauseEffect() {
        enableSensor(false);
    }

    public void resumeEffect() {
        enableSensor(true);
    }

    /**
     * Unregisters motion and rewinds, because setProgress(0) sets the fraction to 0.
     */
    public void stopEffect() {
        enableSensor(false);
        setProgress(0);
    }

    @Override
    public void onProgressChange(int progress) {
        if (mListener != null) {
            mListener.onProgressChange(progress);
        }
    }

}
