/*
 * Builds a single-choice alert of cancel reasons from a JSON array of objects with "key" and
 * "value" fields, and reports the confirmed choice as a KeyValue. The alert is created once, in
 * the constructor. Three listeners share the package-private selectedIndex: a tap writes it, a
 * cancel sets it to -1, and the confirm button reads it and then resets it. If parsing fails or
 * yields no entries, no alert is built and show does nothing.
 */
package com.taobao.ju.android.order.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.widget.listener.ICancelReasonResultListener;
import com.taobao.order.common.helper.AlertDialogHelper;
import com.taobao.order.template.event.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonDialog {
	static final String TAG = CancelReasonDialog.class.getSimpleName();
	private Activity activity;
	private JSONArray options;
	ICancelReasonResultListener resultListener;
	/**
	 * Starts at 0 because the list opens with its first row checked.
	 */
	int selectedIndex = 0;
	private AlertDialog dialog;

	public CancelReasonDialog(Activity activity,
			JSONArray options,ICancelReasonResultListener resultListener) {
		this.activity = activity;
		this.options = options;
		this.resultListener = resultListener;
		buildDialog();
	}

	private void buildDialog(){
		List<KeyValue> optionsList = parseOptions(options);
		if (optionsList != null && optionsList.size() > 0) {
			AlertDialog.Builder builder = null;
			String items[] = new String[optionsList.size()];
			for (int i=0; i< optionsList.size(); i++) {
				// A null or empty value becomes an empty row, so the items array holds no nulls.
				items[i] = TextUtils.isEmpty(optionsList.get(i).value) ? "" : optionsList.get(i).value;
			}
			
			builder = AlertDialogHelper.createAlertDialogBuilder(
					activity.getString(R.string.order_cancel_dialog_title), null, "取消", activity);

			dialog = builder.setSingleChoiceItems(items, 0,
					new CancelReasonChoiceListener(this))
					.setPositiveButton("确定",
							new CancelReasonConfirmListener(this,optionsList))
					.setOnCancelListener(new CancelReasonCancelListener(this))
					.create();
		}
	}

	private List<KeyValue> parseOptions(JSONArray options){
		List<KeyValue> optionsList = null;
		if(options != null){
			try {
				// only a fully parsed list is returned; a parse failure yields null
				List<KeyValue> parsed = new ArrayList<KeyValue>();
				for(int i=0;i<options.size(); i++) {
					KeyValue keyValue = new KeyValue();
					JSONObject option = options.getJSONObject(i);
					
					// A missing key leaves the field null rather than failing; a non-object
					// element throws and the whole list is dropped.
					keyValue.key = option.getString("key");
					keyValue.value = option.getString("value");
					parsed.add(keyValue);
				}
				optionsList = parsed;
			} catch (Exception e) {
			}
		}
		return optionsList;
	}

	public void show(View view) {
		// Shows only when an alert was built and the activity is still alive.
		if (dialog != null && activity != null && !activity.isFinishing()) {
			dialog.show();
		}
	}
}
