/*
 * Builds one download entry from a fastjson object: optional start and end dates in the yyyyMMdd
 * pattern, a package name, a download URL and a blacklist. Missing keys leave their fields null,
 * and a null object leaves every field unset with an empty blacklist.
 */
package com.taobao.ju.android.silentdownload.appcenter.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DownloadConfig {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Always non-null, so callers can iterate it even when no blacklist was supplied.
     */
    public ArrayList<String> blackList = new ArrayList<String>();
    public Date startDate;
    public Date endDate;
    public String url;
    public String packageName;

    public DownloadConfig(JSONObject json) {
        if(json != null) {

            // fastjson returns null for an absent key, so the date is only parsed when the key
            // exists.
            String startTime = json.getString("startTime");
            if(startTime != null) {
                startDate = DateUtil.convertStringToDate(startTime, "yyyyMMdd");
            }

            String endTime = json.getString("endTime");
            if(endTime != null) {
                endDate = DateUtil.convertStringToDate(endTime, "yyyyMMdd");
            }

            packageName = json.getString("packageName");
            url = json.getString("downloadURL");
            // The blacklist is read as text holding a JSON array, for example ["a","b"], and is
            // parsed below.
            String blackListStr = json.getString("blackList");

            if(!TextUtils.isEmpty(blackListStr)) {
                try {
                    JSONArray blackListArray = JSONArray.parseArray(blackListStr);

                    if(blackListArray != null) {
                        for(int i = 0; i < blackListArray.size(); i++) {
                            blackList.add(blackListArray.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed blacklist is only logged, so construction still succeeds with
                    // the other fields kept.
                    Logger.e("JUSilentDownloadConfig", e);
                }
            }
        }
    }
}
