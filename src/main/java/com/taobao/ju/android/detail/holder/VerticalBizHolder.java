/*
 * Renders a vertical-channel marketing strip: an optional row of two logos with a description
 * line, a background color, and service tags drawn by ServiceLayout. createView caches the views
 * that bindData later fills. A null model hides the strip, and any other model shows it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.vmodel.VerticalBizViewModel;
import com.taobao.ju.android.detail.widget.ServiceLayout;

/**
 * 垂直频道营销holder
 */
public class VerticalBizHolder extends BaseViewHolder2<VerticalBizViewModel> {
	private ServiceLayout juServiceView;
	private LinearLayout bizLayout;
	private TextView descText;
	private JuImageView primaryLogoImage;
	private JuImageView secondaryLogoImage;
	private View rootView;
	
	public VerticalBizHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootView = View.inflate(this.context, R.layout.jhs_detail_tag_layout, null);
		juServiceView = (ServiceLayout)rootView.findViewById(R.id.jhs_tl_itemJuService);
		bizLayout = (LinearLayout) rootView.findViewById(R.id.jhs_detail_verticalbiz_layout);
		descText = (TextView) rootView.findViewById(R.id.jhs_verticalbiz_desc);
		primaryLogoImage = (JuImageView) rootView.findViewById(R.id.jhs_verticalbiz_primary_logo);
		secondaryLogoImage = (JuImageView) rootView.findViewById(R.id.jhs_verticalbiz_second_logo);
		return rootView;
	}
	
	@Override
	protected void bindData(VerticalBizViewModel viewModel) {
		if (viewModel == null) {
			rootView.setVisibility(View.GONE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			// The logo row is hidden only when both URLs are empty; otherwise both images get
			// their URL, even an empty one.
			if(TextUtils.isEmpty(viewModel.verticalBizPrimaryLogoUrl) && TextUtils.isEmpty(viewModel.verticalBizSecondaryLogoUrl)){
				bizLayout.setVisibility(View.GONE);
			}else{
				bizLayout.setVisibility(View.VISIBLE);
				primaryLogoImage.setImageUrl(viewModel.verticalBizPrimaryLogoUrl);
				secondaryLogoImage.setImageUrl(viewModel.verticalBizSecondaryLogoUrl);
				// Each part is followed by one space: a secondary description "A" with entries
				// "b", "", "c" gives "A b c ".
				StringBuilder title = new StringBuilder();
				if(!TextUtils.isEmpty(viewModel.verticalBizSecondaryLogoDesc)){
					title.append(viewModel.verticalBizSecondaryLogoDesc + " ");
				}
				
				if(viewModel.verticalBizDesc != null && viewModel.verticalBizDesc.size() > 0){
					for(String s : viewModel.verticalBizDesc){
						if(!TextUtils.isEmpty(s)){
							title.append(s + " ");
						}
					}
					
					// The text is set only when the description list has entries, so with none
					// even the secondary description is not shown and the old text stays.
					descText.setText(title);
				}
			}
			// A non-empty color must be a string Color.parseColor accepts, or it throws
			// IllegalArgumentException; an empty one falls back to a fixed default.
			if(!TextUtils.isEmpty(viewModel.verticalBizBackColor)){
				rootView.setBackgroundColor(Color.parseColor(viewModel.verticalBizBackColor));
			}else{
				rootView.setBackgroundColor(Color.parseColor("#F8F8F8"));
			}
			// Service tags are rendered on every non-null bind, whatever the logo row shows.
			juServiceView.renderJuService(viewModel);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
