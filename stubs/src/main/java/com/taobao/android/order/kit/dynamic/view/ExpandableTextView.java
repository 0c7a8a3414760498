// Stand-in for the order kit's expandable memo text (not in the tree): shows at most the given number of lines, ended
// by an ellipsis; a tap shows the whole text and another folds it again.
package com.taobao.android.order.kit.dynamic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView implements View.OnClickListener {
    private int displayLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    public void setDisplayLines(int lines) {
        displayLines = lines;
        setMaxLines(expanded ? Integer.MAX_VALUE : lines);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : displayLines);
    }
}
