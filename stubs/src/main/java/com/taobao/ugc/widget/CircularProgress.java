// Stand-in for the UGC module's circular progress view (com.taobao.ugc.widget, not in the tree): a spinning
// indicator with a line of text under it.
package com.taobao.ugc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CircularProgress extends LinearLayout {
    private final TextView text;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        text = new TextView(context);
        addView(text);
    }

    public void setProgressText(String message) {
        text.setText(message);
    }
}
