// Stand-in for the Alipay cashier's dns cache (com.alipay.android.msp.framework.dns.storage, in no part): it keeps the
// trade number that the statistics last logged.
package com.alipay.android.msp.framework.dns.storage;

public class DnsCache {

    private static volatile String tradeNo;

    public static void saveTradeNo(String no) {
        tradeNo = no;
    }
}
