/*
 * URL interceptor contract: each method takes an Activity and a URL string and returns a boolean.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

public interface IInterceptWVURLUrlProcessor extends Definition{

    public boolean processYiyuan(Activity context, String url);

    public boolean processAliPay(Activity context, String url);
   

   
}
