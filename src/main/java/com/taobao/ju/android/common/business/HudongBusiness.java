package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.hudong.Request;
import com.taobao.ju.android.common.model.hudong.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;

/**
 * Both request methods use the same code, REQUEST_HUDONG, so a listener cannot tell a plain
 * request from a voice one by the code alone.
 */
public class HudongBusiness extends BaseBusiness {
    /** 互动 */
    public final static int REQUEST_HUDONG = 1611;

    /**
     * 构造方法
     * 
     * @param businessListener
     */
    public HudongBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * <p>
     * 获取摇醒券信息
     * </p>
     */
    public void getHudong(INetListener netListener) {
        Request req = new Request();
        startRequest(REQUEST_HUDONG, req, netListener, Response.class);
    }

    /**
     * <p>
     * 以声音数据作为授权码请求互动
     * </p>
     */
    public void getHudongByVoice(String voiceData, INetListener netListener) {
        Request req = new Request();
        // The voice data is sent as the authorization code, and authType 1 marks the request as
        // voice based.
        req.authCode = voiceData;
        writeStringToFile(voiceData);
        req.authType = 1;
        startRequest(REQUEST_HUDONG, req, netListener, Response.class);
    }

    /**
     * Each call replaces the contents of "shakedata" in the app's private cache directory, because
     * FileOutputStream is opened without append.
     */
    public void writeStringToFile(String data) {
        // Every failure is dropped here, including a missing cache directory, so the request
        // in getHudongByVoice is still started.
        try {
            File myRecord = new File(AppContext.getContext().getCacheDir().getAbsolutePath() + File.separator + "shakedata");
            if (!myRecord.exists())
                myRecord.createNewFile();
            PrintStream ps = new PrintStream(new FileOutputStream(myRecord));
            ps.print(data);
            ps.flush();
            ps.close();
        } catch (Exception e) {
        }
    }

}
