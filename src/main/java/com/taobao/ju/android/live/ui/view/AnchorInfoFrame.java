/*
 * Controls a panel inflated from a ViewStub that holds an optional tip bar over a background image
 * and an AnchorHistoryListFragment. It forwards account data, the click listener and list loading
 * to that fragment. attachToParent must run first, since every other method uses the views and
 * fragment it finds. bindData must precede loadData, because it stores the account id that
 * loadData passes on.
 */
package com.taobao.ju.android.live.ui.view;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;

/**
 * anchor info frame
 */
public class AnchorInfoFrame {

    private static final String TAG = AnchorInfoFrame.class.getSimpleName();

    private View view;

    private ViewGroup               fragmentContainer;

    private FragmentActivity        activity;

    private LiveDetailResponse.BroadCaster accountInfo;

    private String                  accountId;

    private RelativeLayout          tipLayout;

    private TextView                msgText;

    private JuImageView             imgBg;

    private AnchorHistoryListFragment historyFragment;

    public AnchorInfoFrame(FragmentActivity activity) {
        this.activity = activity;
    }

    public void attachToParent(ViewStub stub) {
        if (stub != null) {
            stub.setLayoutResource(R.layout.jhs_live_anchor_info_frame);
            view = stub.inflate();
            fragmentContainer = (ViewGroup) view.findViewById(R.id.rl_fragment_container);
            tipLayout = (RelativeLayout) view.findViewById(R.id.rl_tip);
            imgBg = (JuImageView) view.findViewById(R.id.img_bg);
            msgText = (TextView) view.findViewById(R.id.tv_msg);
            // The fragment is looked up by id in the activity's fragment manager, not created, so
            // it must already be registered under that id once the stub is inflated; otherwise
            // later calls dereference null.
            historyFragment = (AnchorHistoryListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.anchor_info_fragment);

        }
    }

    /**
     * Removes the panel from its parent only if that parent is a ViewGroup, then runs onDestroy,
     * which does nothing.
     */
    public void detachFromParent() {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        onDestroy();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void bindData(LiveDetailResponse.BroadCaster account) {
        // A null account hides the whole panel and keeps the previous id. The background image is
        // set only when a tip is shown.
        if (account == null) {
            view.setVisibility(View.GONE);
        } else {
            accountInfo = account;
            accountId = account.accountId;
            if (!TextUtils.isEmpty(account.strDes)) {
                showTips(account.strDes);
                if (!TextUtils.isEmpty(account.backGroundImg)) {
                    imgBg.setImageUrl(account.backGroundImg);
                }
            }
            historyFragment.bindData(account);
        }

    }

    public void setOnItemClickListener(AnchorHistoryListFragment.OnItemClickListener listener) {
        historyFragment.setOnItemClickListener(listener);
    }

    public void showTips(String msg) {
        msgText.setText(msg);
        tipLayout.setVisibility(View.VISIBLE);

        // Showing a tip switches the fragment container to wrap its content; without a tip its
        // height stays as inflated.
        ViewGroup.LayoutParams params = fragmentContainer.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void loadData() {
        historyFragment.loadData(accountId);
    }

    public void onDestroy() {

    }

}
