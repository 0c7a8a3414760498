/*
 * Shared base for the purchase dialogs. The constructor builds a styled Dialog, asks the subclass
 * to inflate its content view, finds the title, cancel and OK views in it, and wires them up.
 * Cancel only dismisses the dialog. OK dismisses it and then calls confirm(). show(data) lets the
 * subclass fill the view, then attaches the view and displays the dialog.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.verify.Verifier;

/**
 * 一个用于显示自定义dialog的父类。
 * <p/>
 * 主要将dialog需要显示的层次结果进行了统一，以方便获取相应的控件；
 * 同时实现了若干的方法，方便后期扩展。
 *
 * @see WarningDialog
 * @see MultiSelectDialog
 * @see DatePickerDialog
 * @see QuantityDialog
 */
public abstract class BaseDialog<T> {

    public Activity activity;
    public Dialog dialog;
    protected View contentView;
    protected TextView tvTitle,
            tvCancel,
            tvOK;

    public BaseDialog(Activity activity) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Purchase_BaseDialog);
        // inflate() is called from this super constructor, so it runs before any subclass field
        // initializer or constructor body. It may rely only on activity, which is assigned just
        // above.
        contentView = inflate();
        // Every subclass layout must contain views with ids tv_title, tv_cancel and tv_OK. A
        // missing cancel or OK view makes the setOnClickListener calls below throw.
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvOK = (TextView) contentView.findViewById(R.id.tv_OK);
        tvCancel.setOnClickListener(new CancelClickListener(this));
        tvOK.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 打开当前的Dialog框，请求的数据类型为T类型
     *
     * @param data 請求的数据
     */
    public void show(T data) {
        // Data is filled before the view is attached, so the dialog is populated the moment it
        // appears.
        fillData(data);
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * 填充Dialog框中的数据
     *
     * @param data 填充的数据
     */
    public abstract void fillData(T data);

    /**
     * 填充需要的布局
     *
     * @return 需要被填充的布局
     */
    public abstract View inflate();

    /**
     * 确认进行某项操作
     */
    public abstract void confirm();

}
