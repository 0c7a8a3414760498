/*
 * Parcelable counters for a rating's interactions. writeToParcel writes visitorNum, commentNum and
 * likeNum in that order, and the Parcel constructor reads them back in the same order, so the two
 * must change together. isLike and rateId are not parceled, so they come back as false and null.
 * CREATOR delegates to InteractInfoCreator.
 */
package com.taobao.ju.android.detail.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

public class InteractInfo implements Parcelable{

    public boolean isLike;
    
    public long visitorNum;
    
    public long commentNum;
    
    public long likeNum;
    
    public String rateId;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.visitorNum);
        dest.writeLong(this.commentNum);
        dest.writeLong(this.likeNum);
    }

    public InteractInfo(Parcel parcel){
        this.visitorNum = parcel.readLong();
        this.commentNum = parcel.readLong();
        this.likeNum = parcel.readLong();
    }
    
    public InteractInfo(){
        
    }
    
    public static final Parcelable.Creator<InteractInfo> CREATOR = new InteractInfoCreator();

}
