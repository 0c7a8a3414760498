/*
 * Shows a dialog about the promotion count limit while the engine's CartCallbackHandler still has
 * that reminder turned on. The text comes from the cart context feature key exceedMaxCountTips.
 * The positive button only closes the dialog, while the negative one turns the reminder off on the
 * handler, so later events skip the dialog.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.protocol.widget.IACKAlertDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.alibaba.android.cart.kit.service.CartCallbackHandler;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineManager;

public class ShowPromotionCountReminderSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(final CartEvent event) {
        EventResult eventResult = EventResult.FAILURE;
        CartCallbackHandler cartCallbackHandler = event.getEngine().getService(CartCallbackHandler.class);
        // A missing handler or a reminder that is switched off skips the dialog entirely.
        if (cartCallbackHandler != null && cartCallbackHandler.isPromotionCountReminder()) {
            String promotionMaxCountMsg = null;
            // Any exception along this chain of calls is swallowed and leaves the message null.
            try {
                promotionMaxCountMsg = CartEngineManager.getInstance(event.getEngine().getCartFrom()).getContext()
                        .getFeature().getString("exceedMaxCountTips");
            } catch (Exception e) {
            }
            // No text means no dialog, and a failure result is returned at once.
            if (TextUtils.isEmpty(promotionMaxCountMsg)) {
                return EventResult.FAILURE;
            }
            final CartCallbackHandler cartCallbackHandlerLocal = cartCallbackHandler;
            final IACKAlertDialog dialog = WidgetFactory.newAlertDialog(event.getContext());
            dialog.setPositiveName(ResourceIds.StringRes.ack_dialog_promotion_changed_ok);
            dialog.setNegativeName(ResourceIds.StringRes.ack_dialog_promotion_count_no_reminder);
            dialog.setTitle(ResourceIds.StringRes.ack_dialog_promotion_count);
            dialog.setMessage(promotionMaxCountMsg);
            dialog.setOnAlertListener(new IACKAlertDialog.OnAlertListener() {

                @Override
                public void onPositiveClick(DialogInterface di) {
                    di.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface di) {
                    // Turning the flag off here makes the check in handleEvent fail for later
                    // events.
                    cartCallbackHandlerLocal.setPromotionCountReminder(false);
                    di.dismiss();
                }
            });
            dialog.show();
        }
        return eventResult;
    }
}
