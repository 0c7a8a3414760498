// Stand-in for com.taobao.accept.header.encoder.AcceptEncoder: no device capabilities are known, so the encoded header is empty.
package com.taobao.accept.header.encoder;

import android.content.Context;

public class AcceptEncoder {

    public AcceptEncoder(Context context, Object options) {
    }

    public String encode(Object extra) {
        return "";
    }
}
