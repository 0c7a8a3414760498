/*
 * Package-private Creator for InteractInfo: createFromParcel builds an instance through its Parcel
 * constructor, and newArray returns an array of nulls of the requested size, each by forwarding to
 * a named helper.
 */
package com.taobao.ju.android.detail.model.comment;

import android.os.Parcel;

final class InteractInfoCreator implements android.os.Parcelable.Creator{

    @Override
    public InteractInfo createFromParcel(Parcel source) {
        return readInteractInfo(source);
    }

    public InteractInfo readInteractInfo(Parcel source){
        return new InteractInfo(source);
    }
    
    @Override
    public InteractInfo[] newArray(int size) {
        return newInteractInfoArray(size);
    }
    
    public InteractInfo[] newInteractInfoArray(int size){
        return new InteractInfo[size];
    }
}
