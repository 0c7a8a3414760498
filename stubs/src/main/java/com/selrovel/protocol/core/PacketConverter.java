// Stand-in for the Laiwang protocol's packet converter (com.selrovel.protocol.core): a message to and from the Bundle
// that goes between the push service and a receiving process. A message travels as one bundle (no chunks).
package com.selrovel.protocol.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PacketConverter {

    public static Bundle toBundle(Message2 message) {
        Bundle bundle = new Bundle();
        bundle.putString("id", message.getId());
        if (message instanceof Request) {
            bundle.putString("url", ((Request) message).url());
        } else {
            bundle.putInt("status", ((Response2) message).status().code);
        }
        Bundle headers = new Bundle();
        for (Map.Entry<String, String> header : message.headers.entrySet()) {
            headers.putString(header.getKey(), header.getValue());
        }
        bundle.putBundle("headers", headers);
        bundle.putByteArray("payload", message.payload());
        return bundle;
    }

    public static List<Bundle> toBundles(Message2 message) {
        return Collections.singletonList(toBundle(message));
    }

    public static Message2 toMessage(Bundle bundle) {
        Message2 message = bundle.containsKey("url") ? new Request(bundle.getString("id"), bundle.getString("url"))
                : new Response2(bundle.getString("id"), Constants.Status.of(bundle.getInt("status")));
        Bundle headers = bundle.getBundle("headers");
        if (headers != null) {
            for (String name : headers.keySet()) {
                message.header(name, headers.getString(name));
            }
        }
        message.payload(bundle.getByteArray("payload"));
        return message;
    }

    public static Message2 fromBundle(Bundle bundle) {
        return toMessage(bundle);
    }

    /** The chunks of one message that came in several bundles, by sequence number. */
    public static class Assembler {
        public Bundle bundle;
        public int total;
        public final List<byte[]> chunks = new ArrayList<byte[]>();

        public void addChunk(int seq, byte[] data) {
            while (chunks.size() <= seq) {
                chunks.add(new byte[0]);
            }
            chunks.set(seq, data == null ? new byte[0] : data);
        }

        public boolean isComplete() {
            return total > 0 && chunks.size() >= total;
        }
    }
}
