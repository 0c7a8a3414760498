/*
 * Builds a vertical section listing selectable services and forwards row clicks to the presenter.
 * setServiceList rebuilds the section as a title, one ServiceUnitView per entry and a closing
 * divider, and records the rows in serviceUnitViews. updateCheckStatus later walks those recorded
 * rows to set each checkbox from a list of checked ids. onClick sends a toggle request to the
 * presenter instead of changing the checkbox itself, so checks change on screen only through
 * updateCheckStatus or a rebuild.
 */
package com.taobao.tao.sku.view.service;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.detail.sdk.utils.common.ServiceIdUtils;
import com.taobao.tao.sku.presenter.service.IServicePresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.service.widget.ServiceUnitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务
 * 
 */
public class ServiceView extends BaseSkuView<IServicePresenter> implements IServiceView, View.OnClickListener {
    /**
     * Spacing shared by the title's bottom padding and the divider's top margin.
     */
    private int padding = 0;

    private LinearLayout container;
    /**
     * Rows in list order, the set updateCheckStatus walks.
     */
    private List<ServiceUnitView> serviceUnitViews = new ArrayList<ServiceUnitView>();
    private Context context;

    public ServiceView(Context context, ViewGroup parent) {
        this.context = context;
        this.container = new LinearLayout(this.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // With no parent the container stays unattached, and the caller must add getRootView
        // itself.
        if (null != parent) {
            parent.addView(container);
        }

        padding = CommonUtils.SIZE_12;
    }

    @Override
    public View getRootView() {
        return container;
    }

    @Override
    public void setServiceList(List<ServiceUnitVO> serviceList) {
        // Old rows are always removed, even when the new list is empty.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // For an empty or null list the section is left empty, and visibility and the recorded
        // rows stay as before.
        if (!CollectionUtils.isEmpty(serviceList)) {
            if (null != serviceUnitViews) {
                serviceUnitViews.clear();
            }

            addTitleView();

            for (ServiceUnitVO entity : serviceList) {
                ServiceUnitView serviceUnitView = new ServiceUnitView(context);
                serviceUnitView.displayData(entity);
                // The tag is the view itself; onClick casts the clicked view directly instead of
                // reading the tag.
                serviceUnitView.setTag(serviceUnitView);

                serviceUnitView.setOnClickListener(this);
                serviceUnitViews.add(serviceUnitView);

                container.addView(serviceUnitView);
            }

            addDividerView();
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: with rows for ids a, b, c and checked ids [a, c], rows a and c are checked and b is
     * unchecked; selectability is not touched.
     */
    @Override
    public void updateCheckStatus(List<String> checkedServiceIds) {
        if (!CollectionUtils.isEmpty(serviceUnitViews)) {
            // A null list is treated as empty, so every row is unchecked.
            if (null == checkedServiceIds) {
                // 防御代码
                checkedServiceIds = new ArrayList<String>(1);
            }

            String currServiceId;
            boolean selected;
            for (ServiceUnitView serviceUnitView : serviceUnitViews) {
                currServiceId = serviceUnitView.getServiceId();
                selected = false;

                for (String checkedServiceId : checkedServiceIds) {
                    // Ids are compared through ServiceIdUtils rather than String.equals; the first
                    // match ends the inner search.
                    if (ServiceIdUtils.isServiceIdEquals(checkedServiceId, currServiceId)) {
                        selected = true;
                        break;
                    }
                }

                serviceUnitView.setChecked(selected);
            }
        }
    }

    // 增加标题栏
    private void addTitleView() {
        TextView titleTextView = new TextView(context);
        titleTextView.setText("特色服务");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleTextView.setTextColor(context.getResources().getColor(R.color.taosku_text_nor_fg));
        titleTextView.setPadding(0, 0, 0, padding);
        container.addView(titleTextView);
    }

    private void addDividerView() {
        View divider = new View(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        // Full-width line one pixel tall, offset from the last row by the shared padding.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(0, padding, 0, 0);
        divider.setLayoutParams(lp);
        container.addView(divider);
    }

    /**
     * Ignored when no presenter is set or the row cannot be selected; otherwise it reports the
     * row's id with the opposite of its current check state.
     */
    @Override
    public void onClick(View view) {
        if (null != presenter && view instanceof ServiceUnitView) {
            ServiceUnitView serviceUnitView = (ServiceUnitView)view;
            if (serviceUnitView.isCanSelect()) {
                // 服务可选时，切换其勾选状态
                presenter.onServiceItemClicked(serviceUnitView.getServiceId(), ! serviceUnitView.isChecked());
            }
        }
    }
}
