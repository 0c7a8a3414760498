/*
 * Abstract post-processing step held by a PanelInfo: doPostProcess reports completion through the
 * listener, and the step can be cancelled or polled for completion.
 */
package android.taobao.panel;

public abstract class PanelPostProcProxy
{
  public abstract void doPostProcess(IPanelPostProcListener paramIPanelPostProcListener);

  public abstract void cancelPostProcess();

  public abstract boolean isPostProcessDone();

  public static abstract interface IPanelPostProcListener
  {
    public abstract void onPostProcessDone();
  }
}
