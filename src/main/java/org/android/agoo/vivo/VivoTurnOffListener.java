/*
 * Listener for the vivo push turn-off call that logs the reported state at debug level and does
 * nothing else.
 */
package org.android.agoo.vivo;

import com.taobao.accs.utl.ALog;
import com.vivo.push.IPushActionListener;

final class VivoTurnOffListener implements IPushActionListener {
    @Override
    public void onStateChanged(int state) {
        ALog.d("VivoRegister", "turnOffPush", new Object[]{"state", Integer.valueOf(state)});
    }
}
