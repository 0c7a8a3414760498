/*
 * Connects the app to LWP's server configuration hooks. Both token hooks answer with the device
 * utdid, headers come from a map built lazily once, and the server address is chosen by run mode.
 * fixedServerURI delegates to resolveServerUri, which reads EnvConfig.runMode on every call, so a
 * mode change applies from the next call on. getDNSForHttp reads the static lookupHostAddress in
 * the same way, and all instances share those static address fields.
 */
package com.taobao.ju.android.push;

import android.content.Context;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.TokenListener;
import com.selrovel.protocol.http.DNS;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.verify.Verifier;
import com.ut.device.UTDevice;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies LWP with the token, the request headers and, in test run modes, a fixed server address.
 */
public class JuExtension extends com.selrovel.protocol.android.ServerConfig {
    private static final String NO_SERVER_URI = null;
    /** The push servers of the daily and pre-release run modes: settings, pointed at this machine. */
    public static String dailyServerUri = "lws://localhost:443?sni=test";
    public static String preServerUri = "lws://localhost:443";
    /** Where the production run mode's server-list lookup host is reached (host:port): a setting, pointed at this machine. */
    public static String lookupHostAddress = null;
    private Context context;
    /**
     * Built on the first cacheHeaders call and returned unchanged after that, so user_id holds the
     * login state at that moment and a later login does not update it.
     */
    private Map<String, String> cachedHeaders;

    public JuExtension(Context ctx) {
        super(ctx.getApplicationContext());
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // The application context is stored, so this object does not hold on to an activity passed
        // in as ctx.
        context = ctx.getApplicationContext();
    }
    @Override
    public List<String> noAuthUris() {
        return null;
    }

    @Override
    public void tokenRequired() {
        // A required token and an invalid token are handled alike: the utdid is reported as the
        // new token.
        LWP.tokenChanged(UTDevice.getUtdid(context), null);
    }

    @Override
    public void tokenInvalid() {
        LWP.tokenChanged(UTDevice.getUtdid(context), null);
    }

    @Override
    public void tokenAuthResult(TokenListener.AuthResult authResult) {
    }

    @Override
    public Map<String, String> cacheHeaders() {
        if (cachedHeaders == null) {
            cachedHeaders = new HashMap<>();
            cachedHeaders.put("platform", "android");
            cachedHeaders.put("ttid", EnvConfig.TTID);
            cachedHeaders.put("user_id", LoginHelper.getUserId());
        }
        return cachedHeaders;
    }

    @Override
    public DNS getDNSForHttp() {
        // With lookupHostAddress null, no DNS is supplied; otherwise every server name resolves to
        // that one address, and timeouts are ignored.
        return lookupHostAddress == null ? null : new DNS() {
            public String lookup(String serverName) {
                return lookupHostAddress;
            }

            public void requestTimeout(String ip, String serverName) {
            }
        };
    }

    @Override
    public URI fixedServerURI() {
        String serverUri = resolveServerUri();
        // Null in any run mode other than DAILY or PREDEPLOY, or when the chosen field is null; a
        // malformed string makes URI.create throw IllegalArgumentException.
        return serverUri == null ? null : URI.create(serverUri);
    }

    private String resolveServerUri() {
        if (EnvConfig.runMode == EnvConfig.RunMode.DAILY)
            return dailyServerUri;
        else if (EnvConfig.runMode == EnvConfig.RunMode.PREDEPLOY)
            return preServerUri;
        else
            return NO_SERVER_URI;
    }
}
