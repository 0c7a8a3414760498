package com.garletra.android.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;

import java.util.List;

public final class Version
{
    private static final int DEFAULT_API_VERSION    = 1;
    private static final int NO_API_FOUND           = -1;
    private static final int TM_API                 = 1;
    private static final int AGENT_API              = 1;

    public static final String COMPANY_NAME       = "Acme Vendor";

    private static final String MFAC_PACKAGE_NAME_PREFIX = "com.noknok.";

    private static final int agentVersionCode       = 1;
    private static final int serviceVersionCode     = 1;
    private static final int tmVersionCode          = 1;

    private static final String agentVersionName    = "2.0.2.";
    private static final String serviceVersionName  = "2.0.2.";
    private static final String tmVersionName       = "2.0.2.";

    private Version()
    {
        // prevent instantiation
    }

    public static boolean authorizeTmServiceClient(final Context context)
    {
        boolean       result = true;
        final String  myPackageName   = context.getPackageName();

        if (!myPackageName.startsWith(MFAC_PACKAGE_NAME_PREFIX))
        {
            final PackageManager    pm           = context.getPackageManager();
            final String            partName     = pm.getPackagesForUid(Binder.getCallingUid())[0];

            if (!partName.startsWith(MFAC_PACKAGE_NAME_PREFIX))
            {
                result = false;
            }
        }

        return result;
    }

    public static int checkTmVersion(final Context context, final ComponentName serviceComponent)
    {
        return (readVersion(context, serviceComponent) <= TM_API) ? 0 : 1;
    }

    /**
     *
     * @param applicationContext  Caller's application context instance
     * @param serviceInterface    Provides a mechanism for distinguishing a particular MFAC service
     *                            from other services by providing the name of an interface that
     *                            specifies the API that a service should support to perform as
     *                            the recipient of the specified Intent action
     * @param serviceNames        A list which provides the caller with a list of distinct
     *                            component parts
     * @return  0 if a compatible service was found (or no package manager is available),
     *          1 if services were found but none is compatible, -1 if no service was found
     */
    public static int checkServiceVersion(final Context applicationContext, final String serviceInterface, final List<String> serviceNames)
    {
        final Intent serviceIntent = new Intent(serviceInterface);
        final PackageManager pm = applicationContext.getPackageManager();

        if (pm == null)
            return 0;

        int result = NO_API_FOUND;

        final List<ResolveInfo> resolveInfos = pm.queryIntentServices(serviceIntent,
                                                                      PackageManager.GET_INTENT_FILTERS);

        if (resolveInfos != null && resolveInfos.size() != 0)
        {
            for (ResolveInfo info : resolveInfos)
            {
                final String packageName = info.serviceInfo.packageName;

                // We only check services that are from MFAC vendors
                if (packageName.startsWith(MFAC_PACKAGE_NAME_PREFIX))
                {
                    final ComponentName componentName = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);

                    if (AGENT_API <= readVersion(applicationContext, componentName))
                    {
                        serviceNames.add(info.serviceInfo.packageName);
                    }
                }
            }

            result = (serviceNames.size() == 0) ? 1 : 0;
        }

        return result;
    }


    private static int readVersion(final Context context, final ComponentName serviceComponent)
    {
        int result = NO_API_FOUND;

        try
        {
            final PackageManager pm = context.getPackageManager();
            final ServiceInfo serviceInfo = pm.getServiceInfo(serviceComponent, PackageManager.GET_META_DATA);
            result = serviceInfo.metaData.getInt("API");

            if (result <= 0)
                result = DEFAULT_API_VERSION;
        }
        catch (Exception e)
        {
        }

        return result;
    }
}
