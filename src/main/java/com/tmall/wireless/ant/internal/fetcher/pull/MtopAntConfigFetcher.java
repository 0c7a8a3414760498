/*
 * Fetches the experiment configuration with a blocking Mtop POST and returns the data string of a
 * successful reply. fetchAntConfig fills an MtopAntPullRequest with the caller's versions, the
 * device id and the trigger scene, then sends it under the global ttid. It unwraps the JSON reply,
 * and each failure it checks for ends in a null result.
 */
package com.tmall.wireless.ant.internal.fetcher.pull;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.ant.spi.AntConfigFetcher;
import com.tmall.wireless.ant.utils.AntLogUtils;
import com.tmall.wireless.ant.utils.AntTrackCommitUtils;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

class MtopAntConfigFetcher implements AntConfigFetcher {

    private Context context;
    private Mtop mMtop;

    public MtopAntConfigFetcher(Context context,
                                Mtop mtop) {
        this.context = context;
        this.mMtop = mtop;
    }

    @Override
    public String fetchAntConfig(long ver, long antVer, String triggerScene) {
        String ttId = SDKConfig.getInstance().getGlobalTtid();
        String configData = null;
        AntLogUtils.info("fetchAntConfig: " + ttId);
        // Without a ttid no request is built and the method returns null.
        if (!TextUtils.isEmpty(ttId)) {
            MtopAntPullRequest antRequest = new MtopAntPullRequest();
            antRequest.ver = ver;
            antRequest.antVer = antVer;
            antRequest.deviceId = UTDevice.getUtdid(context);
            Map<String, String> requestContext = new HashMap<>();
            requestContext.put("triggerScene", triggerScene);
            antRequest.context = requestContext;
            // An Mtop given to the constructor is used first. When it is null, the shared instance
            // for the context is used instead.
            Mtop mtop = mMtop;
            if (mtop == null) {
                mtop = Mtop.instance(context);
            }
            // syncRequest blocks the calling thread until the reply arrives. PullAntUpdate calls
            // this from a scheduled runnable.
            MtopResponse mtopResponse = mtop.build(antRequest, ttId).reqMethod(MethodEnum.POST).syncRequest();
            if (mtopResponse == null) {
                AntLogUtils.info("fetchAntConfig: mtopResponse is null");
            } else if (!mtopResponse.isApiSuccess()) {
                // API-level failures are tracked as the return code and message joined by "::",
                // and the result stays null.
                AntTrackCommitUtils.commitNetWorkError(mtopResponse.retCode +
                    "::" + mtopResponse.getRetMsg());
                AntLogUtils.info("fetchAntConfig: mtop request fail");
            } else {
                JSONObject json = mtopResponse.getDataJsonObject();
                if (json != null) {
                    // optString gives an empty string for a missing key, so ret is never null
                    // here, and any value other than "0" counts as a failure. A missing data field
                    // also gives an empty string, which PullAntUpdate treats as no data.
                    String ret = json.optString("ret");
                    if (!ret.equals("0")) {
                        AntLogUtils.info("fetchAntConfig: fail " + json.toString());
                    } else {
                        configData = json.optString("data");
                    }
                }
            }
        }
        return configData;
    }

    /**
     * Request object handed to mtop.build. Its public fields carry the versions, the device id and
     * the context map that fetchAntConfig sets.
     */
    public static class MtopAntPullRequest implements IMTOPDataObject {
        public long ver;
        public long antVer;
        public String deviceId = null;
        public Map<String, String> context = null;
        private String API_NAME = "mtop.tmall.ant.api.antcoreserviceapi.allocateandtarget";
        private String VERSION = "1.0";
        private boolean NEED_ECODE = false;
        private boolean NEED_SESSION = false;
    }
}
