/*
 * Base model for synthetic divider rows. Each subclass fills lineModels with DividerLine entries
 * during construction, and every instance reports the SYNTHETIC type and the synthetic topic.
 */
package com.taobao.android.purchase.kit.model;

import android.content.Context;

import com.taobao.android.purchase.kit.utils.PurchaseConstants;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;

public abstract class DividerComponent extends Component {

    public ArrayList<DividerLine> lineModels;

    public DividerComponent(Context context) {
        // initLineModels runs inside this constructor, before any subclass constructor body or
        // field initializer, so implementations should rely only on the Context argument.
        type = ComponentType.SYNTHETIC;
        initLineModels(context);
    }

    public abstract void initLineModels(Context context);

    @Override
    public String getTopic() {
        return PurchaseConstants.TOPIC_SYNTHETIC;
    }

    public ArrayList<DividerLine> getLineModels() {
        return lineModels;
    }
}
