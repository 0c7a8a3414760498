/*
 * Builds a single-choice cancel-reason dialog from a JSON array of key/value objects and reports
 * the chosen reason to a listener. The constructor parses the array and builds the dialog at once,
 * but nothing appears until show is called. selectedIndex is shared by the list, confirm and
 * cancel handlers: tapping a row stores its index, confirming passes that reason to the listener
 * and resets it to 0, and cancelling sets it to -1.
 */
package com.taobao.ju.android.order.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.listener.ICancelReasonResultListener;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.order.template.event.json.CancelReason;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消原因选择弹窗
 */
public class CancelReasonDialog {

    /**
     * Stays null when parsing yields no reasons, which turns show into a no-op.
     */
    private AlertDialog alertDialog;

    private Activity activity;

    private JSONArray reasonsArray;

    ICancelReasonResultListener resultListener;

    /**
     * Starts at 0 to match the row the list pre-checks; -1 after a cancel makes the confirm guard
     * skip the callback until a row is tapped.
     */
    int selectedIndex = 0;

    public CancelReasonDialog(Activity activity, JSONArray reasonsArray, ICancelReasonResultListener listener) {
        this.activity = activity;
        this.reasonsArray = reasonsArray;
        resultListener = listener;
        showReasonDialog();
    }

    private void showReasonDialog() {

        // 准备取消原因选择项
        final List<CancelReason> reasons = parseReasons(reasonsArray);
        // A null or empty array, or a parse failure, leaves no dialog built.
        if (reasons == null || reasons.size() <= 0) {
            return;
        }
        String[] reasonNames = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            // A missing or empty value becomes an empty row label, so rows still line up with
            // reasons by index.
            reasonNames[i] = TextUtils.isEmpty(reasons.get(i).value) ? "" : reasons.get(i).value;
        }

        String title = activity.getString(R.string.jhs_order_cancle_order_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(null)) {
            builder.setMessage(null);
        }
        builder.setCancelable(true);
        if (!TextUtils.isEmpty("取消")) {
            builder.setNegativeButton("取消", null);
        }
        // Row 0 is pre-checked, so confirming without tapping reports the first reason.
        alertDialog = builder.setSingleChoiceItems(reasonNames, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The bounds check keeps -1 or an out-of-range index from reaching reasons.get.
                if (selectedIndex >= 0 && selectedIndex < reasons.size() && resultListener != null) {
                    resultListener.OnResult(reasons.get(selectedIndex));
                }
                selectedIndex = 0;
                dialog.dismiss();

            }

        }).setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                selectedIndex = -1;

            }
        }).create();
    }

    /**
     * Maps each element's key and value strings into a CancelReason. Returns null for a null
     * array, and also when reading any element throws, so one bad element drops the whole list
     * instead of returning a partial one.
     */
    private static List<CancelReason> parseReasons(JSONArray reasonsArray) {
        List<CancelReason> ret = null;
        if (reasonsArray != null) {
            try {
                List<CancelReason> reasons = new ArrayList<CancelReason>();
                for (int i = 0; i < reasonsArray.size(); i++) {
                    CancelReason reason = new CancelReason();
                    JSONObject reasonObj = reasonsArray.getJSONObject(i);
                    reason.key = reasonObj.getString("key");
                    reason.value = reasonObj.getString("value");
                    reasons.add(reason);
                }
                ret = reasons;
            } catch (Exception e) {
                JuLog.e("CancelReasonDialog", e);
            }
        }
        return ret;
    }

    /**
     * Does nothing when no reasons were parsed.
     */
    public void show(View view) {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

}
