/*
 * Shared base for goods cells in a card's horizontal list. The constructor finds the FrameLayout
 * root, gives it elevation on newer platforms, a foreground drawable and a click listener, and
 * reads screen metrics for subclasses. bind only stores the item; subclasses call it first and
 * then fill their own views. onClick logs the tap and opens the item's url, adding the click
 * builder's spm when there is one.
 */
package com.taobao.ju.android.homepage.viewholder.card.carditem;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

public class BaseCardItemViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Status colours shared by subclasses: COLOR_BLANK is used when an item's status is "blank",
     * COLOR_AVIL for any other non-empty status.
     */
    protected static final int COLOR_BLANK=0xFF26A96D;
    protected static final int COLOR_AVIL=0xFFE61414;

    protected Context mContext;
    protected View mView;
    protected FrameLayout mRoot;
    protected JuCardsSummary.Item mItem;
    /**
     * Pixels per unit of a 375-unit design width; subclasses size pictures and badges with it,
     * while text offsets also use mDensity.
     */
    protected final float mHaploidSize;
    protected float mDensity;
    protected float mScreenWidth;

    public BaseCardItemViewHolder(Context context, View itemView) {
        super(itemView);
        mContext=context;
        mView=itemView;
        mRoot=(FrameLayout)mView.findViewById(R.id.jhs_card_item_root);
        if (Build.VERSION.SDK_INT > 21) {
            mRoot.setElevation(2);
        }

        mHaploidSize=HardwareUtil.getScreenWidth(context)/375f;
        mDensity=HardwareUtil.getDensity(context);
        mScreenWidth=HardwareUtil.getScreenWidth(context);
        mRoot.setForeground(mContext.getResources().getDrawable(R.drawable.jhs_item_foreground));
        mRoot.setOnClickListener(this);
    }

    public void bind(JuCardsSummary.Item item){
        this.mItem=item;
    }

    /**
     * Empty hooks; subclasses override onViewRecycled to clear pictures and restore placeholders.
     */
    public void onViewRecycled(){}

    @Override
    public void onClick(View v) {

        if(mItem!=null) {

            if(v==mRoot){
                JParamBuilder jParamBuilder=mItem.getClickBuilder();
                JUT.click(mRoot,jParamBuilder,false);
                if(mItem.baseInfo!=null&&!TextUtils.isEmpty(mItem.baseInfo.url)){
                    if(jParamBuilder!=null){
                        JuNav.from(mContext).toUri(SpmUtil.addSpm(mItem.baseInfo.url, jParamBuilder.getSpm()));
                    }else{
                        JuNav.from(mContext).toUri(mItem.baseInfo.url);
                    }
                }
            }
        }
    }

    public void onResume(){}

    public void onPause(){}

    public void onDestroy(){}
}
