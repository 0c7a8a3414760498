/*
 * ServiceConnection that hands the bound IAidlService to the owning ReceiveService's RemoteAgent
 * when connected and clears it when disconnected. Setting the service flushes any bundles the
 * agent queued while unbound, and clearing it makes later sends queue again.
 */
package com.selrovel.protocol.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selrovel.protocol.IAidlService;
import com.taobao.verify.Verifier;

class ReceiveServiceConnection implements ServiceConnection {

    final ReceiveService service;

    ReceiveServiceConnection(ReceiveService service) {
        this.service = service;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    	
    	String formatString = "connected to %s %s";
    	Object[] formatArgs = new Object[]{componentName.getClassName(),componentName.getPackageName()};
    	String formatedValue = String.format(formatString, formatArgs);
        // asInterface wraps the binder as an IAidlService proxy, or returns the local object when
        // the service is in the same process.
        service.agent.setRemoteService(IAidlService.Stub.asInterface(iBinder));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    	String formatString = "disconnected to %s %s";
    	Object[] formatArgs = new Object[]{componentName.getClassName(),componentName.getPackageName()};
    	String formatedValue = String.format(formatString, formatArgs);
        // While null, the agent's logout, disconnect and refresh calls do nothing until a
        // reconnect.
        service.agent.setRemoteService(null);
    }

}
