/*
 * Fetches URLs one at a time through the network library's syncSend and wraps the outcome in a
 * DownLoadResponse, whose allSucceed flag says whether every requested body came back. A download
 * counts only with status 200 and a non-empty body.
 */
package com.taobao.android.diva.ext.helper;

import android.content.Context;
import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonDownloader {

    private Context mContext;

    public CommonDownloader(Context context) {
        mContext = context;
    }

    /**
     * Null or empty input, or any failed URL, yields allSucceed false with result left null, so
     * partial results are dropped.
     */
    public DownLoadResponse<Map<String, byte[]>> downloadImages(List<String> urls) {
        DownLoadResponse<Map<String, byte[]>> response = new DownLoadResponse<>();
        if (urls != null && !urls.isEmpty()) {
            Map<String, byte[]> resultList = new HashMap<>();
            // The loop stops at the first failure, so later URLs are never requested; a repeated
            // URL is fetched again and overwrites its map entry.
            for (String imageUrl : urls) {
                DegradableNetwork degradableNetwork = new DegradableNetwork(mContext);
                Response networkResponse = degradableNetwork.syncSend(new RequestImpl(imageUrl), null);
                if (networkResponse.getStatusCode() == 200 && networkResponse.getBytedata() != null && networkResponse.getBytedata().length > 0) {
                    resultList.put(imageUrl, networkResponse.getBytedata());
                } else {
                    response.allSucceed = false;
                    return response;
                }
            }
            response.allSucceed = true;
            response.result = resultList;

            return response;
        } else {
            response.allSucceed = false;
            return response;
        }
    }

    public DownLoadResponse<byte[]> downloadFile(String url) {
        DownLoadResponse<byte[]> response = new DownLoadResponse<>();
        // An empty or null URL fails without a network request.
        if (TextUtils.isEmpty(url)) {
            response.allSucceed = false;
            return response;
        } else {
            DegradableNetwork degradableNetwork = new DegradableNetwork(mContext);
            Response networkResponse = degradableNetwork.syncSend(new RequestImpl(url), null);
            if (networkResponse.getStatusCode() == 200 && networkResponse.getBytedata() != null && networkResponse.getBytedata().length > 0) {
                response.allSucceed = true;
                response.result = networkResponse.getBytedata();
            } else {
                response.allSucceed = false;
            }
            return response;
        }
    }

    /**
     * Result holder: result is set only when allSucceed is true and otherwise stays null.
     */
    public static class DownLoadResponse<T> {

        public boolean allSucceed;
        public T result;

    }

}
