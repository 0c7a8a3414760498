/*
 * Supplies the fixed class names of the channel and message distribution services. The context
 * argument does not affect the result.
 */
package com.taobao.accs.utl;

import android.content.Context;

import com.taobao.verify.Verifier;

public class ProxyFactroy {
    public ProxyFactroy() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static final String getChannelService(Context context) {
        String serviceName = "com.taobao.accs.ChannelService";
        return serviceName;
    }

    public static final String getMsgDistributeService(Context context) {
        return "com.taobao.accs.data.MsgDistributeService";
    }
}
