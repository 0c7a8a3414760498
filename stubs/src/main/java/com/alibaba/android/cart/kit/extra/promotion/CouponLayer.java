// Stand-in for the cart kit's shop coupon layer (com.alibaba.android.cart.kit.extra.promotion.CouponLayer): a panel over
// the cart listing the shop's coupons (mtop.macao.market.activity.applycoupon.querycouponsfordetail, the seller's);
// a tap on one takes it (applycouponsfordetail) and a toast tells the answer. Back closes it.
package com.alibaba.android.cart.kit.extra.promotion;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.ICartFloatLayer;
import com.alibaba.android.cart.kit.model.ShopCell;
import com.alibaba.android.cart.kit.track.listener.CartTrackListener;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class CouponLayer implements ICartFloatLayer {

    private static final String QUERY_API = "mtop.macao.market.activity.applycoupon.querycouponsfordetail";
    private static final String FETCH_API = "mtop.macao.market.activity.applycoupon.applycouponsfordetail";

    private final Context context;
    private final String sellerId;
    private final LinearLayout view;
    private final LinearLayout rows;

    public CouponLayer(Context context, ShopCell shop, CartTrackListener pageTrackListener) {
        this.context = context;
        this.sellerId = shop == null || shop.getShopComponent() == null ? null : String.valueOf(shop.getShopComponent().getSellerId());
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        TextView title = new TextView(context);
        title.setText("店铺优惠券");
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        view.addView(title);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        view.addView(rows);
        JSONObject data = new JSONObject();
        data.put("sellerId", sellerId);
        send(QUERY_API, data, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONArray coupons = answer.getJSONArray("coupons");
                for (int i = 0; coupons != null && i < coupons.size(); i++) {
                    addRow(coupons.getJSONObject(i), answer.getString("mtop"));
                }
            }
        });
    }

    private void addRow(final JSONObject coupon, final String fetchApi) {
        TextView row = new TextView(context);
        row.setText(coupon.getString("title"));
        row.setTextColor(Color.rgb(0xFF, 0x50, 0x00));
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject data = new JSONObject();
                data.put("sellerId", sellerId);
                data.put("uuid", coupon.getString("uuid"));
                send(fetchApi == null ? FETCH_API : fetchApi, data, new Answer() {
                    @Override
                    public void onAnswer(JSONObject answer) {
                        JSONObject applyDo = answer.getJSONObject("applyDo");
                        if (applyDo != null) {
                            Toast.makeText(context, applyDo.getString("title") + " " + applyDo.getString("subtitle"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        rows.addView(row);
    }

    private interface Answer {
        void onAnswer(JSONObject answer);
    }

    private void send(String api, JSONObject data, final Answer answer) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion("1.0");
        request.setNeedSession(true);
        request.setData(data.toJSONString());
        Mtop.instance(context).build(request, null).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object o) {
                MtopResponse response = event.getMtopResponse();
                if (response != null && response.isApiSuccess()) {
                    answer.onAnswer(JSON.parseObject(response.getDataJsonObject().toString()));
                } else {
                    Toast.makeText(context, response == null ? "网络不可用，请稍后再试" : response.getRetMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }).asyncRequest();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean onBack() {
        return false;
    }
}
