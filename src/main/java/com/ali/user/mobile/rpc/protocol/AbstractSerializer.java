/*
 * Holds the operation type and the request parameters for subclasses, whose packet() builds the
 * outgoing request from mOperationType and mParams.
 */
package com.ali.user.mobile.rpc.protocol;

import com.taobao.verify.Verifier;

public abstract class AbstractSerializer implements Serializer {
    protected String mOperationType;

    protected Object mParams;

    public AbstractSerializer(String operationType, Object params) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mOperationType = operationType;
        mParams = params;
    }
}
