/*
 * Rebuilds an ACDSRPCResponse from a parcel by creating an empty instance and letting its own
 * readFromParcel fill the fields, so the reading order is defined in that class.
 */
package com.taobao.acds.provider.aidl.rpc;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSRPCResponseCreator implements Parcelable.Creator<ACDSRPCResponse>
{
    public ACDSRPCResponse createFromParcel(Parcel source)
    {
        ACDSRPCResponse acdsrpcResponse = new ACDSRPCResponse();
        acdsrpcResponse.readFromParcel(source);
        return acdsrpcResponse;
    }

    public ACDSRPCResponse[] newArray(int size)
    {
        return new ACDSRPCResponse[size];
    }
}
