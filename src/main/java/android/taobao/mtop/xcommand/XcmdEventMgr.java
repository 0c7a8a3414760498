/*
 * Dispatches raw command strings to registered listeners. onEvent accepts only strings starting
 * with the new-config prefix, wraps the remainder in an XcmdEvent named by that prefix and passes
 * it to each listener; other non-null strings are logged, and null is ignored. The listener set is
 * static and copy-on-write, so it is shared by every instance and may change while a dispatch
 * iterates.
 */
package android.taobao.mtop.xcommand;

import android.taobao.util.TaoLog;

import com.taobao.verify.Verifier;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class XcmdEventMgr {
    static Set<XcmdListener> lis     = new CopyOnWriteArraySet<XcmdListener>() ;

    /**
     * Holder class defers creating the single instance until getInstance first touches it, with
     * class initialization making that creation thread-safe.
     */
    private static class SingletonHolder {
        static XcmdEventMgr instance = new XcmdEventMgr();

        private SingletonHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    public static XcmdEventMgr getInstance() {
        return SingletonHolder.instance;
    }

    private XcmdEventMgr() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void addListener(XcmdListener l) {
        lis.add(l);
    }

    public void removeListener(XcmdListener l) {
        lis.remove(l);
    }
    
    public void onEvent(String event) {
        if(event != null) {
            if(event.startsWith(XcmdEvent.EVENT_NEW_CONFIG)) {
                String value = event.substring(XcmdEvent.EVENT_NEW_CONFIG.length());
                XcmdEvent eve = new XcmdEvent(XcmdEvent.EVENT_NEW_CONFIG, value);
                // Each listener's exception is swallowed, so one failing listener neither stops
                // the rest nor reaches the caller.
                for (XcmdListener ele : lis) {
                    try{
                        ele.onEvent(eve);
                    }catch(Exception e){}
                }
            } else {
                TaoLog.Logw("TaoSdk.ApiRequest", "unknown event!");
            }
        }
    }
}
