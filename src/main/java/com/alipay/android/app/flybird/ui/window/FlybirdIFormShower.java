/*
 * Abstract base for the cashier's outer window. Subclasses supply the content view, loading
 * indicator, dialogs, toasts and animation mode, and register the listener that receives form
 * events. Scrolling, progress text, mask views and hiding content default to doing nothing, so
 * subclasses override only what they support. Two helpers send local broadcasts about fingerprint
 * results through the held activity.
 */
package com.alipay.android.app.flybird.ui.window;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.android.app.base.pay.IActivityAdapter;
import com.alipay.android.app.flybird.ui.data.FlybirdDialogButton;
import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.flybird.ui.event.FlybirdOnFormEventListener;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.sys.IShower;

import java.util.List;

/**
 * 收银台的展示view, 主要负责最外部界面管理. eg. Title. Content. Progress
 * 
 */
public abstract class FlybirdIFormShower extends IActivityAdapter implements IShower {
    public static final String KEY_ID = "CallingPid";

    /**
     * Must be set before either broadcast helper runs, because it is passed as the context for
     * LocalBroadcastManager.
     */
    public Activity mActivity = null;

    /**
     * 初始化外部框架
     * 
     * @param view
     * @param index
     * @param flybirdFWFrame
     */
    public abstract void showContentView(View view, int index,
                                         FlybirdWindowFrame flybirdFWFrame);

    /**
     * 获取当前View
     */
    public abstract View getCurrentView();

    public abstract void dismissLoading();

    public abstract void showLoading(String... strings);

    //        显示对话框，参考alert方法,已确定的按钮
    public abstract void showDialog(String title, String message, String positiveButton,
                                    FlybirdActionType positiveBtnAction, String nagetiveButton,
                                    FlybirdActionType negativeBtnAction);

    public abstract void showDialog(String title, String message,
                                    List<FlybirdDialogButton> afButtonArrays);

    /**
     * 显示Toast
     * 
     * @param message toast的内容
     */
    public abstract void showToast(String message, String title);

    public abstract void setAnimMode(int index);

    public abstract void setOnFormEventLinstener(FlybirdOnFormEventListener l);

    public abstract Activity getShowerActivity();

    public void startScroll() {
    }

    public void updateProgressMessage(String msg) {
    }

    public void addMaskView() {
    }

    public void removeMaskView() {
    }

    public void hideContentView() {
    }

    /**
     * Sends the result only when the global pause flag is set; otherwise the call does nothing.
     */
    protected final void sendFingerprintAuthResult() {
        if (GlobalContext.getInstance().isOnPauseSendFbTimeout()) {
            Intent it = new Intent();
            it.setAction("fingerprint_authenticate_result");
            it.putExtra("result", 113);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(it);
        }
    }

    /**
     * Unlike the auth helper, this one sends unconditionally, with the same result code under a
     * different action.
     */
    protected final void sendFingerprintRegisterBroadcast() {
        Intent it = new Intent();
        it.setAction("msp.fp.register.broadcaster");
        it.putExtra("result", 113);
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(it);
    }
}
