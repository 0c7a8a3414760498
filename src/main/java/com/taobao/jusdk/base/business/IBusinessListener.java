/*
 * Listener for an IBusiness being created and destroyed.
 */
package com.taobao.jusdk.base.business;

public interface IBusinessListener {

	public void onBusinessCreate(IBusiness business);
	public void onBusinessDestroy(IBusiness business);
}
