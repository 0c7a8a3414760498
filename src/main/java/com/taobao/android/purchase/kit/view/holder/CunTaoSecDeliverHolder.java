/*
 * Binds a delivery option card: a title, an optional icon, a price that can be struck through, a
 * description and an optional link arrow. bindData takes its values from the card's selected
 * OptionItem2 when there is one, and from the card's own fields otherwise. When nothing is
 * selected, it also writes a single synthesized option back into the component and checks it.
 * Clicks on the title or the arrow post a UrlEvent with the card and its URL on the context's
 * EventBus2, and these listeners exist only while the card has a URL.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionCard;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem2;

import java.util.ArrayList;
import java.util.List;

@ScanEvent
public class CunTaoSecDeliverHolder extends PurchaseViewHolder implements View.OnClickListener{
    @BindEvent(1030)
    public View view;
    public AliImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDesc;
    public TextView ivPrice;
    public ImageView ivLink;

    public CunTaoSecDeliverHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_cun_tao_sec_deliver, null);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvDesc = (TextView)view.findViewById(R.id.tv_desc);
        ivLink = (ImageView)view.findViewById(R.id.iv_link);
        ivIcon = (AliImageView)view.findViewById(R.id.img_icon);
        ivPrice = (TextView) view.findViewById(R.id.tv_deliver_price);
        return view;
    }

    @Override
    protected void bindData() {
        OptionCard optionCard = (OptionCard) component;
        // May be null; every value below is then taken from the card itself.
        OptionItem2 option = (OptionItem2) optionCard.getSelectedOption();
        String url = optionCard.getUrl();
        String icon = option != null ? option.getIcon() : optionCard.getIcon();
        String price = option != null ? option.getPrice() : optionCard.getPrice();
        String desc = option != null ? option.getDesc() : optionCard.getDesc();
        String title = option != null ? option.getTitle() : optionCard.getTitle();
        boolean needThroughLine = option != null ? option.needThroughLine() : optionCard.needThroughLine();


        // With no selected option, the card-level values are packed into one option with id "1",
        // and that id is set as checked, so the card then holds an option matching its checked id.
        // This changes the component itself, not just the view.
        if(option == null){
            JSONObject op = new JSONObject();
            try {
                op.put("optionId","1");
                op.put("title", title);
                op.put("chinesePrice", price);
                op.put("desc", desc);
                op.put("icon", icon);
                op.put("needThroughLine", needThroughLine);

                OptionItem2 option0 = new OptionItem2(op);
                List<OptionItem2> list = new ArrayList<>();
                list.add(option0);
                ((OptionCard) component).setOptions(list);
                ((OptionCard) component).setCheckedId("1");
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and the card keeps its earlier
                // options. The view is still bound from the values read above.
                e.printStackTrace();
            }
        }

        tvTitle.setText(title);
        if(!TextUtils.isEmpty(url)){
            ivLink.setVisibility(View.VISIBLE);
            ivLink.setOnClickListener(this);
            tvTitle.setOnClickListener(this);
            tvTitle.setClickable(true);
        }else{
            ivLink.setVisibility(View.GONE);
            ivLink.setOnClickListener(null);
            tvTitle.setOnClickListener(null);
            tvTitle.setClickable(false);
        }

        if(TextUtils.isEmpty(icon)){
            ivIcon.setVisibility(View.GONE);
        }else{
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(icon, ivIcon);
        }

        // Strike-through is cleared first, so a line from an earlier bind does not stay when the
        // new price does not need it.
        ivPrice.setPaintFlags(ivPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // If the price is empty and there is a description, the description moves into the price
        // slot and the separate description line is hidden. If there is a price, the description
        // shows on its own line and the price may be struck through; for example, price "12.00"
        // with needThroughLine true shows "12.00" crossed out. An empty description leaves the
        // description view as it was.
        if(TextUtils.isEmpty(price)){
            if(!TextUtils.isEmpty(desc)){
                tvDesc.setVisibility(View.GONE);
                ivPrice.setText(desc);
            }
        }else {
            if(!TextUtils.isEmpty(desc)){
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(desc);
            }
            if(needThroughLine){
                ivPrice.setPaintFlags(ivPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            ivPrice.setText(price);
        }


    }

    @Override
    public void onClick(View v) {
        OptionCard optionCard = (OptionCard) component;
        UrlEvent urlEvent = new UrlEvent(context,  optionCard, optionCard.getUrl());
        EventBus2.getInstance(context).postEvent(urlEvent);
    }
}
