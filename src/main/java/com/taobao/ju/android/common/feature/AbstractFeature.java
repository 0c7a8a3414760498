/*
 * Base feature with an on/off flag that starts disabled and changes only through update;
 * subclasses supply the name.
 */
package com.taobao.ju.android.common.feature;

public abstract class AbstractFeature implements Feature {

	protected boolean enabledFlag = false;

	@Override
	public boolean enabled() {
		return enabledFlag;
	}

	@Override
	public void update(boolean state) {
		this.enabledFlag = state;
	}

}
