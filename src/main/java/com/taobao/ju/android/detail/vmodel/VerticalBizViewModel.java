/*
 * Builds the vertical-business banner model from the bundle's extension node. Tag names come
 * straight from ItemDetailTO, while the description, two logo URLs, colors and secondary logo text
 * come from its nested verticalBizTO.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class VerticalBizViewModel extends MainViewModel {

    /**
     * Assigned by reference from verticalBizTO, so it is the same list object, not a copy.
     */
    public ArrayList<String> verticalBizDesc;
    public String verticalBizPrimaryLogoUrl;
    public String verticalBizSecondaryLogoUrl;
    public String verticalBizBackColor;
    public String verticalBizSecondaryLogoDesc;
    public String verticalBizFrontColor;
    public ArrayList<String> showTagNames;

    public VerticalBizViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle!=null && bundle.extObjNode!=null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
            // Tag names are copied even when verticalBizTO is null; in that case every banner
            // field stays null and only the tags are set.
            showTagNames = itemDetailTO.showTagNames;
            if (itemDetailTO.verticalBizTO!=null){
                verticalBizDesc = itemDetailTO.verticalBizTO.desc;
                verticalBizPrimaryLogoUrl = itemDetailTO.verticalBizTO.primaryLogoUrl;
                verticalBizSecondaryLogoUrl = itemDetailTO.verticalBizTO.secondaryLogoUrl;
                verticalBizBackColor = itemDetailTO.verticalBizTO.backColor;
                verticalBizSecondaryLogoDesc = itemDetailTO.verticalBizTO.secondaryLogoDesc;
                verticalBizFrontColor = itemDetailTO.verticalBizTO.frontColor;
            }

        }
    }

    @Override
    public int getViewModelType() {
        return 40502;
    }
}
