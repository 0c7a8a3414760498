/*
 * Callback contract receiving a database with its old and target version numbers.
 */
package com.taobao.android.alivfsdb;

public interface IUpgradeCallback {

    void onUpgrade(AliDB db, int oldVersion, int dstVersion);

}
