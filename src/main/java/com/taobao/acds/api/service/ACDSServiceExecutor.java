/*
 * Runs a task against the business service, binding to the service first when no live proxy is
 * cached. Calls made on the main thread are moved onto the shared executor. When a live proxy
 * exists, the task runs at once on the current thread. Otherwise the task travels inside a new
 * ACDSServiceConnection and runs only after the bind callback arrives.
 */
package com.taobao.acds.api.service;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taobao.acds.api.ACDS;
import com.taobao.acds.provider.aidl.IACDSBusinessService;
import com.taobao.acds.utils.BeanFactory;
import com.taobao.android.service.Services;

public class ACDSServiceExecutor
{
    public static void execute(final ACDSServiceTask task)
    {
        // Binding and the remote call are kept off the main thread, while other threads run the
        // task directly.
        if(Looper.myLooper() == Looper.getMainLooper())
        {
            BeanFactory.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    runWithService(task);
                }
            });
        }
        else
            runWithService(task);
    }

    static void runWithService(final ACDSServiceTask task)
    {
        IACDSBusinessService mService;
        // A cached proxy whose binder has died counts as missing and triggers a new bind.
        if(ACDSServiceConnection.mService == null || !ACDSServiceConnection.mService.asBinder().isBinderAlive())
        {
            mService = null;
            if(ACDS.useTaobaoBinder)
            {
                try
                {
                    // If binding throws, the task is dropped, because it was held only by this
                    // connection.
                    Services.bind(ACDS.ctx, IACDSBusinessService.class, new ACDSServiceConnection(task));
                }
                catch (Exception e)
                {
                    // binding failures are ignored
                }
            }else
            {
                // This path binds by action name, limited to the app's own package, and creates
                // the service if needed.
                Intent intent = new Intent("com.taobao.acds.provider.aidl.IACDSBusinessService");
                intent.setPackage(ACDS.ctx.getPackageName());
                ACDS.ctx.bindService(intent, new ACDSServiceConnection(task), Context.BIND_AUTO_CREATE);
            }
        }else
        {
            mService = ACDSServiceConnection.mService;
        }

        // Null here means a bind was started, so the task is left to the connection callback and
        // does not run twice.
        if(mService != null)
        {
            if(task != null)
                task.run(mService);
        }
    }
}
