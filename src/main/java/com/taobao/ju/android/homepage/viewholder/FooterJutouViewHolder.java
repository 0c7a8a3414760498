/*
 * Renders a homepage footer row that shows either an "all" panel or a per-category panel, chosen
 * by the item's isAllOption flag, and opens the jutou page when tapped. The constructor looks up
 * both panels and their text views once and makes this holder the click listener for the whole
 * row. bind only switches which panel is visible and fills its text. onClick reads the pager
 * position and category name from the holder's bundle, logs a click event, then navigates with the
 * category name and spm attached.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.FooterJutouItem;
import com.taobao.ju.android.homepage.util.Messages;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 聚stouViewHolder
 */
public class FooterJutouViewHolder extends BaseViewHolder<FooterJutouItem> implements View.OnClickListener {

    //具体的各项容器
    private FrameLayout mFooterJutouAll;
    private FrameLayout mFooterJutouOther;

    private TextView mOptionAllInfo;
    private TextView mOptionOtherInfo;

    /**
     * 客户端初始化
     */
    public FooterJutouViewHolder(Context context, View convertView) {
        super(context, convertView);
        // Both panels are looked up once here and bind only toggles them, so the row layout must
        // contain all four ids.
        mFooterJutouAll = (FrameLayout) convertView.findViewById(R.id.jhs_home_footer_jutou_all);
        mOptionAllInfo = (TextView) convertView.findViewById(R.id.jhs_home_footer_jutou_info);
        mFooterJutouOther = (FrameLayout) convertView.findViewById(R.id.jhs_home_footer_jutou_other);
        mOptionOtherInfo = (TextView) convertView.findViewById(R.id.jhs_category_name);
        // The listener sits on the whole row, so both panel variants lead to the same navigation.
        convertView.setOnClickListener(this);
    }

    @Override
    public void bind(FooterJutouItem item, int position) {
        //刷新界面的数据
        String data = mItem.displayName;
        // Both visibilities are set on every bind because a recycled holder keeps whatever
        // visibility its previous item left.
        if(item.isAllOption){
            //如果是聚石头陈列厂
            mFooterJutouAll.setVisibility(View.VISIBLE);
            mFooterJutouOther.setVisibility(View.GONE);
            mOptionAllInfo.setText(Messages.getOptionAllMore());            //所有
        }else {
            mFooterJutouAll.setVisibility(View.GONE);
            mFooterJutouOther.setVisibility(View.VISIBLE);
            mOptionOtherInfo.setText(Messages.getOptionMore(data));        //其他
        }
    }

    @Override
    public void onClick(View v) {

        Integer pagerPosition = 0;            //默认是全部界面的聚陈列厂所在
        String categoryName = "";
        // With no bundle the click reports pager position 0 and an empty category. With a bundle,
        // a missing key gives 0 or null by Bundle's defaults.
        if(mBundle!=null){
            pagerPosition = mBundle.getInt("pagerPos");
            categoryName = mBundle.getString("categoryName");
        }
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST_MORE)
                .add(ParamType.PARAM_ACTION.getName(), "toJuTou")
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_PAGER_POS.getName(),pagerPosition);
        JUT.click(v, builder, false);
        JuLog.d("track", "click : " + builder);

        Bundle bundle = new Bundle();
        bundle.putString("initial_category_name",categoryName);
        // The spm produced by the tracking builder is forwarded so the opened page receives it
        // under the spm parameter name.
        bundle.putString(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
        JuNavigator.from(mContext).withExtras(bundle).toUri("jhs://go/ju/jutou");
    }
}
