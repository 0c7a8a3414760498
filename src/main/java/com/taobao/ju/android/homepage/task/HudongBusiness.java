/*
 * Sends the hudong request, either with no extra fields or carrying a voice string as authCode
 * with authType 1, and parses replies as HudongResponse. Before the voice request is sent, the
 * voice string is also written to a cache file.
 */
package com.taobao.ju.android.homepage.task;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.homepage.model.hudong.HudongRequest;
import com.taobao.ju.android.homepage.model.hudong.HudongResponse;
import com.taobao.ju.android.sdk.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * 直接摇货Business.
 */
public class HudongBusiness extends BaseBusiness {
    /**
     * Both request methods use this id, so a listener cannot tell them apart by id alone.
     */
    public static final int REQUEST_HUDONG = 1611;

    public HudongBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    public void getHudong(INetListener listener){
        HudongRequest request = new HudongRequest();
        startRequest(REQUEST_HUDONG, request, listener, HudongResponse.class);
    }

    public void getHudongByVoice(String voiceData, INetListener listener){
        HudongRequest request = new HudongRequest();
        request.authCode = voiceData;
        // The file write runs on the caller's thread before the request starts. A failed write
        // does not stop the request.
        writeStringToFile(voiceData);
        request.authType = 1;
        startRequest(REQUEST_HUDONG, request, listener, HudongResponse.class);
    }

    /**
     * Overwrites the file "shakedata" in the app's private cache directory on every call. Any failure,
     * including a null cache directory, is only printed.
     */
    public void writeStringToFile(String value){
        File f = null;
        try {
            f = new File(Global.getApplication().getCacheDir().getAbsolutePath() + File.separator + "shakedata");
            if(!f.exists()){
                 f.createNewFile();
             }
            PrintStream ps = new PrintStream(new FileOutputStream(f));
            ps.print(value);
            ps.flush();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
