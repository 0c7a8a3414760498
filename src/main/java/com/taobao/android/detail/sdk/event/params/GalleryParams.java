/*
 * Holds the data for opening the large-image gallery: the image lists with a start index, the
 * originating view, and optional video, panorama and description fields. Callers fill the public
 * fields directly, and each constructor also records whether the network is in low mode.
 */
package com.taobao.android.detail.sdk.event.params;

import android.view.View;

import com.taobao.android.detail.sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查看大图请求参数
 */
public class GalleryParams {

    public String sellerId;
    public String itemId;

    public ArrayList<String> sourceImages;
    public int index;
    public ArrayList<String> bigImages;

    public View view;
    public boolean supportLongPress = false; //是否支持长按 默认不支持

    public boolean fromDetailMain = false;

    public String videoURL;
    public String videoThumbnailURL;
    public String panoramaUrl;
    public String hdPanoramaUrl;
    public String hdPanoramaFileSize;
    public HashMap<String,String> descMap;
    public HashMap<String,String> subDescMap;
    public int currentNumber;
    public boolean needAutoPlay;
    public boolean isLowNetwork;

    /**
     * Starts with an empty sourceImages list rather than null, so callers can add to it directly.
     */
    public GalleryParams() {
        this.sourceImages = new ArrayList<>();
        this.isLowNetwork = NetworkUtils.isLowNetworkMode();
    }

    /**
     * Stores the given list as is, so later changes to that list show up here, and a null argument
     * leaves sourceImages null.
     */
    public GalleryParams(int index,
            ArrayList<String> images,
            View v) {
        this.index = index;
        this.sourceImages = images;
        this.view = v;
        // Low-network mode is read once here, so the flag reflects the network state when the
        // params were built, not when the gallery opens.
        this.isLowNetwork = NetworkUtils.isLowNetworkMode();
    }

    /**
     * bigImages is set only through this setter or the public field; neither constructor fills it.
     */
    public void setBigImages(ArrayList<String> bigImages) {
        this.bigImages = bigImages;
    }
}
