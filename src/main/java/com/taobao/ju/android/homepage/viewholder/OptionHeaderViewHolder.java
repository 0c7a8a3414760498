/*
 * Header row of an option block: a picture plus a bold title whose size scales with screen width.
 * Tapping it records a click and opens the header URL. The constructor casts the item view, so it
 * must be a RatioFrameLayout.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioFrameLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.option.OptionResponse;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

public class OptionHeaderViewHolder extends BaseViewHolder<OptionResponse.Option> implements View.OnClickListener {


    private float mHaploidSize;
    private JuImageView mPic;
    private TextView mTitleText;

    public OptionHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
        // Pixels per unit of a 375-unit design width. The title is 14 units, so a 1080px screen
        // gives 2.88 × 14 = 40.32, truncated to 40px.
        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375f;
        ((RatioFrameLayout) itemView).updateRatio(375, 40, 0);

        mPic = (JuImageView) itemView.findViewById(R.id.jhs_home_option_header);
        mTitleText = (TextView) itemView.findViewById(R.id.jhs_home_option_title_text);
        // Fake bold makes the paint thicken the glyphs, so no bold typeface is needed.
        mTitleText.getPaint().setFakeBoldText(true);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mHaploidSize * 14));

    }

    @Override
    public void bind(OptionResponse.Option option, int i) {
        // The picture and the title are both cleared when the header is missing, so recycled rows
        // show nothing stale.
        if (option != null && option.extend != null && option.extend.header != null) {
            OptionResponse.Option.Header header = option.extend.header;
            mPic.setImageUrl(header.pictureUrl);
            mTitleText.setText(header.title);
        } else {
            mPic.setImageUrl("");
            mTitleText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // As with the footer, a missing header or an empty url means no tracking and no
        // navigation, and tracking happens before the page opens.
        if (mItem == null
                || mItem.extend == null
                || mItem.extend.header == null) {
            return;
        }
        OptionResponse.Option.Header header = mItem.extend.header;
        if (!TextUtils.isEmpty(header.url)) {
            JUT.click(v, header.mJParamBuilder, false);
            JuNav.from(mContext).toUri(header.url);
        }
    }
}
