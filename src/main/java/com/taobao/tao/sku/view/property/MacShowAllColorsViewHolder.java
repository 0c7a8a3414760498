/*
 * Builds the entrance view inflated from the show-all-colors layout. The constructor inflates it,
 * adds horizontal padding and sets the title's minimum size, bindData sets the title text, and the
 * public fields carry the property id, values and added info for whoever handles the entrance.
 */
package com.taobao.tao.sku.view.property;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.sku.R;

import java.util.ArrayList;

public class MacShowAllColorsViewHolder {


    public View containerView;
    public String propertyPid;
    public ArrayList<SkuBaseNode.SkuPropertyValue> propertyValues;
    public SkuBaseNode.SkuPropAddedInfo propAddedInfo;
    private TextView tvTitle;
    private Context context;

    public MacShowAllColorsViewHolder(Context context){
        this.context = context;
        containerView = LayoutInflater.from(context).inflate(R.layout.taosku_showall_colors_entrance_view, null);
        containerView.setPadding(CommonUtils.SIZE_10, 0, CommonUtils.SIZE_10, 0);
        initView();
    }



    private void initView() {
        tvTitle = (TextView) containerView.findViewById(R.id.tv_show_all_colors);
        // Minimum size is 48 by 30 dp converted to pixels; at density 2.0 that is 96 by 60.
        tvTitle.setMinHeight((int) (30.0F * CommonUtils.screen_density));
        tvTitle.setMinWidth((int) (48.0F * CommonUtils.screen_density));
    }

    public void bindData(String moreTitle){
        // An empty title leaves the text from the layout or from an earlier call.
        if(!TextUtils.isEmpty(moreTitle)){
            tvTitle.setText(moreTitle);
        }
    }

    public void setPropValueId(String propertyPid){
        this.propertyPid = propertyPid;
    }

}
