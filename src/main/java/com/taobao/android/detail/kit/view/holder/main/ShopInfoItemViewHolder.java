/*
 * Renders one shop statistic as a two-line text: the subtitle first, optionally shortened as a
 * count and drawn at 16dp in the default text colour, then the title. getView inflates the layout
 * and caches the text view. fillData hides the root and strips its children for a null or invalid
 * model. When a valid model arrives later, it re-attaches the cached text view. onDestroy strips
 * the children as well.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.utils.TaoStringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoItemViewModel;

public class ShopInfoItemViewHolder extends DetailViewHolder<ShopInfoItemViewModel> {
    /**
     * Both spans are static, so every instance uses the same span objects; the true flag makes 16
     * a dip size, not raw pixels.
     */
    private static final AbsoluteSizeSpan FG_SIZE_SPAN = new AbsoluteSizeSpan(16, true);
    private static final  ForegroundColorSpan FG_COLOR_SPAN = new ForegroundColorSpan(
            CommonUtils.getResources().getColor(R.color.detail_text_default));
    private LinearLayout mRootView;
    private TextView mTextView;

    public ShopInfoItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // Inflated with a null parent, so the holder owns the root and the caller attaches it.
        mRootView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.detail_main_shop_item, null);
        mTextView = (TextView) mRootView.findViewById(R.id.detail_main_item_tv);
        // Adds CommonUtils.SIZE_2 pixels between lines and keeps the line-height multiplier at 1.
        mTextView.setLineSpacing(CommonUtils.SIZE_2, 1);
        return mRootView;
    }

    @Override
    protected void fillData(ShopInfoItemViewModel viewModel) {
        if (viewModel == null || !viewModel.isValid()) {
            mRootView.setVisibility(View.GONE);
            removeViewsInRootView();
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        // An earlier invalid model may have removed the text view from the root, leaving it
        // without a parent; adding it back lets the holder recover without inflating again.
        if (mTextView.getParent() == null) {
            mRootView.addView(mTextView);
        }

        String title = viewModel.title; //取回标题名称
        String subTitle = viewModel.subTitle; //取回详细描述
        // Any parse failure, such as a null, non-numeric or out-of-int-range subtitle, lands in
        // the catch, and the raw subtitle is shown unchanged.
        if (viewModel.transferToShort) {
            try {
                // 将数量格式化为简短形式
                int number = Integer.parseInt(subTitle);
                subTitle = TaoStringUtils.formatQuantity2(number);
            } catch (Throwable e) {
                subTitle = viewModel.subTitle;
            }
        }

        // The newline is inside firstLine, so both spans also cover it. For subTitle "12" and
        // title "Sales", the text is "12\nSales" and the spans cover indexes 0 to 3.
        String firstLine = subTitle + "\n"; //头部内容字符串
        SpannableString totalLines = new SpannableString(firstLine + title);
        totalLines.setSpan(FG_SIZE_SPAN, 0 ,firstLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalLines.setSpan(FG_COLOR_SPAN, 0, firstLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This checks the raw model subtitle, not the shortened text. A value of zero or less
        // removes the pressed background and the click listener.
        if (StringUtils.parseInt(viewModel.subTitle) <= 0) {
            mRootView.setBackgroundResource(0);
            mRootView.setOnClickListener(null);
        }
        mTextView.setText(totalLines);
    }

    /**
     * 生命周期回调，一般做和注册监听器相反的操作
     * 如 EventCenterCluster.getInstance(mContext).unregister(mSubscriber...);
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViewsInRootView();
    }

    /**
     * 移除rootView下所有子view
     */
    private void removeViewsInRootView() {
        // mRootView is only assigned in getView, so this guards calls made before inflation.
        if (mRootView != null) {
            mRootView.removeAllViews();
        }
    }
}
