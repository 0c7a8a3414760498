/*
 * Declares callbacks a page host gets when its page is entered, left, refreshed or reloaded, or
 * when one of its fragments changes, plus a nested listener for host state changes.
 */
package unnamed;

import android.support.v4.app.Fragment;

public interface PageFragmentHost {

    /**
     * 页面进入
     */
    public void onPageEnter();

    /**
     * 页面离开
     */
    public void onPageLeave();

    /**
     * 页面刷新
     */
    public void onRefresh2();

    /**
     * 当前页面被操作后的处理
     */
    public void onFragmentChanged(Fragment fragment);

    /**
     * 页面重新加载
     */
    public void onReload();

    /**
     * host状态变化监听
     */
    public interface HostStateListener {
        public void onHostStateChanged(PageFragmentHost host, boolean isEnter);
    }

}
