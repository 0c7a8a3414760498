/*
 * Base for one-button alert dialogs whose title and message come from a Pair, with first as the
 * title and second as the message. fillData makes the dialog non-cancelable and hides the cancel
 * view and its divider, so OK is the only way to close it. Subclasses supply confirm().
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.verify.Verifier;

/**
 * 一个基于{@link BaseDialog}的警告框，用于显示相关警告;
 * 只要实现了父接口之后，就可以按照各自的需求进行扩展；
 * <p/>
 * 需要被采用的类型为{@link android.util.Pair},其中 first表示标题，second表示内容
 */
public abstract class WarningDialog extends BaseDialog<Pair<String, String>> {
    /**
     * 显示警告信息的信息框
     */
    private TextView messageView;
    /**
     * OK 和 Cancel之间的连线分割
     */
    protected View divider;

    public WarningDialog(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        messageView = (TextView) contentView.findViewById(R.id.tv_text);
        divider = contentView.findViewById(R.id.v_line);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_warning_dialog, null);
    }

    @Override
    public void fillData(Pair<String, String> warning) {
        //不允许取消dialog
        dialog.setCancelable(false);
        // first goes into the base title view and second into the message view found by tv_text,
        // each shown as given.
        tvTitle.setText(warning.first);
        messageView.setText(warning.second);
        tvCancel.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }
}
