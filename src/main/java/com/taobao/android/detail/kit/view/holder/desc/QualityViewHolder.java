/*
 * Shows a quality block with a title, a line of image tags and a horizontal list of images. The
 * constructor inflates the layout once and gives the RecyclerView a horizontal
 * LinearLayoutManager. createView returns that root, and updateView fills it from the model,
 * creating a fresh QualityViewAdapter for the list on each call. shouldHide never hides the block.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailKitResources.IdRes2;
import com.taobao.android.detail.kit.DetailKitResources.LayoutRes;
import com.taobao.android.detail.kit.view.adapter.desc.QualityViewAdapter;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.utils.common.JoinUtils;
import com.taobao.android.detail.sdk.vmodel.desc.QualityViewModel;

import java.util.List;

public class QualityViewHolder extends AbstractDescHolder<QualityViewModel> {

    private View rootView;
    private TextView titleView;
    private View descContainer;
    private TextView descView;
    private RecyclerView imageList;

    public QualityViewHolder(Activity activity) {
        super(activity);
        // Inflated with a null parent, so layout params come from wherever the root is added.
        rootView = View.inflate(activity, LayoutRes.detail_desc_quality, null);
        titleView = (TextView) rootView.findViewById(IdRes2.tv_desc_quality_title);
        descContainer = rootView.findViewById(IdRes2.ll_quality_desc);
        descView = (TextView) rootView.findViewById(IdRes2.tv_quality_desc);
        imageList = (RecyclerView) rootView.findViewById(IdRes2.rv_quality_image_container);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageList.setLayoutManager(layoutManager);
    }

    @Override
    protected View createView(QualityViewModel descViewModel) {
        return rootView;
    }

    @Override
    protected void updateView(QualityViewModel descViewModel) {
        // Title text and colour change only when the model supplies them; otherwise values from a
        // previous update or from the layout remain.
        if (!TextUtils.isEmpty(descViewModel.title)) {
            titleView.setText(descViewModel.title);
        }
        if (!TextUtils.isEmpty(descViewModel.titleColor)) {
            titleView.setTextColor(ColorUtils.parseColor(descViewModel.titleColor));
        }

        List<String> imageTags = descViewModel.imageTags;
        if (imageTags != null && !imageTags.isEmpty()) {
            // Tags are joined into one line with a four-space separator; with no tags the whole
            // description row is GONE.
            String desc = JoinUtils.joinList(imageTags, "    ");
            descView.setText(desc);
            descContainer.setVisibility(View.VISIBLE);
        } else {
            descContainer.setVisibility(View.GONE);
        }

        // A new adapter on each update, so the list is built from this model rather than from
        // earlier data.
        QualityViewAdapter adapter = new QualityViewAdapter(activity, descViewModel);
        imageList.setAdapter(adapter);
    }

    @Override
    protected boolean shouldHide(QualityViewModel descViewModel) {
        return false;
    }
}
