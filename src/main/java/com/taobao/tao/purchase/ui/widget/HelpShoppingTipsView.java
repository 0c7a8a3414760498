/*
 * Shows a help-shopping tip with the first payer's avatar and a text, inside its own container.
 * bindData reads an AgencyPayComponent. It hides the block when there is no component or no
 * payers, and otherwise fills the avatar and text. A not-yet-visible block is shown at most once
 * per time window, tracked by a timestamp in SharedPreferences, and HelpShoppingTipsClickListener
 * hides it on tap.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.resources.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.RoundFeature;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.HelpShoppingPayer;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgencyPayComponent;

import java.util.List;

public class HelpShoppingTipsView extends BaseView {


    protected TUrlImageView headImageView;
    protected TextView tipsView;

    public HelpShoppingTipsView(Context context) {
        super(context);
    }

    @Override
    public void setStatus() {

    }

    @Override
    protected View updateVisibility() {

        // The tip container is the tap target that dismisses the whole block.
        View view = View.inflate(context, R.layout.purchase_help_shopping_tips
                , parentContainer);

        bindViews(view);
        view.findViewById(R.id.help_shopping_tips_container).setOnClickListener(new HelpShoppingTipsClickListener(this));
        return view;
    }

    private void bindViews(View v) {
        headImageView = (TUrlImageView)v.findViewById(R.id.help_shopping_tips_child_head);
        // The avatar is rounded, and a default head image is used when the URL fails to load.
        RoundFeature roundFeature = new RoundFeature();
        roundFeature.setRadius(70f);
        headImageView.addFeature(roundFeature);
        headImageView.setErrorImageResId(R.drawable.purchase_help_shopping_default_head);
        tipsView = (TextView)v.findViewById(R.id.tv_tips);
    }

    @Override
    protected void bindData() {
        // No component, or an empty payer list below, hides the block and leaves the stored
        // timestamp untouched.
        if (component == null) {
            if (parentContainer != null) {
                parentContainer.setVisibility(View.GONE);
            }
        } else {
            AgencyPayComponent c = (AgencyPayComponent) component;
            if (c.getHelpShoppingPayers()!=null && c.getHelpShoppingPayers().size()!=0 ) {
                List<HelpShoppingPayer> result = c.getHelpShoppingPayers();
                if (result!=null && !result.isEmpty()) {
                    HelpShoppingPayer payer = result.get(0);
                    if (payer!=null) {
                        // Only the first payer's icon is shown, however many payers there are.
                        headImageView.setImageUrl(payer.iconUrl);
                    }
                }
            } else {
                if (parentContainer!=null) {
                    parentContainer.setVisibility(View.GONE);
                }
                return;
            }

            //初始化提示内容
            if (TextUtils.isEmpty(c.getFloatTip())) {
                // An empty float tip falls back to a string resource.
                tipsView.setText(R.string.purchase_let_children_pay);
            } else {
                tipsView.setText(c.getFloatTip());
            }

            // An already visible block stays as it is and does not refresh the timestamp; a HIDDEN
            // status does not change visibility either.
            if ((parentContainer!=null && parentContainer.getVisibility()==View.VISIBLE)) {

            } else if (parentContainer!=null && parentContainer.getVisibility()!=View.VISIBLE && c.getStatus()!= ComponentStatus.HIDDEN) {
                SharedPreferences sp = context.getSharedPreferences("invalidMicoreSec", Context.MODE_PRIVATE);
                // The stored value is the time the tip was last shown, in currentTimeMillis units;
                // the default of 0 is used when nothing has been stored yet.
                long invalidMacroSec = sp.getLong("invalidMicoreSec", 0);
                // The component's own window replaces this default when it is positive.
                long invalidMacroSecLong = 1471228928;
                long floatTipInvalidMicroSec = c.getFloatTipInvalidMicroSec();
                if (floatTipInvalidMicroSec > 0) {
                    invalidMacroSecLong = floatTipInvalidMicroSec;
                }
                // Example: with a window of 60000 stored at time T, a bind at T+1000 keeps the
                // block hidden, and a bind at T+60001 shows it again and stores the new time.
                if (invalidMacroSec + invalidMacroSecLong > System.currentTimeMillis()) {
                    parentContainer.setVisibility(View.GONE);
                } else {
                    parentContainer.setVisibility(View.VISIBLE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putLong("invalidMicoreSec", System.currentTimeMillis());
                    // commit writes synchronously, so the timestamp is saved before the method
                    // returns.
                    editor.commit();
                }
            }
        }
    }


}
