/*
 * Contract a panel exposes to the panel manager: a numeric ID, its root view, its hosting
 * activity, and a lifecycle status enum.
 */
package android.taobao.panel;

import android.app.Activity;
import android.view.View;

public abstract interface IPanel
  {
    public abstract int getPanelID();

    public abstract View getTopView();

    public abstract Activity getActivity();

    static enum PANEL_STATUS
    {
      LIVE, 


      DYING, 


      FAKEDIED;
    }
  }
