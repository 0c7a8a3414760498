/*
 * Shows a single-choice AlertDialog of cancel reasons parsed from a JSON array of objects with key
 * and value, and hands the confirmed CancelReasonItem to the listener. The constructor parses the
 * array and builds the dialog at once, and show only displays it. selectedIndex is state shared by
 * the three dialog callbacks: a row tap sets it, confirm reads it and then resets it to 0, and
 * cancel sets it to -1. If parsing fails or yields no items, no dialog is built and show does
 * nothing.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.order.OrderResources;
import com.taobao.ju.android.order.widget.listener.ICancelReasonResultListener;
import com.taobao.order.common.helper.DialogHelper;
import com.taobao.order.template.event.model.CancelReasonItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CancelReasonDialog {

    private Activity activity;
    private AlertDialog dialog;
    private JSONArray cancelReasons;
    /**
     * Starts at 0 to match the row pre-checked by setSingleChoiceItems, so confirming without a
     * tap delivers the first reason.
     */
    private int selectedIndex = 0;
    private ICancelReasonResultListener listener;
    private static final String LOG_TAG = CancelReasonDialog.class.getSimpleName();

    public CancelReasonDialog(Activity activity, JSONArray cancelReasons, ICancelReasonResultListener listener) {
        this.activity = activity;
        this.cancelReasons = cancelReasons;
        this.listener = listener;
        this.buildDialog();
    }

    private void buildDialog() {
        final List<CancelReasonItem> reasons = parseReasons(this.cancelReasons);
        // A null list from a parse failure and an empty array both leave dialog null, which show
        // checks.
        if (reasons == null || reasons.size() < 1) {
            return;
        }
        String[] reasonLabels = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            // A null or empty value becomes an empty label, so label positions stay aligned with
            // indexes into reasons.
            reasonLabels[i] = TextUtils.isEmpty(reasons.get(i).value) ? "" : reasons.get(i).value;
        }

        this.dialog = DialogHelper.createAlertDialogBuilder(activity.getString(OrderResources.StringResources.order_cancel_dialog_title), null, "取消", activity)
                .setSingleChoiceItems(reasonLabels, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        selectedIndex = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The range check also covers the -1 set by cancel: after a cancel,
                        // confirming without tapping a row delivers nothing.
                        if (selectedIndex >= 0 && selectedIndex < reasons.size() && listener != null) {
                            try {
                                // OnResult can throw org.json's JSONException; it is only logged,
                                // and the reset and dismiss below still run.
                                listener.OnResult(reasons.get(selectedIndex));
                            } catch (JSONException e) {
                                TaoLog.Logd(LOG_TAG, "cancel dialog parse data fail");
                            }
                        }
                        // 重置保存的索引
                        selectedIndex = 0;
                        dialogInterface.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        selectedIndex = -1;
                    }
                })
                .create();
    }

    private List<CancelReasonItem> parseReasons(JSONArray reasonArray) {
        if (reasonArray == null) {
            return null;
        }
        List<CancelReasonItem> reasons = null;
        try {
            // Items go into a local list that is published only after the loop, so an exception on
            // any entry makes the whole result null rather than a partial list.
            List<CancelReasonItem> parsed = new ArrayList<CancelReasonItem>();
            for (int i = 0; i < reasonArray.size(); i++) {
                CancelReasonItem item = new CancelReasonItem();
                JSONObject obj = reasonArray.getJSONObject(i);
                // A missing key or value is stored as null.
                item.key = obj.getString("key");
                item.value = obj.getString("value");
                parsed.add(item);
            }
            reasons = parsed;
        } catch (Exception e) {
            TaoLog.Logd(LOG_TAG, "get reason json parse fail");
        }
        return reasons;
    }

    public void show(View view) {
        // Skips when no dialog was built or the activity is gone or finishing.
        if (dialog == null || activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
