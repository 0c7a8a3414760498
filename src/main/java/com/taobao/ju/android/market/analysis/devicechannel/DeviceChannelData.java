/*
 * Plain serializable holder for a device channel's pop-up settings: a channel name, two flags, and
 * the image, size, position and action data for content and close images.
 */
package com.taobao.ju.android.market.analysis.devicechannel;

import java.io.Serializable;

public class DeviceChannelData implements Serializable {

    public String channel;
    public boolean floatingLayer;
    public boolean showPopup;
    public ImageInfo contentImage;
    public ImageInfo closeButton;

    public static final class ImageInfo{

        public String imageURL;
        public String actionURL;
        public boolean center;
        public boolean popDef;
        public int width;
        public int height;
        public int popX;
        public int popY;
    }


}
