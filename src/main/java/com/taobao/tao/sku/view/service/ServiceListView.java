/*
 * Builds a vertical list of selectable service rows and forwards row taps to a presenter.
 * setServiceList rebuilds the container as a title, one ServiceUnitView per item in input order,
 * then a divider, and keeps the rows in units so updateCheckStatus can later set each row's
 * checked state from a list of ids. onClick asks the presenter to toggle a row; the row's own
 * state changes here only through updateCheckStatus.
 */
package com.taobao.tao.sku.view.service;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;
import com.taobao.android.detail.sdk.utils.sku.ServiceUtils;
import com.taobao.tao.sku.presenter.service.IServicePresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.service.widget.ServiceUnitView;

import java.util.ArrayList;
import java.util.List;

public class ServiceListView extends BaseSkuView<IServicePresenter> implements OnClickListener,
    IServiceView {
    private Context context;
    private LinearLayout container;
    private int spacing = 0;

    /**
     * Rows in display order; rebuilt by setServiceList and read by updateCheckStatus.
     */
    private List<ServiceUnitView> units = new ArrayList<>();

    public ServiceListView(Context context, ViewGroup parent) {
        this.context = context;
        container = new LinearLayout(this.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // A null parent leaves the container detached; callers can still reach it through
        // getRootView.
        if(parent != null) {
            parent.addView(container);
        }

        // Used as the gap below the title and above the divider.
        spacing = CommonUtils.SIZE_12;
    }

    @Override
    public View getRootView() {
        return container;
    }

    @Override
    public void setServiceList(List<ServiceUnitVO> items) {
        // Old children are removed before the empty check, so null or empty input leaves the
        // container blank.
        if(container.getChildCount() > 0) {
            container.removeAllViews();
        }

        if(CollectionUtils.isEmpty(items)) {
            return;
        }

        if(units != null) {
            units.clear();
        }

        addTitle();
        for(ServiceUnitVO dto : items) {
            ServiceUnitView v = new ServiceUnitView(context);
            v.displayData(dto);
            v.setTag(v);
            // Every row shares this listener; onClick tells rows apart by the clicked view itself.
            v.setOnClickListener(this);
            units.add(v);
            container.addView(v);
        }

        addDivider();

        container.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateCheckStatus(List<String> checkedIds) {

        if(CollectionUtils.isEmpty(units)) {
            return;
        }

        // A null list is treated as empty, which unchecks every row.
        if(checkedIds == null) {
            checkedIds = new ArrayList<String>(1);
        }

        // A row is checked if any id matches through isServiceIdEquals; for rows A and B with
        // checkedIds [B], A ends unchecked and B checked.
        for(ServiceUnitView v : units) {
            String localId = v.getServiceId();
            boolean isMatch = false;

            for(String checkedId : checkedIds) {
                if(ServiceUtils.isServiceIdEquals(checkedId, localId)) {
                    isMatch = true;
                    break;
                }
            }

            v.setChecked(isMatch);
        }

    }

    private void addTitle() {
        TextView title = new TextView(context);
        title.setText("特色服务");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        title.setPadding(0, 0, 0, spacing);
        container.addView(title);
    }

    private void addDivider() {
        View divider = new View(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        // Full width and one pixel tall.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.setMargins(0, spacing, 0, 0);
        divider.setLayoutParams(params);
        container.addView(divider);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no presenter is set or the view is not a row.
        if(mPresenter == null || !(v instanceof ServiceUnitView)) {
            return;
        }

        ServiceUnitView serviceUnit = (ServiceUnitView) v;

        if(!serviceUnit.isCanSelect()) {
            return;
        }

        // Sends the opposite of the current state as the requested new state, so a checked row
        // asks to be unchecked.
        mPresenter.onServiceItemClicked(serviceUnit.getServiceId(), !serviceUnit.isChecked);

    }

}
