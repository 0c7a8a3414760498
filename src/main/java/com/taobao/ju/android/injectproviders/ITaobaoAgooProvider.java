/*
 * Contract with two hooks for the app entering foreground and background.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface ITaobaoAgooProvider extends Definition {
	public void enterForeground();
    public void enterBackgroud();
}
