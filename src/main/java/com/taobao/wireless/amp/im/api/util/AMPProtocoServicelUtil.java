/*
 * Frames and dispatches protocol messages: a head of three variable-length numbers (version,
 * envelope id, type id) followed by a body encoded by one of the registered envelope services.
 * toBytes builds the head from the @Id of the message class and of the chosen service, then
 * appends that service's body bytes. invokeNotify reads the head back, picks the message class by
 * type id from AMPNotifyContainer, picks the body decoder by envelope id, and calls the matching
 * single-argument method on the callback. Failures are returned in the Result, and most dispatch
 * failures are also reported through callback.onException.
 */
package com.taobao.wireless.amp.im.api.util;

import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.callback.BaseCallback;
import com.taobao.wireless.amp.im.api.enu.NotifyError;
import com.taobao.wireless.amp.im.api.model.AMPProtocolHead;
import com.taobao.wireless.amp.im.api.model.Result;
import com.taobao.wireless.amp.im.api.service.AMPProtocolEnvelopeDefaultServiceImpl;
import com.taobao.wireless.amp.im.api.service.AMPProtocolEnvelopeJsonServiceImpl;
import com.taobao.wireless.amp.im.api.service.AMPProtocolEnvelopeService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * protocol head parse
 */
public class AMPProtocoServicelUtil {

    /**
     * Written into every head by toBytes; invokeNotify refuses heads that carry a larger version.
     */
    public static final Long CURRENT_VERSION_ID = 10L;

    /**
     * Filled once when the class loads and searched in insertion order by parseBody.
     */
    static List<AMPProtocolEnvelopeService> services = new ArrayList<AMPProtocolEnvelopeService>();

    static {

        services.add(AMPProtocolEnvelopeDefaultServiceImpl.getInstance());
        services.add(AMPProtocolEnvelopeJsonServiceImpl.getInstance());

    }

    /**
     * Checks run in this order: null arguments, head parsing, version, type id lookup, then method
     * lookup. Null arguments and an unreadable head fail without calling the callback. A newer
     * version, an unknown type id, a body parse failure and a missing matching method each call
     * onException with the head. On success, the value returned by the callback method becomes the
     * result value.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static Result<Object> invokeNotify(final byte[] bytes, BaseCallback callback) {

        Result<Object> result = new Result<Object>();
        if (bytes == null || callback == null) {
            result.setMessage("param exist null");
            return result;
        }
        Result<AMPProtocolHead> headResult = parseHead(bytes);
        if (!headResult.isSuccess()) {
            result.setMessage(headResult.getMessage());
            return result;
        } else {
            AMPProtocolHead head = headResult.getValue();
            // 如果当前SDK不支持改协议的版本 主动返回升级提示
            if (CURRENT_VERSION_ID < head.getVersionId()) {
                result.setMessage("not support version " + head.getVersionId());
                callback.onException(NotifyError.NOT_SUPPORT_VERSION, head);
                return result;
            }

            Class<?> tclass = AMPNotifyContainer.idClassMap.get(head.getTypeId());
            if (tclass != null) {

                // Only methods declared on the callback's own class are scanned, not inherited
                // ones. getDeclaredMethods returns them in no fixed order, so when several
                // single-argument methods accept tclass, which one runs is not predictable.
                Method[] methods = callback.getClass().getDeclaredMethods();
                boolean found = false;
                for (Method m : methods) {
                    if (m.getParameterTypes().length != 1) {
                        continue;
                    }
                    if (m.getParameterTypes()[0].isAssignableFrom(tclass)) {
                        try {
                            // head.getSize() is the head's byte length, so the body is everything
                            // after it.
                            int bodyStartOffSet = head.getSize();
                            byte[] bodyBytes = new byte[bytes.length - bodyStartOffSet];
                            System.arraycopy(bytes, bodyStartOffSet, bodyBytes, 0, bodyBytes.length);

                            Result<?> parseResult = parseBody(bodyBytes, tclass, head.getEnvelopeId());
                            if (!parseResult.isSuccess()) {
                                result.setMessage(parseResult.getMessage());
                                callback.onException(NotifyError.PARSE_ERROR, head);
                                return result;
                            } else {
                                Object obj = m.invoke(callback, parseResult.getValue());
                                result.setSuccess(true);
                                result.setValue(obj);
                                // 封住方法调用异常，统一放到外层返回
                            }
                            found = true;
                        } catch (Exception e) {
                            found = true;
                            result.setMessage(e.getMessage());
                        }
                        // only the first matching method is tried
                        break;
                    }
                }
                if (!found) {
                    callback.onException(NotifyError.NOT_FOUND_METHOD, head);
                    result.setMessage(NotifyError.NOT_FOUND_METHOD.name());
                }
            } else {
                result.setMessage("not found class by typeId=" + head.getTypeId());
                // An unknown type id is also reported to the callback as NOT_FOUND_METHOD.
                callback.onException(NotifyError.NOT_FOUND_METHOD, head);
                return result;
            }
        }

        return result;
    }

    public static <T> Result<T> parseBody(byte[] bodyBytes, Class<T> clazz, long envelopeId) {
        for (AMPProtocolEnvelopeService service : services) {
            Id idAnnoation = service.getClass().getAnnotation(Id.class);
            if (idAnnoation != null && idAnnoation.value() != 0l && idAnnoation.value() == envelopeId) {
                return service.parseBody(bodyBytes, clazz);
            }
        }
        Result<T> r = new Result<T>();
        r.setMessage("not support envelope. envelopeId = " + envelopeId);
        return r;

    }

    public static Result<byte[]> toBytes(Object obj, AMPProtocolEnvelopeService service) {

        Result<byte[]> result = new Result<byte[]>();

        if (obj == null || service == null) {
            result.setMessage("param error. obj or version is null");
            return result;
        }

        Id idAnnoation = obj.getClass().getAnnotation(Id.class);
        Id versionAnnoation = service.getClass().getAnnotation(Id.class);

        if (idAnnoation != null && idAnnoation.value() > 0 && versionAnnoation != null && versionAnnoation.value() > 0) {
            AMPProtocolHead head = new AMPProtocolHead();
            head.setEnvelopeId(versionAnnoation.value());
            head.setTypeId(idAnnoation.value());
            head.setVersionId(CURRENT_VERSION_ID);
            Result<byte[]> headBytesResult = encodeHead(head);
            if (!headBytesResult.isSuccess()) {
                result.setMessage(headBytesResult.getMessage());
                return result;
            }

            Result<byte[]> bodyBytesResult = service.toBodyBytes(obj);
            if (!bodyBytesResult.isSuccess()) {
                result.setMessage(bodyBytesResult.getMessage());
                return result;
            }
            byte[] bs = new byte[headBytesResult.getValue().length + bodyBytesResult.getValue().length];
            System.arraycopy(headBytesResult.getValue(), 0, bs, 0, headBytesResult.getValue().length);
            System.arraycopy(bodyBytesResult.getValue(), 0, bs, headBytesResult.getValue().length,
                bodyBytesResult.getValue().length);
            result.setValue(bs);
            result.setSuccess(true);
        } else {
            result.setMessage("typeId or envelopeId invalid");
        }
        return result;
    }

    /**
     * Writes version, envelope id and type id in that order, which is the order parseHead reads
     * them.
     */
    private static Result<byte[]> encodeHead(AMPProtocolHead head) {
        Result<byte[]> result = new Result<byte[]>();
        try {
            byte[] bs1 = NumberUtil.toBytes(head.getVersionId());
            byte[] bs2 = NumberUtil.toBytes(head.getEnvelopeId());
            byte[] bs3 = NumberUtil.toBytes(head.getTypeId());
            byte[] bs = new byte[bs1.length + bs2.length + bs3.length];
            System.arraycopy(bs1, 0, bs, 0, bs1.length);
            System.arraycopy(bs2, 0, bs, bs1.length, bs2.length);
            System.arraycopy(bs3, 0, bs, bs1.length + bs2.length, bs3.length);
            result.setSuccess(true);
            result.setValue(bs);
        } catch (Throwable t) {
            result.setMessage("error toHeadBytes" + t.getMessage());
        }
        return result;
    }

