/*
 * Presenter for the color-select screen. It forwards item, title and filter-visibility events to
 * the IMacColorSelectView, and it ends the hosting activity when a color is confirmed. Confirm
 * joins the stored property id with the chosen value id, and the activity returns that under the
 * extra "propValueId" with RESULT_OK. The view's context must be an Activity, since the confirm
 * and back-icon paths both cast it.
 */
package com.taobao.tao.sku.view.maccolor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
import com.taobao.tao.sku.widget.maccolor.MacColorSelectTitleBar;

public class MacColorSelectPresenter implements IMacColorSelectPresenter {
    private IMacColorSelectView view;

    private String pid;

    public MacColorSelectPresenter(IMacColorSelectView itemSelectView, String pid) {
        this.view = itemSelectView;
        this.pid = pid;
    }

    @Override
    public void onConfirmClick(String propValueId) {
        finishWithResult(SkuPropPathUtils.joinPropValueId(this.pid, propValueId));
    }

    private void finishWithResult(String propValueId) {
        Activity activity = (Activity)view.getContext();
        // When the joined id is empty, nothing is returned and the screen stays open.
        if (null != activity && !TextUtils.isEmpty(propValueId)) {
            Intent intent = new Intent();
            intent.putExtra("propValueId", propValueId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onItemClick(View view, int position, SkuBaseNode.SkuPropertyValue value) {
        this.view.handleColorItemClick(view, position, value);
    }

    @Override
    public void onTitleClick(MacColorSelectTitleBar.TitleBarIndex index) {
        switch (index) {
            // The back icon goes through the activity's own back handling rather than
            // finishWithResult, so no propValueId extra is set on this path.
            case BACKICON:
                Activity activity = (Activity)view.getContext();
                activity.onBackPressed();
                break;
            case TITLEVIEW:
                view.handleTitleClick();
                break;
        }
    }

    @Override
    public void onColorFilterVisibilityChanged(boolean isVisibility) {
        view.handleColorFilterVisibilityChanged(isVisibility);
    }
}
