// Stand-in for the SKU SDK's MacColorSelectTitleBar (outside code, in no part): the colour picker's title bar, a
// back button and the colour series title, whose arrow tells whether the series list is open.
package com.taobao.tao.sku.widget.maccolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.sku.R;

public class MacColorSelectTitleBar extends LinearLayout {

    public enum TitleBarIndex { BACKICON, TITLEVIEW }

    public interface TitleBarClickListener {
        void onTitleClick(TitleBarIndex index);
    }

    private final TextView back;
    private final TextView title;
    private String titleText;
    private boolean arrowUp;
    private TitleBarClickListener listener;

    public MacColorSelectTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("返回");
        back.setPadding(24, 0, 24, 0);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        back.setOnClickListener(new Click(TitleBarIndex.BACKICON));
        title.setOnClickListener(new Click(TitleBarIndex.TITLEVIEW));
        setTitle(context.getString(R.string.taosku_all_color_series));
    }

    public void setTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String text) {
        titleText = text;
        title.setText(text + (arrowUp ? " ▲" : " ▼"));
    }

    public void titleArrowChanged(boolean up) {
        arrowUp = up;
        setTitle(titleText);
    }

    private class Click implements View.OnClickListener {
        private final TitleBarIndex index;

        Click(TitleBarIndex index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTitleClick(index);
            }
        }
    }
}
