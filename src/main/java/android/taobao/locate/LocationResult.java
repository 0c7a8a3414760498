/*
 * A platform Location that also carries a label, an error code and message, a rank, cell data and
 * a source module id. Results order by rank first and then by time, so an ascending sort puts the
 * highest rank and the newest result first.
 */
package android.taobao.locate;

import android.location.Location;
import android.telephony.CellLocation;

public class LocationResult extends Location implements Comparable {

    private String mLabel;   

    // 定位错误的msg 
    private String mErrorMsg = "";

    // 定位错误码 
    private int mErrorCode = 0;

    // 结果的级别, 比较结果时先于时间比较 
    private int mRank = 0;

    // 基站定位的信息 
    private CellLocation mCellLocation = null;

    // 模块的ID 标识了结果来自哪个模块 
    private String mMode = null;

    public LocationResult(String provider) {
        super(provider);
        mLabel = "";
    }

    public int getErrorCode(){
        return mErrorCode;
    }

    /**
     * 
     * @param other
     * @return
     * 
     * -1 means this result ranks higher (higher rank, then later time)
     * 1 means this result ranks lower
     * 0 means both ranks and times are same
     */
    public int rankAgainst(LocationResult other) {
        // Rank outweighs time. For example, rank 2 against rank 1 gives -1. With equal ranks, time
        // 5000 against time 3000 also gives -1.
        if (mRank > other.getRank()) {
            return -1;
        } else if (mRank < other.getRank()) {
            return 1; 
        } else if (mRank == other.getRank()) {
            if (super.getTime() > other.getTime()) {
                return -1;
            } 
            if (super.getTime() < other.getTime()) {
                return 1;
            }
        } 

        return 0;
    }

    int getRank() {
        return mRank;
    }

    /**
     * Casts without checking, so comparing with anything but a LocationResult throws
     * ClassCastException.
     */
    public int compareTo(Object object) {
        return rankAgainst((LocationResult)object);
    }

    public String toString() {
        // An error code of 0 means a usable fix, so position and accuracy are printed. Any other
        // code prints only the error.
        if (mErrorCode == 0) {
            return String.format("time:%s\nprovider:%s\nlat&lon:%f, %f\nrange:%f m",
                    TimeFormat.format(super.getTime()),
                    super.getProvider(), 
                    super.getLatitude(),
                    super.getLongitude(),
                    super.getAccuracy());
        }

        return String.format("error code:%d\nerror msg:%s", mErrorCode, mErrorMsg);
    }

}
