/*
 * Records one video load as public fields that callers fill in. toString joins all six fields into
 * a single comma-separated line of key:value pairs.
 */
package com.taobao.avplayer.debug;

public class VideoLoadInfo {
    public String videoUrl;
    public String mimeType;
    public int videoWidth;
    public int videoHeight;
    public long loadTime;
    public float volumn;

    @Override
    public String toString() {
        return   "loadTime:"+loadTime+",videoWidth:"+videoWidth+",videoHeight:"+videoHeight
                +",volumn:"+volumn+",videoUrl:"+videoUrl+",mimeType:"+mimeType;
    }
}
