// Stand-in for WindVane's scheme-to-activity interceptor (android.taobao.windvane.extra).
package android.taobao.windvane.extra;

public class WVSchemeProcessor {
}
