/*
 * Runs one RPC call for a proxy method. It refuses the main thread, requires an OperationType,
 * numbers the call, runs interceptor pre-handlers, serializes and sends the request, parses the
 * reply and runs post-handlers. The result and the interceptors' extra parameters travel in two
 * ThreadLocals, so interceptors on the same thread can read or replace the value invoke finally
 * returns. A failure with code 0 gets one retry through the IP-based transport; other
 * RpcExceptions are tagged and rethrown, and any other exception is printed and swallowed.
 */
package com.ali.user.mobile.rpc;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.Deserializer;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.ali.user.mobile.rpc.transport.RpcCaller;
import com.ali.user.mobile.util.ThreadUtil;
import com.taobao.verify.Verifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RpcInvocationHandler并没有融合额外逻辑， 只是调用RpcInvoker的 有个好处，就是不容易被误改，要改逻辑通过拦截器来控制。 后续谁想改RpcInvoker的，请符合规范
 */
public class RpcInvoker {

    /**
     * Per-thread result slot. It is cleared at the start of each invoke, set after a successful
     * parse for non-void methods and handed to every interceptor; whatever it holds after
     * postHandle is returned.
     */
    static final ThreadLocal<Object> RETURN_VALUE = new ThreadLocal<Object>();
    /**
     * Per-thread extra parameters that an interceptor may fill in preHandle; the call methods pass
     * them to the serializer and clear them after the transport returns.
     */
    static final ThreadLocal<Map<String, Object>> EXT_PARAM = new ThreadLocal<Map<String, Object>>();

    /**
     * Starts at 0, so incrementAndGet gives the first call id 1; the atomic counter gives
     * concurrent worker threads distinct ids.
     */
    private AtomicInteger rpcSequence = new AtomicInteger();
    RpcFactory mRpcFactory;

