// Stand-in for the Laiwang protocol's message (com.selrovel.protocol.core), whose core is in no part: an id, named
// headers, a payload and the attributes that the client's tasks keep on it.
package com.selrovel.protocol.core;

import com.selrovel.protocol.attribute.DefaultAttributeMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Message2 extends DefaultAttributeMap {

    private static final AtomicLong ids = new AtomicLong();

    private final String id;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    private byte[] payload;

    Message2(String id) {
        this.id = id == null ? String.valueOf(ids.incrementAndGet()) : id;
    }

    public String getId() {
        return id;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public void header(String name, String value) {
        headers.put(name, value);
    }

    public boolean contains(String name) {
        return headers.containsKey(name);
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] payload() {
        return payload;
    }

    public void payload(byte[] payload) {
        this.payload = payload;
    }
}
