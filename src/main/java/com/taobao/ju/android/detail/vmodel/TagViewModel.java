/*
 * Copies the tag names and the vertical-business display fields (text, logo URLs, colors) out of
 * the bundle's ItemDetailTO for the tag component. The vertical-business fields are filled only
 * when verticalBizTO exists and otherwise stay null.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class TagViewModel extends VerticalBizViewModel {

    public ArrayList<String> showTagNames;
    public ArrayList<String> verticalBizDesc;
    public String verticalBizPrimaryLogoUrl;
    public String verticalBizSecondaryLogoUrl;
    public String verticalBizBackColor;
    public String verticalBizSecondaryLogoDesc;
    public String verticalBizFrontColor;

    public TagViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle != null && bundle.extObjNode != null) {
            // extObjNode must be an ItemDetailTO, or this cast throws ClassCastException.
            ItemDetailTO data = (ItemDetailTO) bundle.extObjNode;
            // Copied by reference, so this list is the same object as the one in the ItemDetailTO.
            showTagNames = data.showTagNames;
            // Without vertical-business data only showTagNames is set.
            if (data.verticalBizTO != null) {
                verticalBizDesc = data.verticalBizTO.desc;
                verticalBizPrimaryLogoUrl = data.verticalBizTO.primaryLogoUrl;
                verticalBizSecondaryLogoUrl = data.verticalBizTO.secondaryLogoUrl;
                verticalBizBackColor = data.verticalBizTO.backColor;
                verticalBizSecondaryLogoDesc = data.verticalBizTO.secondaryLogoDesc;
                verticalBizFrontColor = data.verticalBizTO.frontColor;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_TAG;
    }

}
