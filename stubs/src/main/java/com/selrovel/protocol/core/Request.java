// Stand-in for the Laiwang protocol's request (com.selrovel.protocol.core): a message to a url (its start line) and
// the reply that its response goes to.
package com.selrovel.protocol.core;

import com.selrovel.protocol.android.Reply;

public class Request extends Message2 {

    private final String url;
    private Reply<Response2> reply;

    public Request(String id, String url) {
        super(id);
        this.url = url;
    }

    public static Request newRequest(String url) {
        return new Request(null, url);
    }

    public String url() {
        return url;
    }

    public String startLine() {
        return url;
    }

    public Reply<Response2> getReply() {
        return reply;
    }

    public void setReply(Reply<Response2> reply) {
        this.reply = reply;
    }
}
