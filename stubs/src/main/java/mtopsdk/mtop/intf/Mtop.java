// Stand-in for mtopsdk's Mtop: the client singleton holding the session; its requests go to the in-process gateway (localserver).
package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.SDKConfig;

public class Mtop {

    private static Mtop instance;

    private Context context;
    private final MtopConfig config = new MtopConfig();
    private String ttid;
    private String sid;
    private String userId;

    public static Mtop instance(Context context) {
        return instance(context, null);
    }

    public static synchronized Mtop instance(Context context, String ttid) {
        if (instance == null) {
            instance = new Mtop();
        }
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        if (ttid != null) {
            instance.ttid = ttid;
        }
        return instance;
    }

    public static void setAppVersion(String appVersion) {
    }

    public MtopBuilder build(IMTOPDataObject input, String ttid) {
        return new MtopBuilder(input, ttid);
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return new MtopBuilder(request, ttid);
    }

    public Mtop registerSessionInfo(String sid, String ecode, String userId) {
        this.sid = sid;
        this.userId = userId;
        return this;
    }

    public Mtop registerDeviceId(String deviceId) {
        SDKConfig.getInstance().setGlobalDeviceId(deviceId);
        return this;
    }

    public Mtop setCoordinates(String longitude, String latitude) {
        return this;
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        SDKConfig.getInstance().setGlobalEnvMode(envMode);
        return this;
    }

    public Mtop logSwitch(boolean open) {
        return this;
    }

    public MtopConfig getMtopConfig() {
        return config;
    }

    public Context getGlobalContext() {
        return context;
    }

    public String getGlobalTtid() {
        return ttid;
    }

    /** The user of the registered session, or null when nobody is signed in. */
    public String getSessionUserId() {
        return sid == null ? null : userId;
    }

    public static class MtopConfig {
        public final MtopDomain mtopDomain = new MtopDomain();
    }

    public static class MtopDomain {
        public void updateDomain(EnvModeEnum envMode, String domain) {
        }
    }
}
