/*
 * URL contract: process and processYiyuan each take the hosting Activity and a URL string and
 * return a boolean.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

public interface IJuWindVaneUrlProcessor extends Definition {

    public boolean process(Activity context, String url);

    public boolean processYiyuan(Activity context, String url);
   

   
}
