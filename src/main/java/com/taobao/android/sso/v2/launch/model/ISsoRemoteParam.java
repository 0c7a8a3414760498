/*
 * Contract for supplying device, app and server-side identifiers, all returned as strings, with
 * one getter per value.
 */
package com.taobao.android.sso.v2.launch.model;

import com.taobao.verify.Verifier;

public interface ISsoRemoteParam {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    String getApdid();

    String getAppKey();

    String getAtlas();

    String getDeviceId();

    String getImei();

    String getImsi();

    String getServerTime();

    String getTtid();

    String getUmidToken();
}
