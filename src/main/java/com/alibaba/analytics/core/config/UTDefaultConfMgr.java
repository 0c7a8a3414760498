/*
 * Requests online configuration on a background task and stores the result through the base
 * manager. requestOnlineConfig submits a SyncConfRunnable. The runnable runs the base pre-sync
 * hooks and sends each stored config group with its timestamp to the config endpoint. It retries
 * with growing delays until a successful response arrives, then converts the response's data
 * object into entities. updateConfigEntities receives either the new list or, after every attempt
 * fails, null.
 */
package com.alibaba.analytics.core.config;

import com.alibaba.analytics.utils.ApiResponseParse;
import com.alibaba.analytics.utils.HttpUtils;
import com.alibaba.analytics.utils.Logger;
import com.alibaba.analytics.utils.StringUtils;
import com.alibaba.analytics.utils.TaskExecutor;
import com.alibaba.analytics.utils.UrlWrapper;
import com.taobao.verify.Verifier;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UTDefaultConfMgr extends UTBaseConfMgr {
    /**
     * One sync attempt sequence: builds the request once, then loops request, check and sleep
     * until success or until the delays run out.
     */
    private class SyncConfRunnable implements Runnable {
        private int[] retryDelays;

        private SyncConfRunnable() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            // Sleep lengths in seconds after each failed attempt; the array length also caps the
            // attempts at six.
            retryDelays = new int[]{2, 4, 8, 16, 32, 64};
        }

        @Override
        public void run() {
            try {
                // Base hooks run before the stored entities are read, so they can shape what gets
                // sent.
                UTDefaultConfMgr.super.beforeSyncConfig();
                UTDefaultConfMgr.super.prepareSyncConfig();
                // Construct request parameters
                List<UTDBConfigEntity> list = UTDefaultConfMgr.this.getConfigEntities();
                Map<String,String> paramMap = null;
                if (list != null && list.size() > 0) {
                    paramMap = new HashMap<String,String>();
                    for (UTDBConfigEntity one : list) {
                        // Maps group name to its last timestamp; a repeated group name keeps only
                        // the later entry's timestamp.
                        paramMap.put(one.getGroupname(), String.valueOf(one.getConfTimestamp()));
                    }
                }
                String cf = StringUtils.convertToPostString(paramMap);
                // With no stored entities the cf parameter is still sent, as an empty string.
                if (StringUtils.isEmpty(cf)) {
                    cf = "";
                }
                Map<String, Object> parameterMap = new HashMap<String, Object>();
                parameterMap.put("cf", cf);
                String jsonData = "";
                // Request online config
                int count = 0;
                // jsonData stays empty until a response both decodes and parses as a success,
                // which is the only exit besides the attempt cap.
                while (StringUtils.isEmpty(jsonData)) {
                    String url = UrlWrapper.getSignedConfigurationUrl("http://analytics-config.example/rest/gc",
                            null, parameterMap);
                    Logger.i(null, "url", url);

                    byte[] data = HttpUtils.sendRequest(3, url, parameterMap, true).data;

                    if (data != null && data.length > 0) {
                        try {
                            String temp = new String(data, 0, data.length, "UTF-8");
                            Logger.i(null, "result", temp);
                            if (ApiResponseParse.parseResult(temp).isSuccess) {
                                jsonData = temp;
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    if (StringUtils.isEmpty(jsonData)) {
                        try {
                            // Sleeps even after the sixth failure: attempts one to six wait
                            // 2+4+8+16+32+64 = 126 seconds in total before giving up.
                            Logger.i("SyncConfThread", "sleep", retryDelays[count] * 1000 + "ms");
                            Thread.sleep(retryDelays[count] * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (++count >= retryDelays.length) {
                            Logger.i("try end.");
                            break;
                        }
                    }
                }

                // After all retries fail, null is passed on so the base manager still completes
                // its update step.
                if (StringUtils.isEmpty(jsonData)) {
                    UTDefaultConfMgr.this.updateConfigEntities(null, true);
                    return;
                }

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonData);
                    jsonObj = jsonObj.getJSONObject("data");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // jsonObj is null only when the response body itself is not valid JSON, and then
                // nothing is updated.
                if (jsonObj != null) {
                    // parse json
                    List<UTDBConfigEntity> newList = UTConfigUtils.convertOnlineJsonConfToUTDBConfigEntities(jsonObj);
                    UTDefaultConfMgr.this.updateConfigEntities(newList, true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public UTDefaultConfMgr() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void requestOnlineConfig() {
        try {
            // Each call creates a fresh runnable, so retry counting starts from zero every time.
            TaskExecutor.getInstance().submit(new SyncConfRunnable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
