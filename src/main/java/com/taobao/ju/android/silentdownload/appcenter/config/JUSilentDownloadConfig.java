/*
 * Builds one silent-download setting from a fastjson object into public fields: a start and end
 * date, a package name, a download URL and a blacklist of strings. The constructor reads each key
 * once, leaving a field null when its key is absent; a malformed blacklist is logged and leaves
 * the list empty.
 */
package com.taobao.ju.android.silentdownload.appcenter.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.sdk.utils.DateConvertUtil;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class JUSilentDownloadConfig {

    // 日期格式 yyyyMMdd
    public Date startDate;
    public Date endDate;
    public String packageName;
    public String url;
    /**
     * Created at construction, so it is never null, even when the config or its blacklist key is
     * missing.
     */
    public ArrayList<String> blackList = new ArrayList<String>();

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");


    public JUSilentDownloadConfig (JSONObject config) {
        if (config != null) {
            String startDateStr = config.getString("startTime");
            if (startDateStr != null)
            {
                // Parsed with the pattern "yyyyMMdd", so a value such as "20240101" is expected.
                startDate = DateConvertUtil.convertStringToDate(startDateStr, "yyyyMMdd");
            }

            String endDateStr = config.getString("endTime");
            if (endDateStr != null)
            {
                endDate = DateConvertUtil.convertStringToDate(endDateStr, "yyyyMMdd");
            }

            packageName = config.getString("packageName");
            url = config.getString("downloadURL");

            String blackListStr = config.getString("blackList");
            // The blacklist arrives as a JSON array inside a string, for example "[\"a\",\"b\"]",
            // giving entries "a" and "b".
            if (!TextUtils.isEmpty(blackListStr)) {
               try {
                   JSONArray blackListArray = JSONArray.parseArray(blackListStr);
                   if (blackListArray != null) {
                       for (int i = 0; i < blackListArray.size(); i++) {
                           blackList.add(blackListArray.getString(i));
                       }
                   }
               } catch (JSONException e) {
                   JuLog.e("JUSilentDownloadConfig", e);
               }
            }
        }
    }
}
