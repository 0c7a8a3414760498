/*
 * Rebuilds an ACDSReaderResponse from a parcel, reading the body, status, reader reason and
 * version map in that fixed order. The version map is read into a fresh HashMap, so the response
 * never receives null for it.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

final class ACDSReaderResponseCreator implements Parcelable.Creator<ACDSReaderResponse>
{
    public ACDSReaderResponse createFromParcel(Parcel source)
    {
        String body = source.readString();
        int status = source.readInt();
        int readerReason = source.readInt();
        Map<String,Long> version = new HashMap<String, Long>();
        source.readMap(version, null);
        return new ACDSReaderResponse(body, status, readerReason, version);
    }

    public ACDSReaderResponse[] newArray(int size)
    {
        return new ACDSReaderResponse[size];
    }
}
