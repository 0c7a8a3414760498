/*
 * Android service that receives protocol messages as intents, rebuilds payloads that were split
 * into chunks, and routes the result. Requests go to RequestRouter, and responses go to the
 * RemoteAgent waiting on them. On creation it builds that agent, registers it with LWP and
 * RequestRouter, and loads an optional ServerConfig extension. It then binds to LWPService, so the
 * agent receives its remote IAidlService through ReceiveServiceConnection. Token actions are
 * passed on to the extension.
 */
package com.selrovel.protocol.android;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.selrovel.protocol.IAidlService;
import com.selrovel.protocol.android.agent.RemoteAgent;
import com.selrovel.protocol.core.Message2;
import com.selrovel.protocol.core.PacketConverter;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.push.RequestRouter;
import com.selrovel.protocol.util.Compressor;
import com.taobao.verify.Verifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

@TargetApi(8)
public class ReceiveService extends Service {

    RemoteAgent agent;
    ServerConfig config;
    /**
     * Partial transfers keyed by the bundle-id extra; a later chunk with the same id reuses the
     * stored assembler.
     */
    Map<String, PacketConverter.Assembler> pendingBundles = new HashMap<String, PacketConverter.Assembler>();

    public ReceiveService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The agent must exist before it is published and before binding, because the connection
        // callback sets its remote service.
        agent = new RemoteAgent();
        // Null when lwp.extension metadata is absent or the named class cannot be loaded or built.
        config = createExtension();
        LWP.setAgent(agent);
        RequestRouter.setRemoteAgent(agent);
        bindAidlService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // the system may restart the service with a null intent
        String action = intent == null ? null : intent.getAction();

        // Intents with no action, including the null intent of a restart, skip routing and fall
        // through to the default handling.
        if (!TextUtils.isEmpty(action)) {
            LWP.Action act = LWP.Action.of(action);
            switch (act) {
                case MESSAGE:
                    Bundle bundle = intent.getExtras();
                    PacketConverter.Assembler assembler = reassemble(bundle);
                    if (assembler != null) {
                        // A chunk of an unfinished transfer is only stored; nothing is parsed
                        // until the transfer is complete.
                        if (!assembler.isComplete()) {
                            return super.onStartCommand(intent, flags, startId);
                        }
                        // For a finished transfer, the template bundle that now holds the joined
                        // payload is parsed instead of the current chunk's bundle.
                        bundle = assembler.bundle;
                    }
                    // A Request is dispatched to local handlers; anything else is treated as a
                    // Response2 and matched by the agent to its waiting reply.
                    Message2 message = PacketConverter.toMessage(bundle);
                    if (message instanceof Request) {
                        RequestRouter.dispatch((Request) message);
                    } else {
                        agent.handleResponse((Response2) message);
                    }
                    break;
                case TOKEN_INVALID:
                    config.tokenInvalid();
                    break;
                case TOKEN_REQUIRED:
                    config.tokenRequired();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Instantiates the class named by lwp.extension through its public constructor taking a
     * Context, passing the application context. Any failure, including a class that is not a
     * ServerConfig, yields null.
     */
    private ServerConfig createExtension() {
        try {
            String clazz = getMetaData("lwp.extension");
            if (clazz != null) {
                Class<?> aClass = Class.forName(clazz);
                Constructor constructor = aClass.getConstructor(Context.class);
                return (ServerConfig) constructor.newInstance(getApplicationContext());
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * Reads a string from this package's manifest application metadata; returns null when the
     * package lookup fails.
     */
    private String getMetaData(String key) {
        String value = null;
        PackageManager manager = getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            value = metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }
        return value;
    }

    /**
     * Returns null for an unchunked bundle, which the caller parses directly. Otherwise it records
     * this chunk and returns the assembler for its bundle-id.
     */
    private PacketConverter.Assembler reassemble(Bundle bundle) {
        if (bundle.containsKey("bundle-id")) {
            String bundleId = bundle.getString("bundle-id");
            int seq = bundle.getInt("bundle-seq");
            byte[] data = bundle.getByteArray("payload");
            PacketConverter.Assembler assembler = pendingBundles.get(bundleId);
            if (assembler == null) {
                assembler = new PacketConverter.Assembler();
                pendingBundles.put(bundleId, assembler);
            }
            // Only the chunk carrying bundle-total sets the expected count, and its bundle becomes
            // the template that will hold the joined payload.
            if (bundle.containsKey("bundle-total")) {
                int total = bundle.getInt("bundle-total");
                assembler.bundle = bundle;
                assembler.total = total;
            }
            assembler.addChunk(seq, data);
            // Chunks are joined in list order; for example, chunks of 4, 4 and 2 bytes become one
            // 10-byte payload written into the template bundle.
            if (assembler.isComplete()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < assembler.chunks.size(); i++) {
                    try {
                        byte[] chunk = assembler.chunks.get(i);
                        // OutputStream.write(byte[]) is declared to throw IOException, hence the
                        // catch.
                        out.write(chunk);
                    } catch (IOException ignore) {
                    }
                }
                byte[] payload = out.toByteArray();
                assembler.bundle.putByteArray("payload", payload);
                Compressor.closeQuietly(out);
            }
            return assembler;
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; this service takes work only through started intents.
        return null;
    }

    /**
     * Built at field initialization, so it exists before onCreate calls bindAidlService.
     */
    private ServiceConnection connection = new ReceiveServiceConnection(this);

    private void bindAidlService() {
        // Explicit intent to LWPService, with the IAidlService name as its action;
        // BIND_AUTO_CREATE starts that service if needed.
        final Intent intent = new Intent(IAidlService.class.getName()).setClass(this, LWPService.class);
        // A failed bind is only logged; the agent then has no remote service, so its outgoing
        // bundles stay queued.
        if (!bindService(intent, connection, BIND_AUTO_CREATE)) {
            Log.e("lwp", "[Processor] bind failed");
        }
    }
}
