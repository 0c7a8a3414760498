/*
 * Declares the injectable navigation contract that the event subscribers call: it covers opening a
 * plain URL, opening a URL or the address editor with a request code, and handling the result.
 */
package com.taobao.tao.purchase.definition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

/**
 * 
 * 页面跳转
 *
 */
public interface NavigateProtocol extends Definition {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 打开普通Url
	 */
	void openUrl(Context context, String url);
	
	/**
	 * 打开普通的Url，使用onActivityResult 返回
	 */
	void openUrlForResult(Context context, String url, int requestCode, Bundle extras);
	
	/**
	 * Unlike openUrlForResult, this takes the request code last; SelectAddressSubscriber passes
	 * 0x34 along with its address bundle.
	 */
	void openAddressEditor(Context context, Bundle extras, int requestCode);
	
	/**
	 * 跳转回页面的返回处理
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
