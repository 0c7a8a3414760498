/*
 * A dialog for editing a QuantityComponent's quantity; fillData must supply the component before
 * the view is built, because createContentView copies its quantity into the input. The plus and
 * minus buttons change only the text, by the component's step, while confirm parses the text, caps
 * it at the component's max and writes it to the component. Unless callers set their own, the
 * confirm and cancel buttons get handlers that apply then close, or only close, and every
 * dismissal hides the keyboard.
 */
package com.taobao.android.purchase.kit.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.trade.ui.dialog.AbsTradeDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityEditDialog extends AbsTradeDialog {

    private QuantityComponent item;
    /**
     * Package-visible so that ShowKeyboardRunnable can open the keyboard for it.
     */
    EditText quantityInput;


    @Override
    protected View createContentView(ViewGroup rootView) {

        View content = View.inflate(
                getActivity(),
                R.layout.purchase_dialog_quantity,
                null);

        quantityInput = (EditText) content.findViewById(R.id.et_num);
        quantityInput.setText(String.valueOf(item.getQuantity()));


        // The keyboard request is posted 100 ms later instead of being made now, while the content
        // view is still being built; Handler() posts to the current thread's looper.
        Handler h = new Handler();
        h.postDelayed(new ShowKeyboardRunnable(this), 100);

        ImageView ivIncrease = (ImageView) content.findViewById(R.id.iv_increase);
        ImageView ivDecrease = (ImageView) content.findViewById(R.id.iv_decrease);

        ivIncrease.setOnClickListener(new IncreaseClickListener(this));
        ivDecrease.setOnClickListener(new DecreaseClickListener(this));


        return content;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View.OnClickListener negtiveListener = new DismissClickListener(this);

        setCancelable(true);
        View.OnClickListener positiveListener = new ConfirmClickListener(this);

        // Default handlers are set only when the caller has not set its own confirm or cancel
        // listener, and before the base class builds the view.
        if (confirmListener == null) {
            setConfirmButtonClickListener(positiveListener);
        }
        if (cancelListener == null) {
            setCancelButtonClickListener(negtiveListener);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Hides the keyboard that ShowKeyboardRunnable opened, after the base dismissal.
        ViewUtils2.dismissKeyboard(getActivity());
    }

    public void confirm() {
        changeQuantity(item, quantityInput);
    }

    final void increaseQuantity() {
        try {
            // Blank text counts as 0, so plus on empty text shows one step; with step 2, text "5"
            // becomes "7".
            String numString = this.quantityInput.getText().toString();
            int num = 0;
            if (!TextUtils.isEmpty(numString)) {
                // Text that does not parse throws here, and the press only logs the stack trace.
                num = Integer.parseInt(numString);
            }
            num += item.getStep();
            this.quantityInput.setText(String.valueOf(num));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    final void decreaseQuantity() {
        try {
            String numString = this.quantityInput.getText().toString();
            int num = 0;
            if (!TextUtils.isEmpty(numString)) {
                num = Integer.parseInt(numString);
            }
            num -= item.getStep();
            // Floors at zero: text "1" with step 2 becomes "0", not "-1".
            num = num > 0 ? num : 0;
            this.quantityInput.setText(String.valueOf(num));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Blank text is reset to the current quantity and the component is left unchanged.
     */
    public void changeQuantity(QuantityComponent component, TextView quantityInput) {
        String numString = quantityInput.getText().toString();
        if ("".equals(numString))
            quantityInput.setText(String.valueOf(component.getQuantity()));

        int num = component.getQuantity();

        if (numString.length() > 0) {
            // Text too large for an int falls back to Integer.MAX_VALUE, which the max check below
            // caps; "99999999999" with max 200 becomes 200 and shows the toast.
            num = Integer.MAX_VALUE; //超过int最大值
            try {
                num = Integer.parseInt(numString);
            } catch (NumberFormatException ignore) { }
        }

        // When the value equals the current quantity, nothing is written.
        if (num != component.getQuantity()) {
            if (num > component.getMax()) {
                quantityInput.setText(String.valueOf(component.getMax()));
                num = component.getMax();
                Toast toast = Toast.makeText(getActivity(), "\u5df2\u8fbe\u5230\u6700\u5927\u8d2d\u4e70\u6570\u91cf", 0); //已达到最大购买数量
                // 0 above is Toast.LENGTH_SHORT and 17 is Gravity.CENTER, so the toast is short
                // and centred.
                toast.setGravity(17, 0, 0);
                toast.show();

            } else if (num == 0) {
                // Zero is refused: the text goes back to the current quantity and the component is
                // left alone.
                quantityInput.setText(String.valueOf(component.getQuantity()));
                return;
            }

            // Other values within the max are written as typed; with quantity 1 and max 10, text
            // "4" sets 4.
            component.setQuantity(num);
        }

    }


    /**
     * Must be called before the dialog's view is created, since createContentView reads item.
     */
    public void fillData(QuantityComponent item) {
        this.item = item;
    }
}
