/*
 * Callback contract through which an LWAPIAccount, an LWMessage and an int type are passed to
 * onRequestMessage.
 */
package com.selrovel.openapi.service;

import com.selrovel.openapi.LWAPIAccount;
import com.selrovel.openapi.message.LWMessage;
import com.taobao.verify.Verifier;

public interface IILWAPIServiceCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void onRequestMessage(LWAPIAccount accountAndMode, LWMessage messege, int type);
}
