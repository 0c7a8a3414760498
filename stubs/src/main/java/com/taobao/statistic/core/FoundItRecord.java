// Stand-in for the analytics SDK's shared device record (com.taobao.statistic.core, in no part): the ids that apps of
// one device share, when they were made and their signature.
package com.taobao.statistic.core;

public class FoundItRecord {
    private String e;
    private String s;
    private String d;
    private String u;
    private long timestamp;
    private long signature;

    public String getE() { return e; }
    public void setE(String e) { this.e = e; }
    public String getS() { return s; }
    public void setS(String s) { this.s = s; }
    public String getD() { return d; }
    public void setD(String d) { this.d = d; }
    public String getU() { return u; }
    public void setU(String u) { this.u = u; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getSignature() { return signature; }
    public void setSignature(long signature) { this.signature = signature; }
}
