/*
 * Base class for one page inside a ScrollLayout. PageManager creates each page and sets its
 * activity, arguments and state listener directly before calling onCreate. The page builds its
 * view with setContentView, which notifies the listener so the manager can attach that view to the
 * page's container. The manager also forwards lifecycle, key, menu and activity-result calls to
 * the page.
 */
package android.taobao.scrollpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

public abstract class Page {
    Activity mActivity;
    Bundle mArguments;
    private View mContentLayout;
    private OnPageStateListener mPageLoadListener;
    private boolean isActive;
    boolean initilized = false;

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 获得该页面顶端的视图
     */
    public View getTopView() {
        // Null until setContentView has inflated a layout.
        return mContentLayout;
    }

    /**
     * 获取该page的参数
     */
    public Bundle getBundle() {
        return mArguments;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public abstract void onCreate(Bundle bundle);

    public abstract void onNewBundle(Bundle bundle);

    /**
     * Once the listener is dropped, requestPagetoFront no longer reaches the manager.
     */
    public void onDestroy() {
        mActivity = null;
        mPageLoadListener = null;
    }

    public View findViewById(int id) {
        // Needs a prior setContentView, since mContentLayout is null before it.
        return mContentLayout.findViewById(id);
    }

    public void setContentView(int resLayout) {
        // A value of -1 skips inflation entirely, leaving the current view in place and sending no
        // notification.
        if(resLayout != -1){
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Inflated without a parent; PageManager.onPageInflated attaches it to the page's
        // container with MATCH_PARENT params.
        mContentLayout = layoutInflater.inflate(resLayout, null);
        if (mPageLoadListener != null)
            mPageLoadListener.onPageInflated(this);
        }
    }
    
    /**
     * 提供给pagemanager分发activity.onActivityResult()
     */
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        
    }

    /**
     * Returning false lets PageManager apply its own back-key handling.
     */
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return true;
    }

    public void requestPagetoFront() {
        if (mPageLoadListener != null) {
            mPageLoadListener.onRequestPageFront();
        }
    }

    /**
     * Package-private; PageManager installs itself here while instantiating the page.
     */
    void setOnPageStateListener(OnPageStateListener listener) {
        this.mPageLoadListener = listener;
    }

    public interface OnPageStateListener {
        public void onPageInflated(Page page);

        public void onRequestPageFront();
    }
}
