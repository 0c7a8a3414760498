// Stand-in for uikit's image load options (com.taobao.uikit.extend.feature.features): the processors run on each loaded bitmap.
package com.taobao.uikit.extend.feature.features;

import com.taobao.phenix.bitmap.BitmapProcessor;

public class PhenixOptions {
    public BitmapProcessor[] bitmapProcessors = new BitmapProcessor[0];

    public PhenixOptions schedulePriority(int priority) {
        return this;
    }

    /** Whether a smaller copy loads first: the stand-in loads only the url itself. */
    public PhenixOptions preloadWithSmall(boolean preload) {
        return this;
    }

    public PhenixOptions bitmapProcessors(BitmapProcessor... processors) {
        bitmapProcessors = processors;
        return this;
    }
}
