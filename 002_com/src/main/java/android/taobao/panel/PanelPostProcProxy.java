/*
 * Abstract asynchronous step run for a panel; it reports completion through IPanelPostProcListener
 * and can be cancelled or polled.
 */
package android.taobao.panel;

public abstract class PanelPostProcProxy {
    public interface IPanelPostProcListener {
        public void onPostProcessDone();
    }

    public abstract void doPostProcess(IPanelPostProcListener listerner);

    public abstract void cancelPostProcess();

    public abstract boolean isPostProcessDone();
}
