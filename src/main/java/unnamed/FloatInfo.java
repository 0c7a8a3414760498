/*
 * Holds one parsed overlay entry: size, switch flag, image and action URLs, weekday and
 * time-window strings, tracking parameters, and the time windows computed from timeOn.
 */
package unnamed;

import android.util.SparseArray;

import com.taobao.ju.track.server.JTrackParams;

import java.util.List;

public class FloatInfo {

    public int type; // 浮层类型

    public int widthPix;
    public int heightPix;

    public int width;
    public int height;

    public String switchFlag;
    public String animationType;

    public String actionUrl;

    public String imgUrl;
    public List<String> weekdays;
    public List<String> timeOn;
    public JTrackParams trackParams = new JTrackParams();

    /**
     * Keyed by the index of the entry in timeOn. Each value is {start, end} in epoch milliseconds
     * on the parse date, and only entries that parsed are present.
     */
    public SparseArray<long[]> timePeriodMap;

    public void setWidthPix(int mFloatViewWidthPix) {
        this.widthPix = mFloatViewWidthPix;
    }

    public void setHeightPix(int mFloatViewHeightPix) {
        this.heightPix = mFloatViewHeightPix;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String mImgUrl) {
        this.imgUrl = mImgUrl;
    }

    public void setActionUrl(String mActionUrl) {
        this.actionUrl = mActionUrl;
    }

    public SparseArray<long[]> getTimePeriodMap() {
        return timePeriodMap;
    }

    public void setTimePeriodMap(SparseArray<long[]> mTimePeriodMap) {
        this.timePeriodMap = mTimePeriodMap;
    }
}
