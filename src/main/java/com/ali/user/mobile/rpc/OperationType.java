/*
 * Runtime-retained method annotation that RpcInvoker requires on every proxied RPC method; value
 * is the operation name given to the serializer and attached to RpcExceptions.
 */
package com.ali.user.mobile.rpc;

import com.taobao.verify.Verifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OperationType {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public String value();
    public String desc() default "";
}
