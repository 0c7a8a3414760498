package com.taobao.ju.track;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.track.csv.AsyncUtCsvLoader;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the tracking configuration read from the csv files in the assets: pages (keyed by the
 * activity's simple class name), controls and custom events (keyed by the UTCtrlParam name). Each
 * file has the columns "name" (the name that is reported) and "spm" ("a.b" for a page, "c.d" for a
 * control). Names and spm parts that no file gives fall back to the key itself and "0.0".
 */
public class JTrack {

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_SPM = "spm";
    public static final String DEFAULT_SPM_PART = "0.0";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    static class Config {
        private final Map<String, Map<String, String>> rows = new HashMap<>();

        void load(String fileName) {
            if (sContext != null && !TextUtils.isEmpty(fileName)) {
                new AsyncUtCsvLoader(rows).execute(sContext, fileName);
            }
        }

        Map<String, String> row(String key) {
            if (key == null) {
                return null;
            }
            Map<String, String> row = rows.get(key);
            if (row == null) {
                for (Map<String, String> each : rows.values()) {
                    if (key.equals(each.get(COLUMN_NAME))) {
                        return each;
                    }
                }
            }
            return row;
        }

        String get(String key, String column, String defaultValue) {
            Map<String, String> row = row(key);
            String value = row == null ? null : row.get(column);
            return TextUtils.isEmpty(value) ? defaultValue : value;
        }
    }

    public static class Page {
        static final Config config = new Config();

        public static void setCsvFileName(String fileName) {
            config.load(fileName);
        }

        /**
         * The name the page gives itself (IJPageTrackProvider), else the configured one, else the
         * activity's simple class name.
         */
        public static String getPageName(Activity activity) {
            if (activity == null) {
                return null;
            }
            if (activity instanceof IJPageTrackProvider) {
                String name = ((IJPageTrackProvider) activity).getPageName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
            String key = activity.getClass().getSimpleName();
            return config.get(key, COLUMN_NAME, key);
        }

        /**
         * The page's "a.b" part of the spm, by activity class name or page name.
         */
        public static String getSpmAB(String page) {
            return config.get(page, COLUMN_SPM, DEFAULT_SPM_PART);
        }

        /**
         * The page's spm-cnt ("a.b.0.0"); "0.0.0.0" when the page has no configured spm.
         */
        public static Map<String, String> getSpmAsMap(Activity activity) {
            Map<String, String> map = new HashMap<>();
            if (activity != null) {
                String spmAB = getSpmAB(activity.getClass().getSimpleName());
                if (DEFAULT_SPM_PART.equals(spmAB)) {
                    spmAB = getSpmAB(getPageName(activity));
                }
                map.put("spm-cnt", spmAB + "." + DEFAULT_SPM_PART);
            }
            return map;
        }
    }

    public static class Ctrl {
        static final Config config = new Config();

        public static void setCsvFileName(String fileName) {
            config.load(fileName);
        }

        public static String getName(Object ctrl) {
            String key = String.valueOf(ctrl);
            return config.get(key, COLUMN_NAME, key);
        }

        /**
         * The control's "c.d" part of the spm.
         */
        public static String getSpmCD(Object ctrl) {
            return config.get(String.valueOf(ctrl), COLUMN_SPM, DEFAULT_SPM_PART);
        }
    }

    public static class Ext {
        static final Config config = new Config();

        public static void setCsvFileName(String fileName) {
            config.load(fileName);
        }

        public static String getName(Object event) {
            String key = String.valueOf(event);
            return config.get(key, COLUMN_NAME, key);
        }
    }

    public static class PageTrackHelper extends Page {
    }

    public static class CtrlTrackHelper extends Ctrl {
    }

    public static class ExtTrackHelper extends Ext {
    }
}
