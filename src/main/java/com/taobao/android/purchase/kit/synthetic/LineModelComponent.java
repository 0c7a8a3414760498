/*
 * Base for synthetic components that describe a list of lines. The constructor sets the type and
 * then calls initLineModels, where each subclass builds lineModels; getLineModels returns that
 * same list.
 */
package com.taobao.android.purchase.kit.synthetic;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.ArrayList;

/**
 * 各种样式的线条组件
 */
public abstract class LineModelComponent extends Component {

    protected ArrayList<LineModel> lineModels;

    public LineModelComponent(Context context) {
        type = ComponentType.SYNTHETIC;
        // This runs before any subclass field initializers, so implementations should rely only on
        // the context argument.
        initLineModels(context);
    }

    @Override
    public String getTopic() {
        return "synthetic";
    }

    public abstract void initLineModels(Context context);

    public ArrayList<LineModel> getLineModels() {
        return lineModels;
    }

}
