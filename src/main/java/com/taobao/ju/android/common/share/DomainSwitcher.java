/*
 * Rewrites share URLs onto replacement hosts taken from a misc config. A lazily created singleton
 * fills a static list of five source hosts on first access. switchDomain reads the config map and
 * parses its inoutDomainMap entry as JSON that maps a source host to a config key. For the first
 * listed host found in the URL, it swaps the leading scheme-plus-host for the host stored under
 * that key. With no config, no matching host, another scheme or unparseable JSON, the URL comes
 * back unchanged.
 */
package com.taobao.ju.android.common.share;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainSwitcher {
    private static DomainSwitcher instance = null;

    private static final String TAG = DomainSwitcher.class.getSimpleName();

    private static ArrayList<String> hosts = new ArrayList<>();

    private DomainSwitcher(){
    }

    /**
     * The single instance is created under double-checked locking. initHosts runs on every call
     * but returns at once after the first fill.
     */
    public static DomainSwitcher getInstance(){
        if(instance == null){
            synchronized (DomainSwitcher.class) {
                if (instance == null) {
                    instance = new DomainSwitcher();
                }
            }
        }
        initHosts();
        return instance;
    }

    private static void initHosts() {
        // the host list only needs to be filled once
        if (!hosts.isEmpty()) {
            return;
        }
        // Order matters, because switchDomain stops at the first host the URL contains. The
        // subdomains sit before the bare domain they include, so a URL on
        // detail.deals.market.example matches index 0, not deals.market.example at index 2.
        hosts.add(0, "detail.deals.market.example");
        hosts.add(1, "i.deals.market.example");
        hosts.add(2, "deals.market.example");
        hosts.add(3, "outlet.mall.example");
        hosts.add(4, "www.market.example");
    }

    /**
     * 返回切换域名后的URL
     */
    public String switchDomain(String oriUrl) {
        Map<String,String> map = MiscDataUtil.getDomainSwitchConfig();
        if (map != null) {
            //inoutDomainMap请务必检查是否存在。
            Logger.e(TAG, "inoutDomainMap content: " + map.get("inoutDomainMap"));
            // The config map is wrapped as a JSONObject so its inoutDomainMap value can be read
            // with optString, which yields an empty string when the key is absent. Parsing an
            // empty string throws JSONException, and the method then falls through to return
            // oriUrl.
            JSONObject object = new JSONObject(map);
            String domainString = object.optString("inoutDomainMap");
            try {
                JSONObject domainObj = new JSONObject(domainString);
                for (String domain : hosts) {
                    if (TextUtils.isEmpty(domain)) {
                        continue;
                    }
                    if (oriUrl.contains(domain)) {
                        if (oriUrl.startsWith("http://")) {
                            String key = "http://" + domain;
                            int keyLenght = key.length();
                            // The inoutDomainMap entry names another key in the same config map,
                            // and that key's value is the replacement host.
                            String feildName = domainObj
                                    .optString(domain);
                            String newKey = "http://"
                                    + map.get(feildName);
                            String newUrl = newKey
                                    + oriUrl.substring(keyLenght, oriUrl.length());
                            return newUrl;
                        } else if (oriUrl.startsWith("https://")) {
                            String key0 = "https://" + domain;
                            int key1Lenght = key0.length();
                            String feildName = domainObj
                                    .optString(domain);
                            Log.e("TAG", "map= "+  map);
                            String newKey = "http://" + map.get(feildName);
                            String newUrl = newKey
                                    + oriUrl.substring(key1Lenght, oriUrl.length());
                            return newUrl;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return oriUrl;
    }
}
