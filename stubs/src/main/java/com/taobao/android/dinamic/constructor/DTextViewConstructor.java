// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the text view constructor.
package com.taobao.android.dinamic.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.dinamic.dinamic.c;

public class DTextViewConstructor extends c {
    @Override
    public View initializeView(String name, Context context, AttributeSet attributeSet) {
        return new TextView(context, attributeSet);
    }

    public void setText(TextView view, String text) {
        view.setText(text);
    }
}
