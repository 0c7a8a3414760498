/*
 * Listener for the vivo push turn-on call that logs the reported state at debug level and does
 * nothing else.
 */
package org.android.agoo.vivo;

import com.taobao.accs.utl.ALog;
import com.vivo.push.IPushActionListener;

final class VivoTurnOnListener implements IPushActionListener {
    @Override
    public void onStateChanged(int state) {
        ALog.d("VivoRegister", "turnOnPush", new Object[]{"state", Integer.valueOf(state)});
    }
}
