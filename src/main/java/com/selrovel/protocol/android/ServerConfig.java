/*
 * Base for the app-supplied extension that configures server access. It builds the URI used to
 * query the vip server, supplies auth settings, public keys and cache headers, and lists RPC and
 * push URIs that need no acknowledgement. Subclasses implement the TokenListener callbacks and
 * noAuthUris, and may override the hooks that return null or empty defaults. ReceiveService
 * creates the subclass reflectively through its Context constructor.
 */
package com.selrovel.protocol.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.http.DNS;
import com.selrovel.protocol.util.ByteCodec;
import com.selrovel.protocol.util.IdEncoder;
import com.selrovel.protocol.util.StringUtils2;
import com.taobao.verify.Verifier;

import java.net.URI;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ServerConfig implements TokenListener {

    /**
     * Used by vhost to read manifest metadata; set only by the Context constructor.
     */
    private Context context;

    public ServerConfig(Context context) {
        this.context = context;
    }

    public ServerConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public final URI vipServerUri() {
        StringBuilder params = new StringBuilder();
        // Each extra param except one named uid, in any case, is appended as key=value& without
        // URL-encoding, so uid comes only from ByteCodec. For example, extras {a=1} with vhost v
        // and uid u give ...&vhost=v&os=android&uid=u&a=1&.
        if(extraParams()!=null && !extraParams().isEmpty()){
            for (Map.Entry<String,String> entry : extraParams().entrySet()) {
                if(!"uid".equalsIgnoreCase(entry.getKey())){
                    params.append(entry.getKey()).append("=")
                            .append(entry.getValue()).append("&");
                }
            }
        }
        String id = ByteCodec.getUid();
        // A non-empty uid is URL-encoded as UTF-8; if encoding fails, the raw value is kept.
        if (StringUtils2.isNotEmpty(id)) {
            try {
                id = URLEncoder.encode(id, "UTF-8");
            } catch (Exception e) {
                // ignore
            }
        }
        String uri = "http://vip-server.example/lws?sdkver=%s&vhost=%s&os=android&uid=%s&%s";
        // A missing vhost becomes an empty value instead of the text null.
        return URI.create(String.format(uri, LWPConfig.sdkVersion,
                vhost() == null ? "" : vhost(), id,params.toString()));
    }

    /**
     * @return extra params for lws request
     */
    protected Map<String,String> extraParams(){
        // Override to add query parameters to vipServerUri; an empty or null map adds none.
        return Collections.emptyMap();
    };

    /**
     * Hooks that return null by default; subclasses override them to supply a server URI.
     */
    public URI fixedServerURI() {
        return null;
    }

    public URI defaultServerURI() {
        return null;
    }

    @Override
    public String authUri() {
        return "/auth";
    }

    public Map<String, String> authHeaders() {
        return Collections.emptyMap();
    }

    public String vhost() {
        // Comes from the lwp.vhost manifest metadata; null when it is absent.
        return getMetaData("lwp.vhost");
    }

    public Map<String, byte[]> pubkeys() {
        // Returns the shared IdEncoder.pubkeys map itself.
        return IdEncoder.pubkeys;
    }

    public Map<String, String> cacheHeaders() {
        return null;
    }

    public DNS getDNSForHttp() {
        return null;
    }

    private String getMetaData(String key) {
        String value = null;
        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            value = metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }
        return value;
    }

    public java.util.Map<String, Integer> noAckRpcUri(){
        // A new map is built on each call; by default only the typing RPC is listed, with value 1.
        Map<String, Integer> noAckRpcUri=new HashMap<String, Integer>();
        noAckRpcUri.put("/r/Typing/send", 1);
        return noAckRpcUri;
    }

    public  Map<Integer, String> noAckPushUri() {
        // A new map is built on each call; by default only push key 2 maps to the typing path.
        Map<Integer, String> noAckPushUri = new HashMap<Integer, String>();
        noAckPushUri.put(2, "/s/typing");
        return noAckPushUri;
    }
}
