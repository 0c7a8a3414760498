/*
 * Lets the user pick a delivery date and a time period from the DeliveryDatePicker of a
 * DeliveryMethodComponent. makeView inflates the layout and looks up its containers and buttons.
 * bindData then builds date boxes two per row plus one box per period, and either restores the
 * picker's saved choice or disables the periods when there is no capacity. Row clicks update
 * selectedDate and selectedPeriod. Confirm or cancel closes the page and then posts a runnable
 * that writes the choice, or nulls, back to the picker.
 */
package com.taobao.android.purchase.kit.subpage;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;

import java.util.ArrayList;

public class ShipDatePickerPage extends BasePage implements View.OnClickListener {

	public ShipDatePickerPage(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	private View view;

	private LinearLayout dateContainer;
	private LinearLayout timeContainer;

	private TextView tipsView;
	private TextView timeTipsView;
	private Button cancelButton;
	private Button confirmButton;

	/**
	 * Inflates only once but repeats the view lookups on every call; bindPicker uses these fields,
	 * so this must run before bindData.
	 */
	@Override
	protected View makeView() {
		if (view == null) {
			view = View.inflate(context,
					R.layout.purchase_page_shipdatepicker, null);
		}
		this.cancelButton = (Button) view
				.findViewById(R.id.shipdatepicker_cancel);
		this.confirmButton = (Button) view
				.findViewById(R.id.shipdatepicker_confirm);
		this.tipsView = (TextView) view.findViewById(R.id.shipdatepicker_tips);
		this.timeTipsView = (TextView) view
				.findViewById(R.id.shipdatepicker_timetips);
		this.dateContainer = (LinearLayout) view
				.findViewById(R.id.shipdatepicker_datecontainer);
		this.timeContainer = (LinearLayout) view
				.findViewById(R.id.shipdatepicker_timecontainer);
		return view;
	}

	@Override
	protected void bindData() {
		bindPicker();
	}

	@Override
	public void addData(Object data) {

	}

	@Override
	public String title() {
		return context
				.getString(R.string.Purchase_Page_ShipDatePicker_Title);
	}

	@Override
	public PageType type() {
		return PageType.SHIP_DATE_PICKER;
	}

	// 选择
	DeliveryDatePicker picker;

	// 日期
	ArrayList<CheckBox> dateBoxes;
	// 配送时间
	ArrayList<CheckBox> periodBoxes;

	/**
	 * Kept in display order. dateBoxes and periodBoxes hold one box per entry at the same index,
	 * so indexOf on these lists finds the matching box.
	 */
	private ArrayList<String> dates;
	private ArrayList<String> periods;

	// 已选择的 日期 配送时间
	String selectedDate;
	/**
	 * Both stay null until chosen. selectDate resets the period to null, so confirming needs a
	 * period chosen after the current date.
	 */
	String selectedPeriod;

	/**
	 * When the component has no date picker, only the two buttons are wired and both containers
	 * stay empty.
	 */
	private void bindPicker() {

		this.cancelButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);

		picker = ((DeliveryMethodComponent) this.component).getDatePicker();
		if (picker != null) {

			// 初始化
			dates = picker.getDates();
			periods = picker.getPeriods();

			buildDateBoxes();
			buildPeriodBoxes();

			// Without capacity, the pay-time text for index -1 and the tips view are shown, and
			// the period rows and confirm button are disabled.
			if (picker.isAvailableCapacity()) {
				// 恢复数据
				restoreSelection();
			} else {
				// 显示当前不可选择
				this.timeTipsView.setText(picker.getPayTimeText(-1));
				this.tipsView.setVisibility(View.VISIBLE);

				// disable all
				disableAllDates();
			}
		}
	}

	/**
	 * Disables and unchecks every period box and its row, then disables confirm; date rows keep
	 * the state that bindDateBox gave them.
	 */
	private void disableAllDates() {
		for (CheckBox item : periodBoxes) {
			item.setEnabled(false);
			View parent = (View) item.getParent();
			parent.setEnabled(false);
			parent.setClickable(false);
			item.setChecked(false);
		}
		this.confirmButton.setEnabled(false);
	}

	/**
	 * Restores only when both saved texts are non-null and both appear in the current lists. The
	 * date is re-selected without a recommended period, so the saved period can be checked
	 * instead.
	 */
	private void restoreSelection() {
		String date = picker.getSelectedDateText();
		String period = picker.getSelectedPeriod();
		if (date != null && period != null) {
			int dateIdx = dates.indexOf(date);
			int periodIdx = periods.indexOf(period);
			if (dateIdx != -1 && periodIdx != -1) {
				// 模拟点击效果
				CheckBox dateBox = dateBoxes.get(dateIdx);
				dateBox.setChecked(true);
				selectDate(dateBox, false);

				periodBoxes.get(periodIdx).setChecked(true);

				selectedDate = date;
				selectedPeriod = period;
			}
		} else {
			timeTipsView.setText(picker.getPayTimeText(-1));
		}
	}

