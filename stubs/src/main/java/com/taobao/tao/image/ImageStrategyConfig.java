// Stand-in for the image url strategy's per-call settings (com.taobao.tao.image): a named strategy, its business id and
// the image quality asked for; urls are loaded as given (no CDN), so nothing reads them back.
package com.taobao.tao.image;

import com.taobao.tao.util.TaobaoImageUrlStrategy;

public class ImageStrategyConfig {
    final String name;
    final int bizId;
    TaobaoImageUrlStrategy.ImageQuality finalImageQuality;

    ImageStrategyConfig(String name, int bizId) {
        this.name = name;
        this.bizId = bizId;
    }

    public static Builder newBuilderWithName(String name, int bizId) {
        return new Builder(name, bizId);
    }

    public static class Builder {
        private final ImageStrategyConfig config;

        Builder(String name, int bizId) {
            config = new ImageStrategyConfig(name, bizId);
        }

        public Builder setFinalImageQuality(TaobaoImageUrlStrategy.ImageQuality quality) {
            config.finalImageQuality = quality;
            return this;
        }

        public ImageStrategyConfig build() {
            return config;
        }

        /** build() under the short name of the older callers. */
        public ImageStrategyConfig a() {
            return build();
        }
    }
}
