package com.taobao.android.detail.kit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.hot.HotAnswerRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot item's quiz (HotAnswerActivity) on item 520000000001: its question and answer pages. */
@RunWith(RobolectricTestRunner.class)
public class HotAnswerTest {

    private static final String ITEM = "520000000001";

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static JSONObject hot() {
        return LocalServer.get().store().section("hot").getJSONObject(ITEM);
    }

    /** Fetches the hot item's question and opens the quiz the way the detail page's subscriber does. */
    private HotAnswerActivity openQuiz(long amount) throws Exception {
        final HotAnswerModel[] question = new HotAnswerModel[1];
        new HotAnswerRequest(ITEM, null, new RequestListener<HotAnswerModel, anetwork.channel.Response>() {
            @Override
            public void onSuccess(HotAnswerModel model) {
                question[0] = model;
            }

            @Override
            public void onFailure(anetwork.channel.Response response) {
            }
        }).execute();
        settle();
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        HotAnswerActivity.startActivity(detail, question[0], null, ITEM, "", amount);
        Intent started = shadowOf(detail).getNextStartedActivity();
        HotAnswerActivity quiz = Robolectric.buildActivity(HotAnswerActivity.class, started).setup().get();
        assertEquals(hot().getString("question"), ((TextView) ((ViewGroup) quiz.findViewById(R.id.hot_answer_view)).getChildAt(0)).getText().toString());
        return quiz;
    }

    private static void submit(HotAnswerActivity quiz, String text) throws Exception {
        ViewGroup view = (ViewGroup) quiz.findViewById(R.id.hot_answer_view);
        ((EditText) view.getChildAt(1)).setText(text);
        view.getChildAt(2).performClick();
        settle();
    }

    @Test
    public void theHotItemQuizChecksTheAnswer() throws Exception {
        hot().put("stock", 10);
        HotAnswerActivity quiz = openQuiz(1);
        ShadowToast.reset();
        submit(quiz, "14");
        assertTrue(quiz.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theHotItemQuizTellsWhyItRefuses() throws Exception {
        hot().put("stock", 10);
        submit(openQuiz(1), "13");
        assertEquals("回答错误，请重新抢购", ShadowToast.getTextOfLatestToast());

        submit(openQuiz(3), "14");
        assertEquals("超过限购数量，请重新抢购", ShadowToast.getTextOfLatestToast());

        hot().put("stock", 0);
        submit(openQuiz(1), "14");
        assertEquals("亲，很抱歉此商品已抢购结束了", ShadowToast.getTextOfLatestToast());
    }
}
