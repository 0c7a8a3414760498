/*
 * Shows the item title beside a leading icon. The title text carries a LeadingMarginSpan whose
 * first-line indent equals the icon's laid-out width plus its right margin, so the icon sits in
 * front of the first line and later lines start flush. getView inflates the layout and attaches a
 * layout listener to the icon. fillData stores the title and sets the text using the last known
 * width, and the listener rebuilds the span whenever the icon's width changes. mTitle and
 * mIconDrawableWidth are the state shared by these two paths, and onDestroy detaches the listener.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.NewTitleViewModel;

public class NewTitleViewHolder extends DetailViewHolder<NewTitleViewModel> {

    public TextView mTVTitle;
    public AliImageView mIVIcon;
    /**
     * Last bound title. The layout listener rebuilds its span from this value, and an empty value
     * stops the listener from rebuilding anything.
     */
    public String mTitle;
    /**
     * Icon width in pixels, taken from the latest layout that changed it while a title was set. It
     * stays 0 until then, and fillData skips the indent while it is 0.
     */
    public int mIconDrawableWidth;
    /**
     * The icon's width is only known after layout, for example once its image has loaded. The
     * indent is therefore rebuilt here whenever that width changes.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mIVIcon.getLayoutParams();
            int width = right - left;
            // Only a new width rebuilds the text, so repeated layouts at the same width do not
            // reset it. With no title, the width is left unrecorded.
            if (width != mIconDrawableWidth && !TextUtils.isEmpty(mTitle)) {
                mIconDrawableWidth = width;
                SpannableString mSpannableString = SpannableString.valueOf(mTitle);
                // The first line is indented by the icon width plus its right margin and the other
                // lines by 0. For example, a 48 px icon with an 8 px margin gives a 56 px
                // first-line indent.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(mIconDrawableWidth + marginLayoutParams.rightMargin, 0);
                mSpannableString.setSpan(standard, 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTVTitle.setText(mSpannableString);
            }
        }
    };

    public NewTitleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.detail_main_new_title, null);
        mTVTitle = (TextView) contentView.findViewById(R.id.detail_main_title_text);
        mIVIcon = (AliImageView) contentView.findViewById(R.id.detail_main_title_placeHolder);
        mIVIcon.addOnLayoutChangeListener(mOnLayoutChangeListener);
        return contentView;
    }

    @Override
    protected void fillData(NewTitleViewModel viewObject) {
        // A null model leaves every view unchanged, theme rendering included.
        if (viewObject != null) {
            mTitle = viewObject.mTitle;
            if (TextUtils.isEmpty(mTitle)) {
                // An empty title hides the text and also skips loading the icon.
                mTVTitle.setVisibility(View.GONE);
            } else {
                mTVTitle.setVisibility(View.VISIBLE);
                SpannableString mSpannableString = new SpannableString(mTitle);
                // Indented with the last known icon width; the layout listener rebuilds it if the width changes.
                if (mIconDrawableWidth > 0) {
                    int rightMargin = ((ViewGroup.MarginLayoutParams) mIVIcon.getLayoutParams()).rightMargin;
                    mSpannableString.setSpan(new LeadingMarginSpan.Standard(mIconDrawableWidth + rightMargin, 0),
                            0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTVTitle.setText(mSpannableString);
                if (!TextUtils.isEmpty(viewObject.mIcon)) {
                    ImageLoaderCenter.getLoader(mContext).loadImage(mIVIcon, viewObject.mIcon);
                }
            }

            // Theme styling runs whether or not the title is empty, under the Title key for the
            // whole view and TitleTlt for the text.
            ThemeEngine.renderView(mContentView, mViewModel, "Title");
            ThemeEngine.renderView(mTVTitle, mViewModel, "TitleTlt");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps the icon from calling back into this holder after it is destroyed.
        mIVIcon.removeOnLayoutChangeListener(mOnLayoutChangeListener);
    }
}
