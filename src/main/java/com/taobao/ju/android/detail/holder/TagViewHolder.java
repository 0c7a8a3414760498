/*
 * Renders the tag area of a detail page, which holds a vertical-business strip and a ServiceLayout
 * of service guarantees. getView inflates the root and caches the child views. fillData hides the
 * root for a null model and otherwise decides whether to show the strip, from its primary and
 * secondary logos and a description line. It then sets the root background from the model's colour
 * string and passes the whole model to ServiceLayout.renderJuService.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.TagViewModel;
import com.taobao.ju.android.detail.widget.ServiceLayout;

public class TagViewHolder extends DetailViewHolder<TagViewModel> {

    private View mRootView;

    private ServiceLayout mServiceLayout;//售后保证

    private LinearLayout mVerticalBizLayout;

    private TextView mVerticalBizDesc;

    private JuImageView mVerticalBizPrimary;

    private JuImageView mVerticalBizSecond;


    public TagViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {

        mRootView = View.inflate(mContext, R.layout.jhs_detail_tag_layout, null);
        mServiceLayout = (ServiceLayout) mRootView.findViewById(R.id.jhs_tl_itemJuService);
        mVerticalBizLayout = (LinearLayout) mRootView.findViewById(R.id.jhs_detail_verticalbiz_layout);
        mVerticalBizDesc = (TextView) mRootView.findViewById(R.id.jhs_verticalbiz_desc);
        mVerticalBizPrimary = (JuImageView) mRootView.findViewById(R.id.jhs_verticalbiz_primary_logo);
        mVerticalBizSecond = (JuImageView) mRootView.findViewById(R.id.jhs_verticalbiz_second_logo);
        return mRootView;
    }

    @Override
    protected void fillData(TagViewModel viewModel) {
        if (null == viewModel) {
            mRootView.setVisibility(View.GONE);
        } else {

            // The strip is hidden only when both logo URLs are empty. If either one is present,
            // both image views are given their URLs, even an empty one.
            if (TextUtils.isEmpty(viewModel.verticalBizPrimaryLogoUrl) && TextUtils.isEmpty(viewModel.verticalBizSecondaryLogoUrl)) {
                mVerticalBizLayout.setVisibility(View.GONE);
            } else {
                mVerticalBizPrimary.setImageUrl(viewModel.verticalBizPrimaryLogoUrl);
                mVerticalBizSecond.setImageUrl(viewModel.verticalBizSecondaryLogoUrl);

                // The text joins the secondary logo description and each non-empty entry of
                // verticalBizDesc, each followed by a space. For example, "A" with ["B", "", "C"]
                // gives "A B C ".
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(viewModel.verticalBizSecondaryLogoDesc)) {
                    stringBuilder.append(viewModel.verticalBizSecondaryLogoDesc + " ");
                }
                if (null != viewModel.verticalBizDesc && viewModel.verticalBizDesc.size() > 0) {
                    for (String desc : viewModel.verticalBizDesc) {
                        if (!TextUtils.isEmpty(desc)) {
                            stringBuilder.append(desc + " ");
                        }
                    }
                    // The text is set only when verticalBizDesc has entries. With a null or empty
                    // list the description view keeps its current text, even if a secondary
                    // description was appended.
                    mVerticalBizDesc.setText(stringBuilder);
                }
            }

            if (!TextUtils.isEmpty(viewModel.verticalBizBackColor)) {
                // The colour must be a string Color.parseColor accepts, such as "#RRGGBB"; any
                // other string falls back to the default background.
                try {
                    mRootView.setBackgroundColor(Color.parseColor(viewModel.verticalBizBackColor));
                } catch (IllegalArgumentException e) {
                    mRootView.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }
            } else {
                // An empty or null colour gets the same light-grey default as an unparseable one.
                mRootView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }

            // The service guarantees are rendered for every non-null model, whether or not the
            // strip is shown.
            mServiceLayout.renderJuService(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
