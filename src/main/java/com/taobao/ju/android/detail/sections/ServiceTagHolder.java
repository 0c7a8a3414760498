/*
 * Renders the service tag strip: an optional vertical business block with two logos and a
 * description line, plus the service tags drawn by ServiceLayout. createView inflates the layout
 * and caches its child views. bindData hides everything for a null ServiceInfo. Otherwise it fills
 * the business block, sets the container background and then passes the same model to
 * ServiceLayout.renderJuService.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.ServiceInfo;
import com.taobao.ju.android.detail.widget.ServiceLayout;

public class ServiceTagHolder extends BaseViewHolder2<ServiceInfo> {

    private ServiceLayout serviceLayout;
    private JuImageView primaryLogoView;
    private JuImageView secondLogoView;
    private LinearLayout bizLayout;
    private TextView bizDescView;
    private View containerView;

    public ServiceTagHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        containerView = View.inflate(mContext, R.layout.jhs_detail_tag_layout, null);

        serviceLayout = (ServiceLayout) containerView.findViewById(R.id.jhs_tl_itemJuService);
        bizLayout = (LinearLayout) containerView.findViewById(R.id.jhs_detail_verticalbiz_layout);
        bizDescView = (TextView) containerView.findViewById(R.id.jhs_verticalbiz_desc);
        primaryLogoView = (JuImageView) containerView.findViewById(R.id.jhs_verticalbiz_primary_logo);
        secondLogoView = (JuImageView) containerView.findViewById(R.id.jhs_verticalbiz_second_logo);

        return containerView;
    }

    @Override
    protected void bindData(ServiceInfo serviceInfo) {
        if (serviceInfo == null) {
            containerView.setVisibility(View.GONE);
        } else {
            // The business block is hidden only when both logo URLs are empty. If either one has
            // text, both image views receive their URL, which may be empty.
            if (TextUtils.isEmpty(serviceInfo.verticalBizPrimaryLogoUrl)
                    && TextUtils.isEmpty(serviceInfo.verticalBizSecondaryLogoUrl)) {
                bizLayout.setVisibility(View.GONE);
            } else {
                primaryLogoView.setImageUrl(serviceInfo.verticalBizPrimaryLogoUrl);
                secondLogoView.setImageUrl(serviceInfo.verticalBizSecondaryLogoUrl);

                // Each description piece ends with a space, and empty entries are skipped.
                // Secondary logo text "A" with verticalBizDesc ["B", "", "C"] gives "A B C ".
                StringBuilder descBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(serviceInfo.verticalBizSecondaryLogoDesc)) {
                    descBuilder.append(serviceInfo.verticalBizSecondaryLogoDesc + " ");
                }
                if (serviceInfo.verticalBizDesc != null && serviceInfo.verticalBizDesc.size() > 0) {
                    for (String desc : serviceInfo.verticalBizDesc) {
                        if (!TextUtils.isEmpty(desc)) {
                            descBuilder.append(desc + " ");
                        }
                    }

                    // The text is set only when verticalBizDesc has entries, so the secondary logo
                    // text on its own does not reach bizDescView.
                    bizDescView.setText(descBuilder);
                }
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // verticalBizBackColor must be a valid color string. An empty value falls back to the
            // fixed default.
            if (!TextUtils.isEmpty(serviceInfo.verticalBizBackColor)) {
                containerView.setBackgroundColor(Color.parseColor(serviceInfo.verticalBizBackColor));
            } else {
                containerView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }

            serviceLayout.renderJuService(serviceInfo);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
