/*
 * Defines an interaction key with fixed version, key, owner and value strings, a constant hash and
 * no data, and every instance matches any other key.
 */
package com.taobao.ju.android.interaction.sign;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;

import java.util.Map;

public class DeviceChannelKey extends IInteractSDKProvider.InteractKey{

	public DeviceChannelKey() {

	}

	public DeviceChannelKey(Map<String, Object> intentParams) {
		super(intentParams);
	}

	@Override
	protected int computeHash() {
		// Gives the same constant for every instance, whatever parameters it was built with.
		return "devicechannel".hashCode();
	}

	@Override
	protected void init(Map<String, Object> intentParams) {
		version = "1.0";
		key = "device_channel";
		owner = "TabMainActivity";
		value = "device_channel";

		data = null;
	}

	@Override
	protected boolean matchesKey(IInteractSDKProvider.InteractKey t) {
		return true;
	}

}
