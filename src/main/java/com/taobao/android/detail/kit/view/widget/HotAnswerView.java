package com.taobao.android.detail.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;

/**
 * The hot-item quiz: shows the question and hands the typed answer to the registered CheckAnswer
 * when the button is pressed.
 */
public class HotAnswerView extends LinearLayout implements View.OnClickListener {

    public interface CheckAnswer {
        void check(String answer);
    }

    private final TextView mQuestion;
    private final EditText mAnswer;
    private CheckAnswer mCheckAnswer;

    public HotAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mQuestion = new TextView(context);
        mAnswer = new EditText(context);
        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(this);
        addView(mQuestion);
        addView(mAnswer);
        addView(submit);
    }

    public HotAnswerView initData(HotAnswerModel model) {
        mQuestion.setText(model.question);
        return this;
    }

    public void registerListener(CheckAnswer checkAnswer) {
        mCheckAnswer = checkAnswer;
    }

    @Override
    public void onClick(View v) {
        if (mCheckAnswer != null) {
            mCheckAnswer.check(mAnswer.getText().toString().trim());
        }
    }
}
