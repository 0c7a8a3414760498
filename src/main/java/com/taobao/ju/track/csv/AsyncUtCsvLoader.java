/*
 * Loads a nested string map from a CSV file on a background thread through UtCsvLoader, then on
 * the UI thread replaces the contents of the map given to the constructor. Callers run execute
 * with a Context and a file path, and anyone holding that map sees the new entries once loading
 * finishes.
 */
package com.taobao.ju.track.csv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class AsyncUtCsvLoader extends AsyncTask<Object, Object, Map<String, Map<String, String>>> {

    private static final String TAG = AsyncUtCsvLoader.class.getSimpleName();

    private Map<String, Map<String, String>> mParams;

    public AsyncUtCsvLoader(Map<String, Map<String, String>> paramsMap) {
        mParams = paramsMap;
    }

    @Override
    protected Map<String, Map<String, String>> doInBackground(Object... args) {
        // Arguments must be a Context followed by a String; otherwise the result is an empty map,
        // which onPostExecute ignores.
        if (args != null && args.length >= 2 && args[0] instanceof Context && args[1] instanceof String) {
            Context context = (Context) args[0];
            String filePath = (String) args[1];
            return new UtCsvLoader().load(context, filePath);
        }
        return new HashMap<String, Map<String, String>>();
    }

    @Override
    protected void onPostExecute(Map<String, Map<String, String>> stringMapMap) {
        // A null or empty result leaves the existing entries untouched, so a failed load does not
        // wipe earlier values.
        if (mParams != null && stringMapMap != null && stringMapMap.size() > 0) {
            mParams.clear();
            mParams.putAll(stringMapMap);
        }
        // Logs the current size even when nothing was replaced.
        LogUtil.d(TAG, "loadPrams-Success", this.getClass().getSimpleName(), (mParams == null ? 0 : mParams.size()));
    }
}
