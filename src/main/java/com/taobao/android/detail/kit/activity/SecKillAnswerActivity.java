/*
 * Hosts a seckill question screen supplied by an SDK view and wires it to this app. onCreate
 * builds the view with a custom submit button, gives it an image loader, sets it as the whole
 * content and, if the Intent carries a SeckillQstBean under SEC_KILL_ANSWER, loads it. The pause,
 * resume, stop and destroy callbacks are then passed on to the view after the superclass handles
 * them.
 */
package com.taobao.android.detail.kit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taobao.sdk.seckill.TaobaoDetailSeckillAnswerView;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

import java.io.Serializable;

public class SecKillAnswerActivity extends BaseActivity {
    public static final String SEC_KILL_ANSWER = "SEC_KILL_ANSWER";
    private TaobaoDetailSeckillAnswerView mTaobaoDetailSeckillAnswerView;

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTaobaoDetailSeckillAnswerView = new TaobaoDetailSeckillAnswerView(this) {
            @Override
            public void initSubmitAnswerButton() {
                // Creates the button once; a later call keeps the existing submitAnswer.
                if (submitAnswer == null) {

                    // Sizes are in dp converted by density: at density 2.0 the width is ceil(116 *
                    // 2.0) = 232 px and each margin ceil(2.0) = 2 px; at 1.5 the width is 174 px
                    // and margins round up from 1.5 to 2 px.
                    float d = getResources().getDisplayMetrics().density;
                    submitAnswer = new Button(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            (int) Math.ceil(116 * d),
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = (int) Math.ceil(d * 1);
                    params.bottomMargin = (int) Math.ceil(d * 1);
                    submitAnswer.setLayoutParams(params);
                    submitAnswer.setVisibility(View.GONE);
                    submitAnswer.setText("立即秒杀");
                    submitAnswer.setTextColor(Color.BLACK);
                    submitAnswer.setGravity(Gravity.CENTER);
                    // Paint text size is in raw pixels, so 16 * d gives 16 dp text, e.g. 32 px at
                    // density 2.0.
                    submitAnswer.getPaint().setTextSize(16 * d);
                    submitAnswer.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        };
        mTaobaoDetailSeckillAnswerView.setSeckillImageLoader(new SecKillImageLoaderImpl(this));
        this.setContentView(mTaobaoDetailSeckillAnswerView);
        if (getIntent() != null) {
            Serializable serializable = getIntent().getSerializableExtra(SEC_KILL_ANSWER);
            // A missing or differently typed extra leaves the view without question data.
            if (serializable != null && serializable instanceof SeckillQstBean) {
                SeckillQstBean seckillQstBean = (SeckillQstBean) serializable;
                mTaobaoDetailSeckillAnswerView.initData(this, seckillQstBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onResume();
        }
    }
}
