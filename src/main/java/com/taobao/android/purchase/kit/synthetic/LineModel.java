/*
 * Describes one line as a synthetic component: a height, a packed color int and optional left and
 * right margins. All are fixed at construction and read back through getters.
 */
package com.taobao.android.purchase.kit.synthetic;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 描述一条线的数据
 */
public final class LineModel extends Component {

    private int height;
    private int color;
    private int marginLeft;
    private int marginRight;

    /**
     * Leaves marginLeft and marginRight at Java's default of 0, so both margin getters return 0.
     */
    public LineModel(int height, int color) {
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
    }

    /**
     * In this form the margins sit between height and color, unlike the two-argument form.
     */
    public LineModel(int height, int marginLeft, int marginRight, int color) {
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public final String getTopic() {
        return "synthetic";
    }

    public final int getHeight() {
        return height;
    }

    public final int getColor() {
        return color;
    }

    public final int getMarginLeft() {
        return marginLeft;
    }

    public final int getMarginRight() {
        return marginRight;
    }
}
