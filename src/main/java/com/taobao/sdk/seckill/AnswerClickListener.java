/*
 * Moves the active answer slot of a DetailSecKillAnswerView to the EditText the user clicks. The
 * clicked field's AnswerTag supplies the slot index and an optional option view: the old slot gets
 * its border reset, the clicked field is cleared and becomes current, and the option is
 * highlighted and enabled.
 */
package com.taobao.sdk.seckill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class AnswerClickListener implements View.OnClickListener{

	final DetailSecKillAnswerView view;
	
	AnswerClickListener(DetailSecKillAnswerView v){
		view = v;
	}
	
	@Override
    public void onClick(View v) {
        if (null != v) {
            Object o = v.getTag();
            if (o instanceof DetailSecKillAnswerView.AnswerTag && v instanceof EditText) {
                DetailSecKillAnswerView.AnswerTag tag = (DetailSecKillAnswerView.AnswerTag) o;
                // Both the tag index and currAnswerIndex must be below answer.size() so get()
                // stays in range; otherwise the slot switch is skipped.
                if (null != tag.index && tag.index.intValue() < view.answer.size() && view.currAnswerIndex < view.answer.size()) {
                    view.answer.get(view.currAnswerIndex).setBackgroundDrawable(view.answerbord);
                    ((EditText) v).setText("");
                    view.currAnswerIndex = tag.index.intValue();
                    if (null != tag.optionView) {
                        tag.optionView.setBackgroundColor(view.SELECT_COLOR);
                        tag.optionView.setEnabled(true);
                        if (tag.optionView instanceof Button){
                            ((Button) tag.optionView).getPaint().setColor(view.SELECT_TEXT_COLOR);
                        }
                    }
                }
                // Runs even when the range check fails, so the clicked field always gets the
                // answerbording background.
                v.setBackgroundDrawable(view.answerbording);
            }
        }
    }
	
}
