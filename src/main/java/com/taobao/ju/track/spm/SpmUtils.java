package com.taobao.ju.track.spm;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;

import java.util.HashMap;
import java.util.Map;

/**
 * A page's tracking name and the spm that the intent which opened it carries.
 */
public class SpmUtils {

    /** The intent's page name, else the activity's class name. */
    public static String getPageName(Activity activity) {
        String pageName = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(ParamType.PARAM_PAGE_NAME.getName());
        return TextUtils.isEmpty(pageName) ? activity.getClass().getSimpleName() : pageName;
    }

    /** {spm: the intent's spm}, or null without one. */
    public static Map<String, String> getSpmAsMap(Activity activity) {
        String spm = activity == null || activity.getIntent() == null ? null : activity.getIntent().getStringExtra(SpmUtil.KEY_SPM);
        if (TextUtils.isEmpty(spm)) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put(SpmUtil.KEY_SPM, spm);
        return map;
    }
}
