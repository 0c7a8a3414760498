/*
 * Encodes bodies as UTF-8 JSON through fastjson, as the envelope with @Id 2, which
 * AMPProtocoServicelUtil selects when a head's envelopeId is 2. One eagerly built instance is
 * reached through getInstance.
 */
package com.taobao.wireless.amp.im.api.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.model.Result;

/**
 * protocol body parse
 */
@Id(2)
public class AMPProtocolEnvelopeJsonServiceImpl implements AMPProtocolEnvelopeService {

    public static final String DEFAULT_CHARSET = "UTF-8";
    private static AMPProtocolEnvelopeJsonServiceImpl instance = new AMPProtocolEnvelopeJsonServiceImpl();

    private AMPProtocolEnvelopeJsonServiceImpl() {

    }

    public static AMPProtocolEnvelopeJsonServiceImpl getInstance() {
        return instance;
    }

    /**
     * A null object from fastjson is reported as a failure rather than as a successful null value;
     * parse exceptions become the message.
     */
    @Override
    public <T> Result<T> parseBody(byte[] bodyBytes, Class<T> clazz) {
        Result<T> result = new Result<T>();
        try {
            T t = JSON.parseObject(new String(bodyBytes, DEFAULT_CHARSET), clazz);
            if (t == null) {
                result.setMessage("parse error. t is null. for clazz=" + clazz);
                return result;
            }
            result.setSuccess(true);
            result.setValue(t);
        } catch (Exception e) {
            result.setMessage(e.getMessage());
        }

        return result;
    }

    /**
     * There is no try block: the method reports success whenever it returns, and any serialisation
     * exception reaches the caller.
     */
    @Override
    public Result<byte[]> toBodyBytes(Object obj) {
        Result<byte[]> result = new Result<byte[]>();
        byte[] bodyBytes = JSON.toJSONBytes(obj, new SerializerFeature[0]);
        result.setSuccess(true);
        result.setValue(bodyBytes);
        return result;
    }

    /**
     * Uses the same 10 to 19 range as the binary envelope.
     */
    @Override
    public boolean isSuportVersion(long version) {
        return version >= 10 && version < 20;
    }

}
