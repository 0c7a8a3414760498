/*
 * Sends the Hudong request under API id REQUEST_HUDONG and parses replies as HudongResponse. Both
 * public entry points build a HudongRequest and pass it to the private getHudong. The voice
 * variant also sets authCode and authType 1, and it first writes the voice string to a cache file.
 */
package com.taobao.ju.android.homepage.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.homepage.model.hudong.HudongRequest;
import com.taobao.ju.android.homepage.model.hudong.HudongResponse;
import com.taobao.ju.android.sdk.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class HudongBusiness extends com.taobao.ju.android.common.base.business.BaseBusiness {
    public static final int REQUEST_HUDONG = 1611;

    public HudongBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void getHudong(INetListener netListener) {
        // Default request, with authCode and authType left as HudongRequest sets them.
        HudongRequest request = new HudongRequest();
        getHudong(request, netListener);
    }

    public void getHudongByVoice(String voiceStr, INetListener netListener) {
        HudongRequest request = new HudongRequest();
        request.authCode = voiceStr;
        // The string is written before the request is sent, and a write failure does not stop the
        // request.
        writeStringToFile(voiceStr);
        request.authType = 1;
        getHudong(request, netListener);
    }

    private void getHudong(HudongRequest request, INetListener netListener) {
        int apiId = REQUEST_HUDONG;
        Class dataClass = HudongResponse.class;
        startRequest(apiId, request, netListener, dataClass);
    }

    /**
     * Writes shakedata in the app's private cache dir on every call. Any failure, including a missing
     * cache dir, is only printed and never reaches the caller.
     */
    public void writeStringToFile(String fileData) {
        try {
            File cacheDir = AppContext.getApplication().getCacheDir();
            // The name under the cache dir is fixed, so each call targets the same file.
            File file = new File(cacheDir.getAbsolutePath() + File.separator + "shakedata");

            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream without append mode truncates the file, so the file holds only the
            // latest string.
            PrintStream ps = new PrintStream(new FileOutputStream(file));
            ps.print(fileData);
            ps.flush();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
