/*
 * Activity base class that binds itself to the PanelManager singleton on every resume and unbinds
 * on destroy. It remembers the root view passed to any setContentView overload so getTopView can
 * return it. Its panel ID is looked up from the runtime class name, so each subclass resolves to
 * its own entry.
 */
package android.taobao.panel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PanelActivity extends FragmentActivity
  implements IPanel
{
  private final String TAG = "PanelManager";

  private View mPanelTopView = null;

  protected void onCreate(Bundle savedInstanceState) {
    String.format("onCreate %s", new Object[] { toString() });
    super.onCreate(savedInstanceState);
  }

  protected void onDestroy()
  {
    String.format("onDestroy %s", new Object[] { toString() });
    // Unbinding comes before super.onDestroy() and pairs with the bindPanel call made in each
    // onResume.
    PanelManager.getInstance().unbindPanel(this);
    super.onDestroy();
  }

  protected void onResume() {
    String.format("OnResume %s", new Object[] { toString() });
    // Runs on every resume, not only the first, and before super.onResume().
    PanelManager.getInstance().bindPanel(this);
    super.onResume(); } 
  protected void onPause() {
    String.format("onPause %s", new Object[] { toString() });
    super.onPause();
  }

  public void setContentView(int layoutResID) {
    // The layout is inflated with no parent, and the resulting root is stored for getTopView
    // before being passed to the superclass View overload.
    mPanelTopView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(layoutResID, null);
    super.setContentView(mPanelTopView);
  }

  public void setContentView(View view) {
    mPanelTopView = view;
    super.setContentView(view);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params) {
    mPanelTopView = view;
    super.setContentView(view, params);
  }

  public View getTopView() {
    return mPanelTopView;
  }
  public int getPanelID() {
    String name = getClass().getName();
    // The lookup key is the subclass's fully qualified name; a result of zero or less only
    // triggers the format call and is still returned unchanged.
    int ret = PanelManager.getInstance().panelName2ID(name);
    if (ret <= 0) {
      String.format("%s getpanelid return %d", new Object[] { toString(), Integer.valueOf(ret) });
    }
    return ret;
  }

  public final Activity getActivity()
  {
    return this;
  }

  /**
   * The default returns false for every key; subclasses may override it.
   */
  protected boolean onPanelKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  protected void onStop()
  {
    String.format("onStop %s", new Object[] { toString() });
    super.onStop();
  }

  protected void finalize()
    throws Throwable
  {
    String.format("finalize %s", new Object[] { toString() });
    super.finalize();
  }
}
