/*
 * A header bar with three sort choices (default, by sales and by price) that highlights the chosen
 * one and reports taps. A tap goes to onClick, which records the choice in currentSelectedIndex,
 * restyles the labels and arrows through one of the select methods, then hands the index and the
 * tapped view to the Callback. selectSort only restyles and touches neither the index nor the
 * callback, so callers can sync the bar with a sort chosen elsewhere.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class ItemHeaderLinearLayout extends LinearLayout implements View.OnClickListener {


    /**
     * Values passed to Callback.call and accepted by selectSort.
     */
    public static final int SORT_TYPE_DEFAULT = 0;
    public static final int SORT_TYPE_SELL = 1;
    public static final int SORT_TYPE_PRICE = 2;

    /**
     * Updated only by taps; selectSort leaves it unchanged.
     */
    private int currentSelectedIndex;

    private TextView defaultSortTxt;
    private TextView sellSortTxt;
    private TextView priceSortTxt;

    private ImageView sellSortImg;
    private ImageView priceSortImg;

    private LinearLayout sellSortLinear;
    private LinearLayout priceSortLinear;

    private Callback mCallback;


    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public ItemHeaderLinearLayout(Context context) {

        // This constructor inflates nothing and leaves every child field null, so the select
        // methods need the attribute constructor.
        super(context);
    }

    public ItemHeaderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the header layout into this view itself, so the children below are found among
        // its own descendants.
        inflater.inflate(R.layout.jhs_item_sort_head, this);

        defaultSortTxt = (TextView) this.findViewById(R.id.jhs_default_sort);
        sellSortTxt = (TextView) this.findViewById(R.id.jhs_sell_sort);
        priceSortTxt = (TextView) this.findViewById(R.id.jhs_price_sort);

        sellSortImg = (ImageView) this.findViewById(R.id.jhs_sell_sort_img);
        priceSortImg = (ImageView) this.findViewById(R.id.jhs_price_sort_img);

        priceSortLinear = (LinearLayout) this.findViewById(R.id.jhs_price_sort_linear);
        sellSortLinear = (LinearLayout) this.findViewById(R.id.jhs_sell_sort_linear);


        defaultSortTxt.setOnClickListener(this);
        // Sales and price listen on their wrapping rows, so taps on the arrow count too; default
        // listens on its text.
        sellSortLinear.setOnClickListener(this);
        priceSortLinear.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.jhs_default_sort) {
            currentSelectedIndex = SORT_TYPE_DEFAULT;
            selectDefaultSort();
        }
        else if (id == R.id.jhs_sell_sort_linear) {
            currentSelectedIndex = SORT_TYPE_SELL;
            selectSellSort();
        }
        else if (id == R.id.jhs_price_sort_linear) {
            currentSelectedIndex = SORT_TYPE_PRICE;
            selectPriceSort();
        }
        // The callback fires on every click. A view with an unknown id keeps the previous index
        // and still reports it.
        if (mCallback != null) {
            mCallback.call(currentSelectedIndex, view);
        }
    }

    public void selectSort(int type) {
        switch (type) {
            case SORT_TYPE_DEFAULT:
                selectDefaultSort();
                break;
            case SORT_TYPE_SELL:
                selectSellSort();
                break;
            case SORT_TYPE_PRICE:
                selectPriceSort();
                break;
            // Unknown types fall back to the default style.
            default:
                selectDefaultSort();
                break;
        }
    }

    public void selectDefaultSort() {
        // Each select method gives the chosen label the main colour and the other two #333333.
        // Sales always uses a down arrow and price an up arrow, with only the chosen one in its
        // selected form.
        defaultSortTxt.setTextColor(getResources().getColor(R.color.jhs_c_main));
        sellSortTxt.setTextColor(Color.parseColor("#333333"));
        priceSortTxt.setTextColor(Color.parseColor("#333333"));

        priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_unselect);
        sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_unselect);
    }

    public void selectSellSort() {
        sellSortTxt.setTextColor(getResources().getColor(R.color.jhs_c_main));
        defaultSortTxt.setTextColor(Color.parseColor("#333333"));
        priceSortTxt.setTextColor(Color.parseColor("#333333"));

        sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_select);
        priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_unselect);
    }

    public void selectPriceSort() {
        priceSortTxt.setTextColor(getResources().getColor(R.color.jhs_c_main));
        sellSortTxt.setTextColor(Color.parseColor("#333333"));
        defaultSortTxt.setTextColor(Color.parseColor("#333333"));

        priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_select);
        sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_unselect);
    }

    /**
     * Receives the selected sort type and the tapped view.
     */
    public interface Callback {

        public void call(int index, View view);
    }
}
