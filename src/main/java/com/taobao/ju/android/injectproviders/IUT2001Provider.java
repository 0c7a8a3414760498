/*
 * Contract supplying a page name and a string map of page properties for an Activity.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

import java.util.Map;

public interface IUT2001Provider extends Definition {
	public String getPageName(Activity activity);
	public Map<String, String> getPageProps(Activity activity);

}
