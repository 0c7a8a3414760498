/*
 * Interface that returns the configuration string for a named group and builds a ConfigRequest
 * from a log prefix.
 */
package com.taobao.downloader.adpater;

import com.taobao.downloader.request.ConfigRequest;
import com.taobao.verify.Verifier;

public interface CloundConfigAdapter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    String getConfig(String configGroup);

    ConfigRequest make(String logPrefix);
}
