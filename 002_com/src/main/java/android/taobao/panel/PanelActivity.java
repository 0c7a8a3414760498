/*
 * Base FragmentActivity for panels. It passes itself to the PanelManager singleton's bindPanel on
 * every resume and to unbindPanel on destroy. It also remembers whichever view was last given to
 * setContentView, so getTopView can return it. The panel ID is not stored; it is looked up from
 * the runtime class name on each call.
 */
package android.taobao.panel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PanelActivity extends FragmentActivity implements IPanel {
    private final String TAG = "PanelManager"; //$NON-NLS-1$
    private View mPanelTopView = null;

    protected void onCreate(Bundle savedInstanceState) {
        String.format("onCreate %s", this.toString()); //$NON-NLS-1$
        super.onCreate(savedInstanceState);
    }

    protected void onDestroy() {
        String.format("onDestroy %s", this.toString()); //$NON-NLS-1$
        // The panel is handed to unbindPanel before the superclass tears the activity down.
        PanelManager.getInstance().unbindPanel(this);
        super.onDestroy();
    }

    protected void onResume() {
        String.format("OnResume %s", this.toString()); //$NON-NLS-1$
        // Binding runs before super.onResume on every resume, not once in onCreate, so a panel
        // coming back to the foreground calls bindPanel again.
        PanelManager.getInstance().bindPanel(this);
        super.onResume();
    }

    protected void onPause() {
        String.format("onPause %s", this.toString()); //$NON-NLS-1$
        super.onPause();
    }

    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root means the layout's own root layout attributes are not
        // applied; super.setContentView(View) then makes it fill the window.
        mPanelTopView = layoutInflater.inflate(layoutResID, null);
        super.setContentView(mPanelTopView);
    }

    public void setContentView(View view) {
        mPanelTopView = view;
        super.setContentView(mPanelTopView);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mPanelTopView = view;
        super.setContentView(view, params);
    }

    public View getTopView() {
        return mPanelTopView;
    }

    public int getPanelID() {
        // Uses the runtime class, so a subclass is looked up by its own fully qualified name
        // rather than by PanelActivity's.
        String panelName = getClass().getName();
        int ret = PanelManager.getInstance().panelName2ID(panelName);
        if (ret <= 0)
            String.format("%s getpanelid return %d", this.toString(), ret);//$NON-NLS-1$
        return ret;
    }

    public final Activity getActivity() {
        return this;
    }

    protected void onStop() {
        String.format("onStop %s", this.toString());
        super.onStop();
    }

    protected void finalize() throws Throwable {
        String.format("finalize %s", this.toString());
        super.finalize();
    }

    /**
     * Key hook for subclasses; returning false means the key was not consumed.
     */
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
