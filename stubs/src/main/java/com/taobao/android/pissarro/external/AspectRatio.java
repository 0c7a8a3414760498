// Stand-in for the photo picker's crop ratio (com.taobao.android.pissarro.external, not in the tree).
package com.taobao.android.pissarro.external;

public class AspectRatio {
    private final int aspectRatioX;
    private final int aspectRatioY;

    public AspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }
}
