/*
 * Turns fetched file bytes into a JSON object, as a singleton subclass of IFetcher that also
 * supplies a business name and a cache directory name.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AnimationFetcher extends IFetcher<JSONObject> {

    private static AnimationFetcher mInstance;

    protected AnimationFetcher(Context context) {
        super(context);
    }

    /**
     * The first call's context creates the instance, and contexts passed later are ignored.
     */
    public static AnimationFetcher getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new AnimationFetcher(context);
        }
        return mInstance;
    }

    @Override
    protected JSONObject convertFile(byte[] fileBuffer) {
        try {
            String jsonText = new String(fileBuffer, "utf-8");
            JSONObject json = new JSONObject(jsonText);
            return json;
        } catch (Exception e) {
            Log.e("DIVA_EXT", "[AnimationFetcher] convertFile error", e);
        }
        // Reached when the text isn't valid JSON or the buffer is null; callers get null instead
        // of an exception.
        return null;
    }

    @Override
    protected String getBizName() {
        return "diva_beauty_animation";
    }

    @Override
    protected String getCachedDir() {
        return "diva_animation";
    }

}
