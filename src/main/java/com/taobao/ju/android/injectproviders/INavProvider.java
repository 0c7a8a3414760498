/*
 * Navigation contract. Return-less calls set a context, a request code, a category, flags and
 * extras on the provider instance. The to* methods start navigation from a string uri, a Uri or an
 * item id with extras, or build a PendingIntent.
 */
package com.taobao.ju.android.injectproviders;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

public interface INavProvider extends Definition{

    void setContext(Context context);

    void forResult(int requestCode);


    void withCategory(String category);

    void withFlags(int flags);

    void withExtras(Bundle extras);

    boolean toUri(String uri);
    boolean toUri(Uri uri);
    boolean toDetail(String id, Bundle extras);

    PendingIntent toPendingUri(Uri uri, int requestCode, int flags);

}
