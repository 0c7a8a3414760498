/*
 * Reply whose on callback ignores every value it receives. It only keeps the ConnectionManager
 * passed to its constructor.
 */
package com.selrovel.protocol;

import com.selrovel.protocol.android.Reply;
import com.taobao.verify.Verifier;

class NullReply implements Reply {

    final ConnectionManager connection;

    NullReply(ConnectionManager connection) {
        super();
        this.connection = connection;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void on(Object t) {


    }
}
