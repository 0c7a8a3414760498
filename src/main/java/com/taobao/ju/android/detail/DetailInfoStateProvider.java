/*
 * Lets a component supply the DetailData that describes the current detail page.
 */
package com.taobao.ju.android.detail;

public interface DetailInfoStateProvider {

	public DetailData getDetailStateInfo();

}
