/*
 * Holds the inflated show-all-colors view together with the data needed when it is tapped: the
 * added info, the full value list and a property id. PropertyListView fills it, stores it in the
 * container view's tag and reads it back in its click handler. From it, PropertyListView builds
 * the intent for the color-select screen.
 */
package com.taobao.tao.sku.view.property;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import java.util.ArrayList;

/**
 * 查看全部颜色入口
 */
public class ShowAllColorsEntry {
    private SkuBaseNode.SkuPropAddedInfo    propAddedInfo;
    private ArrayList<SkuBaseNode.SkuPropertyValue> propertyValues;
    private String                   propValueId;
    private View                     containerView;
    private Context                  context;
    private TextView                 showAllText;

    public ShowAllColorsEntry(Context context) {
        this.context = context;
        // Inflated without a parent, so the container's layout params come from whoever adds it to
        // a layout.
        this.containerView = LayoutInflater.from(context).inflate(R.layout.taosku_showall_colors_entrance_view,
            null);
        containerView.setPadding(CommonUtils.SIZE_10, 0, CommonUtils.SIZE_10, 0);
        this.initViews();
    }

    private void initViews() {
        showAllText = (TextView)this.containerView.findViewById(R.id.tv_show_all_colors);
        // The minimum size is 30 by 48 dp, converted to pixels by screen density. For example,
        // density 3 gives 90 by 144 px.
        showAllText.setMinHeight((int)(30.0f * CommonUtils.screen_density));
        showAllText.setMinWidth((int)(48.0f * CommonUtils.screen_density));

    }

    public View getContainerView() {
        return containerView;
    }

    public void bindData(String macShowText) {
        // An empty text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(macShowText)) {
            this.showAllText.setText(macShowText);
        }

    }

    /**
     * 设置颜色系列信息
     * 
     * @param propAddedInfo
     */
    public void setPropAddedInfo(SkuBaseNode.SkuPropAddedInfo propAddedInfo) {
        this.propAddedInfo = propAddedInfo;
    }

    public SkuBaseNode.SkuPropAddedInfo getPropAddedInfo() {
        return propAddedInfo;
    }

    public ArrayList<SkuBaseNode.SkuPropertyValue> getPropertyValues() {
        return propertyValues;
    }

    public void setPropertyValues(ArrayList<SkuBaseNode.SkuPropertyValue> propertyValues) {
        this.propertyValues = propertyValues;
    }

    public void setPropValueId(String propValueId) {
        this.propValueId = propValueId;
    }

    /**
     * Returns the value given to setPropValueId, which PropertyListView fills with the property
     * pid.
     */
    public String getPropertyPid() {
        return propValueId;
    }
}
