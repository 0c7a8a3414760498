/*
 * Bundle of gallery state: the start index, source and big image URLs, per-image description maps,
 * video and panorama URLs, and the View involved.
 */
package com.taobao.android.detail.sdk.event.params;

import android.view.View;

import com.taobao.android.detail.sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryDTO {
    public int index;

    public boolean supportLongPress = false;

    public boolean fromDetailMain = false;

    public ArrayList<String> sourceImages = new ArrayList<String>();

    public HashMap<String, String> descMap;
    public HashMap<String, String> subDescMap;

    public int currentNumber;

    public ArrayList<String> bigImages;

    public String videoThumbnailURL;
    public String videoURL;
    public String panoramaUrl;
    public String hdPanoramaUrl;
    public String hdPanoramaFileSize;
    public boolean needAutoPlay;

    public boolean isLowNetwork;

    public View view;

    public GalleryDTO() {
        // Low-network mode is sampled once here and not refreshed, so a later network change does
        // not show in this object.
        this.isLowNetwork = NetworkUtils.isLowNetworkMode();
    }

    public GalleryDTO(int index, ArrayList<String> sourceImages, View view) {
        // super() calls Object, not the no-argument constructor, so the network check is repeated
        // below; the given list replaces the default empty one and may be null.
        super();
        this.index = index;
        this.sourceImages = sourceImages;
        this.view = view;
        this.isLowNetwork = NetworkUtils.isLowNetworkMode();
    }

    public String sellerId;
    public String itemId;
}
