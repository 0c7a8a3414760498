/*
 * Rebuilds an ACDSError from a parcel by reading the code, the message and the system error code
 * in that order, which the writing side must match.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSErrorCreator implements Parcelable.Creator<ACDSError>
{
	public ACDSError createFromParcel(Parcel source)
	{
		int retCode = source.readInt();
		String retMessage = source.readString();
		String systemErrorCode = source.readString();
		return new ACDSError(retCode, retMessage, systemErrorCode);
	}

	public ACDSError[] newArray(int size)
	{
		return new ACDSError[size];
	}
}
