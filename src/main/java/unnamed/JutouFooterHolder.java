/*
 * A footer under a category list. When the text equals the fixed label compared in bindItem, it
 * shows the general more text; otherwise it shows text formatted from the category name. Tapping
 * anywhere on it records a click and opens a fixed route, passing the category name and the
 * tracking spm as extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

public class JutouFooterHolder extends AnimaViewHolder<HeaderTextItem> implements
		View.OnClickListener {
	private FrameLayout allContainer, otherContainer;
	private TextView jutouInfoText, categoryNameText;

	public JutouFooterHolder(Context context, View itemView) {
		super(context, itemView);
		allContainer = (FrameLayout) itemView
				.findViewById(R.id.jhs_home_footer_jutou_all);
		jutouInfoText = (TextView) itemView
				.findViewById(R.id.jhs_home_footer_jutou_info);
		otherContainer = (FrameLayout) itemView
				.findViewById(R.id.jhs_home_footer_jutou_other);
		categoryNameText = (TextView) itemView
				.findViewById(R.id.jhs_category_name);
		itemView.setOnClickListener(this);
	}

	@Override
	public void bindItem(HeaderTextItem item, int position) {
		// The text is read from the holder's data field rather than from the item argument.
		String displayName = ((HeaderTextItem) data).text;
		// The literal sits on the left, so a null text falls through to the else branch and
		// reaches formatMoreText as null.
		if ("全部".equals(displayName)) {
			allContainer.setVisibility(View.VISIBLE);
			otherContainer.setVisibility(View.GONE);

			jutouInfoText.setText(MoreTextProvider.getAllMoreText());

		} else {
			allContainer.setVisibility(View.GONE);
			otherContainer.setVisibility(View.VISIBLE);
			categoryNameText
					.setText(MoreTextProvider.formatMoreText(displayName));
		}
	}

	@Override
	public void onClick(View v) {
		// Without extras, the pager position falls back to 0 and the category to "".
		Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
		String categoryName = extras != null ? extras.getString("categoryName")
				: "";

		TrackBuilder builder = TrackBuilder.make(UTCtrlParam.JRT_LIST_MORE)
				.add(ParamType.PARAM_ACTION.name, "toJuTou")
				.add(ParamType.PARAM_TITLE.name, categoryName)
				.add(ParamType.PARAM_PAGER_POS.name, pagerPos);
		TrackHelper.trackViewClick(v,builder,false);
		LogUtil3.logDebug("track", "click : " + builder);

		// The category name comes from extras, not the bound item. The spm is handed to the
		// destination so it can continue the tracking chain.
		Bundle args = new Bundle();
		args.putString("initial_category_name", categoryName);
		args.putString(ParamType.PARAM_SPM_URL.name, builder.getSpm());

		JuNavigator
				.create(context)
				.setExtras(args)
				.navigate("tmall://go/ju/jutou");
	}
}
