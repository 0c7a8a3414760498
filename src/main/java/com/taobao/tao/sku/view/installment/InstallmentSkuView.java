/*
 * Shows an installment picker whose layout stays in a ViewStub until the first setter call
 * inflates it and looks up the title, subtitle and item container. setInstallmentList rebuilds one
 * InstallmentItemView per InstallmentVO, keeping the items list in the same order as the
 * container's children. updateInstallmentList only rebinds data onto those existing items by
 * position. A click toggles the tapped item, reports the new state to the presenter and deselects
 * every other item.
 */
package com.taobao.tao.sku.view.installment;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.sku.presenter.installment.IInstallmentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.installment.widget.InstallmentItemView;

import java.util.ArrayList;
import java.util.List;

public class InstallmentSkuView extends BaseSkuView<IInstallmentPresenter> implements View.OnClickListener,
        IInstallmentView {

    private final Context context;
    private ViewStub viewStub;
    private View rootView;
    TextView titleView;
    TextView subtitleView;
    LinearLayout itemGroup;

    ArrayList<InstallmentItemView> items;

    public InstallmentSkuView(Context c, ViewStub parent) {
        context = c;
        viewStub = parent;
        items = new ArrayList<InstallmentItemView>();
    }

    @Override
    public void setInstallmentTitle(String title) {
        // Each setter inflates on demand; viewStub is nulled afterwards, so later calls reuse the
        // views found the first time.
        if (viewStub != null) {
            inflateViews();
        }
        // An empty or null title keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void setInstallmentSubTitle(String subTitle) {
        if (viewStub != null) {
            inflateViews();
        }
        if (TextUtils.isEmpty(subTitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subTitle);
            subtitleView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setInstallmentList(List<InstallmentVO> installmentDatas) {
        if (viewStub != null) {
            inflateViews();

        }

        // Both the items list and the container are emptied so that rebuilt items line up with
        // their views by index.
        if (!items.isEmpty()) {
            items.clear();
        }
        if (itemGroup.getChildCount() > 0) {
            itemGroup.removeAllViews();
        }

        if (!CollectionUtils.isEmpty(installmentDatas)) {
            for (int i = 0; i < installmentDatas.size(); i++) {
                InstallmentVO item = installmentDatas.get(i);
                InstallmentItemView itemView = new InstallmentItemView(context);
                itemView.setInstallmentData(item);
                items.add(itemView);

                View v = itemView.getContentView();
                // onClick finds the item through the tag that setInstallmentData puts on this
                // view, which happens only for a non-null VO.
                v.setOnClickListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first item gets no margin; each later one gets 12 density units on its left,
                // e.g. density 1.5 gives (int) 18.0 = 18 pixels.
                if (i > 0) {
                    params.setMargins((int) (12 * CommonUtils.screen_density), 0, 0, 0);
                }
                itemGroup.addView(v, params);
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, so the stub reference is dropped after use and the
     * null check makes repeat calls do nothing.
     */
    private void inflateViews() {
        if (viewStub != null) {
            rootView = viewStub.inflate();

            titleView = (TextView) rootView.findViewById(R.id.tv_sku_installment_title);
            subtitleView = (TextView) rootView.findViewById(R.id.tv_sku_installment_subtitle);
            itemGroup = (LinearLayout) rootView.findViewById(R.id.ll_sku_installment_itemgroup);
        }

        viewStub = null;
    }

    @Override
    public void updateInstallmentList(List<InstallmentVO> installmentDatas) {

        // No views are created here, so nothing happens until setInstallmentList has built items.
        if (CollectionUtils.isEmpty(installmentDatas) || CollectionUtils.isEmpty(items))
            return;

        int count = installmentDatas.size();
        for (int i = 0; i < count; i++) {
            items.get(i).setInstallmentData(installmentDatas.get(i));
        }
    }

    /**
     * Null until one of the setters has inflated the stub.
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj instanceof InstallmentItemView) {

            InstallmentItemView targetItem = (InstallmentItemView) obj;
            // Items that cannot be selected ignore clicks entirely.
            if (!targetItem.canSelect) {
                return;
            }

            // The presenter hears about the toggled state before the views change, and the loop
            // then clears all other items, so a click leaves at most one selected.
            boolean selected = !targetItem.isSelected;
            mPresenter.onInstallmentItemClicked(targetItem.installmentVO, selected);
            targetItem.setSelected(selected);
            for (InstallmentItemView v2 : items) {
                if (v2 != targetItem) {
                    v2.setSelected(false);
                }
            }
        }
    }

}
