/*
 * Shows a blocking alert for a cart event whose param is a PromotionTipsParam, filling any blank
 * title or message from a string resource, and reports SUCCESS only for that param type. Tapping
 * OK asks the engine to query the cart again.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.event.param.PromotionTipsParam;
import com.alibaba.android.cart.kit.protocol.widget.IACKAlertDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.taobao.android.trade.event.EventResult;

/**
 * There is no matchesEvent override here, so which events reach handleEvent is decided by
 * AbsEventSubscriber.
 */
public class ShowPromotionChangedDialogSubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(final CartEvent event) {
            // A null param or a param of any other type fails the instanceof test, so FAILURE is
            // returned and no dialog appears.
            EventResult eventResult = EventResult.FAILURE;
            if(event.getParam() instanceof PromotionTipsParam) {
                PromotionTipsParam tipsParam = (PromotionTipsParam)event.getParam();
                // An empty title or message falls back to the same string resource. The fallback
                // is written into the param object itself.
                if (TextUtils.isEmpty(tipsParam.mTitle)) {
                    tipsParam.mTitle = event.getContext().getString(R.string.ack_dialog_promotion_changed);
                }
                if (TextUtils.isEmpty(tipsParam.mMessage)) {
                    tipsParam.mMessage = event
                            .getContext()
                            .getString(R.string.ack_dialog_promotion_changed);
                }
                final IACKAlertDialog dialog =
                        WidgetFactory.newAlertDialog(event.getContext());
                // The dialog cannot be cancelled, so the positive button is the only way out. It
                // re-queries the cart with true before dismissing.
                dialog.setTitle(tipsParam.mTitle)
                        .setMessage(tipsParam.mMessage)
                        .setCancellable(false)
                        .setPositiveName(R.string.ack_dialog_promotion_changed_ok)
                        .setOnAlertListener(new IACKAlertDialog.AlertClickListener() {
                            @Override
                            public void onPositiveClick(DialogInterface di) {
                                // This runs after handleEvent has returned. It reaches the engine
                                // through the event, which is declared final so the listener can
                                // capture it.
                                event.getEngine().queryCart(true);
                                di.dismiss();
                            }
                        }).show();
                // SUCCESS is set as soon as show has been called. It does not wait for the user to
                // tap OK.
                eventResult = EventResult.SUCCESS;
            }
            return eventResult;
    }
}
