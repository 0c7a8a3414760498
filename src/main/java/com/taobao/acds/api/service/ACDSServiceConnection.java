/*
 * Receives the binding callback for the business service. On connect it wraps the binder in a
 * static proxy that ACDSServiceExecutor also reads, then hands the pending task to the shared
 * executor. On disconnect it clears that proxy, so the next call binds again.
 */
package com.taobao.acds.api.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taobao.acds.provider.aidl.IACDSBusinessService;
import com.taobao.acds.utils.BeanFactory;

/**
 * 业务端与acdsprovider实名service 通信
 *
 */
public class ACDSServiceConnection implements ServiceConnection
{
    /**
     * Task waiting for this bind. It may be null, in which case connecting only refreshes the
     * shared proxy.
     */
    ACDSServiceTask task;
    public static IACDSBusinessService mService;
	public ACDSServiceConnection(ACDSServiceTask task)
	{
	    this.task  = task;
	}

	public void onServiceConnected(ComponentName cn, IBinder ib) {
	    // The proxy is stored before the task runs, so later calls through ACDSServiceExecutor
	    // reuse it instead of binding again.
	    mService = IACDSBusinessService.Stub.asInterface(ib);
        if (task != null && mService != null)
        {
            BeanFactory.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    task.run(mService);
                }
            });
        }
	}
	public void onServiceDisconnected(ComponentName cn) {
	    mService = null;
	}

}
