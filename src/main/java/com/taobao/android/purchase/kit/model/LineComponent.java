/*
 * Abstract synthetic component holding a list of LineModel entries, which subclasses build in
 * initLineModels during construction.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;

public abstract class LineComponent extends Component {

    public ArrayList<LineModel> lineModels;

    public LineComponent(Context context) {
        type = ComponentType.SYNTHETIC;
        // Runs inside the constructor, so subclass field initialisers have not run yet when
        // initLineModels is called.
        initLineModels(context);
    }

    public abstract void initLineModels(Context context);

    @Override
    public String getTopic() {
        return "synthetic";
    }
}
