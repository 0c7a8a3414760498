/*
 * Handles a click on a widget's note row by passing the element's configured action and value to
 * the component view and recording the click. If the element has no action, it only shows a short
 * toast.
 */
package com.taobao.tao.sku.view.component.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.tao.sku.track.SkuTrack;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;

class AltTextClickListener implements View.OnClickListener {
    final ComponentWidget widget;
    final BaseSkuInputComponent.Element selectedElement;

    AltTextClickListener(ComponentWidget widget, BaseSkuInputComponent.Element selectedElement) {
        this.widget = widget;
        this.selectedElement = selectedElement;
    }


    @Override
    public void onClick(View v) {
        // The element is captured when the listener is created, so the action comes from the
        // element that was selected at that time.
        String action = selectedElement.altTextClickAction;
        if (TextUtils.isEmpty(action)) {
            Toast.makeText(widget.context, "数据异常！",
                    Toast.LENGTH_SHORT).show();
        } else {
            widget.view.doAction(new NotifyActionModel(action, selectedElement.value));
            SkuTrack.trackClickComponentAltView(selectedElement.clickAltTextUT);
        }
    }
}
