/*
 * Builds a UPS play-info request for a video id and sends it through GetUps with ten-second
 * connect and read timeouts. createPlay fills the request from device, clock and app data.
 * getVideoUrlInfo then copies that request's vid, timestamp, ccode, client IP and utid into the
 * anti-theft-chain parameters, so both carry identical values.
 */
package com.taobao.avplayer.videosource;

import android.content.Context;
import android.os.Build;

import com.taobao.avplayer.common.IDWVideoSourceAdapter;
import com.taobao.avplayer.common.IDWVideourlCallBack;
import com.taobao.avplayer.util.DeviceUtils;
import com.taobao.tao.Globals;
import com.ut.device.UTDevice;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.upsplayer.GetUps;
import com.youku.upsplayer.IVideoInfoCallBack;
import com.youku.upsplayer.network.HttpTask;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoUrlSourceAdapter implements IDWVideoSourceAdapter {

    /**
     * Overwritten on each getVideoUrlInfo call and then handed to the anti-theft-chain parameters.
     */
    private Context context;

    @Override
    public void getVideoUrlInfo(Context context, String vid, final IDWVideourlCallBack iDWVideourlCallBack) {
        this.context = context;
        //初始化ups
        GetUps m3u8 = new GetUps(context, new HttpTask());
        //初始化http参数
        NetworkParameter params = new NetworkParameter();
        //请求超时时间10S
        params.connect_timeout = 10000;
        //等待返回时间10S
        params.read_timeout = 10000;
        //初始化ups请求参数
        PlayVideoInfo playVideoInfo = createPlay(context, vid);
        //初始化防盗链接口
        AntiTheftChainParam antiTheftChainParam = new AntiTheftChainParam();
        // These fields are read back from playVideoInfo rather than rebuilt, so the anti-theft
        // parameters match the request exactly, down to the same client_ts second.
        antiTheftChainParam.setVid(playVideoInfo.vid);
        antiTheftChainParam.setServerEnv(0);
        antiTheftChainParam.setContext(this.context);
        antiTheftChainParam.setClientTs(playVideoInfo.client_ts);
        antiTheftChainParam.setAntiTheftChainClientType(AntiTheftChainClientType.Internal);
        antiTheftChainParam.setCcode(playVideoInfo.ccode);
        antiTheftChainParam.setClientIP(playVideoInfo.client_ip);
        antiTheftChainParam.setUtid(playVideoInfo.utid);
        // Attached before getUrlInfo, so the parameters are in place when the request is issued.
        m3u8.setAntiTheftChainParam(antiTheftChainParam);
        /**
         * PlayVideoInfo playVideoInfo 请求参数
         * NetworkParameter params 网络层参数
         */
        m3u8.getUrlInfo(playVideoInfo, null, params, new IVideoInfoCallBack() {});
    }

    //初始化ups请求参数
    public PlayVideoInfo createPlay(Context context, String vid) {
        // Each call builds a fresh request. Only vid comes from the caller; the other fields come
        // from the device, the clock, the app version or fixed strings.
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        playVideoInfo.vid = vid;
        playVideoInfo.client_ip =  "127.0.0.1";// 用户的ip地址
        playVideoInfo.ccode = "0101010A";
        playVideoInfo.utid = UTDevice.getUtdid(context);// 用户的utid
        // Integer division drops the milliseconds, so for example 1700000000999 ms becomes
        // "1700000000".
        playVideoInfo.client_ts = String.valueOf(System.currentTimeMillis() / 1000);// 当前时间（秒）
        playVideoInfo.point = "1";
        playVideoInfo.audiolang = "1";
        playVideoInfo.media_type = "standard";
        playVideoInfo.mac = DeviceUtils.getLocalMacAddressFromIp(context);// mac地址
        playVideoInfo.network = "1000"; //网络环境
        try {
            // Model, OS release and app version are URL-encoded because values such as a model
            // name can contain spaces or other characters that are unsafe in a query string.
            playVideoInfo.brand = URLEncoder.encode(Build.MODEL, "UTF-8");
            playVideoInfo.os_ver = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
            playVideoInfo.app_ver = URLEncoder.encode(Globals.getVersionName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch with fixed strings is not
            // expected to run.
            playVideoInfo.brand = "google";
            playVideoInfo.os_ver = "5.0.2";
            playVideoInfo.app_ver = "6.4.4";
        }
        return playVideoInfo;
    }
}
