/*
 * Lets the buyer pick a delivery date and a time period for a DeliveryMethodComponent, then writes
 * the choice back to its DeliveryDatePicker. inflate() looks up the views and must run before
 * fillData(), which reads the picker's dates and periods, builds a two-column grid of date boxes
 * and a list of period boxes, and either restores the stored choice or disables every period when
 * no capacity is available. Date and period cells report clicks through their own listeners, which
 * update the shared selectedDate and selectedPeriod fields. confirm() checks that both are set
 * before posting the write-back, while cancel posts a clear instead.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.holder.LabelView;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker;

import java.util.ArrayList;
import java.util.Iterator;

public class ShipDatePickerPanel extends ActionBarPanel<DeliveryMethodComponent> implements View.OnClickListener {
	private FrameLayout floatContainer;
	private LabelView datePickerView;
    private LabelComponent topLabelComponent;
	private Button cancelButton, confirmButton;
	private TextView tipsText, timeTips;
	private LinearLayout timeContainer, dateContainer;
	private ArrayList<String> dates, periods;
	/**
	 * Package-private so the cell click listeners can reach them; each list is in the same order
	 * as dates or periods, so an index found in one addresses the other.
	 */
	ArrayList<CheckBox> dateCheckBoxes, periodCheckBoxes;
	/**
	 * The choice in progress; selectedPeriod stays null until a period is picked and is reset
	 * whenever a new date is selected.
	 */
	String selectedDate, selectedPeriod;
	/**
	 * Null when the component carries no picker, in which case fillData builds no items.
	 */
	DeliveryDatePicker datePicker;
	
	public ShipDatePickerPanel(Activity activity) {
		super(activity);
	}

	@Override
	public View inflate() {
		View contentView = View.inflate(activity, R.layout.purchase_panel_shipdatepicker, null);
		cancelButton = (Button) contentView.findViewById(R.id.shipdatepicker_cancel);
		confirmButton = (Button) contentView.findViewById(R.id.shipdatepicker_confirm);
		tipsText = (TextView) contentView.findViewById(R.id.tv_tips);
		timeTips = (TextView) contentView.findViewById(R.id.shipdatepicker_timetips);
		timeContainer = (LinearLayout) contentView.findViewById(R.id.shipdatepicker_datecontainer);
		dateContainer = (LinearLayout) contentView.findViewById(R.id.shipdatepicker_timecontainer);
		floatContainer = (FrameLayout) contentView.findViewById(R.id.v_float);
		// The top label view is built once here and filled only later, when fillData finds a top
		// label component.
		datePickerView=new LabelView(activity);
		View datePickView=datePickerView.makeView(null);
		floatContainer.removeAllViews();
		ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    floatContainer.addView(datePickView, params);
		return contentView;
	}

	/**
	 * Button listeners and the title are set even when the component has no picker.
	 */
	@Override
	public void fillData(DeliveryMethodComponent comp) {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		// Cancel is hidden only when a picker exists and forbids cancelling; with no picker it
		// stays visible.
		cancelButton.setVisibility(comp.getDatePicker()!=null&&!comp.getDatePicker().isEnableCancel()?View.GONE:View.VISIBLE);
		setTitle(activity.getString(R.string.Purchase_Panel_ShipDatePicker_Title));
		datePicker = comp.getDatePicker();
        if (datePicker != null) {
        	dates = datePicker.getDates();
            periods = datePicker.getPeriods();
            buildDateItems();
            buildPeriodItems();
            // Without capacity the stored choice is not restored: the general pay-time text (index
            // -1) is shown along with the tips line, and all periods plus the confirm button are
            // disabled.
            if (datePicker.isAvailableCapacity()) {
                restoreSelection();
            } else {
                timeTips.setText(datePicker.getPayTimeText(-1));
                tipsText.setVisibility(View.VISIBLE);
                disablePeriods();
            }
            topLabelComponent = datePicker.getTopLabelCompnent();
            // The floating label area is shown only when the picker supplies a top label.
            if (topLabelComponent != null) {
            	datePickerView.bindData(topLabelComponent);
            	floatContainer.setVisibility(View.VISIBLE);
            }else{
            	floatContainer.setVisibility(View.GONE);
            }
        }
	}

	/**
	 * Greys out each period cell, unchecks it and shows its tv_desc note, then disables confirm so
	 * no selection can be submitted.
	 */
	private void disablePeriods() {
		for (CheckBox cb : periodCheckBoxes) {
			cb.setEnabled(false);
			View parent = (View) cb.getParent();
			parent.setEnabled(false);
			parent.setClickable(false);
			cb.setChecked(false);
			parent.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
		}
		confirmButton.setEnabled(false);
	}

	/**
	 * Re-checks the date and period held by the picker; the local names shadow the fields, which
	 * are assigned only at the end because selectDate resets selectedPeriod.
	 */
	private void restoreSelection() {
		String selectedDate = datePicker.getSelectedDateText();
		String selectedPeriod = datePicker.getSelectedPeriod();
		// If either part is missing, only the general pay-time text is shown and nothing is
		// checked.
		if (selectedDate==null||selectedPeriod==null) {
			timeTips.setText(datePicker.getPayTimeText(-1));
			return ;
		}
		int dateIndex = dates.indexOf(selectedDate);
		int periodIndex = periods.indexOf(selectedPeriod);
		// A stored value absent from the current lists leaves everything unchecked and the tips
		// text unchanged.
		if (dateIndex == -1 || periodIndex == -1)
			return;
		CheckBox cb = dateCheckBoxes.get(dateIndex);
		cb.setChecked(true);
		// exec is false so no recommended period is applied; the stored period is checked just
		// below instead.
		selectDate(cb, false);
		cb = periodCheckBoxes.get(periodIndex);
		cb.setChecked(true);
		this.selectedDate = selectedDate;
		this.selectedPeriod = selectedPeriod;
	}

	/**
	 * Lays dates out two per row: an even index inflates a new row and fills its left cell, and an
	 * odd index fills that row's right cell. With three dates, indexes 0 and 1 share the first row
	 * and index 2 starts a second row whose right cell is never made visible here.
	 */
	private void buildDateItems() {
		int size = dates.size();
		dateCheckBoxes = new ArrayList<CheckBox>(size);
		LinearLayout row = null;
		for (int i = 0; i < size; i++) {
			String date = dates.get(i);
			if ((i & 0x01) == 0) {
				row = (LinearLayout) View.inflate(activity, R.layout.purchase_panel_shipdatepicker_container, null);
				timeContainer.addView(row);
				View cell = row.findViewById(R.id.container_left);
				bindDateItem(cell, date);
			} else {
				if (row != null) {
					View cell = row.findViewById(R.id.container_right);
					cell.setVisibility(View.VISIBLE);
					bindDateItem(cell, date);
				}
			}
		}
	}

	/**
	 * The box itself is not clickable; clicks land on the cell, whose listener toggles the box. A
	 * date without remaining capacity is disabled on both box and cell.
	 */
	private void bindDateItem(View cell, String date) {
		boolean enoughCapacity = datePicker.isEnoughCapacityWithDate(date);//剩余运力也需要判断
		CheckBox cb = (CheckBox) cell.findViewById(R.id.item_check);
		dateCheckBoxes.add(cb);
		cb.setChecked(false);
		cb.setClickable(false);
		cb.setTag(date);
		cb.setText(date);//固定显示日期
		cb.setEnabled(enoughCapacity);
		cell.setClickable(enoughCapacity);
		cell.setEnabled(enoughCapacity);
		cell.setOnClickListener(new DateItemClickListener(this, cb));
	}
	
	/**
	 * Makes date the selection, clears the period and recomputes each period's availability for
	 * that date, unchecking all period boxes and showing the tv_desc note on unavailable ones.
	 * exec is true for a user click, which then checks the picker's recommended period when it
	 * offers one.
	 */
	void selectDate(CheckBox cb, boolean exec) {
		// 选中当前Date，禁用非法Period
		String date = (String) cb.getTag();
		selectedDate = date;
		selectedPeriod = null;
		int size = periods.size();
		for (int i = 0; i < size; i++) {
			String period = periods.get(i);
			cb = periodCheckBoxes.get(i);
			boolean enoughCapacity = datePicker.isEnoughCapacityWithDateAndPeriod(date, period);
			cb.setEnabled(enoughCapacity);
			View parent = (View) cb.getParent();
			parent.setEnabled(enoughCapacity);
			parent.setClickable(enoughCapacity);
			cb.setChecked(false);
			parent.findViewById(R.id.tv_desc).setVisibility(enoughCapacity ? View.GONE : View.VISIBLE);
		}
		// The pay-time text is looked up by the date's position in dates.
		timeTips.setText(this.datePicker.getPayTimeText(dates.indexOf(date)));
		if (exec) {
			// 推荐Period
			String period = datePicker.getRecommendedPeriodWithDate(date);
			if (period != null) {
				selectedPeriod = period;
				// Relies on the recommended period being one of the listed periods, since its
				// index in periods addresses periodCheckBoxes.
				CheckBox periodCheckBox = periodCheckBoxes.get(periods.indexOf(period));
				periodCheckBox.setChecked(true);
			}
		}
	}

	/**
	 * One inflated cell per period, added in list order so periodCheckBoxes indexes match periods.
	 */
	private void buildPeriodItems() {
		int size = periods.size();
		periodCheckBoxes = new ArrayList<CheckBox>(size);
		for (Iterator<String> it = periods.iterator(); it.hasNext();) {
			String period = it.next();
			View cell = View.inflate(activity, R.layout.purchase_panel_shipdatepicker_item, null);
			bindPeriodItem(cell, period);
			dateContainer.addView(cell);
		}
	}

	/**
	 * As with dates, the box ignores direct clicks and the cell's listener drives it; availability
	 * is set later by selectDate or disablePeriods.
	 */
	private void bindPeriodItem(View cell, String period) {
		CheckBox cb = (CheckBox) cell.findViewById(R.id.item_check);
		periodCheckBoxes.add(cb);
		cb.setChecked(false);
		cb.setClickable(false);
		cb.setTag(period);
		cb.setText(period);
		cell.setOnClickListener(new PeriodItemClickListener(this, cb));
	}

	/**
	 * Requires both a date and a period, showing a tip for the first one missing; only then does
	 * it dismiss and post the write-back.
	 */
	@Override
	public void confirm() {
		if (selectedDate == null) {
			Toast.makeText(activity, activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateTips), Toast.LENGTH_SHORT).show();
		} else if (selectedPeriod == null) {
			Toast.makeText(activity, activity.getString(R.string.Purchase_Panel_ShipDatePicker_TimeTips), Toast.LENGTH_SHORT).show();
		} else {
			dismiss();
			// Posting runs the write-back on a later turn of this thread's message queue, after
			// dismiss() has returned.
			new Handler().post(new ConfirmSelectionTask(this));
		}
	}

	private void cancelAndDismiss() {
		dismiss();
		// The clear is posted the same way, so it also runs after the panel is dismissed.
		new Handler().post(new ClearSelectionTask(this));
	}

	@Override
	public void onClick(View v) {
		// The cancel and confirm buttons are the only views given this listener in fillData.
		if (v.getId() == R.id.shipdatepicker_cancel) {
			cancelAndDismiss();
		} else if (v.getId() == R.id.shipdatepicker_confirm) {
			confirm();
		}
	}
}
