/*
 * Page contract: show, hide, back handling that returns a boolean, and a page name.
 */
package com.taobao.ju.android.detail.helper;

public abstract interface IDetailPage {

	public abstract void show();

	public abstract void hide();

	public abstract boolean onPageBack();

	public abstract String getPageName();
}
