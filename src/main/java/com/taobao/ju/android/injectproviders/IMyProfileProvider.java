/*
 * Contract for profile-page hooks: fetching and showing the unread message count, opening
 * settings, handling the setting button, setting the Agoo alias, initializing seller business and
 * deciding whether to show the action bar. Message counts travel as plain Objects, and two methods
 * report back through IMyProfileListener.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.inject.Definition;

public interface IMyProfileProvider extends Definition {
	int getMsgRequestType();
	void getUnreadMsgCount(Activity activity, String userId, Object obj);
	boolean needToShowActionbar();
	void setAgooAlias(String userId);
	public void goToSettingActivity(Activity activity, Object msgCount);
    public void initSellerBusiness(Activity activity, IMyProfileListener callback);
    public void updateUnreadMsg(Object msgCount, ImageView messageImg, IMyProfileListener callback);
	public void dealWithSettingButton(TextView setting);
}
