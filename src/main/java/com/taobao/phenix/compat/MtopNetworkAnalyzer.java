/*
 * Maps Mtop network results onto the generic NetworkAnalyzer contract. The key methods return
 * fixed names under which Mtop extra statistics are looked up. The predicate methods classify a
 * failure cause by its Mtop exception type. Each predicate is stateless and independent, so a
 * caller can test a cause against them in any order. A null cause makes every predicate return
 * false, because instanceof is false for null.
 */
package com.taobao.phenix.compat;

import com.taobao.phenix.compat.mtop.MtopCertificateException;
import com.taobao.phenix.compat.mtop.MtopConnectTimeoutException;
import com.taobao.phenix.compat.mtop.MtopIndifferentException;
import com.taobao.phenix.compat.mtop.MtopInvalidHostException;
import com.taobao.phenix.compat.mtop.MtopInvalidUrlException;
import com.taobao.phenix.compat.mtop.MtopReadTimeoutException;
import com.taobao.phenix.compat.stat.NetworkAnalyzer;

/**
 * Network status analyzer for Mtop
 */
public class MtopNetworkAnalyzer implements NetworkAnalyzer {
    /**
     * All six key methods return constant names sharing the mtop_extra_ prefix, so renaming one
     * changes every lookup made with it.
     */
    @Override
    public String keyOfHitCdnCache() {
        return "mtop_extra_hit_cdn_cache";
    }

    @Override
    public String keyOfConnectType() {
        return "mtop_extra_connect_type";
    }

    @Override
    public String keyOfCdnIpPort() {
        return "mtop_extra_ip_port";
    }

    @Override
    public String keyOfFirstData() {
        return "mtop_extra_first_data";
    }

    @Override
    public String keyOfSendBefore() {
        return "mtop_extra_send_before";
    }

    @Override
    public String keyOfResponseCode() {
        return "mtop_extra_response_code";
    }

    @Override
    public boolean isNoNetworkException(Throwable cause) {
        // A no-network cause is an MtopIndifferentException carrying a special extra code, so such
        // a cause also satisfies isIndifferentException. Any other extra code, or any other type,
        // yields false.
        if (cause instanceof MtopIndifferentException) {
            int extraCode = ((MtopIndifferentException) cause).getExtraCode();
            // -200 is the extra code reported when no network is available
            return (-200 == extraCode);
        }
        return false;
    }

    @Override
    public boolean isReadTimeoutException(Throwable cause) {
        return cause instanceof MtopReadTimeoutException;
    }

    @Override
    public boolean isCertificateException(Throwable cause) {
        return cause instanceof MtopCertificateException;
    }

    @Override
    public boolean isInvalidHostException(Throwable cause) {
        return cause instanceof MtopInvalidHostException;
    }

    @Override
    public boolean isConnectTimeoutException(Throwable cause) {
        return cause instanceof MtopConnectTimeoutException;
    }

    @Override
    public boolean isInvalidUrlException(Throwable cause) {
        return cause instanceof MtopInvalidUrlException;
    }

    @Override
    public boolean isIndifferentException(Throwable cause) {
        return cause instanceof MtopIndifferentException;
    }
}
