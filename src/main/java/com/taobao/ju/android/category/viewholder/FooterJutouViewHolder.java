package com.taobao.ju.android.category.viewholder;

import com.taobao.ju.android.category.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.category.model.FilterOption;
import com.taobao.ju.android.category.util.OptionMessages;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.builder.TrackBuilder;

public class FooterJutouViewHolder extends BaseViewHolder<FilterOption> implements View.OnClickListener {

    private FrameLayout mFooterJutouAll;
    private TextView mOptionAllInfo;
    private FrameLayout mFooterJutouOther;
    private TextView mOptionOtherInfo;

    public FooterJutouViewHolder(Context context, View itemView) {
        super(context, itemView);
        mFooterJutouAll = (FrameLayout) itemView.findViewById(R.id.jhs_home_footer_jutou_all);
        mOptionAllInfo = (TextView) itemView.findViewById(R.id.jhs_home_footer_jutou_info);

        mFooterJutouOther = (FrameLayout) itemView.findViewById(R.id.jhs_home_footer_jutou_other);
        mOptionOtherInfo = (TextView) itemView.findViewById(R.id.jhs_category_name);

        // The whole row takes clicks, not only the frame that is currently visible.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(FilterOption item, int position) {
        String optionName = mItem.displayName;

        // Both visibilities are set on every bind because a recycled holder may still show the
        // frame from its previous item.
        if (item.isAllOption) {
            mFooterJutouAll.setVisibility(View.VISIBLE);
            mFooterJutouOther.setVisibility(View.GONE);

            mOptionAllInfo.setText(OptionMessages.getOptionAllMore());

        } else {
            mFooterJutouAll.setVisibility(View.GONE);
            mFooterJutouOther.setVisibility(View.VISIBLE);

            mOptionOtherInfo.setText(OptionMessages.getOptionMore(optionName));
        }

    }

    @Override
    public void onClick(View view) {
        // The name stays empty when the holder has no bundle; Bundle.getString returns null when
        // the key is absent.
        String categoryName = "";
        Bundle tab_bundle = mBundle;
        if (null != tab_bundle) {
            categoryName = tab_bundle.getString("categoryName");
        }

        final TrackBuilder builder = mItem != null ? mItem.getClickBuilder() : null;

        // Tracking and navigation both depend on the builder, so a tap without a builder does
        // nothing.
        if (builder != null) {
            UserTrack.click(view, builder, false);
            JuLog.d("track", "click : " + builder);

            Bundle bundle = new Bundle();
            bundle.putString("initial_category_name", categoryName); // 聚投

            // The SPM goes under the key given by ParamType.PARAM_SPM_URL.
            bundle.putString(ParamType.PARAM_SPM_URL.getName(), builder.getSpm()); // SPM
            JuNavigator.from(mContext).withExtras(bundle).toUri("jhs://go/ju/jutou");

        }
    }

}
