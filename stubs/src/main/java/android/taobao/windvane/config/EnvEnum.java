// Stand-in for WindVane's server environments (android.taobao.windvane.config).
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE, PRE, DAILY
}