	/**
	 * An even index inflates a new row and fills its left cell; an odd index reveals and fills
	 * that row's right cell. For example, five dates give three rows, and the last row has only a
	 * left cell. Boxes are appended in date order.
	 */
	private void buildDateBoxes() {
		dateBoxes = new ArrayList<CheckBox>(dates.size());
		final int total = dates.size();

		String date;
		LinearLayout ll_container = null;
		for (int i = 0; i < total; i++) {
			date = dates.get(i);
			if ((i & 1) == 0) {
				// 偶数
				ll_container = (LinearLayout) View.inflate(context,
						R.layout.purchase_page_shipdatepicker_container, null);
				dateContainer.addView(ll_container);

				// bind left
				bindDateBox(ll_container.findViewById(R.id.container_left),
						date);
			} else {
				// 奇数
				if (ll_container != null) {
					View container_right = ll_container
							.findViewById(R.id.container_right);
					container_right.setVisibility(View.VISIBLE);
					// bind right
					bindDateBox(container_right, date);
				}
			}
		}
	}

	/**
	 * The box itself is not clickable; its parent row takes the click. Both are enabled only when
	 * the picker reports capacity for the date.
	 */
	private void bindDateBox(View parent, String date) {
		boolean enough = picker.isEnoughCapacityWithDate(date);

		CheckBox checkBox = (CheckBox) parent.findViewById(R.id.item_check);
		dateBoxes.add(checkBox);
		checkBox.setChecked(false);
		checkBox.setClickable(false);
		checkBox.setTag(date);
		checkBox.setText(date);

		checkBox.setEnabled(enough);
		parent.setClickable(enough);
		parent.setEnabled(enough);
		parent.setOnClickListener(new ShipDateItemClickListener(this, checkBox));
	}

	/**
	 * Resets selectedPeriod, then sets each period row's enabled state from capacity for this
	 * date. Each period box is unchecked, and its item_desc note is shown when that period is
	 * full. The pay-time text is then updated from the date's index. When recomendedPeriod is
	 * true, the picker's recommended period for the date, if any, is selected and checked.
	 */
	void selectDate(final CheckBox dateBox, boolean recomendedPeriod) {
		final String date = (String) dateBox.getTag();
		selectedDate = date;
		// 清空
		selectedPeriod = null;

		// 刷新时间
		final int total = this.periods.size();
		for (int i = 0; i < total; i++) {
			String period = periods.get(i);

			CheckBox timeBox = periodBoxes.get(i);
			boolean enough = picker.isEnoughCapacityWithDateAndPeriod(date,
					period);
			timeBox.setEnabled(enough);

			View parent = (View) timeBox.getParent();
			parent.setEnabled(enough);
			parent.setClickable(enough);
			timeBox.setChecked(false);

			parent.findViewById(R.id.item_desc)
					.setVisibility(enough ? View.GONE : View.VISIBLE);
		}

		// time desc
		timeTipsView.setText(picker.getPayTimeText(dates.indexOf(date)));

		if (recomendedPeriod) {
			// 推荐的时间
			String reusul = picker.getRecommendedPeriodWithDate(date);
			if (reusul != null) {
				selectedPeriod = reusul;
				periodBoxes.get(periods.indexOf(reusul)).setChecked(true);
			}
		}
	}

	private void buildPeriodBoxes() {
		periodBoxes = new ArrayList<CheckBox>(periods.size());
		for (String period : periods) {
			View parent = View.inflate(context,
					R.layout.purchase_page_shipdatepicker_item, null);
			bindPeriodBox(parent, period);
			timeContainer.addView(parent);
		}
	}

	private void bindPeriodBox(View parent, String period) {
		CheckBox checkBox = (CheckBox) parent.findViewById(R.id.item_check);
		periodBoxes.add(checkBox);
		checkBox.setChecked(false);
		checkBox.setClickable(false);
		checkBox.setTag(period);
		checkBox.setText(period);

		parent.setOnClickListener(new ShipPeriodItemClickListener(this,
				checkBox));
	}

	/**
	 * Needs both a date and a period; otherwise a hint names the missing one and the page stays
	 * open.
	 */
	protected void onConfirm(View v) {
		if (selectedDate == null) {
			pageContainer.showMsg(context
					.getString(R.string.Purchase_Page_ShipDatePicker_DateTips));
		} else if (selectedPeriod == null) {
			pageContainer.showMsg(context
					.getString(R.string.Purchase_Page_ShipDatePicker_TimeTips));
		} else {
			pageContainer.back(v);
			// 放入当前线程的消息队列稍后执行
			new Handler().post(new ShipDateConfirmRunnable(this));
		}
	}

	private void onCancel(View v) {
		pageContainer.back(v);
		// 放入当前线程的消息队列稍后执行
		new Handler().post(new ShipDateCancelRunnable(this));
	}

	/**
	 * Only the cancel and confirm buttons are handled here; clicks from any other view are
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.shipdatepicker_cancel) {
			onCancel(v);
		} else if (v.getId() == R.id.shipdatepicker_confirm) {
			onConfirm(v);
		}
	}
}
