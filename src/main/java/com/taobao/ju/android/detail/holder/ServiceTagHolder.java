/*
 * Binds a VerticalBizViewModel to a tag strip: createRootView inflates the layout and caches its
 * child views, and bindView fills them. A null model hides the whole strip. Otherwise, an optional
 * vertical-business row shows two logos and a joined description. The strip's background comes
 * from the model or a fixed fallback color, and ServiceLayout renders the service entries from the
 * same model.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.VerticalBizViewModel;
import com.taobao.ju.android.detail.widget.ServiceLayout;

public class ServiceTagHolder extends DetailViewHolder<VerticalBizViewModel> {

    private ServiceLayout serviceLayout;
    private View tagRootView;
    private JuImageView primaryLogoView;
    private JuImageView secondLogoView;
    private TextView descView;
    private LinearLayout bizLayout;

    public ServiceTagHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        tagRootView = View.inflate(this.context, R.layout.jhs_detail_tag_layout, null);
        serviceLayout = (ServiceLayout) tagRootView.findViewById(R.id.jhs_tl_itemJuService);
        bizLayout = (LinearLayout) tagRootView.findViewById(R.id.jhs_detail_verticalbiz_layout);
        descView = (TextView) tagRootView.findViewById(R.id.jhs_verticalbiz_desc);
        // Both logo views are looked up here; bindView relies on every cached view being set.
        primaryLogoView = (JuImageView) tagRootView.findViewById(R.id.jhs_verticalbiz_primary_logo);secondLogoView = (JuImageView) tagRootView.findViewById(R.id.jhs_verticalbiz_second_logo);
        return tagRootView;
    }


    @Override
    protected void bindView(VerticalBizViewModel data) {
        if (data == null) {
            tagRootView.setVisibility(View.GONE);
        } else {
            // The logo row is hidden only when both URLs are empty; if just one is set, both are
            // still passed to their views.
            if (TextUtils.isEmpty(data.verticalBizPrimaryLogoUrl) && TextUtils.isEmpty(data.verticalBizSecondaryLogoUrl)) {
                bizLayout.setVisibility(View.GONE);
            } else {
                primaryLogoView.setImageUrl(data.verticalBizPrimaryLogoUrl);
                secondLogoView.setImageUrl(data.verticalBizSecondaryLogoUrl);
                // Each non-empty part is followed by a space: secondary desc "A" with desc list
                // ["B", "", "C"] gives "A B C ".
                StringBuilder descStr = new StringBuilder();
                if (!TextUtils.isEmpty(data.verticalBizSecondaryLogoDesc)) {
                    descStr.append(data.verticalBizSecondaryLogoDesc + " ");
                }
                if (data.verticalBizDesc != null && data.verticalBizDesc.size() > 0) {
                    for (String d : data.verticalBizDesc) {
                        if (!TextUtils.isEmpty(d)) {
                            descStr.append(d + " ");
                        }
                    }
                    // Text is set only when verticalBizDesc has entries, so a secondary-logo
                    // description on its own is never displayed.
                    descView.setText(descStr);
                }
            }
            // The color string goes through Color.parseColor, so it must be in a format that
            // method accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(data.verticalBizBackColor)) {
                tagRootView.setBackgroundColor(Color.parseColor(data.verticalBizBackColor));
            } else {
                tagRootView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
            // Runs whether or not the logo row was hidden.
            serviceLayout.renderJuService(data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
