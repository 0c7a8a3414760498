/*
 * Agent used in the app process that sends work as Bundles to IAidlService in the connection
 * process. Each outgoing request's reply is stored by id in pendingReplies. When ReceiveService
 * passes the matching Response2 to handleResponse, that reply is called. While no service is
 * bound, outgoing bundles are queued under the lock, and setRemoteService sends them once a
 * binding arrives. Other remote calls do nothing while unbound.
 */
package com.selrovel.protocol.android.agent;

import android.os.Bundle;
import android.os.RemoteException;

import com.selrovel.protocol.IAidlService;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Reply;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.PacketConverter;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public class RemoteAgent implements Agent {

    /**
     * Set by ReceiveServiceConnection; null before binding and after a disconnect.
     */
    IAidlService remoteService;
    /**
     * Bundles waiting for a binding; added to and flushed while holding lock.
     */
    List<Bundle> pendingBundles = new ArrayList<Bundle>();
    final ReentrantLock lock = new ReentrantLock();
    /**
     * Replies keyed by request id, or by a generated UUID for token changes; each is removed when
     * its response is handled.
     */
    Map<String,Reply<Response2>> pendingReplies = new HashMap<String,Reply<Response2>>();

    public RemoteAgent() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void sendRequest(Request request) {
        try {
            // The reply is registered before the send, so a response arriving soon after can still
            // find it.
            pendingReplies.put(request.getId(), request.getReply());
            request.attr(Attributes.REMOTE).set(true);
            Bundle bundle = PacketConverter.toBundle(request);
            // The unlocked check is repeated under the lock, so each bundle is either queued
            // before setRemoteService flushes the queue or sent to the service it set.
            if (remoteService == null) {
                lock.lock();
                try {
                    if (remoteService == null) {
                        pendingBundles.add(bundle);
                        return;
                    }
                } finally {
                    lock.unlock();
                }
            }
            remoteService.send(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        if (remoteService != null) {
            try {
                remoteService.logout();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshCacheHeader() {
        if (remoteService != null) {
            try {
                remoteService.refreshCacheHeader();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void disconnect() {
        if (remoteService != null) {
            try {
                remoteService.disconnect();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void changeToken(String token, Reply<Response2> reply) {
        try {
            // Read into a local, so a concurrent disconnect cannot null the service between the
            // check and the call.
            IAidlService service = remoteService;
            if (service == null) {
                return;
            }
            // A token change has no request id, so a fresh UUID keys its reply. With no service
            // bound, the reply is never registered or called.
            String id = UUID.randomUUID().toString();
            pendingReplies.put(id, reply);
            service.tokenChanged(id, token);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void addNetworkListener(NetworkListener listener) {
        // nothing
    }

    public void setRemoteService(IAidlService remoteService) {
        lock.lock();
        try {
            this.remoteService = remoteService;
            // Queued bundles are sent in insertion order. A RemoteException on one is printed and
            // the rest are still sent, and the queue is then cleared in every case.
            if (remoteService != null && !pendingBundles.isEmpty()) {
                for (Bundle bundle : pendingBundles) {
                    try {
                        remoteService.send(bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                pendingBundles.clear();
            }
        } finally {
            lock.unlock();
        }
    }

    public void handleResponse(Response2 response) {
        // Removing before calling means each reply fires at most once; responses with unknown ids
        // are ignored.
        Reply<Response2> reply = pendingReplies.remove(response.getId());
        if (reply != null) {
            reply.on(response);
        }
    }

    /**
     * Same queue-or-send path as sendRequest, but for responses and without registering a reply.
     */
    public void sendMessage(Response2 response) {
        Bundle bundle = PacketConverter.toBundle(response);
        if (remoteService == null) {
            lock.lock();
            try {
                if (remoteService == null) {
                    pendingBundles.add(bundle);
                    return;
                }
            } finally {
                lock.unlock();
            }
        }
        try {
            remoteService.send(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshCache() {
        // Uses the same remote refreshCacheHeader call as refreshCacheHeader.
        if (remoteService != null) {
            try {
                remoteService.refreshCacheHeader();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
