/*
 * Rebuilds an ACDSWriterResponse from a parcel by reading the body string and then the status int,
 * matching the order in which they were written.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSWriterResponseCreator implements Parcelable.Creator<ACDSWriterResponse>
{
	public ACDSWriterResponse createFromParcel(Parcel source)
    {
        String body = source.readString();
        int status = source.readInt();
        return new ACDSWriterResponse(body, status);
    }

	public ACDSWriterResponse[] newArray(int size)
	{
		return new ACDSWriterResponse[size];
	}
}
