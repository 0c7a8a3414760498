// Stand-in for WindVane's JS bridge (android.taobao.windvane.jsbridge): the platform web view has no bridge, so there is nothing to switch.
package android.taobao.windvane.jsbridge;

public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();

    public static WVJsBridge getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void setEnabled(boolean enabled) {
    }
}