    public RpcInvoker(RpcFactory factory) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.mRpcFactory = factory;
    }

    public Object invoke(RpcInvocationHandler invocationHandler, Object self, Class<?> clazz,
            Method method, Object[] args) {

        // This check runs before anything else, so a rejected call touches no thread-local state
        // and uses up no sequence number.
        if (ThreadUtil.checkMainThread()) {
            throw new IllegalThreadStateException("can't in main thread call rpc .");
        }

        OperationType operationType = method.getAnnotation(OperationType.class);
        Type type = method.getGenericReturnType();

        // Clearing both slots stops a value left by an earlier call on this thread, such as a
        // reused worker, from leaking into this one.
        RETURN_VALUE.set(null);
        EXT_PARAM.set(null);

        Annotation[] annotations = method.getAnnotations();

        // RPC方法必须带有OperationType注解
        if (operationType == null) {
            throw new IllegalStateException("OperationType must be set.");
        }

        String operationString = operationType.value();
        // The id is taken only after the annotation check, so methods without OperationType use up
        // no sequence numbers.
        int rpcId = this.rpcSequence.incrementAndGet();

        // preHandle
        preHandle(self, clazz, method, args, annotations);

        // 远程调用
        String resultString = "";

        // Reached only if every pre-handler returned true, because a false return throws an
        // RpcException with code 9 out of invoke before any request is sent.
        try {

            resultString = singleCall(invocationHandler, method, args, operationString, rpcId);
            Deserializer deserializer = invocationHandler.getDeserializer(type, resultString);
            Object result = deserializer.parser();

            // For void methods the parsed value is discarded, and RETURN_VALUE keeps null or
            // whatever a pre-handler put there.
            if (type != void.class) {
                RETURN_VALUE.set(result);
            }
        } catch (RpcException exception) {
            // 错误码为0时改用IP直连重试一次
            if (exception.getCode() == 0) {
                try {
                    // The retry reuses the same rpcId. Because singleCall rethrows before clearing
                    // EXT_PARAM, the extra parameters from preHandle are still present and go into
                    // the retried request too.
                    resultString = singleDNSCall(invocationHandler, method, args, operationString,
                            rpcId);
                    Deserializer deserializer = invocationHandler
                            .getDeserializer(type, resultString);
                    Object result = deserializer.parser();

                    if (type != void.class) {
                        RETURN_VALUE.set(result);
                    }

                } catch (RpcException e2) {
                    e2.setOperationType(operationString);
                    exceptionHandle(e2);
                } catch (Exception e2) {
                    // Any other exception from the retry is only printed, so invoke goes on to
                    // postHandle with RETURN_VALUE still as it was before the call.
                    e2.printStackTrace();
                }
            } else {
                // The operation name is attached before rethrowing so the caller can tell which
                // operation failed; postHandle is skipped on this path.
                exception.setOperationType(operationString);
                exceptionHandle(exception);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // 后置处理
        postHandle(self, clazz, method, args, annotations);

        // Read after the post-handlers, so an interceptor's postHandle can replace the result the
        // proxy returns.
        return RETURN_VALUE.get();

    }

    /**
     * For each method annotation that has a registered interceptor, preHandle runs in annotation
     * order; the first false return is turned into an RpcException with code 9 and thrown out of
     * invoke.
     */
    private void preHandle(final Object self, final Class<?> clazz, final Method method,
            final Object[] args, Annotation[] annotations) {
        // 前置处理
        handleAnnotations(annotations, new Handle() {
            @Override
            public boolean handle(RpcInterceptor interceptor, Annotation annotation)
                    throws RpcException {
                boolean pre = interceptor.preHandle(self, RETURN_VALUE, clazz, method, args,
                        annotation, EXT_PARAM, mRpcFactory);
                if (!pre) {
                    RpcException exception = new RpcException(9, interceptor
                            + "preHandle stop this call.");
                    exceptionHandle(exception);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Annotations without a registered interceptor are skipped, and the loop stops at the first
     * handler returning false. It returns true when none stop, including when the method has no
     * annotations.
     */
    private boolean handleAnnotations(Annotation[] annotations, Handle handle)
            throws RpcException {
        boolean result = true;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annoType = annotation.annotationType();
            RpcInterceptor interceptor = mRpcFactory.findRpcInterceptor(annoType);

            if (interceptor != null) {
                result = handle.handle(interceptor, annotation);
                if (!result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Runs only when the call did not end in a rethrown RpcException. A false return again throws
     * code 9, even though RETURN_VALUE may already hold the result.
     */
    private void postHandle(final Object self, final Class<?> clazz, final Method method,
            final Object[] args, Annotation[] annotations) throws RpcException {

        handleAnnotations(annotations, new Handle() {
            @Override
            public boolean handle(RpcInterceptor interceptor, Annotation annotation)
                    throws RpcException {
                // 后置处理
                boolean post = interceptor.postHandle(self, RETURN_VALUE, clazz, method, args,
                        annotation, mRpcFactory);
                if (!post) {
                    RpcException exception = new RpcException(9, interceptor
                            + "postHandle stop this call.");
                    exceptionHandle(exception);
                    return false;
                }
                return true;
            }
        });

    }

    /**
     * Builds the request with the handler's serializer and sends it to the configured URL. An
     * RpcException from the transport is rethrown before EXT_PARAM is cleared; any other exception
     * is printed and an empty string is returned, which the deserializer then receives.
     */
    private String singleCall(RpcInvocationHandler invocationHandler, Method method, Object args[],
            String operation, int rpcId) throws RpcException {
        // 构造序列化对象
        Serializer serde = invocationHandler.getSerializer(rpcId, operation, args);
        // 构造发包对象
        Object paramersString = serde.packet();
        if (EXT_PARAM.get() != null) {
            serde.setExtParam(EXT_PARAM.get());
        }

        RpcCaller transpant = invocationHandler.getTransport(method, paramersString);
        // 执行调用
        String resultString = "";
        try {
            resultString = (String) transpant.call();
        } catch (RpcException e) {
            exceptionHandle(e);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EXT_PARAM.set(null);

        return resultString;

    }

    /**
     * Same steps as singleCall, except the transport comes from getDNSTransport, so only the host
     * in the URL differs.
     */
    private String singleDNSCall(RpcInvocationHandler invocationHandler, Method method,
            Object args[], String operation, int rpcId) throws RpcException {
        // 构造序列化对象
        Serializer serde = invocationHandler.getSerializer(rpcId, operation, args);
        // 构造发包对象
        Object paramersString = serde.packet();
        if (EXT_PARAM.get() != null) {
            serde.setExtParam(EXT_PARAM.get());
        }

        RpcCaller transpant = invocationHandler.getDNSTransport(method, paramersString);
        // 执行调用
        String resultString = "";
        try {
            resultString = (String) transpant.call();
        } catch (RpcException e) {
            exceptionHandle(e);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EXT_PARAM.set(null);

        return resultString;

    }

    /**
     * Single exit point for RpcExceptions in the invoker; it always rethrows the exception it is
     * given.
     */
    final void exceptionHandle(RpcException exception) throws RpcException {
        throw exception;
    }

    /**
     * Callback that lets the pre and post phases share the one loop in handleAnnotations.
     */
    interface Handle {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        boolean handle(RpcInterceptor interceptor, Annotation annotation) throws RpcException;
    }

}
