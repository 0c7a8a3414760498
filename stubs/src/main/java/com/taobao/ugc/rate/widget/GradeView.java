// Stand-in for the rate module's grade choice (com.taobao.ugc.rate.widget, not in the tree): one option of a grade
// row, showing the option's value, styled by the grade style, highlighted while checked.
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

import com.taobao.ugc.rate.fields.Option;
import com.taobao.ugc.rate.fields.style.GradeStyle;
import com.taobao.ugc.rate.util.ViewStyler;

public class GradeView extends TextView implements Checkable {
    private boolean checked;
    private Option option;

    public GradeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        refresh();
    }

    public void bindData(GradeStyle style, Option option) {
        this.option = option;
        setText(option != null ? option.value : null);
        if (style != null) {
            ViewStyler.setEnabled(this, style.enabled);
        }
    }

    public Option getOption() {
        return option;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        setTextColor(checked ? Color.WHITE : Color.DKGRAY);
        setBackgroundColor(checked ? 0xFFFF5000 : Color.TRANSPARENT);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
