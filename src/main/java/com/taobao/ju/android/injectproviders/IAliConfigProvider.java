/*
 * Injectable contract returning two strings: the ttid, which needs no input, and the utdid, which
 * takes a Context.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

public interface IAliConfigProvider extends Definition {
    public String getTtid();
    public String getUtdid(Context context);
   
    
}
