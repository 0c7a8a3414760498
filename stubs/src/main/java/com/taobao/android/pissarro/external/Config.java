// Stand-in for the photo picker's settings (com.taobao.android.pissarro.external, not in the tree): how many pictures,
// their crop ratio and the editing tools offered.
package com.taobao.android.pissarro.external;

public class Config {
    private boolean multiple;
    private int maxSelectCount = 1;
    private AspectRatio aspectRatio;
    private int definitionMode;
    private boolean enableClip;
    private boolean enableFilter;
    private boolean enableGraffiti;
    private boolean enableMosaic;
    private boolean enablePosture;
    private boolean supportGif;
    private int facing;
    private String bizCode;

    public boolean isMultiple() {
        return multiple;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public int getDefinitionMode() {
        return definitionMode;
    }

    public boolean isEnableClip() {
        return enableClip;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }

    public boolean isEnableGraffiti() {
        return enableGraffiti;
    }

    public boolean isEnableMosaic() {
        return enableMosaic;
    }

    /** Whether a picked GIF is kept as it is (else it is decoded and saved as a still). */
    public boolean isSupportGif() {
        return supportGif;
    }

    public boolean isEnablePosture() {
        return enablePosture;
    }

    /** The camera to open first: 0 the back one, 1 the front one. */
    public int getFacing() {
        return facing;
    }

    public String getBizCode() {
        return bizCode;
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder setMultiple(boolean multiple) {
            config.multiple = multiple;
            return this;
        }

        public Builder setMaxSelectCount(int count) {
            config.maxSelectCount = count;
            return this;
        }

        public Builder setAspectRatio(AspectRatio aspectRatio) {
            config.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setDefinitionMode(int mode) {
            config.definitionMode = mode;
            return this;
        }

        public Builder setEnableClip(boolean enable) {
            config.enableClip = enable;
            return this;
        }

        public Builder setEnableFilter(boolean enable) {
            config.enableFilter = enable;
            return this;
        }

        public Builder setEnableGraffiti(boolean enable) {
            config.enableGraffiti = enable;
            return this;
        }

        public Builder setEnableMosaic(boolean enable) {
            config.enableMosaic = enable;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
