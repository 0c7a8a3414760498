/*
 * Gathers the title component's data from three independent parts of the bundle: the title from
 * the item node, the important properties from the props2 node, and the Ju fields from the
 * ItemDetailTO. Any part can be missing without affecting the others. Of the display fields
 * declared on one line, only title is set here; iconType starts at the default share type.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.Props2Node;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class TitleViewModel extends ItemInfoViewModel2 {
    public String shortName;
    public ArrayList<String> itemFeatures;
    public boolean isCollected;
    public String juId;
    public String itemId;
    public int itemStatus;
    public long onlineEndTime;
    public long onlineStartTime;
    public ItemDetailTO itemDetailTO;
    // Read by the kit's TitleViewHolder: the item's title and important properties come from the bundle's nodes.
    public static String highLightTitle;
    /**
     * Apart from title, these start as null and are not set in this constructor.
     */
    public String title, shortTitle, titleIcon, subTitle, shareIcon, shareName;
    public boolean showSubTitle;
    /**
     * ShareType codes run from 0, the default, to 3.
     */
    public int iconType = ShareType.SHARE_TYPE_DEFAULT;
    public ArrayList<Props2Node.ImportantProp> importantProps;

    public interface ShareType {
        int SHARE_TYPE_DEFAULT = 0, SHARE_TYPE_PRESENT = 1, SHARE_TYPE_GIFT = 2, SHARE_TYPE_AWARD = 3;
    }

    public TitleViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle != null && bundle.itemNode != null) title = bundle.itemNode.title;
        if (bundle != null && bundle.props2Node != null) importantProps = bundle.props2Node.importantProps;
        if (bundle != null && bundle.extObjNode != null) {
            // extObjNode must be an ItemDetailTO, or this cast throws ClassCastException.
            ItemDetailTO data = (ItemDetailTO) bundle.extObjNode;
            shortName = data.shortName;
            itemFeatures = data.itemFeatures;
            isCollected = data.isCollected;
            juId = data.juId;
            itemId = data.itemId;
            itemStatus = data.itemDisplayStatus;
            onlineEndTime = data.onlineEndTime;
            onlineStartTime = data.onlineStartTime;
            itemDetailTO = data;
        }
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_TITLE;
    }
}
