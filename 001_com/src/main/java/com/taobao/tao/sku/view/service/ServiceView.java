/*
 * Shows a titled list of ServiceUnitView rows followed by a divider, inside a vertical
 * LinearLayout that this class creates. When a parent is given, the layout is attached to it.
 * setServiceList rebuilds the rows and records them in serviceViews. updateCheckStatus then checks
 * each row whose service id matches any selected id according to ServiceUtils.isServiceIdEquals.
 * Taps on selectable rows ask the presenter to toggle that service.
 */
package com.taobao.tao.sku.view.service;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.newsku.util.ServiceUtils;
import com.taobao.tao.sku.model.service.ServiceInfo;
import com.taobao.tao.sku.presenter.service.IServicePresenter;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;
import com.taobao.tao.sku.view.service.widget.ServiceUnitView;

import java.util.ArrayList;
import java.util.List;

public class ServiceView extends BasePresenterSkuView<IServicePresenter> implements View.OnClickListener, IServiceView{

    /**
     * 12 units, used both as the title's bottom padding and as the divider's top margin.
     */
    private int spacing = 0;
    private Context context;
    private LinearLayout container;
    /**
     * Holds the rows in display order; updateCheckStatus walks this list.
     */
    private List<ServiceUnitView> serviceViews= new ArrayList<ServiceUnitView>();

    public ServiceView(Context context, ViewGroup parent) {
        this.context = context;

        container = new LinearLayout(this.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With a null parent, the caller has to place getRootView() itself.
        if (parent != null) {
            parent.addView(container);
        }

        spacing = AppContext.SIZE_12;
    }

    @Override
    public View getRootView() {
        return container;
    }

    @Override
    public void setServiceList(List<ServiceInfo> serviceList) {
        // Children are cleared before the emptiness check, so an empty or null list leaves the
        // container blank.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if (NewSkuUtils.isEmpty(serviceList)) {
            return;
        }

        if (serviceViews != null) {
            serviceViews.clear();
        }

        // The resulting child order is the title, then one row per service, then the divider.
        addTitle();

        for (ServiceInfo info : serviceList) {
            ServiceUnitView view = new ServiceUnitView(context);
            view.displayData(info);
            view.setTag(view);
            view.setOnClickListener(this);
            serviceViews.add(view);
            container.addView(view);
        }

        addDivider();

        // Made visible each time a non-empty list is shown.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCheckStatus(List<String> selectedService) {
        // When no rows have been built, there is nothing to update.
        if (NewSkuUtils.isEmpty(serviceViews)) {
            return;
        }
        // A null list counts as empty, so every row ends up unchecked.
        if (selectedService == null) {
            selectedService = new ArrayList<String>(1);
        }

        for (ServiceUnitView view : serviceViews) {
            String serviceId = view.getServiceId();
            boolean isChecked = false;
            // A linear scan per row, e.g. selected ids ["a","b"] with row ids a and c leave a
            // checked and c unchecked.
            for (String id : selectedService) {
                if (ServiceUtils.isServiceIdEquals(id, serviceId)) {
                    isChecked = true;
                    break;
                }
            }
            view.setChecked(isChecked);
        }
    }

    private void addTitle() {
        TextView title = new TextView(context);
        title.setText("特色服务");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        title.setPadding(0,0,0,spacing);
        container.addView(title);
    }

    private void addDivider() {
        View divider = new View(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // The divider is 1 px high and sits spacing below the last row.
        params.setMargins(0, spacing, 0, 0);
        divider.setLayoutParams(params);
        container.addView(divider);
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            if (v instanceof ServiceUnitView) {
                ServiceUnitView view = (ServiceUnitView) v;
                // Rows that cannot be selected ignore taps silently. Selectable ones request the
                // opposite of their current checked state.
                if (view.isCanSelect()) {
                    presenter.onServiceItemClicked(view.getServiceId(), !view.isChecked());
                }
            }
        }
    }
}
