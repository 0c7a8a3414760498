/*
 * Reads Intent extras, returning false or "" when the intent is null and logging any exception the
 * Intent throws.
 */
package unnamed;

import android.content.Intent;

public class IntentUtil {
    /**
     * 是否包含额外参数
     *
     */
    public static boolean hasExtra(Intent intent, String key) {
        boolean rtn = false;
        if(intent != null){
            try {
                rtn = intent.hasExtra(key);
            }
            catch(Exception e){
                LogUtil3.logError("Extra", e);
            }
        }
        return rtn;
    }

    /**
     * 获取额外的参数
     *
     */
    public static String getStringExtra(Intent intent, String key) {
        String rtn = "";
        if(intent != null){
            try {
                // getStringExtra returns null for a missing key, so callers can receive null as
                // well as "".
                rtn = intent.getStringExtra(key);
            }
            catch(Exception e){
                LogUtil3.logError("Extra", e);
            }
        }
        return rtn;
    }
}
