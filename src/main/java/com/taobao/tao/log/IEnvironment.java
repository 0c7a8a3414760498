/*
 * Supplies app and device identifiers, each read through an Android Context.
 */
package com.taobao.tao.log;

import android.content.Context;

public interface IEnvironment {

    public String getAppkey(Context context);

    public String getUtdid(Context context);

    public String getTTID(Context context);

    public String getAppVersion(Context context);
}
