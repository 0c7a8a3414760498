/*
 * Event listener that logs a label for each known event id, together with the name of the thread
 * the event arrived on. Registering it shows which thread each WebView-related event is dispatched
 * from. By the logged labels, the 1000s ids are page-loading events, the 2000s are page UI events,
 * and the 3000s are lifecycle and page/native bridge events. Ids that match no branch log nothing.
 */
package android.taobao.windvane.test;

import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.util.TaoLog;

import com.taobao.verify.Verifier;

public class WVThreadtest implements WVEventListener {
    public WVThreadtest() {
        if (Boolean.FALSE) {

            String.valueOf(Verifier.class);
        }
    }

    @Override
    public WVEventResult onEvent(int id, WVEventContext event, Object... obj) {
        // The ids are tested in order and the first match wins, so each call writes at most one
        // log line.
        if (id == 1001) {
            // The shared "ThreadTest" tag lets these lines be filtered out of other log output.
            TaoLog.d("ThreadTest", "WVEventId.PAGE_Started Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1002) {
            TaoLog.d("ThreadTest", "WVEventId.PAGE_Finished Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1003) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_OverrideUrlLoading Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1004) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_InterceptRequest Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1005) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_ReceivedError Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1006) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_ReceivedSslError Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 1007) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onLoadResource Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2001) {

            // 2001 onward are the page UI events such as console messages, dialogs, progress,
            // title and windows.
            TaoLog.d("ThreadTest", "WVEventId.PAGE_onConsoleMessage Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2002) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onJsConfirm Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2003) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onJsPrompt Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2004) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onProgressChanged Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2005) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onReceivedTitle Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2006) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onCreateWindow Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2007) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onCloseWindow Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 2008) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onJsAlert Thread name ="
                    + Thread.currentThread().getName());
        }
        else if (id == 3001) {

            // 3001 onward are the page lifecycle and page/native bridge events.
            TaoLog.d("ThreadTest", "WVEventId.PAGE_onPause Thread name ="
                    + Thread.currentThread().getName());
        }
        else if (id == 3002) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_onResume Thread name ="
                    + Thread.currentThread().getName());
        }
        else if (id == 3002) {

            TaoLog.d("ThreadTest", "WVEventId.PAGE_destroy Thread name ="
                    + Thread.currentThread().getName());
        }
        else if (id == 3003) {

            // 3003 is the id that WVStandardEventCenter and WVStandardPushCenter send with
            // page-to-native notifications, so this line shows the thread those reach listeners
            // on.
            TaoLog.d("ThreadTest", "WVEventId.H5TONATIVE_EVENT Thread name ="
                    + Thread.currentThread().getName());
        } else if (id == 3004) {

            TaoLog.d("ThreadTest", "WVEventId.NATIVENOTIFYH5TOLOGIN Thread name ="
                    + Thread.currentThread().getName());
        }
        // The listener only observes, returning null for every id, including the ones it logs.
        return null;
    }

}
