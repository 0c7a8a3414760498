/*
 * Picks a delivery date and time for the selected option of a DeliveryMethodComponent2. show reads
 * dates and periods from the option's DatePicker, builds a two-column grid of date cells and one
 * row per period, then preselects the picker's previous choice, or disables every period when the
 * picker reports no capacity. Date taps go through DateCellListener to onDateChecked, which
 * enables periods by capacity for that date; selectedDate and selectedPeriod track the choice.
 * Save requires both before posting PeriodApplyRunnable, and cancel posts PeriodResetRunnable.
 */
package com.taobao.tao.purchase.ui.period;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.res.PurchaseResources.Drawables;
import com.taobao.tao.purchase.res.PurchaseResources.Ids;
import com.taobao.tao.purchase.res.PurchaseResources.Layouts;
import com.taobao.tao.purchase.ui.PurchaseViewUtils;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

import java.util.ArrayList;

/**
 * 配送时间选择界面
 */
public class DeliveryPopup extends BasePopup {

	private LinearLayout dateContainer;
	private LinearLayout periodContainer;

	private TextView payTimeTip;
	private TextView capacityTip;

	/** 日期 */
	ArrayList<CheckBox> dateBoxes;
	/** 时间 */
	ArrayList<CheckBox> periodBoxes;

	/**
	 * Index i in dates matches index i in dateBoxes, and likewise for periods and periodBoxes,
	 * because the build methods add boxes in list order; every indexOf lookup below relies on
	 * this.
	 */
	private ArrayList<String> dates;
	private ArrayList<String> periods;
	
	DatePicker picker;
	
	/**
	 * Both stay null until chosen; onSave refuses to close while either is null.
	 */
	String selectedDate;
	String selectedPeriod;
	
	public DeliveryPopup(Context c) {
		super(c, Layouts.purchase_delivery_popup);
		
		dateContainer = (LinearLayout) contentView
				.findViewById(Ids.ll_select_date_container);
		periodContainer = (LinearLayout) contentView
				.findViewById(Ids.ll_select_time_container);
		payTimeTip = (TextView) contentView
				.findViewById(Ids.tv_pay_time_tip);
		capacityTip = (TextView) contentView.findViewById(Ids.tv_capacity_tip);

		Button cancelButton = (Button) contentView.findViewById(Ids.btn_cancel);
		cancelButton.setOnClickListener(new DeliveryCancelListener(this));
	}

	@Override
	protected void initActionBar() {
		// 调取封装的actionbar辅助工具，传入标题
		View actionBar = PurchaseViewUtils.getSubPageActionBar(context,topBar, "配送时间");
		if (actionBar != topBar) {
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			topBar.addView(actionBar, param);
		}
	}

	@Override
	public void show(View parent,Component co) {
		// co must be a DeliveryMethodComponent2 whose selected option is a DeliveryMethodOption,
		// or these casts throw.
		DeliveryMethodOption op =(DeliveryMethodOption)((DeliveryMethodComponent2)co).getSelectedOption();
		picker = op.getDatePicker();
		
		dates = picker.getDates();
		periods = picker.getPeriods();

		//date selection
		buildDateRows();
		//period selection
		buildPeriodRows();
		
		//预选上次的date和period
		if(picker.isAvailableCapacity()){
			//可以正常配送
			selectPreviousDate();
		}else{
		    // With no capacity nothing is preselected, so the tip is fetched with index -1 instead
		    // of a date's position.
		    payTimeTip.setText(picker.getPayTimeText(-1));
			capacityTip.setVisibility(View.VISIBLE);
			// Periods are disabled here, but date cells keep their own capacity state, and tapping
			// a date runs onDateChecked, which enables periods again by capacity.
			disablePeriodBoxes();
		}
		
		super.show(parent,co);
	}
	
	private void disablePeriodBoxes() {
		for(CheckBox box:periodBoxes){
			box.setEnabled(false);
			View parent = ((View)box.getParent());
			parent.setEnabled(false);
			parent.setClickable(false);
			box.setChecked(false);
		}	
	}

	private void selectPreviousDate() {
		
		String prevDate = picker.getSelectedDateText();
		String prevPeriod = picker.getSelectedPeriod();
		
		// Both previous values are required; with either one missing only the pay-time tip is set
		// and nothing is preselected.
		if(prevDate != null && prevPeriod != null){
			int idx1 = dates.indexOf(prevDate);
			int idx2 = periods.indexOf(prevPeriod);
			
			// A previous value that is no longer in the current lists skips preselection.
			if(idx1 != -1 && idx2 != -1){
				CheckBox box = dateBoxes.get(idx1);
				box.setChecked(true);
				// false keeps onDateChecked from replacing the previous period with the
				// recommended one.
				onDateChecked(box, false);
				CheckBox periodBox = periodBoxes.get(idx2);
				periodBox.setChecked(true);
				
				//手动同步
				selectedDate = prevDate;
				// onDateChecked cleared selectedPeriod and unchecked every period box, so the
				// previous period is reapplied by hand.
				selectedPeriod = prevPeriod;
				
			}
		}else{
			payTimeTip.setText(picker.getPayTimeText(-1));
		}
	}
	

