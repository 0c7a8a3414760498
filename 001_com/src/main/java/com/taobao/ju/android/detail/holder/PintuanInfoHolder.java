/*
 * Builds, in code, a white row 40 units high with the promotion text at the left and a fixed rule
 * label plus a small arrow at the right. bindModel fills the text and makes the whole row open the
 * model's rule URL and record a click track, but only when that URL is non-empty; otherwise the
 * row stays blank and has no listener. The context kept by the constructor is the one used for
 * navigation.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.constant.DetailConstants;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.PintuanInfoViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

public class PintuanInfoHolder extends BaseViewHolder2<PintuanInfoViewModel>{

	private RelativeLayout container;

	private TextView titleView;

	private TextView ruleView;

	private Context context;

	public PintuanInfoHolder(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View createView(Context context) {
		container = new RelativeLayout(context);
		// Sizes go through DetailConstants.getSize, so every height, width and margin below is in
		// the same scaled units.
		ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DetailConstants.getSize(40));
		container.setLayoutParams(containerParams);
		container.setBackgroundColor(0xffffffff);

		titleView = new TextView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		titleParams.leftMargin = DetailConstants.getSize(12);
		titleView.setLayoutParams(titleParams);
		titleView.setTextColor(0xff666666);
		titleView.setTextSize(12);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		container.addView(titleView);


		ruleView = new TextView(context);
		RelativeLayout.LayoutParams ruleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		ruleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// 21 leaves room for the arrow: its 12 right margin plus its 5 width, with 4 to spare
		// between label and arrow.
		ruleParams.rightMargin = DetailConstants.getSize(21);
		ruleView.setLayoutParams(ruleParams);
		ruleView.setTextColor(0xff4a4a4a);
		ruleView.setTextSize(12);
		ruleView.setGravity(Gravity.CENTER_VERTICAL);
	    ruleView.setText("详细规则");
		container.addView(ruleView);

		ImageView jumpArrow = new ImageView(context);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(DetailConstants.getSize(5), DetailConstants.getSize(10));
		arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		arrowParams.rightMargin = DetailConstants.getSize(12);
		// A top margin of 15 centres the 10-high arrow in the 40-high row: (40 - 10) / 2 = 15.
		arrowParams.topMargin = DetailConstants.getSize(15);
		jumpArrow.setLayoutParams(arrowParams);
		jumpArrow.setBackgroundDrawable(context.getResources().getDrawable(DetailResources.DrawableResource.jhs_detail_right_btn));
		container.addView(jumpArrow);
		
		return container;
	}


	@Override
	protected void bindModel(final PintuanInfoViewModel model) {
		if(model != null){
			// Both the title and the listener depend on ruleUrl, so a model with promotion text
			// but no rule URL shows an empty title.
			if(!TextUtils.isEmpty(model.ruleUrl)){
				// A null or empty promContent becomes an empty string rather than being passed to
				// setText.
				titleView.setText(TextUtils.isEmpty(model.promContent) ? "" : model.promContent );
				// The URL opened is captured here at bind time, while the tracked item, group and
				// URL values are read from viewModel when the click happens.
				final String ruleUrl = model.ruleUrl;
				container.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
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

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
