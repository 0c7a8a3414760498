// Stand-in for the performance monitor's (APM) app preferences com.taobao.application.common.IAppPreferences.
package com.taobao.application.common;

public interface IAppPreferences {

    long getLong(String name, long defaultVal);

    String getString(String name, String defaultVal);
}
