/*
 * Supplies fixed app identity values to the order module, injected statically into
 * OrderInjectTarget; every method ignores its Context argument.
 */
package com.taobao.ju.android.order.provider;

import android.content.Context;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.order.protocol.AppProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.order.core.OrderInjectTarget;

@Implementation(injectType = InjectType.STATIC, target = OrderInjectTarget.class)
public class AppInfoProvider implements AppProtocol {

    @Override
    public String getTtid(Context context) {
        return EnvConfig.TTID;
    }

    @Override
    public String getAppName(Context context) {
        return "jhsorder";
    }

    @Override
    public String getPackageName(Context context) {
        // The package name comes from the SDK's application object, not from the Context that is
        // passed in.
        return SdkContext.getApplication().getPackageName();
    }

    @Override
    public String getAppVersion(Context context) {
        // Always returns the fixed "2.0" from fixedVersion, not the version of the installed
        // package.
        return fixedVersion();
    }

    @Override
    public int getPackageId(Context context) {
        return 20;
    }

    private static String fixedVersion(){
        return "2.0";
    }
}
