/*
 * Handles the network callbacks of a voice-lookup request made for a ShakeHelper. A response whose
 * action URL is non-empty is shown through the helper's service. An exception, an error, a missing
 * payload or an empty URL each end in the service's failure view. A response that carries a
 * payload is also tracked twice, once as a recognition-status event and once as a click, whether
 * or not a URL was shown.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.hudong.Response;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class VoiceRecognitionListener implements INetListener {
    /**
     * Used for its availability check and its injected service, both consulted before every UI
     * call.
     */
    final ShakeHelper shakeHelper;

    VoiceRecognitionListener(ShakeHelper shakeHelper) {
        this.shakeHelper = shakeHelper;
    }

    @Override
    public void onUIBefore(int taskID, Object taskContext) throws GenericException {
        LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onUIBefore");
    }

    @Override
    public void onException(int taskID, Object taskContext, GenericException e) {
        LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onException e = " + e.getMessage());
        setOtherFail();
    }

    @Override
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object taskContext)
            throws GenericException {
        LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess response = " + mtopResponse.toString());
        // Set only when a result is actually shown; it decides the fall back to the failure view
        // at the end.
        boolean hasUrl = false;
        // A null payload skips both display and tracking and goes straight to the failure path.
        Response.HudongData responseData = (Response.HudongData) baseOutDo.getData();
        if (responseData != null) {
            String title = responseData.getActionName();
            String actionUrl = responseData.getActionUrl();
            LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess msg = " + responseData.message);
            // An unavailable service is treated like an empty URL: hasUrl stays false and
            // setOtherFail runs, which then does nothing because it checks availability too.
            if (shakeHelper.isAvailable() && !TextUtils.isEmpty(actionUrl)) {
                shakeHelper.shakeService.get().showShakeResult(title, actionUrl);
                hasUrl = true;
            }
            // Status comes from the response's own recognition flag, not from whether a URL was
            // shown; an empty URL is reported as "unknown".
            TrackHelper.trackExt(EventTrackBuilder.of(UTCtrlParam.VOICE_REC_STATUS)
                            .addParam(ParamType.PARAM_STATUS.name, responseData.isRecognizeSuccess() ? "success" : "fail")
                            .addParam(ParamType.PARAM_URL.name, TextUtils.isEmpty(actionUrl) ? "unknown" : actionUrl)
            );
            // The tag is the model id, or null when the response has no model.
            TrackHelper.trackClick(TrackBuilder.of(UTCtrlParam.JRT_BTN_SHAKE)
                            .addParam(ParamType.PARAM_TAG.name, responseData.model == null ? null : responseData.model.id)
                            .addParam(ParamType.PARAM_URL.name, actionUrl),
                    true);
        }
        if (!hasUrl) {
            LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess no data");
            setOtherFail();
        }
    }

    /**
     * Shared failure path for onException, onError and successes without a shown URL; it does
     * nothing when the service is unavailable.
     */
    public void setOtherFail() {
        if (shakeHelper.isAvailable())
            shakeHelper.shakeService.get().showOtherFail();
    }

    @Override
    public void onError(int taskID, MtopResponse mtopResponse, Object taskContext) throws GenericException {
        LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onError");
        setOtherFail();
    }

    @Override
    public void onUITaskEnd(int taskID, Object taskContext) throws GenericException {
        LogUtil3.logInfo("ShakeHelper", "INotifyUI getHudongUrlByVoice onUITaskEnd");
    }
}
