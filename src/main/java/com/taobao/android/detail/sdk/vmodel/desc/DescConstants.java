/*
 * Key names for reading start and end coordinates, style and position from a component's mapping
 * parameters; the style is read from the key named type.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

public class DescConstants {

    /**
     * key of component mapping params
     */
    public interface PARAMS {
        String K_START_X = "startX";
        String K_START_Y = "startY";
        String K_END_X = "endX";
        String K_END_Y = "endY";
        String K_STYLE = "type";
        String K_POSITION = "position";
    }

}
