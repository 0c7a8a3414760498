/*
 * A footer row that switches between a load-more prompt and a progress bar according to the item's
 * loading flag. On tap it asks the item's listener to load more and records a load-more click.
 * Views are looked up once in the constructor, and bindItem toggles them so exactly one of the two
 * is visible.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

public class FooterLoadMoreHolder extends AnimaViewHolder<FooterMoreItem> implements
		View.OnClickListener {
	private View footerContainer;
	private ProgressBar loadingProgress;

	public FooterLoadMoreHolder(Context context, View itemView) {
		super(context, itemView);
		itemView.setOnClickListener(this);
		bindViews(itemView);
	}

	private void bindViews(View v) {
		footerContainer = v
				.findViewById(R.id.jhs_home_footer_goods_more_ll_container);
		loadingProgress = (ProgressBar) v
				.findViewById(R.id.jhs_home_footer_goods_more_progress_bar);
	}

	@Override
	public void bindItem(FooterMoreItem item, int position) {
		boolean isLoading = item.loading;
		// Loading true shows the progress bar and removes the prompt; false does the reverse.
		footerContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		loadingProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		// Empty text leaves the label unchanged.
		if (!TextUtils.isEmpty(item.text)) {
			TextView moreText = (TextView) footerContainer
					.findViewById(R.id.jhs_home_footer_goods_more_text);
			moreText.setText(item.text);
		}
	}

	@Override
	public void onClick(View v) {
		// A bound item may carry no listener.
		if (data != null && data.listener != null) {
			data.listener.onLoadMore();
		}
		// Tracking runs on every tap, even with no item or no listener.
		trackLoadMoreClick(v, data);
	}

	private void trackLoadMoreClick(View v, FooterMoreItem item) {
		// Without extras, the pager position falls back to 0 and the category to "".
		Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
		String categoryName = extras != null ? extras.getString("categoryName")
				: "";

		TrackBuilder builder = TrackBuilder
				.make(UTCtrlParam.JRT_LIST_MORE)
				.add(ParamType.PARAM_ACTION.name, "ClickToLoad")
				.add(ParamType.PARAM_TITLE.name, categoryName)
				.add(ParamType.PARAM_PAGER_POS.name, pagerPos);
		TrackHelper.trackViewClick(v,builder,false);
		LogUtil3.logDebug("track", "click : " + builder);
	}
}
