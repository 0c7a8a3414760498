/*
 * Mutable per-request settings passed to IImageLoaderAdapter.displayImage. It holds drawable
 * resource ids for the error and placeholder images and an optional maximum image size.
 */
package com.taobao.android.ugc.adapter.imageloader;

public class ImageLoadOptions {
    public static class ImageSize{
        private int height;

        private int width;

        /**
         * Arguments go height first, then width: new ImageSize(200, 100) is 200 tall and 100 wide.
         */
        public ImageSize(int height, int width) {
            this.height = height;
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Both resource ids stay 0 until set, and maxImageSize stays null until set, so an adapter
     * reading these options sees those defaults.
     */
    private int errorResId;

    private int placeHolderResId;

    private ImageSize maxImageSize;

    public int getErrorResId() {
        return errorResId;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public void setPlaceHolderResId(int placeHolderResId) {
        this.placeHolderResId = placeHolderResId;
    }

    public ImageSize getMaxImageSize() {
        return maxImageSize;
    }

    public void setMaxImageSize(ImageSize maxImageSize) {
        this.maxImageSize = maxImageSize;
    }
}
