package com.taobao.android.order.kit.dynamic.view;

/**
 * Records the space between the bottom of the text and the bottom of the view.
 */
class MarginUpdater implements Runnable{

    private final ExpandableTextView textView;


    MarginUpdater(ExpandableTextView targetTextView)
    {
        this.textView = targetTextView;
    }

    @Override
    public void run() {
        // Valid only after both views have been laid out, since their heights are zero before
        // that.
        textView.mMarginBetweenTxtAndBottom = textView.getHeight() - textView.mTv.getHeight();
    }
}
