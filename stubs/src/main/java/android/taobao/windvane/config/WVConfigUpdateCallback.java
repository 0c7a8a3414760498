// Stand-in for WindVane's config update callback (android.taobao.windvane.config.WVConfigUpdateCallback): named only
// by the config handler's signature.
package android.taobao.windvane.config;

public interface WVConfigUpdateCallback {
}
