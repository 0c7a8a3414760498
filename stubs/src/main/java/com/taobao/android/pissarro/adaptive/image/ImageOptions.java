// Stand-in for the photo picker's image load options (com.taobao.android.pissarro.adaptive.image, not in the tree).
package com.taobao.android.pissarro.adaptive.image;

public class ImageOptions {
    private boolean thumbnail;
    private boolean networkImage;
    private int placeholderResId;
    private OverrideSize overrideSize;

    public static class OverrideSize {
        public int width;
        public int height;

        public OverrideSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class ImageOptionsBuilder {
        private final ImageOptions options = new ImageOptions();

        public ImageOptionsBuilder asThembnail() {
            options.thumbnail = true;
            return this;
        }

        public ImageOptionsBuilder override(int width, int height) {
            options.overrideSize = new OverrideSize(width, height);
            return this;
        }

        public ImageOptionsBuilder asNetworkImage() {
            options.networkImage = true;
            return this;
        }

        public ImageOptionsBuilder placeholder(int resId) {
            options.placeholderResId = resId;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    public boolean isNetworkImage() {
        return networkImage;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public OverrideSize getOverrideSize() {
        return overrideSize;
    }
}
