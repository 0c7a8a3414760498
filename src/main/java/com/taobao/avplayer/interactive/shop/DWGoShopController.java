/*
 * Adds a hidden text button to the player's top controller bar that opens a shop URL and reports
 * tracking events. The constructor builds and attaches the view at once, so the instance's video
 * container and top controller holder must already exist. After that, showGoShopView and
 * hideGoShopView only toggle visibility. The URL is set separately and read at click time, so it
 * may be set or changed after construction.
 */
package com.taobao.avplayer.interactive.shop;

import android.graphics.Color;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.util.UIUtils;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;

public class DWGoShopController {

    /**
     * URI for the store.
     */
    protected String mShopUrl;
    public static final String DW_ENTERSHOP = "进店";
    private static final int BUTTON_TEXT_SIZE = 12;
    protected DWInstance mDWInstance;
    protected TextView mTextView;

    public DWGoShopController(DWInstance dwInstance) {
        this.mDWInstance = dwInstance;
        initView();
    }

    public void setEnterShopUrl(String mShopUrl) {
        this.mShopUrl = mShopUrl;
    }

    @MainThread
    public void initView() {
        mTextView = new TextView(mDWInstance.getContext());
        mTextView.setVisibility(View.GONE);
        mTextView.setText(DW_ENTERSHOP);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundResource(R.drawable.dw_goshop_background);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a non-empty URL has been set and an event adapter is
                // present; the click is tracked only after openUrl has been called.
                if (!TextUtils.isEmpty(mShopUrl)) {
                    if (mDWInstance.getDWEventAdapter() != null) {
                        mDWInstance.getDWEventAdapter().openUrl(mShopUrl);
                        Map<String, String> trackParams = new HashMap<String, String>();
                        trackParams.put("actionResult", "guide");
                        trackParams.put("interact_object_type", "shop");
                        DWGoShopController.this.ut("DWVideo", "Button", "videoShowInteract", mDWInstance.getUTParams(),trackParams);
                    }
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DWViewUtil.dip2px(mDWInstance.getContext(),41), UIUtils.dip2px(mDWInstance.getContext(), 21));
        // The anchor depends on the close view having an id, because RelativeLayout resolves
        // LEFT_OF by view id.
        params.addRule(RelativeLayout.LEFT_OF, mDWInstance.getVideoContainer().getTopControllerHolder().closeView.getId());
        params.topMargin = UIUtils.dip2px(mDWInstance.getContext(), 10);
        mDWInstance.getVideoContainer().getTopControllerHolder().topControllerLayout.addView(mTextView, params);
        Map<String, String> trackParams =new HashMap<>();
        trackParams.put("interact_object_type", "shop");
        // The exposure event is sent once per controller, when the button is created and still
        // hidden, not when it is shown.
        ut("Page_DWVideo_Button-videoShowInteract","expose",null,mDWInstance.getUTParams(),trackParams);
    }

    public void showGoShopView() {
        mTextView.setVisibility(View.VISIBLE);
    }

    public void hideGoShopView() {
        mTextView.setVisibility(View.GONE);
    }

    /**
     * User tracking interface.（UserTrackAdapter）
     */
    public void ut(String pageName, String button, String param1, Map<String, String> param4, Map<String, String> param6) {
        // Tracking is skipped silently when the instance has no user-track adapter; otherwise the
        // arguments pass through unchanged to commit.
        IDWUserTrackAdapter userTrackAdapter = mDWInstance.getIDWUserTrackAdapter();
        if (userTrackAdapter != null) {
            userTrackAdapter.commit(pageName, button, param1, param4, param6);
        }
    }

}
