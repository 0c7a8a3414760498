/*
 * Abstract pre-processing step held by a PanelInfo: doPreProcess takes an int and a Bundle and
 * hands an int and a Bundle back through the listener when done; it can also be cancelled or
 * polled.
 */
package android.taobao.panel;

import android.os.Bundle;

public abstract class PanelPreProcProxy
{
  public abstract void doPreProcess(int paramInt, Bundle paramBundle, IPanelPreProcListener paramIPanelPreProcListener);

  public abstract void cancelPreProcess();

  public abstract boolean isPreProcessDone();

  public static abstract interface IPanelPreProcListener
  {
    public abstract void onPreProcessDone(int paramInt, Bundle paramBundle);
  }
}
