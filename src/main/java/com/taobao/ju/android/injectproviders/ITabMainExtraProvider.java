/*
 * Hooks the main tab activity calls into: splash display and background, poplayer and cart setup,
 * update checks, and drawer fragment insertion and visibility. It also covers unread messages, a
 * first-entry policy, lifecycle registration, and the activity create, destroy and app exit
 * points. configTabMainStage receives the tab bar activity as an untyped Object.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.tao.purchase.inject.Definition;

public interface ITabMainExtraProvider extends Definition {
	public void doSplash(Activity ac, ImageView bg, FrameLayout splashVideoContainer);
	public void setSplashBg(ImageView backgroud);
	public void updateJuPoplayer();
	public void initCart();
	public void checkUpdate(Activity activity);
	public void addDrawerFragment(Activity activity, int id, String tag);
	public void getUnReadMsgInfo(Activity ac);
	public void onMainActivityCreate();
	public void onMainActivityDestroy();
	public void onAppExit();
	public void setDrawerFragmentShowExtra(boolean isHomeShow);
	public void configTabMainStage(Activity activity, Object mTabBarActivity);
    void registerLifeCycle();
    public void firstEnterPolicy(Activity ac);
}
