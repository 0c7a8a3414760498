/*
 * Supplies the purchase module, through static injection into its target hook class, with the
 * signed-in user's id from UserSession and the device utdid from DeviceInfo, handing each value
 * back unchanged.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.ju.android.base.DeviceInfo;
import com.taobao.ju.android.base.UserSession;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.android.purchase.protocol.inject.a.c.class)
public class MiscInfoProvider implements MiscInfo {

	@Override
	public String getUserId() {
		return UserSession.getUserId();
	}

	@Override
	public String getUtdid(Context context) {
		return DeviceInfo.getUtdid(context);
	}

}
