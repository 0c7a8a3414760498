/*
 * Holds one divider line for a divider component's list: its height, side margins and color, set
 * once by a constructor and read back through the getters. Like its container, it marks itself as
 * a synthetic component and reports the synthetic topic.
 */
package com.taobao.android.purchase.kit.model;

import com.taobao.android.purchase.kit.utils.PurchaseConstants;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class DividerLine extends Component {

    /**
     * Height and margins are in pixels, and color is a packed ARGB int. The two-argument
     * constructor leaves both margins at 0.
     */
    public int height;
    public int marginLeft;
    public int marginRight;
    public int color;

    {
        // The instance initializer runs before either constructor body, so both constructors set
        // the synthetic type.
        type = ComponentType.SYNTHETIC;
    }

    public DividerLine(int height, int color) {
        this.height = height;
        this.color = color;
    }

    public DividerLine(int height, int marginLeft, int marginRight, int color) {
        this.height = height;
        this.color = color;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    /**
     * Returns the same topic as DividerComponent.
     */
    @Override
    public String getTopic() {
        return PurchaseConstants.TOPIC_SYNTHETIC;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getColor() {
        return color;
    }
}
