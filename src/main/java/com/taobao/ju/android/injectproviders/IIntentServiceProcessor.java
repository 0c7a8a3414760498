/*
 * Contract with one hook, processExtra, that receives a Context and an Intent and returns nothing.
 */
package com.taobao.ju.android.injectproviders;

import android.content.Context;
import android.content.Intent;

import com.taobao.tao.purchase.inject.Definition;

public interface IIntentServiceProcessor extends Definition{

    public void processExtra(Context context, Intent intent);
   
}
