/*
 * Exposes a panel's numeric ID, its hosting Activity and its root view; PANEL_STATUS lists panel
 * lifecycle states.
 */
package android.taobao.panel;

import android.app.Activity;
import android.view.View;

public interface IPanel {
    public enum PANEL_STATUS {LIVE, DYING, FAKEDIED};

    public int getPanelID();
    public Activity getActivity();
    public View getTopView();
}
