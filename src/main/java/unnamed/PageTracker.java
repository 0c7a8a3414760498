/*
 * Sends page tracking for activities that are JuActivity instances, on page start and again on
 * page stop. Start enters the page, sets its name and then sends the merged page parameters. Stop
 * sends the parameters and leaves the page. It then clears a stored first-page spm value from
 * preferences and strips "spm" from the intent's data URI. The parameters come from
 * TrackingManager's page holder and from two serializable map extras on the intent.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 为页面的公共属性添加跟踪事件
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PageTracker implements PageLifecycleListener {


    private static final String TAG = PageTracker.class.getSimpleName();

    @Override
    public void onPageStart(Activity activity) {
        // Other activity types are ignored on both start and stop.
        if (activity instanceof JuActivity) {
            // On start the page is entered and named before parameters are sent. On stop the
            // parameters are sent before leavePage.
            TrackHelper.enterPage(activity);
            TrackHelper.updateProperties(activity, TrackingManager.PageTrackerHolder.getPageName(activity));
            sendPageTrack(activity);
        }

    }

    @Override
    public void onPageStop(Activity activity) {
        if (activity instanceof JuActivity) {
            sendPageTrack(activity);
            TrackHelper.leavePage(activity);
            TrackHelper.doNothing();
            // Runs after leavePage, so the stored spm is cleared only after the page has been
            // left.
            consumeFirstPageSpm(activity);
        }

    }


    /**
     * Runs while a valid spm is stored. It strips "spm" from the intent's data URI, then deletes
     * the stored value. The stored value is deleted only when the intent carries a data URI.
     */
    private void consumeFirstPageSpm(Activity activity) {
        String spm = PreferenceUtil.getString(AppContext.get(), "SP_SETTING", "FIRST_PAGE_ICON_SPM");

        if (SpmUtil.isValid(spm)) {
            if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                Uri uri = activity.getIntent().getData();
                Uri.Builder builder = uri.buildUpon();

                Set<String> names = uri.getQueryParameterNames();
                if (names.size() > 0 && names.contains("spm")) {
                    Iterator<String> iter = names.iterator();
                    // Collects every query parameter except spm. getQueryParameter keeps only the
                    // first value per name, so repeated names collapse: "?a=1&a=2&spm=x&b=3" keeps
                    // a=1 and b=3.
                    HashMap<String, String> map = new HashMap<>();

                    while (iter.hasNext()) {
                        String p = iter.next();
                        if (!p.equals("spm")) {
                            map.put(p, uri.getQueryParameter(p));
                        }
                    }

                    // The query is cleared and rebuilt in the set's iteration order. spm is left
                    // out because it was never put in the map.
                    builder.clearQuery();

                    iter = names.iterator();
                    while (iter.hasNext()) {
                        String p = iter.next();
                        if (map.containsKey(p)) {
                            builder.appendQueryParameter(p, map.get(p));
                        }
                    }

                    uri = builder.build();
                    activity.getIntent().setData(uri);
                }

                // Runs whether or not the URI had an spm parameter, as long as the intent has a
                // data URI. commit writes the removal synchronously.
                SharedPreferences sp = PreferenceUtil.getSharedPreferences(AppContext.get(), "SP_SETTING");
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("FIRST_PAGE_ICON_SPM");
                editor.commit();
            }
        }
    }

    private void sendPageTrack(Activity activity) {

        Map<String, String> pageParam = TrackingManager.PageTrackerHolder.getPageParams(activity);
        Map<String, String> finalMap = new HashMap<String, String>();
        if (pageParam != null) {
            Set<String> keys = pageParam.keySet();
            for (String key : keys) {
                String value = pageParam.get(key);
                if (!"0.0.0.0".equals(value)) {
                    finalMap.put(key, value);
                }
            }
        }
        //来自Intent
        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.name)) {
            @SuppressWarnings("unchecked")
            Map<String, String> tMap = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.name);
            if (tMap != null && tMap.size() > 0) {
                finalMap.putAll(tMap);
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.name)) {
            @SuppressWarnings("unchecked")
            Map<String, String> tMap = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.name);
            if (tMap != null && tMap.size() > 0) {
                finalMap.putAll(tMap);
            }
        }

        if (activity != null) {
            // finalMap is never null here. If it holds a page name, it goes to
            // updatePageProperties2 with that name; otherwise the map is applied as it is.
            if (finalMap != null && finalMap.containsKey(ParamType.PARAM_PAGE_NAME.name)) {
                String pageName = finalMap.get(ParamType.PARAM_PAGE_NAME.name);
                TrackHelper.updatePageProperties2(activity, pageName, finalMap);
            } else {
                TrackHelper.updateProperties(activity, finalMap);
            }
        }
    }


}
