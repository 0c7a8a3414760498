/*
 * Declares one operation, which returns an app key for a DataContext.
 */
package com.taobao.securityjni.intelface;

import com.taobao.securityjni.tools.DataContext;

public interface IStaticData {

    String getAppKey(DataContext context);
}
