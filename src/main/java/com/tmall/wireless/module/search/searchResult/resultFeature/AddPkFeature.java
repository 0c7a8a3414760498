/*
 * Adds a goods result to the compare list and, only when that succeeds, logs a PkAdd click with
 * the item id; doAction's return value tells whether the item was added. When the fly animation
 * ends, the count label on the mode button is refreshed from the compare manager.
 */
package com.tmall.wireless.module.search.searchResult.resultFeature;

import android.view.View;
import android.view.animation.Animation;

import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.controller.CompareItemManager;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

/**
 * 加入比较列表
 */
public class AddPkFeature extends AbstractFlyFeature {

    public AddPkFeature(TMSearchResultActivity activity, View featureIcon, Object data) {
        super(activity, featureIcon, data);
    }

    @Override
    public boolean doAction() {
        boolean addSuccess = false;
        // Data of any other type, or a refusal from the manager, returns false and logs nothing.
        if (data instanceof GoodsSearchDataObject
                && CompareItemManager.getInstance().addCompareItemAndToast(activity, (GoodsSearchDataObject)data)) {
            addSuccess = true;

            // 提交数据
            UtParams utParams = UtParams.create();
            utParams.putUt("item_id", ((GoodsSearchDataObject) data).itemId);
            TMSearchUtUtil.commitClickEvent("PkAdd", activity.searchResultModel.getRn(), utParams);
        }

        return addSuccess;
    }

    /**
     * Overrides without calling super, so a listener set through setAnmationListener gets no end
     * event from this feature.
     */
    @Override
    protected void onFlyEnd(Animation animation) {
        // 更新比较小标签
        int count = CompareItemManager.getInstance().getCompareItemCount();
        // A count of zero clears the label rather than showing "0".
        if (count == 0) {
            activity.modeBtn.setFontText(null);
        } else {
            activity.modeBtn.setFontText(count + "");
        }
    }

}
