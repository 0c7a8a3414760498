/*
 * Pulls the rule configuration through a synchronous mtop POST and returns its data string, or
 * null when no global ttid is set, the call fails, the body is missing or its ret field is not
 * "0". The request carries the caller's two version numbers and the device's utdid.
 */
package com.tmall.wireless.ant.internal.fetcher.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.ant.spi.AntConfigFetcher;
import com.tmall.wireless.ant.utils.AntLog;
import com.ut.device.UTDevice;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

public class MtopAntConfigFetcher implements AntConfigFetcher {
    private Context context;
    public MtopAntConfigFetcher(Context context) {
        this.context = context;
    }

    @Override
    public String fetchAntConfig(long ver, long antVer) {
        String globalTtid = SDKConfig.getInstance().getGlobalTtid();
        AntLog.info("fetchAntConfig: " + globalTtid);
        if (TextUtils.isEmpty(globalTtid)) {
            return null;
        }

        MtopAntPullRequest request = new MtopAntPullRequest();
        request.ver = ver;
        request.antVer = antVer;
        request.deviceId = UTDevice.getUtdid(context);

        // syncRequest blocks the calling thread until the response arrives.
        MtopResponse response = Mtop.instance(context).build(request, globalTtid)
                .reqMethod(MethodEnum.POST).syncRequest();

        if (response == null || !response.isApiSuccess()) {
            AntLog.info("fetchAntConfig: mtop request fail");
            return null;
        }

        JSONObject dataJsonObject = response.getDataJsonObject();
        if (dataJsonObject == null) {
            return null;
        }
        // optString gives an empty string for a missing ret, so equals does not throw and the
        // missing field counts as failure.
        String ret = dataJsonObject.optString("ret");
        if (!ret.equals("0")) {
            AntLog.info("fetchAntConfig: fail " + dataJsonObject.toString());
            return null;
        }
        return dataJsonObject.optString("data");
    }

    /**
     * Request body for the pull; ver, antVer and deviceId are filled per call, and context stays
     * null.
     */
    public static class MtopAntPullRequest implements IMTOPDataObject {
        private String API_NAME = "mtop.tmall.ant.api.antcoreserviceapi.allocateandtarget";
        private String VERSION = "1.0";
        private boolean NEED_ECODE = false;
        private boolean NEED_SESSION = false;

        public long ver;
        public long antVer;
        public Map<String, String> context = null;
        public String deviceId = null;
    }
}
