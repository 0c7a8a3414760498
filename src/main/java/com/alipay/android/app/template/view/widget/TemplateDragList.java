/*
 * Template component that shows a reorderable list of strings in a drag-sort list view and reports
 * the new order. Scripts set the list and the edit mode through setters registered in putJsConfig,
 * and setList fills the payments list. fillElementView builds the adapter on that list, attaches
 * the drag callbacks and sizes the view from the item count at that moment. Drops reorder the
 * adapter, and getValue reads the original indices back in their current order.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.widget.draglist.BlockEditModeUtil;
import com.alipay.android.app.template.view.widget.draglist.DragListAdapter;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;
import com.taobao.verify.Verifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TemplateDragList extends TBaseComponent {
    private DragSortListView listView = null;
    /**
     * Read from the window's switch_seq variable in setList; when false, fillElementView resets
     * the computed height to 0.
     */
    private boolean sequenceSwitch = false;// 是否开启顺序切换
    /**
     * Each entry pairs a display string with its original position in the script list.
     */
    private List<Payment> payments = new ArrayList<Payment>();// 数据源list
    /**
     * Created in fillElementView, so it stays null until the view is filled; it is package-visible
     * for the drop listener.
     */
    DragListAdapter adapter;
    private int totalHeight;
    /**
     * The drop, remove and scroll callbacks are built with this component and attached to the list
     * in fillElementView.
     */
    private DragSortListView.DropListener dropListener = new DragDropListener(this);
    private DragSortListView.RemoveListener removeListener = new ItemRemoveListener(this);
    private DragSortListView.DragScrollProfile dragScrollProfile = new DragScrollListener(this);

    public TemplateDragList(TemplateLayoutParams layoutParams,
                            TemplateWindow mWindow) {
        super(layoutParams, mWindow);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Registers list and editMode as script fields, each bound by reflection to the public setter
     * with the matching parameter type; getMethod throws NoSuchMethodException if a setter is
     * renamed or stops being public.
     */
    @Override
    public void putJsConfig(TScriptConfigHelper tScriptConfigHelper,
                            String key) throws NoSuchMethodException {
        super.putJsConfig(tScriptConfigHelper, key);
        // 设置列表数据
        Method setList = getClass().getMethod("setList", String.class);
        tScriptConfigHelper.putFieldConfig(this.getJsObjName(), "list", null,
                setList);
        // 设置编辑状态
        Method setEditMode = getClass()
                .getMethod("setEditMode", boolean.class);
        tScriptConfigHelper.putFieldConfig(this.getJsObjName(), "editMode",
                null, setEditMode);
    }

    /**
     * Has no effect before fillElementView has created the adapter.
     */
    public void setEditMode(boolean editMode) {
        if (adapter != null) {
            adapter.setEditMode(editMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses a JSON array and appends one Payment per element, with value set to its index; e.g.
     * ["a","b"] adds (a,0) and (b,1). Entries are appended, so a second call adds items whose
     * values start at 0 again.
     */
    public void setList(String lists) {
        // A missing var object leaves the previous switch setting unchanged.
        if (mWindow.getVarJson() != null) {
            sequenceSwitch = mWindow.getVarJson().optBoolean("switch_seq");
        }
        JSONArray array = new JSONArray(lists);
        int size = array.length();
        for (int index = 0; index < size; index++) {
            String value = array.getString(index);
            Payment payment = new Payment();
            payment.payment = value;
            payment.value = index;

            payments.add(payment);
        }
    }

    /**
     * Only creates the list view and registers it as this element's view; the adapter and
     * listeners come later in fillElementView.
     */
    @Override
    void inflateView(Activity activity) {
        listView = new DragSortListView(activity);
        this.mElementView = listView;
        mProparser.view = listView;

    }

    /**
     * Walks the adapter in display order and appends each item's original index plus a space; e.g.
     * after the first of three items is dragged to the end, it returns "1 2 0 ".
     */
    @Override
    public String getValue() {
        boolean hasChanged = false;
        String changeValues = "";
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Payment payment = adapter.getItem(i);
                if (i != payment.value) {
                    hasChanged = true;
                }
                changeValues += payment.value;
                changeValues += " ";
            }
        }
        // An unchanged order, or a missing adapter, yields an empty string rather than the index
        // list.
        changeValues = hasChanged ? changeValues : "";
        return changeValues;
    }

    /**
     * Children are only kept in the element list; no child view is attached to the list view here.
     */
    @Override
    public void addChild(TElement childElement) {
        // 容器单独处理
        this.mChildElements.add(childElement);
    }

    @Override
    public void removeChild(TElement child) {
        // The adapter only exists after fillElementView.
        adapter.remove(child);
    }

    /**
     * Must follow inflateView, which creates the list view that is initialised here.
     */
    @Override
    public void fillElementView(Activity activity) {
        super.fillElementView(activity);

        listView.init();

        adapter = new DragListAdapter(activity);
        adapter.setList(payments);
        // The edit-mode helper starts with the current item count, which is the index range the
        // drop listener's switchItem calls refer to.
        BlockEditModeUtil.getInstance().startEditMode(
                payments != null ? payments.size() : 0);
        // fill list
        listView.setAdapter(adapter);

        listView.setDropListener(dropListener);
        listView.setRemoveListener(removeListener);
        listView.setDragScrollProfile(dragScrollProfile);

        int payTypeSize = 0;
        int offset = 0; // 单元格高度
        if (payments != null) {
            payTypeSize = payments.size();
            // Each row is 43 times UiUtil.DP pixels, truncated to an int.
            offset = (int) (43 * UiUtil.DP);
        }
        // 先根据ListView中子布局的个数计算ListView的总高度
        totalHeight = payTypeSize * offset;
        ///listView中 item间距为1px,计算多余间距
        if (totalHeight > 0) {
            totalHeight += listView.getPaddingTop()
                    + listView.getPaddingBottom();
            // Adds extra pixels for the 1px dividers: 1 below four rows, otherwise
            // payTypeSize/4*4+1; e.g. 5 rows give 5 and 8 rows give 9.
            int interal = payTypeSize >= 4 ? payTypeSize / 4 * 4 + 1 : 1;
            // The pixel total plus the extra is divided back by UiUtil.DP and stored as a
            // block-layout height; e.g. 3 rows at DP 2 with no padding give 258 px, plus 1, so a
            // height of 129.
            mProparser.heightStr = (int) ((interal + totalHeight) / UiUtil.DP);
            mProparser.layoutType = LayoutType.BLOCK;
        }
        listView.setDividerHeight(1);// 设置item间分割线宽度
        listView.setDivider(new ColorDrawable(0xffcccccc));// 设置分割线颜色
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置listView默认无边框
        adapter.notifyDataSetChanged();
        // Without the switch_seq flag, the height computed above is discarded and set to 0.
        if (!sequenceSwitch) {
            mProparser.heightStr = 0;
        }
    }

    /**
     * One list row: the display string, its original index in the script list, and a view field.
     */
    public static class Payment {
        public String payment;
        public int value;
        public View view;

        public Payment() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
