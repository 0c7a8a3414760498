/*
 * Renders preset amounts plus a free-entry box and keeps the presenter's buy number in step with
 * whichever one is chosen. setNumberList inflates the panel, puts one item per option in a
 * wrapping row and preselects the first. Tapping an item, touching the box and typing all end in
 * presenter.updateBuyNumber. selectedItem and inputFocused together record whether a preset or the
 * box is active, and selectItem moves that state from one to the other. A typed amount above the
 * presenter's limit is replaced by the limit and a toast is shown.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.android.sku.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.tao.sku.presenter.buynum.ISelectNumberPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.buynum.widget.SelectNumberItemView;
import com.taobao.tao.sku.widget.AutoWrapLineLayout;

import java.util.List;

public class SelectNumberView extends BaseSkuView<ISelectNumberPresenter>
    implements TextWatcher, View.OnClickListener, View.OnTouchListener,
    ISelectNumberView {

    private ViewGroup container;
    private Context context;
    private LinearLayout contentLayout;
    private EditText inputEdit;
    /**
     * True while the text box, rather than a preset item, is the active choice.
     */
    private boolean inputFocused = false;
    /**
     * Holds either a SelectNumberItemView or inputEdit; it is first set in buildItemLayout, so
     * selectItem must not run before setNumberList.
     */
    private View selectedItem = null;

    public SelectNumberView(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }


    @Override
    public void setNumberList(List<ItemNode.NumberItem> numberList) {

        // Each call inflates a new panel and appends a divider and that panel to container, which
        // must be non-null. The presenter should already be set so that the first item's value
        // reaches it.
        View rootView = LayoutInflater.from(context)
            .inflate(R.layout.taodsku_select_number, null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.taodetail_select_number_content);
        inputEdit = (EditText) rootView.findViewById(R.id.taodetail_select_number_input);
        inputEdit.setOnTouchListener(this);
        inputEdit.addTextChangedListener(this);

        LinearLayout firstRow = buildItemLayout(numberList);
        contentLayout.addView(firstRow);
        container.addView(createDivider());
        container.addView(rootView);
    }

    /**
     * 生成数量选择布局
     */
    private LinearLayout buildItemLayout(List<ItemNode.NumberItem> numberList) {

        LinearLayout firstRow = createRowLayout();
        AutoWrapLineLayout wrapView = new AutoWrapLineLayout(context);
        wrapView.setLayoutParams(
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapView.setItemSpacing(CommonUtils.SIZE_12);
        wrapView.setLineGravity(Gravity.BOTTOM);
        // 9 dp converted to pixels and truncated; at density 2.0 the line gap is 18.
        wrapView.setLineSpacing((int) (9 * CommonUtils.screen_density));
        for (int i = 0; i < numberList.size(); i++) {
            SelectNumberItemView item = new SelectNumberItemView(context);
            item.setText(numberList.get(i).name);
            item.setValue(numberList.get(i).value);
            item.setOnClickListener(this);
            // The first option starts selected and its value goes to the presenter; if parsing
            // fails, the exception is swallowed and the item stays highlighted without the number
            // changing.
            if (i == 0) {
                selectedItem = item;
                selectedItem.setSelected(true);
                try{
                    presenter.updateBuyNumber(Long.valueOf(numberList.get(i).value));
                } catch (Exception exception) {
                }
            } else {
                item.setSelected(false);
            }
            wrapView.addView(item);
        }

        firstRow.addView(wrapView);
        return firstRow;
    }

    /**
     * 生成一行布局
     */
    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return rowLayout;
    }

    /**
     * 生成分隔线
     */
    private View createDivider(){
        ImageView divider = new ImageView(context);
        divider.setBackgroundResource(R.color.taosku_divider_bg);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    @Override
    public View getRootView() {
        // Returns the container that was passed in, not the inflated panel.
        return container;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box, including through clearInput and updateInputStyle, leaves the buy
        // number unchanged.
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }

        long tempCount = 0L;
        try {
            tempCount = Long.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
            // Above the limit the value is clamped to getMaxDonateNumber, so typing 120 with a
            // limit of 100 sends 100. Text that Long cannot parse, such as too many digits, lands
            // in the catch and is clamped the same way. The finally block sends the resulting
            // value.
            if (presenter.isInputNumberExceed(tempCount)) {
                tempCount = presenter.getMaxDonateNumber();
                showMaxDonateLimit();
            }
        } catch (Exception e) {
            tempCount = presenter.getMaxDonateNumber();
            showMaxDonateLimit();
        } finally {
            presenter.updateBuyNumber(tempCount);
        }
    }

    /**
     * 超出单次最大限额提示
     */
    private void showMaxDonateLimit() {
        // Divides by 10000.0 to show the limit in units of ten thousand yuan, so 50000 reads 5.0.
        // Rewriting the box runs afterTextChanged again with the limit itself, and the cursor is
        // then moved to the end.
        CommonUtils.showToast("单笔最大捐赠金额为 " + (presenter.getMaxDonateNumber()) / 10000.0 + "万元");
        inputEdit.setText(String.valueOf(presenter.getMaxDonateNumber()));
        inputEdit.setSelection(inputEdit.getText().length());
    }

    @Override
    public void onClick(View v) {
        if (v instanceof SelectNumberItemView) {
            try {
                // If the box was active it is emptied first, and afterTextChanged ignores that
                // empty text.
                if (inputFocused) {
                    clearInput();
                }
                // A non-numeric item value throws here, before selectItem, so the selection does
                // not move.
                presenter.updateBuyNumber(Long.valueOf(((SelectNumberItemView) v).getValue()));
                selectItem(v);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first touch on the box resets the number to 0 and makes the box the selection;
        // returning false lets the EditText still handle the touch normally.
        if (!inputFocused) {
            presenter.updateBuyNumber(0L);
            selectItem(v);
        }
        return false;
    }

    /**
     * 清除已输入内容
     */
    private void clearInput() {
        inputEdit.setText("");
    }

    /**
     * 选中参数
     * @param v 选中的参数控件
     */
    private void selectItem(View v) {
        // The previous choice is cleared before selectedItem is replaced, so deselectCurrent and
        // clearFocus act on the old view.
        deselectCurrent();
        selectedItem.clearFocus();
        v.requestFocus();
        selectedItem = v;
        highlightItem(v);
    }

    /**
     * 取消对已选中参数的选择状态
     */
    private void deselectCurrent() {
        // When the previous choice was the box, leaving it resets its style, empties it and hides
        // the keyboard.
        if (selectedItem != null && selectedItem instanceof SelectNumberItemView) {
            ((SelectNumberItemView) selectedItem).setSelected(false);
        } else {
            setInputFocused(false);
        }
    }

    /**
     * 选中对应的参数
     * @param v 对应的参数控件
     */
    private void highlightItem(View v) {
        if (v != null && v instanceof SelectNumberItemView) {
            ((SelectNumberItemView) v).setSelected(true);
        } else {
            setInputFocused(true);
        }
    }

    /**
     * 设置输入框焦点
     */
    private void setInputFocused(boolean focused) {
        inputFocused = focused;
        updateInputStyle(focused);
    }

    /**
     * 输入框拿到焦点，更新输入框文本样式
     */
    private void updateInputStyle(boolean focused) {
        if (focused) {
            inputEdit.setBackgroundResource(R.drawable.taosku_selectnumber_input_selected_bg);
        } else {
            inputEdit.setBackgroundResource(R.drawable.taosku_selectnumber_input_normal_bg);
            // Leaving the box always empties it, and that empty text does not change the buy
            // number.
            inputEdit.setText("");
            hideKeyBoard();
        }
    }

    @Override
    public void onViewInvisible() {
        // Uses inputEdit, so setNumberList must have run first.
        hideKeyBoard();
    }

    @Override
    public void onViewVisible() {

    }

    public void hideKeyBoard(){
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }
}
