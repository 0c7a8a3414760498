/*
 * RpcManager whose factory is built from a DefaultRpcConfig; getDefaultManager creates this type
 * as the shared instance.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.config.DefaultRpcConfig;
import com.taobao.verify.Verifier;

/**
 * 默认的RpcManager
 */
public final class DefaultRpcManager extends RpcManager {
    public DefaultRpcManager() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mRpcFactory = new RpcFactory(new DefaultRpcConfig());
    }
}
