/*
 * Shows a full-width image 46 units high which, once bound with a non-empty rule URL, loads the
 * model's intro icon and opens that URL on click while sending a rule-button click track. A null
 * model or an empty rule URL leaves the image unset and without a listener.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.constant.DetailConstants;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

public class PintuanRuleHolder extends BaseViewHolder2<PintuanRuleViewModel>{

	private JuImageView imageView;

	public PintuanRuleHolder(Context context) {
		super(context);
	}


	@Override
	protected View createView(Context context) {
		imageView = new JuImageView(context);
		ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DetailConstants.getSize(46));
		imageView.setLayoutParams(imageParams);
		return imageView;
	}

	@Override
	protected void bindModel(final PintuanRuleViewModel model) {
		if(model != null){
			// The icon is loaded only inside this check, so an intro icon without a rule URL is
			// never shown.
			if(!TextUtils.isEmpty(model.ruleUrl)){
				imageView.setImageUrl(model.introIcon);
				final String ruleUrl = model.ruleUrl;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Navigation uses the URL captured at bind time; the tracked item, group
						// and URL values are read from viewModel at click time.
						DetailAdapters.getNavAdapter().navigateTo(context, ruleUrl, null);
						JuUserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
								.add(ParamType.PARAM_ITEM_ID.getName(), viewModel.itemId)
								.add(ParamType.PARAM_JU_ID.getName(), viewModel.juId)
								.add(ParamType.PARAM_URL.getName(), viewModel.ruleUrl)
								.add(ParamType.PARAM_TITLE.getName(), "juDuoDuo"), false);
					}
				});
			}
		}
	}
}
