// Stand-in for the AMP messaging SDK's parameter interface (com.taobao.tao.amp): what the app tells the SDK about
// the user, the app and its database; the app's AmpParamsImpl and the SDK's DefaultAmpParamsProvider fill it.
package com.taobao.tao.amp;

import android.content.Context;

import com.taobao.tao.amp.db.DatabaseChangeListener;

public interface AmpParamsProvider {
    String getNick();

    String getUserId();

    boolean checkSessionValid();

    long getBizCode();

    String getTTID();

    String getAppKey();

    Context getContext();

    String getCurrentContactCCode();

    DatabaseChangeListener getDatabaseChangeListener();
}
