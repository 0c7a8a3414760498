/*
 * Handles clicks on the answer input boxes, acting only on an EditText tagged with a
 * SelectedAnswer. It moves the highlight from the current box to the clicked one, clears the
 * clicked box's text and stores its index as the view's current answer. It also gives the linked
 * button its enabled, selected style.
 */
package com.taobao.sdk.seckill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class AnswerBoxClickListener implements View.OnClickListener {
    final DetailSecKillAnswerView view;
    AnswerBoxClickListener(DetailSecKillAnswerView v){
        view = v;
    }

    @Override
    public void onClick(View v) {
        if(v!=null) {
            Object tag = v.getTag();
            if (tag instanceof DetailSecKillAnswerView.SelectedAnswer && v instanceof EditText) {
                DetailSecKillAnswerView.SelectedAnswer selected = (DetailSecKillAnswerView.SelectedAnswer) tag;
                // Both indices must be below answer.size() before the list is read. If either
                // check fails, the old box keeps its border, but the clicked box still gets the
                // active border below.
                if(selected.index!=null&&selected.index<view.answer.size() && view.currAnswerIndex<view.answer.size()) {
                    view.answer.get(view.currAnswerIndex).setBackgroundDrawable(view.answerbord);
                    ((EditText) v).setText("");
                    view.currAnswerIndex = selected.index;
                    if(selected.button!=null){
                        selected.button.setBackgroundColor(view.SELECT_COLOR);
                        selected.button.setEnabled(true);
                        if(selected.button instanceof Button){
                            ((Button)selected.button).getPaint().setColor(view.SELECT_TEXT_COLOR);
                        }
                    }
                }
                v.setBackgroundDrawable(view.answerbording);
            }
        }
    }
}
