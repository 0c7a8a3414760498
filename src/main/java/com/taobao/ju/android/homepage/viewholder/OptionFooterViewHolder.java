/*
 * Footer row of an option block. It shows the footer picture and, when tapped, records a click and
 * opens the footer URL. The constructor casts the item view to RatioFrameLayout and calls
 * updateRatio(375, 40, 0), so the layout must supply that view type.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioFrameLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.option.OptionResponse;

public class OptionFooterViewHolder extends BaseViewHolder<OptionResponse.Option> implements View.OnClickListener {

    JuImageView mPic;

    public OptionFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
        ((RatioFrameLayout) itemView).updateRatio(375, 40, 0);
        mPic = (JuImageView) itemView.findViewById(R.id.jhs_home_option_footer);

    }

    @Override
    public void bind(OptionResponse.Option option, int i) {
        // A missing option, extend or footer clears the picture, so a reused row never keeps a
        // previous option's image.
        if (option != null && option.extend != null && option.extend.footer != null) {
            OptionResponse.Option.Footer footer = option.extend.footer;
            mPic.setImageUrl(footer.pictureUrl);
        } else {
            mPic.setImageUrl("");
        }
    }

    @Override
    public void onClick(View v) {
        // Reads mItem rather than the bound argument. Without a footer the click is ignored, and
        // with an empty url nothing is tracked or opened. Tracking runs before navigation.
        if (mItem == null
                || mItem.extend == null
                || mItem.extend.footer == null) {
            return;
        }
        OptionResponse.Option.Footer footer = mItem.extend.footer;
        if (!TextUtils.isEmpty(footer.url)) {
            JUT.click(v, footer.mJParamBuilder, false);
            JuNav.from(mContext).toUri(footer.url);
        }
    }
}
