/*
 * Shows shop promotions as one EntranceList entry with a trailing icon; a tap posts an event
 * carrying the promotion list. fillData turns at most showShopActivitySize promotions into
 * entries, each pairing the icon text with its content lines joined by ';'. It then builds a fresh
 * right-side view and applies theme styles to the right view, the list, its icons and its texts.
 * onClick reads the mShopPromotions that fillData stored.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.sdk.event.basic.OpenShopPromotionEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotion2ViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class ShopPromotion2ViewHolder extends DetailViewHolder<ShopPromotion2ViewModel> implements View.OnClickListener{


    private List<EntranceList.EntranceItem> mItems;
    private EntranceList mEntranceList;
    private List<ResourceNode.ShopPromotion> mShopPromotions;
    /**
     * Holds the model's icon-font text, which is shown only in the Tmall app.
     */
    private String rightIcon ="";

    public ShopPromotion2ViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {

        EntranceList entranceList = new EntranceList(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);  
        entranceList.setLayoutParams(lp);

        mEntranceList = entranceList;
        // The whole list is one click target, handled by onClick below.
        mEntranceList.setOnClickListener(this);

        return entranceList;
    }

    @Override
    protected void fillData(ShopPromotion2ViewModel viewModel) {
        // viewModel is dereferenced at once, so fillData needs a non-null model.
        int showShopActivitySize = viewModel.showShopActivitySize;
        mShopPromotions = viewModel.shopPromotions;
        rightIcon = viewModel.rightIcon;
        if(mShopPromotions!=null){
            mItems = new ArrayList<EntranceList.EntranceItem>();
            // Loops up to the smaller of the list size and showShopActivitySize; for example, 5
            // promotions with a limit of 3 give 3 entries, and a limit of 0 or less gives none.
            for(int i=0; i< (mShopPromotions.size() < showShopActivitySize? mShopPromotions.size():showShopActivitySize);i++){
                ResourceNode.ShopPromotion sp = mShopPromotions.get(i);

                String content ="";
                List<String> ctn = sp.content;
                if(ctn !=null){
                    StringBuilder sb = new StringBuilder();
                    // Separators go between elements only, so ["a","b","c"] becomes "a;b;c" with
                    // no trailing ';'.
                    for(int j=0;j<ctn.size();j++){
                        String s= ctn.get(j);
                        sb.append(s);
                        if(j != ctn.size() -1 ) {
                            sb.append(';');
                        }
                    }
                    content = sb.toString();
                }
                mItems.add(new EntranceList.EntranceItem(sp.iconText, content));
            }

        }
        mEntranceList.setData(mItems, 1);
        // A new right-side view is created on every bind and handed to setRightView.
        DetailIconFontTextView right = new DetailIconFontTextView(mEntranceList.getContext());
        right.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        right.setGravity(Gravity.CENTER);
        right.setTextColor(mContext.getResources().getColor(R.color.detail_666666));
        // In Tmall, an empty rightIcon leaves the view with no text; other apps always show the
        // arrow string resource.
        if(DetailUtils.isTmallApp()){//天猫app展示iconfont
            if(!TextUtils.isEmpty(rightIcon)) {
                right.setText(rightIcon);
            }
        } else {//手淘展示箭头
            right.setText(R.string.detail_right_arrow);
        }
		mEntranceList.setRightView(right);

        // Theme keys select styles per part; styling runs after the data and right view are set on
        // the list.
        ThemeEngine.renderView(right, mViewModel, "EntranceIcon");
        ThemeEngine.renderView(mEntranceList, mViewModel, "Entrance");
        List<View> icons = mEntranceList.getIcons();
        if(icons != null){
            for(View view : icons){
                ThemeEngine.renderView(view, mViewModel, "EntranceLg");
            }
        }
        List<TextView> texts = mEntranceList.getTexts();
        if(texts != null){
            for(TextView view : texts) {
                ThemeEngine.renderView(view, mViewModel, "EntranceTlt");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Posts only when there is at least one promotion, and the event gets the full list, not
        // just the entries shown.
        if(mShopPromotions != null && mShopPromotions.size()>0){
            EventCenter.post(mContext, new OpenShopPromotionEvent(mShopPromotions));
        }
    }
}
