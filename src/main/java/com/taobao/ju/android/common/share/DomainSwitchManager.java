/*
 * Rewrites the host of a share URL using a remotely supplied config map. getInstance lazily
 * creates the singleton and fills a fixed, ordered list of source hosts, then switchDomain checks
 * the URL against each host in turn. The config's "inoutDomainMap" entry is a JSON string that
 * maps each source host to a key, and that key is looked up again in the same config map to get
 * the replacement host. The first listed host found in the URL wins; if none match, the config is
 * null, or the JSON fails to parse, the URL comes back unchanged.
 */
package com.taobao.ju.android.common.share;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainSwitchManager {

    private static DomainSwitchManager instance = null;
    private static final String TAG = DomainSwitchManager.class.getSimpleName();

    private DomainSwitchManager() {

    }
    /**
     * Order matters: hosts that contain shorter listed hosts come first, so the most specific one
     * matches before its suffix does.
     */
    private static ArrayList<String> sourceKeyList = new ArrayList<String>();

    public static DomainSwitchManager getInstance() {
        if (instance == null) {
            synchronized (DomainSwitchManager.class) {
                if (instance == null) {
                    instance = new DomainSwitchManager();
                }
            }
        }
        // Runs on every call, but the list is only filled the first time.
        init();
        return instance;
    }

    private static void init() {
        // A non-empty list means it was already filled, so a second call adds no duplicates.
        if (!sourceKeyList.isEmpty()) {
            return;
        }
        sourceKeyList.add(0, "detail.ju.taobao.com");
        sourceKeyList.add(1, "i.ju.taobao.com");
        sourceKeyList.add(2, "ju.taobao.com");
        sourceKeyList.add(3, "ladygo.tmall.com");
        sourceKeyList.add(4, "www.taobao.com");
    }

    public String switchDomain(String shareTargetUrl) {
        String wxShareTargetUrl;
        Map map = MiscDataUtil.getDomainSwitchConfig();
        if (map != null) {
            JuLog.e(TAG, "inoutDomainMap content: " + map.get("inoutDomainMap"));
            String inoutDomainMap = new JSONObject(map).optString("inoutDomainMap");
            try {
                // An invalid or missing JSON string throws here, and the catch below falls through
                // to return the original URL.
                JSONObject jsonObject = new JSONObject(inoutDomainMap);
                for (String s : sourceKeyList) {

                    if (!TextUtils.isEmpty(s) && shareTargetUrl.contains(s)) {
                        if (shareTargetUrl.startsWith("http://")) {
                            int index = ("http://" + s).length();
                            String tempUrlPre = "http://" + map.get(jsonObject.optString(s));
                            wxShareTargetUrl = tempUrlPre + shareTargetUrl.substring(index, shareTargetUrl.length());
                            return wxShareTargetUrl;
                        } else if (shareTargetUrl.startsWith("https://")) {
                            int index = ("https://" + s).length();
                            String switchKey = jsonObject.optString(s);
                            Log.e("TAG","map= "+map);
                            String tempUrlPre = "http://" + map.get(switchKey);
                            wxShareTargetUrl = tempUrlPre + shareTargetUrl.substring(index, shareTargetUrl.length());
                            return wxShareTargetUrl;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return shareTargetUrl;
    }

}
