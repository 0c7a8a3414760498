/*
 * Loads page mappings on a background thread and copies them into a map the caller supplies.
 * doInBackground passes its parameters to loadMappings, which expects a Context followed by a
 * String and delegates to PageMappingLoader. onPostExecute then hands the result to applyMappings
 * on the UI thread, which rewrites the shared map in place so its owner sees the new entries.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载配置的任务类
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class ConfigLoadTask extends AsyncTask {

    private static final String TAG = ConfigLoadTask.class.getSimpleName();

    /**
     * Owned by the caller and changed in place, never replaced, so references held elsewhere see
     * each update.
     */
    private Map<String, Map<String, String>> pageMappings;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMappings(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        applyMappings((Map<String, Map<String, String>>) o);
    }

    public ConfigLoadTask(Map<String, Map<String, String>> pageMappings) {
        this.pageMappings = pageMappings;
    }

    /**
     * 用PageMappingLoader加载配置
     * @param params 必须有两个参数：Context和String
     * @return mappings 加载的配置
     */
    protected Map<String, Map<String, String>> loadMappings(Object... params) {
        Map<String, Map<String, String>> mappings = new HashMap<String, Map<String, String>>();

        if (params == null || params.length < 2 ||
                !(params[0] instanceof Context) ||
                !(params[1] instanceof String)) {
            // Missing or mistyped arguments give an empty map, which applyMappings treats as
            // nothing to apply.
            return mappings;
        }

        PageMappingLoader pageMappingLoader = new PageMappingLoader();
        mappings = pageMappingLoader.load((Context) params[0], (String) params[1]);

        return mappings;
    }

    /**
     * 手工加载到配置中去
     * @param mappings 加载好的配置
     */
    protected void applyMappings(Map<String, Map<String, String>> mappings) {
        if (pageMappings != null && mappings != null) {
            // An empty result keeps the old entries: with 3 cached mappings and 0 loaded, the map
            // still holds 3 and the log reports 3.
            if (mappings.size() > 0) {
                pageMappings.clear();
                pageMappings.putAll(mappings);
            }
        }

        DebugLogger.log(TAG,"loadPrams-Success", this.getClass().getSimpleName(), pageMappings != null ? pageMappings.size() : 0);
    }
}
