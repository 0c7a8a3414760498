/*
 * Interface that resolves a host name to one address string or to a list of them.
 */
package com.taobao.downloader.adpater;

import com.taobao.verify.Verifier;

import java.util.List;

public interface DnsService {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    String getIpPort(String host);

    List<String> getIpPorts(String host);
}