	private void buildDateRows() {

		dateBoxes = new ArrayList<CheckBox>(dates.size());

		LinearLayout rowView = null;

		for (int i = 0, size = dates.size(); i < size; i++) {
			final String date = dates.get(i);
			// An even index opens a new row with its left cell, and an odd index fills that row's
			// right cell. With five dates, indices 0, 2 and 4 open three rows and 1 and 3 fill
			// right cells, so the third row's right cell is never made visible.
			if ((i & 1) == 0) {// left cell
				rowView = (LinearLayout) View.inflate(context,
						Layouts.purchase_ship_date_row, null);
				dateContainer.addView(rowView);
				// left cell
				View cell1 = rowView.findViewById(Ids.rl_left);
				TextView textView = (TextView) cell1.findViewById(Ids.tv_title);
				textView.setText(date);
				bindDateCell(cell1, date);

			} else { // right cell
				if (rowView != null) {
					View cell2 = rowView.findViewById(Ids.rl_right);
					cell2.setVisibility(View.VISIBLE);
					TextView textView = (TextView) cell2.findViewById(Ids.tv_title);
					textView.setText(date);
					bindDateCell(cell2, date);
				}
			}
			
			
			
		}
	}

	private void bindDateCell(View cellView, String date) {
		// A date without capacity gets a disabled, unclickable cell, so it can never reach
		// DateCellListener.
		boolean hasCapacity = picker.isEnoughCapacityWithDate(date);
		CheckBox checkBox = (CheckBox) cellView.findViewById(Ids.cb_check);
		dateBoxes.add(checkBox);
		checkBox.setButtonDrawable(Drawables.purchase_checkbox_bg);
		checkBox.setChecked(false);//默认不选中
		// The box ignores taps itself; its state changes only through the cell's listener.
		checkBox.setClickable(false);
		// onDateChecked reads the date string back from this tag.
		checkBox.setTag(date);
		checkBox.setEnabled(hasCapacity);
		cellView.setClickable(hasCapacity);
		cellView.setEnabled(hasCapacity);
		cellView.setOnClickListener(new DateCellListener(this,checkBox));
	}
	

	/**
	 * Makes the date in the box's tag the selection and clears the period. For each period it
	 * enables the box and its parent only if the picker has capacity for that date and period,
	 * unchecks it, and shows tv_desc only where capacity is lacking. It then sets the pay-time tip
	 * from the date's index and, when asked, checks the picker's recommended period.
	 */
	void onDateChecked(CheckBox box,boolean selectRecommendedPeriod) {
		
		String date = (String)box.getTag();
		selectedDate = date;
		selectedPeriod = null;
		for (int i = 0, size = periods.size(); i < size; i++) {
			String period = periods.get(i);
			CheckBox periodBox = periodBoxes.get(i);
			boolean hasCapacity = picker.isEnoughCapacityWithDateAndPeriod(date, period);
			periodBox.setEnabled(hasCapacity);
			View parent = ((View)periodBox.getParent());
			parent.setEnabled(hasCapacity);
			parent.setClickable(hasCapacity);
			periodBox.setChecked(false);
			
			View textView = parent.findViewById(Ids.tv_desc);
			textView.setVisibility(hasCapacity ? View.GONE : View.VISIBLE);
		}

		int selectedIdx = dates.indexOf(date);
		payTimeTip.setText(picker.getPayTimeText(selectedIdx));
		
		if(selectRecommendedPeriod){
			String recommendedPeriod = picker.getRecommendedPeriodWithDate(date);
			if(recommendedPeriod != null){
				selectedPeriod = recommendedPeriod;
				// The recommended period must appear in periods, since an index of -1 would make
				// get throw.
				int idx = periods.indexOf(recommendedPeriod);
				periodBoxes.get(idx).setChecked(true);
			}

		}
	}

	

	private void buildPeriodRows() {

		periodBoxes = new ArrayList<CheckBox>(periods.size());


		for (final String period : periods) {

			View rowView = View.inflate(context, Layouts.purchase_ship_period_row, null);
			
			TextView textView = (TextView) rowView.findViewById(Ids.tv_title);
			textView.setText(period);
			
			bindPeriodCell(rowView, period);
			
			periodContainer.addView(rowView);
			
		}
	}

	/**
	 * The whole row takes the click through PeriodCheckListener; the row is left enabled here
	 * until onDateChecked or disablePeriodBoxes changes it.
	 */
	private void bindPeriodCell(View cellView, String period) {
		CheckBox checkBox = (CheckBox) cellView.findViewById(Ids.cb_check);
		periodBoxes.add(checkBox);
		checkBox.setButtonDrawable(Drawables.purchase_checkbox_bg);
		checkBox.setChecked(false);//默认不选中
		checkBox.setClickable(false);
		checkBox.setTag(period);
		cellView.setOnClickListener(new PeriodCheckListener(this, checkBox));
	}

	@Override
	protected void onSave() {
		if(selectedDate == null){
			PurchaseHelper.showToast("请选择日期");
		}else if(selectedPeriod == null){
			PurchaseHelper.showToast("请选择时间");
		}else{
			// The window is dismissed first, and PeriodApplyRunnable then runs on a later
			// message-loop turn.
			popupWindow.dismiss();
			Handler handler = new Handler();
			handler.post(new PeriodApplyRunnable(this));
		}
	}

	/**
	 * Reached from the cancel button through DeliveryCancelListener: it dismisses the window and
	 * defers PeriodResetRunnable.
	 */
	final void confirmSelection(){
		popupWindow.dismiss();
		Handler h = new Handler();
		h.post(new PeriodResetRunnable(this));
	}

	
	
}