    /**
     * Reads three consecutive variable-length numbers and records their combined byte length as
     * the head size. startIndex tracks where each number begins: if the three take 1, 2 and 1
     * bytes, they start at 0, 1 and 3, and the size is 3 + 1 = 4. Reading past the end of the
     * array throws and is returned as a failed result.
     */
    public static Result<AMPProtocolHead> parseHead(byte[] bytes) {
        Result<AMPProtocolHead> result = new Result<AMPProtocolHead>();
        try {
            int startIndex = 0;

            int nextStartIndex = NumberUtil.parseFirstVarLongSize(bytes, startIndex);
            byte[] bs1 = new byte[nextStartIndex];
            System.arraycopy(bytes, startIndex, bs1, 0, nextStartIndex);
            Long versionId = NumberUtil.toLong(bs1);

            // The first number starts at 0, so its size is also where the second number begins.
            startIndex = nextStartIndex;
            nextStartIndex = NumberUtil.parseFirstVarLongSize(bytes, startIndex);
            byte[] bs2 = new byte[nextStartIndex];
            System.arraycopy(bytes, startIndex, bs2, 0, nextStartIndex);
            Long envelopeId = NumberUtil.toLong(bs2);

            startIndex = nextStartIndex + startIndex;
            nextStartIndex = NumberUtil.parseFirstVarLongSize(bytes, startIndex);
            byte[] bs3 = new byte[nextStartIndex];
            System.arraycopy(bytes, startIndex, bs3, 0, nextStartIndex);
            Long typeId = NumberUtil.toLong(bs3);

            AMPProtocolHead head = new AMPProtocolHead();
            head.setVersionId(versionId);
            head.setEnvelopeId(envelopeId);
            head.setTypeId(typeId);
            head.setSize(startIndex + nextStartIndex);
            result.setValue(head);
            result.setSuccess(true);
        } catch (Throwable t) {
            result.setMessage("error toHeadBytes" + t.getMessage());
        }

        return result;
    }
}
