// Stand-in for the order kit's service row (not in the tree): one label a service of the goods.
package com.taobao.android.order.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.component.biz.ServiceInfoComponent;

import java.util.List;

public class ServicePresenterView extends LinearLayout {

    public ServicePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearServices() {
        removeAllViews();
    }

    public void setServices(List<ServiceInfoComponent.ServiceItem> services) {
        clearServices();
        if (services != null) {
            for (ServiceInfoComponent.ServiceItem item : services) {
                TextView label = new TextView(getContext());
                label.setText(item.name);
                addView(label);
            }
        }
    }
}
