/*
 * Base class for a page that lives in one slot of a ScrollLayout rather than in its own activity.
 * PageManager creates it reflectively, sets its activity and arguments, then calls onCreate. A
 * subclass calls setContentView, which inflates the layout and notifies the listener so the
 * manager can attach the view. The other lifecycle hooks are empty defaults.
 */
package android.taobao.scrollpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

public abstract class Page
{
  boolean initilized = false;
  Activity mActivity;
  Bundle mArguments;
  private OnPageStateListener mPageLoadListener;
  private View mContentLayout;
  private boolean isActive;

  public Activity getActivity()
  {
    return this.mActivity;
  }

  public void setActivity(Activity activity) {
    this.mActivity = activity;
  }

  public View getTopView() {
    return this.mContentLayout;
  }

  public Bundle getBundle() {
    return this.mArguments;
  }
  public abstract void onCreate(Bundle bundle);
  public void onResume() {
  }
  public abstract void onNewBundle(Bundle bundle);
  public View findViewById(int id) {
    // This only works after setContentView has inflated a layout; before that mContentLayout is
    // null and the call throws.
    return this.mContentLayout.findViewById(id);
  }

  public void onStop() {
  }
  public void onPause() {
  }
  /**
   * Clears the activity and listener, so requestPagetoFront does nothing afterward.
   */
  public void onDestroy() {
    this.mActivity = null;
    this.mPageLoadListener = null;
  }

  /**
   * A value of -1 skips inflation. The listener is told only after mContentLayout is set, because
   * the manager reads the view back through getTopView.
   */
  public void setContentView(int layoutResID) {
    if (layoutResID != -1) {
      this.mContentLayout = LayoutInflater.from(this.mActivity).inflate(layoutResID, null);

      if (this.mPageLoadListener != null)
        this.mPageLoadListener.onPageInflated(this);
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
  }

  protected boolean onPanelKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  public boolean onMenuOpened(int featureId, Menu menu)
  {
    return true;
  }

  public void requestPagetoFront() {
    if (this.mPageLoadListener != null)
      this.mPageLoadListener.onRequestPageFront();
  }

  /**
   * Package-private, so only code in this package, such as PageManager, installs the listener.
   */
  void setOnPageStateListener(OnPageStateListener listener) {
    this.mPageLoadListener = listener;
  }

  public static abstract interface OnPageStateListener
  {
    public abstract void onPageInflated(Page paramPage);

    public abstract void onRequestPageFront();
  }
}
