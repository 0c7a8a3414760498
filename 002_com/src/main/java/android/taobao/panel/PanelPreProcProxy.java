/*
 * Abstract asynchronous step run before a panel is shown, given its ID and input Bundle; the
 * listener gets back the ID and a result Bundle.
 */
package android.taobao.panel;

import android.os.Bundle;

public abstract class PanelPreProcProxy {
    public interface IPanelPreProcListener {
        public void onPreProcessDone(int panelID, Bundle bundle);
    }

    public abstract void doPreProcess(int panelID, Bundle bundleIn, IPanelPreProcListener listerner);

    public abstract void cancelPreProcess();

    public abstract boolean isPreProcessDone();
}
