/*
 * Holds string keys for description component parameters: style, position, and the start and end x
 * and y coordinates.
 */
package com.taobao.tao.detail.vmodel.desc;

import com.taobao.verify.Verifier;

public class DescConstants {

    public DescConstants() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The keys are interface fields, which are implicitly public static final, so callers read
     * them as PARAMS.K_STYLE and so on.
     */
    public static interface PARAMS {
        public static final String K_STYLE = "style";
        public static final String K_POSITION = "position";
        public static final String K_START_X = "startX";
        public static final String K_START_Y = "startY";
        public static final String K_END_X = "endX";
        public static final String K_END_Y = "endY";
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    }
}
