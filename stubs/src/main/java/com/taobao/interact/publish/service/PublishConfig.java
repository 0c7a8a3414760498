// Stand-in for the publish service's settings (com.taobao.interact.publish.service, not in the tree): how many
// pictures, the upload business and the editing tools offered.
package com.taobao.interact.publish.service;

public class PublishConfig {
    boolean multiable;
    String bizCode;
    int maxMultiCount = 1;
    boolean requestFilter;
    boolean requestSticker;
    boolean requestGraffiti;
    boolean requestMosaic;
    boolean requestCrop;
    int windowMode;
    String version;
    AspectRatio aspectRatio;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWindowMode(int windowMode) {
        this.windowMode = windowMode;
    }

    public void setRequestFilter(boolean request) {
        requestFilter = request;
    }

    public void setRequestCrop(boolean request) {
        requestCrop = request;
    }

    public void setRequestGraffiti(boolean request) {
        requestGraffiti = request;
    }

    public void setRequestMosaic(boolean request) {
        requestMosaic = request;
    }

    public void setRequestSticker(boolean request) {
        requestSticker = request;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public static class Builder {
        private final PublishConfig config = new PublishConfig();

        public Builder setMultiable(boolean multiable) {
            config.multiable = multiable;
            return this;
        }

        public Builder setBizCode(String bizCode) {
            config.bizCode = bizCode;
            return this;
        }

        public Builder setMaxMultiCount(int count) {
            config.maxMultiCount = count;
            return this;
        }

        public Builder setRequestFilter(boolean request) {
            config.requestFilter = request;
            return this;
        }

        public Builder setRequestSticker(boolean request) {
            config.requestSticker = request;
            return this;
        }

        public Builder setRequestGraffiti(boolean request) {
            config.requestGraffiti = request;
            return this;
        }

        public Builder setRequestMosaic(boolean request) {
            config.requestMosaic = request;
            return this;
        }

        public PublishConfig build() {
            return config;
        }
    }
}
