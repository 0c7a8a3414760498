/*
 * Rebuilds a RpcMonitor from a parcel by creating an empty instance and letting its own
 * readFromParcel fill the fields.
 */
package com.taobao.acds.provider.aidl.rpc;

import android.os.Parcel;
import android.os.Parcelable;

final class RpcMonitorCreator implements Parcelable.Creator<RpcMonitor>
{
    public RpcMonitor createFromParcel(Parcel source)
    {
        RpcMonitor rpcMonitor = new RpcMonitor();
        rpcMonitor.readFromParcel(source);
        return rpcMonitor;
    }

    public RpcMonitor[] newArray(int size)
    {
        return new RpcMonitor[size];
    }
}
