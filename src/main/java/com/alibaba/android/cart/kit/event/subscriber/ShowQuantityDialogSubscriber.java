/*
 * Shows a dialog for editing a cart item's quantity, with plus and minus buttons, a text field,
 * and OK and cancel buttons. handleEvent stores the item, engine and activity in fields.
 * showDialog inflates the layout and wires all four buttons to one listener, and setItemComponent
 * then copies the item's multiple, max and min into fields and fills the text field. The listener
 * checks typed or stepped values against those bounds, and on OK it writes a valid quantity back
 * to the item.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.protocol.log.CartLog;
import com.alibaba.android.cart.kit.protocol.widget.IACKCustomDialog;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;

/**
 * 展示购物车编辑数量对话框
 *
 */
public class ShowQuantityDialogSubscriber extends AbsEventSubscriber {
    private Activity activity;
    private IACKCustomDialog dialog;
    /**
     * These bounds are read from the item's quantity by setItemComponent, and every edit is
     * checked against them.
     */
    private int maxQuantity;
    private int minQuantity;
    private int multiple;
    private EditText editText;
	private CartItem cartItem;
	private BaseCartCore engine;

    @Override
    protected EventResult handleEvent(CartEvent event) {
    	
        EventResult eventResult = EventResult.FAILURE;

		if (event.getParam() != null) {
			// The parameter is cast to CartItem without a check, so a non-null parameter of
			// another type throws here.
			cartItem = ((CartItem) event.getParam());
			engine = event.getEngine();
			activity = engine.getContext();
			showDialog();
			eventResult = EventResult.SUCCESS;
		}
    	
        return eventResult;
    }

    /**
     * 设置编辑数量对话框
     */
    private void showDialog() {
        dialog = WidgetFactory.newCustomDialog(activity);
    	
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getRealDialog().setContentView(LayoutInflater.from(activity)
                .inflate(R.layout.ack_dialog_edit_num, null), params);
        
        dialog.getRealDialog().findViewById(R.id.imagebutton_dialog_num_increase).setOnClickListener(clickListener);
        dialog.getRealDialog().findViewById(R.id.imagebutton_dialog_num_decrease).setOnClickListener(clickListener);
        dialog.getRealDialog().findViewById(R.id.dialog_buttons_cancel).setOnClickListener(clickListener);
        dialog.getRealDialog().findViewById(R.id.dialog_buttons_ok).setOnClickListener(clickListener);
        
        Window window = dialog.getRealDialog().getWindow();
        if (window != null) {
            // Asks the window to keep the soft keyboard visible while the dialog is showing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // editText must be assigned before setItemComponent, which writes the current quantity
        // into it.
        editText = ((EditText) dialog.getRealDialog().findViewById(R.id.edittext_edit_num));
        setItemComponent();        
        
        dialog.show();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Empty text counts as 0. With min 1, max 10 and multiple 2: 12 is above max, so the
            // text resets to the item's current quantity. 0 is below min and resets the same way.
            // 7 is not a multiple, so the text becomes 2. 6 passes and is set on the item. Any
            // error shows its toast, and the dialog is dismissed in every case.
            if (view.getId() == R.id.dialog_buttons_ok) {
                try {
                    String quantityStr = (editText.getText().toString());
                    int quantity = 0;
                    if (!TextUtils.isEmpty(quantityStr)) {
                        quantity = Integer.parseInt(quantityStr);
                    }
                    int errorCode = 0;
                    if (quantity > maxQuantity) {
                        errorCode = R.string.ack_msg_cannot_buy_more;
                        editText.setText(cartItem.getItemQuantity().getQuantity() + "");
                    } else if (quantity < minQuantity) {
                        errorCode = R.string.ack_msg_cannot_reduce;
                        if(cartItem != null && cartItem.getItemQuantity() != null) {
                            editText.setText(cartItem.getItemQuantity().getQuantity() + "");
                        }
                    } else if (quantity % multiple != 0) {
                        errorCode = R.string.ack_msg_must_multiple;
                        if (cartItem.getItemQuantity() != null) {
                            editText.setText(multiple + "");
                        }
                    } else {
                        cartItem.setQuantity(quantity);
                        editText.setText(quantity + "");
                    }
                    if (errorCode != 0) {
						WidgetFactory.showToast(activity, errorCode, Toast.LENGTH_SHORT);
                    }
                    dialog.dismiss();
                } catch (NumberFormatException e) {
                    CartLog.e("ShowQuantityDialogSubscriber", e.toString());
                }

            } else if (view.getId() == R.id.imagebutton_dialog_num_increase) {
                try {
                    String quantityStr = (editText.getText().toString());
                    int quantity = 0;
                    if (!TextUtils.isEmpty(quantityStr)) {
                        quantity = Integer.parseInt(quantityStr);
                    }
                    quantity += multiple;
                    if (quantity <= maxQuantity) {
                        editText.setText(quantity + "");
                    } else {
						 WidgetFactory.showToast(activity, activity.getResources().getString(R.string.ack_msg_cannot_buy_more),
								 Toast.LENGTH_SHORT);
                    }

                } catch (NumberFormatException e) {
                	CartLog.e("ShowQuantityDialogSubscriber", e.toString());
                }

            } else if (view.getId() == R.id.imagebutton_dialog_num_decrease) {
                try {
                    String quantityStr = (editText.getText().toString());
                    int quantity = 0;
                    if (!TextUtils.isEmpty(quantityStr)) {
                        quantity = Integer.parseInt(quantityStr);
                    }
                    // A result still above max is clamped to the largest multiple not above max.
                    // For example, 15 with max 9 and multiple 2 gives 13, which becomes 9 / 2 * 2
                    // = 8.
                    quantity -= multiple;
                    if (quantity > maxQuantity) {
                        // 如果大于最大值，则显示最大值
                        quantity = maxQuantity / multiple * multiple;
                    }
                    // A value below min leaves the text unchanged and shows the cannot-reduce
                    // toast.
                    if (quantity >= minQuantity) {
                        editText.setText(quantity + "");
                    } else {
						WidgetFactory.showToast(activity, activity.getResources().getString(R.string.ack_msg_cannot_reduce),
								Toast.LENGTH_SHORT);
                    }
                } catch (NumberFormatException e) {
                	CartLog.e("ShowQuantityDialogSubscriber", e.toString());
                }
            } else if (view.getId() == R.id.dialog_buttons_cancel) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Reads the multiple, the max (narrowed to int) and the min from the item's quantity. It then
     * shows the current quantity and focuses the field so the keyboard opens on it.
     */
    public void setItemComponent() {
		multiple = this.cartItem.getItemQuantity().getMultiple();

		maxQuantity = (int) this.cartItem.getItemQuantity().getMax();
		minQuantity = ( this.cartItem).getItemQuantity().getMin();
		editText.setText("" + ( cartItem).getItemQuantity().getQuantity());
		editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

}
