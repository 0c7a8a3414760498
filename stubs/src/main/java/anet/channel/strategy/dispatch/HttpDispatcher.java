// Stand-in for anet's HTTPDNS dispatcher (anet.channel.strategy.dispatch.HttpDispatcher, in no part): there is no
// HTTPDNS server to ask, whether it is on or off.
package anet.channel.strategy.dispatch;

public class HttpDispatcher {

    private static final HttpDispatcher instance = new HttpDispatcher();

    private volatile boolean enable = true;

    public static HttpDispatcher getInstance() {
        return instance;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
