/*
 * Synthetic component describing a line by height and color, with optional left and right margins.
 */
package com.taobao.android.purchase.kit.model;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class LineModel extends Component {

    public int height;
    public int color;
    public int marginLeft;
    public int marginRight;

    public LineModel(int height, int color) {
        // The two-argument form leaves both margins at 0.
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
    }

    public LineModel(int height, int marginLeft, int marginRight, int color) {
        type = ComponentType.SYNTHETIC;
        this.height = height;
        this.color = color;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public String getTopic() {
        // Same topic string that LineComponent uses for synthetic components.
        return "synthetic";
    }
}
