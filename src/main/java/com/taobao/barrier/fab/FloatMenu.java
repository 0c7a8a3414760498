/*
 * Full-screen overlay that lays out a list of UI components as a grid of ripple buttons inside an
 * inflated TableLayout. setButtons rebuilds the grid on each call, using two columns for an even
 * count and three for an odd one, and pads the final row with blank cells. Taps on a button, the
 * empty area or the cancel view, and releasing Back, all go to BarrierWndManager.MenuControl,
 * which either dispatches the component click or removes the menu.
 */
package com.taobao.barrier.fab;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.taobao.barrier.core.R;

import java.util.List;

class FloatMenu extends FrameLayout {

    private static final int COLUMN_NUM_2 = 2;
    private static final int COLUMN_NUM_3 = 3;
    /**
     * Columns per row, chosen by setButtons; stays 0 until setButtons is first called.
     */
    private int mColumnNum;

    private TableLayout mTableLayout;

    private View mCancalView;

    public FloatMenu(Context context) {
        super(context);
        init(context);
    }

    public FloatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Renders this view and its children through a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.layout_floatmenu,this);
        mTableLayout = (TableLayout) findViewById(R.id.fm_tablelayout);
        // Clicks that land on the container itself, outside any button, close the menu.
        setOnClickListener(mOnEmptyAreaClicked);
        mCancalView = findViewById(R.id.fm_quit);
        mCancalView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BarrierWndManager.MenuControl.removeMenu();
            }
        });


    }

    public void setButtons(List<IBarrierUIComponent> components){
        // The previous grid is cleared first, so a null or empty list leaves the menu with no
        // buttons.
        mTableLayout.removeAllViews();

        if(components != null && components.size() > 0){
            Context context = getContext();
            Resources resources = context.getResources();

            int count = components.size();

            int lastEmptyColumnNum = 0;
            TableRow tableRow = null;
            // Even counts fill 2-column rows exactly; odd counts use 3 columns, so 5 items give
            // one full row plus a row of two.
            if(count % 2 == 0){
                mColumnNum = COLUMN_NUM_2;
            }else {
                mColumnNum = COLUMN_NUM_3;
            }
            int columnIndex = 0;
            for (int i = 0;i < count ; i ++){
                RippleView emptyItem = inflateItemView(context, components.get(i));

                if(tableRow == null){
                    tableRow = new TableRow(context);
                }

                tableRow.addView(emptyItem, rowLayoutParams());
                // Once the last column is filled, the row is attached and reset, so a new TableRow
                // is created for the next item.
                if(columnIndex == mColumnNum - 1){
                    mTableLayout.addView(tableRow, tableLayoutParams());
                    tableRow = null;
                }

                if(i == count - 1){
                    // Blank cells needed after the final item: 5 items in 3 columns end at column
                    // 1, giving 3-1-1 = 1 blank; 3 items end at column 2, giving 0.
                    lastEmptyColumnNum = mColumnNum - columnIndex - 1;
                }

                columnIndex ++;
                if(columnIndex >= mColumnNum){
                    columnIndex = 0;
                }
            }

            // pad the last, incomplete row with empty items
            if(lastEmptyColumnNum > 0 && tableRow != null){
                for(int i = 0;i < lastEmptyColumnNum; i ++){
                    RippleView emptyItem = inflateItemView(context, null);
                    tableRow.addView(emptyItem, rowLayoutParams());
                }

                // The loop attaches only full rows, so the incomplete row is added here after its
                // padding.
                mTableLayout.addView(tableRow, tableLayoutParams());
            }
        }
    }

    private final View.OnClickListener mOnEmptyAreaClicked = new OnClickListener() {
        @Override
        public void onClick(View v) {
            BarrierWndManager.MenuControl.removeMenu();
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatched = true;
        // Back is consumed on key release to close the menu; every other event, including the Back
        // press itself, takes normal dispatch.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.ACTION_UP == event.getAction()){
            BarrierWndManager.MenuControl.removeMenu();
        }else {
            dispatched = super.dispatchKeyEvent(event);
        }

        return dispatched;
    }

    private TableRow.LayoutParams rowLayoutParams(){
        // Weight 1 spreads the cells evenly across the row, whatever their wrapped size.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT ,
                TableRow.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private TableLayout.LayoutParams tableLayoutParams(){
        return new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT
                , TableLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private RippleView inflateItemView(Context context, final IBarrierUIComponent component){
        // Inflated without a parent; the row's layout params are applied later by addView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_floatmenu_item,null);
        RippleView rippleView = (RippleView) itemView;
        TextView itemTv = (TextView) itemView.findViewById(R.id.fm_item_tv);

        // A null component yields a blank placeholder with no text, icon, tag or click handling.
        if(component != null){
            itemTv.setTag(component.getOnComponentClicked());
            // Zero means no icon; otherwise the drawable is placed above the text.
            if(component.iconRes() != 0){
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, component.iconRes(), 0, 0);
            }
            itemTv.setText(component.title());

            // The click is dispatched only after the ripple animation finishes, and this menu is
            // passed along with the component.
            rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    BarrierWndManager.MenuControl.clickComponent(component, FloatMenu.this);
                }
            });
        }

        return rippleView;
    }

}
