// Stand-in for the Alipay cashier's image loader (outside code that can't be had). Payment is a billing service that
// is not rebuilt: its forms' pictures are not fetched, and each view keeps what it shows.
package com.alipay.android.app.ui.quickpay.util;

import android.content.Context;
import android.view.View;

public class ImageLoader {

    public enum ClipsType { None, Corner, Round }

    public enum LoadAction { Image, Background }

    public static class Options {
        public int[] wh;
        public ClipsType clipsType = ClipsType.None;
    }

    public static class ImageLoaderOptions {
        private int[] wh;
        private int corner;
        private boolean needScale;
        private ClipsType clipsType = ClipsType.None;

        public void setWh(int[] wh) {
            this.wh = wh;
        }

        public void setCorner(int corner) {
            this.corner = corner;
        }

        public void setNeedScale(boolean needScale) {
            this.needScale = needScale;
        }

        public void setClipsType(ClipsType clipsType) {
            this.clipsType = clipsType;
        }
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static void loadImage(View view, String url, boolean isBackground, Options options, String defaultImage) {
    }

    public void loadImage(View view, String url, LoadAction action, ImageLoaderOptions options, Context context) {
    }
}
