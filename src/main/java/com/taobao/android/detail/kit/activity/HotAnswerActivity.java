/*
 * Shows a question the user must answer before buying a hot item, then sends the answer to the
 * server for checking. Callers launch it through startActivity, which packs the question model,
 * item and SKU ids, SKU amount and the check API into Intent extras. onCreate builds the title
 * bar, loads the model into the HotAnswerView and registers AnswerCheckListener, which calls
 * answerCheck on submit. answerCheck reads the remaining extras back and fires a check request
 * whose result goes to AnswerResultListener, which closes this screen.
 */
package com.taobao.android.detail.kit.activity;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.theme.ThemeColors;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.ViewStyleUtils;
import com.taobao.android.detail.kit.view.widget.HotAnswerView;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.hot.HotAnswerCheckRequest;
import com.taobao.android.detail.sdk.request.hot.HotAnswerCheckUrlParams;

import java.io.Serializable;

public class HotAnswerActivity extends BaseActivity {
    public static final String HOT_ANSWER_MODEL = "hot_answer_model";
    public static final String HOT_ITEM_ID = "hot_item_id";
    public static final String HOT_ITEM_SKU_ID = "hot_item_sku_id";
    public static final String HOT_ITEM_SKU_AMOUNT = "hot_item_sku_amount";
    public static final String HOT_ITEM_ANSWER_API = "hot_item_answer_api";

    private HotAnswerModel mHotAnswerModel;
    private HotAnswerView mAnswerView;


    private final String TIP_ERROR_SERVER_BUSY = "出错了，请重新抢购";
    private final String TIP_ERROR_LIMIT = "超过限购数量，请重新抢购";
    private final String TIP_ERROR_GAMEOVER = "亲，很抱歉此商品已抢购结束了";
    private final String TIP_ERROR_ANSWER = "回答错误，请重新抢购";
    private final String TIP_ERROR_UNKNOWN = "手太慢啦，请重新抢购";


    /**
     * The model travels as a Serializable extra under HOT_ANSWER_MODEL; onCreate ignores it unless
     * it is a HotAnswerModel.
     */
    public static void startActivity(Context context, HotAnswerModel hotAnswerModel, String answerApi, String itemId,
                                     String skuId, long skuAmount) {
        Intent intent = new Intent(context, HotAnswerActivity.class);
        intent.putExtra(HOT_ANSWER_MODEL, hotAnswerModel);
        intent.putExtra(HOT_ITEM_ID, itemId);
        intent.putExtra(HOT_ITEM_SKU_ID, skuId);
        intent.putExtra(HOT_ITEM_SKU_AMOUNT, skuAmount);
        intent.putExtra(HOT_ITEM_ANSWER_API, answerApi);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.detail_hot_answer);

        View titleBar = this.findViewById(R.id.title_bar);
        // Sizes the custom title bar to the action bar height while letting it fill the width.
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.getActionBarHeight(this)));
        TextView titleView = (TextView)this.findViewById(R.id.l_back);
        titleView.setOnClickListener(new BackClickListener(this));
        mAnswerView = (HotAnswerView)this.findViewById(R.id.hot_answer_view);

        if (getIntent() != null) {
            Serializable serializable = getIntent().getSerializableExtra(HOT_ANSWER_MODEL);
            // If the extra is missing or of another type, mHotAnswerModel stays null and no check
            // listener is registered, so answers cannot be submitted.
            if (serializable != null && serializable instanceof HotAnswerModel) {
                mHotAnswerModel = (HotAnswerModel)serializable;
                mAnswerView.initData(mHotAnswerModel).registerListener(new AnswerCheckListener(this));
            }

        }

        // Skin colours apply only in the Tmall app with a bar skin available; any exception here
        // is swallowed, leaving the layout's default title bar styling.
        try {
            if (AppUtils.isTmallApp() && ThemeColors.getInstance().hasBarSkin()) {
                ThemeColors.BarSkin barSkin = ThemeColors.getInstance().getBarSkin();
                titleBar.setBackgroundColor(barSkin.bgColor);
                titleBar.setBackgroundDrawable(barSkin.bgImgDrawable);
                ViewStyleUtils.setIconColor(titleView, barSkin.iconColor, barSkin.iconBgColor);
                TextView title = (TextView)this.findViewById(R.id.title);
                title.setTextColor(barSkin.textColor);
            }
        } catch (Exception ignore) {
        }

    }

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    final void answerCheck(String answer) {
        String itemId = getIntent().getStringExtra(HOT_ITEM_ID);
        String itemSkuId = getIntent().getStringExtra(HOT_ITEM_SKU_ID);
        // Amount defaults to 1 when the extra is absent; extras are read at submit time rather
        // than cached in onCreate.
        long skuAmount = getIntent().getLongExtra(HOT_ITEM_SKU_AMOUNT, 1);
        String api = getIntent().getStringExtra(HOT_ITEM_ANSWER_API);

        // mHotAnswerModel must be non-null here; it supplies the sign sent with the answer.
        HotAnswerCheckUrlParams params = new HotAnswerCheckUrlParams(answer, itemId, itemSkuId, mHotAnswerModel.sign, skuAmount);
        HotAnswerCheckRequest request = new HotAnswerCheckRequest(params, api, new AnswerResultListener(this));
        request.execute();
    }
}
