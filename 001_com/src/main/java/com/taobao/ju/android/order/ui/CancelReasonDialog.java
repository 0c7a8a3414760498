/*
 * Builds a single-choice cancel-reason dialog from a JSON array whose objects carry "key" and
 * "value". The constructor parses the array and builds the dialog once, and show() only displays
 * it. Three listener classes share the package-visible selectedIndex field: the select listener
 * writes it, cancelling sets it to -1, and confirming reads it, reports the matching reason to
 * resultListener and resets it to 0.
 */
package com.taobao.ju.android.order.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.order.listener.ICancelReasonResultListener;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.order.template.event.param.EventParam;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单弹框
 */
public class CancelReasonDialog {

    private AlertDialog dialog;
    private Activity activity;
    private JSONArray reasonArray;
    /**
     * Index of the chosen reason. It starts at 0, which matches the row pre-checked when the
     * dialog opens.
     */
    int selectedIndex = 0;
    ICancelReasonResultListener resultListener;

    public CancelReasonDialog(Activity activity, JSONArray reasonArray, ICancelReasonResultListener resultListener) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.activity = activity;
        this.reasonArray = reasonArray;
        this.resultListener = resultListener;

        // If parsing yields no reasons, buildDialog returns early, dialog stays null and show()
        // does nothing.
        buildDialog();
    }

    private void buildDialog() {
        List<EventParam> paramList = parseReasons(reasonArray);

        if (paramList == null || paramList.size() < 1) {
            return;
        }

        String[] items = new String[paramList.size()];

        for (int i = 0; i < paramList.size(); i++) {
            // A null or empty value becomes an empty row, so row i still matches paramList index
            // i, which the confirm listener relies on.
            items[i] = TextUtils.isEmpty(paramList.get(i).value) ? "" : paramList.get(i).value;
        }

        // Item 0 is pre-checked to agree with selectedIndex's starting value of 0.
        dialog = createDialogBuilder(activity.getString(R.string.jhs_orderlist_cancle_order_title), null, "取消", activity)
                .setSingleChoiceItems(items, 0, new CancelReasonSelectListener(this)).setPositiveButton("确定",
                        new CancelReasonConfirmListener(this, paramList)).setOnCancelListener(new CancelReasonCancelListener(this))
                .create();
    }

    private List<EventParam> parseReasons(JSONArray reasonArray) {
        List<EventParam> eventParamList = null;

        try {
            if (reasonArray != null) {
                List<EventParam> parsedList = new ArrayList<EventParam>();
                for (int i = 0; i < reasonArray.size(); i++) {
                    EventParam eventParam = new EventParam();
                    JSONObject reasonObj = reasonArray.getJSONObject(i);
                    eventParam.key = reasonObj.getString("key");
                    eventParam.value = reasonObj.getString("value");
                    parsedList.add(eventParam);
                }
                // This is assigned only after every element has parsed. If any element throws, for
                // example a non-object entry, the exception is logged and null is returned, so the
                // whole list is discarded.
                eventParamList = parsedList;
            }
        } catch (Exception exception) {
            Logger2.e("CancelReasonDialog", exception);
        }

        return eventParamList;
    }

    public void show(View view) {
        if (dialog != null) {
            dialog.show();
        }
    }

    private AlertDialog.Builder createDialogBuilder(String title, String message, String nagetiveButtonTxt, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setCancelable(true);
        if (!TextUtils.isEmpty(nagetiveButtonTxt)) {
            // With a null listener this button just closes the dialog.
            builder.setNegativeButton(nagetiveButtonTxt, null);
        }
        return builder;
    }

}
