/*
 * Quantity editor for a QuantityComponent. fillData shows the current quantity in an EditText, the
 * plus and minus buttons step it by the component's step, and confirm validates the typed text and
 * writes it back. The field and the keyboardPending flag are shared with helper classes that raise
 * the keyboard shortly after construction and toggle it on dismissal. The component is changed
 * only when OK is pressed.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

/**
 * 用于显示数量信息的Dialog框
 * <p/>
 * 需要被采用的类型为{@link QuantityComponent}
 */
public class QuantityDialog extends BaseDialog<QuantityComponent> {

    /**
     * 需要被采用的对象
     */
    private QuantityComponent item;
    /**
     * 显示的具体数量
     */
    EditText quantityEdit;
    /**
     * Tells QuantityDismissListener whether to toggle the keyboard on dismiss. It starts true
     * because the keyboard is requested at construction, is cleared after each dismiss, and is set
     * again when the field is tapped.
     */
    boolean keyboardPending = true;

    public QuantityDialog(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }

        dialog.setOnDismissListener(new QuantityDismissListener(this));

        quantityEdit = (EditText) contentView.findViewById(R.id.et_num);

        // The keyboard request is scheduled from the constructor, not from show(), and the Handler
        // needs a Looper on the constructing thread.
        new Handler().postDelayed(new KeyboardShowRunnable(this), 100);

        ImageView increase = (ImageView) contentView.findViewById(R.id.iv_increase);
        ImageView decrease = (ImageView) contentView.findViewById(R.id.iv_decrease);
        increase.setOnClickListener(new IncreaseClickListener(this));

        decrease.setOnClickListener(new DecreaseClickListener(this));
        quantityEdit.setOnClickListener(new QuantityEditClickListener(this));
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_quantity_edit_dialog, null);
    }

    @Override
    public void fillData(QuantityComponent item) {
        this.item = item;
        // The stored component supplies the step and limits for later calls. increase, decrease
        // and confirm all need fillData to have run first, because item is null until then.
        quantityEdit.setText(this.item.getQuantity() + "");
    }

    @Override
    public void confirm() {
        changeQuantity(item, quantityEdit);
    }

    /**
     * 当点击了增加按钮之后调用,增加数量信息
     */
    final void increase() {
        try {
            String text = quantityEdit.getText().toString();
            // An empty field counts as 0. Text that does not parse abandons the step and leaves
            // the field unchanged. For example, "3" with step 2 becomes "5".
            int current = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            current = current + item.getStep();
            quantityEdit.setText(current + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当点击了减少按钮之后调用,减少数量信息
     */
    final void decrease() {
        try {
            String text = quantityEdit.getText().toString();
            int current = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            current = current - item.getStep();
            // The result is clamped at zero. For example, "1" with step 2 gives -1, and "0" is
            // shown.
            current = current > 0 ? current : 0;
            quantityEdit.setText(current + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文本框的信息,尝试重新设置商品的数量.
     *
     * @param item     需要被设置新商品
     * @param editText 用于保存的Edit文本框
     */
    public void changeQuantity(QuantityComponent item, TextView editText) {
        String s = editText.getText().toString();
        // An empty field is refilled with the stored quantity. s still holds the empty text, so
        // count stays at the stored quantity and nothing is saved.
        if ("".equals(s)) {
            editText.setText(item.getQuantity() + "");
        }
        int count = item.getQuantity();
        if (s.length() > 0) {
            // Text that fails to parse, such as digits beyond the int range, leaves count at
            // Integer.MAX_VALUE, so the check below treats it as over the maximum.
            count = Integer.MAX_VALUE;
            try {
                count = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                //无所谓
            }
        }
        // Only a changed value is processed. Above the component's max, it is replaced by max and
        // a toast is shown. Zero restores the old text and returns without saving. Any other value
        // is stored. For example, max 10 with text "25" saves 10.
        if (count != item.getQuantity()) {
            if (count > item.getMax()) {
                editText.setText(item.getMax() + "");
                count = item.getMax();
                PurchaseHelper.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
            } else if (count == 0) {
                editText.setText(item.getQuantity() + "");
                return;
            }
            item.setQuantity(count);
        }
    }
}
