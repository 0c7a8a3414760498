// Stand-in for the detail SDK's DivaExtraRelation: the promotion tags laid over a panorama.
package com.taobao.android.detail.sdk.request.diva;

import java.io.Serializable;
import java.util.List;

public class DivaExtraRelation implements Serializable {

    public List<PromotionTagInfo> contents;

    public static class PromotionTagInfo implements Serializable {
        public List<TagLayoutInfo> icons;
    }

    /** One icon: its image, size, centre as percentages of the picture, and stacking order. */
    public static class TagLayoutInfo implements Serializable {
        public String img;
        public int width;
        public int height;
        public int weightX;
        public int weightY;
        public int z;
    }
}
