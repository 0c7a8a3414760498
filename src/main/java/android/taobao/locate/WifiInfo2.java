/*
 * Holds one scanned access point's BSSID string and its 0–9 signal level.
 */
package android.taobao.locate;

/**
 * 这个类给出了wifi网点信息的数据结构。
 */
public class WifiInfo2 {

    public String bssid;
    public int signal;

    protected WifiInfo2() {

    }
}
