// Stand-in for Phenix's network analyzer interface (com.taobao.phenix.compat.stat): the keys under which a loader's
// answer reports its connection facts, and the kinds of failure it tells apart.
package com.taobao.phenix.compat.stat;

public interface NetworkAnalyzer {
    String keyOfHitCdnCache();

    String keyOfConnectType();

    String keyOfCdnIpPort();

    String keyOfFirstData();

    String keyOfSendBefore();

    String keyOfResponseCode();

    boolean isNoNetworkException(Throwable cause);

    boolean isReadTimeoutException(Throwable cause);

    boolean isCertificateException(Throwable cause);

    boolean isInvalidHostException(Throwable cause);

    boolean isConnectTimeoutException(Throwable cause);

    boolean isInvalidUrlException(Throwable cause);

    boolean isIndifferentException(Throwable cause);
}
