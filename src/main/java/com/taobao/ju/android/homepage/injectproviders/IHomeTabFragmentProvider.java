/*
 * Declares one injectable hook that may show a feature tip dialog through the supplied
 * FragmentManager.
 */
package com.taobao.ju.android.homepage.injectproviders;

import android.support.v4.app.FragmentManager;

import com.taobao.tao.purchase.inject.Definition;

public  interface IHomeTabFragmentProvider extends Definition {

	public void showFeatureTipDialogIfNeeded(FragmentManager fragmentManager) ;

}
