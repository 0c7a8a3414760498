/*
 * A placeholder view that inflates a tip layout with an icon, text, button and progress bar, and
 * switches between three states: no data, no network and loading. Callers pick a state through
 * show, showLoading or showWithoutData. show stores the type, and setType then sets child
 * visibility, icon, text and click handlers for that type. Retry taps in the two error states go
 * to the registered OnRefreshListener, if one is set.
 */
package com.taobao.ju.android.compat.luaview.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.network.NetworkUtil;

public class ErrorOrLoadingView extends RelativeLayout {
    /**
     * 无数据
     */
    public static final int TYPE_NO_DATAS = 0;
    /**
     * 无网络
     */
    public static final int TYPE_NO_NET = 1;
    /**
     * 进度条
     */
    public static final int TYPE_PROGRESS = 2;
    /**
     * Current state, one of the TYPE_ constants, which setType switches on. Until show is first
     * called, the children keep the visibility declared in the inflated layout.
     */
    private int type = TYPE_PROGRESS;
    private TextView mTipText;
    private TextView mTipButton;
    private ViewGroup mTipLayout;
    private ProgressBar mTipProgress;
    ImageView mTipIcon;
    OnRefreshListener mOnRefreshListener;

    /**
     * Receives retry taps from the error states. It may be left unset, because every caller checks
     * it for null first.
     */
    public interface OnRefreshListener {
        void onRetry();
    }

    public ErrorOrLoadingView(Context context) {
        super(context);
        init(context);
    }

    public void setOnRefreshListener(OnRefreshListener pOnRefreshListener) {
        this.mOnRefreshListener = pOnRefreshListener;
    }

    private void init(Context context) {
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.jhs_nodata_tip_fragment, this);
        mTipIcon = (ImageView) v.findViewById(R.id.jhs_tip_icon);
        mTipText = (TextView) v.findViewById(R.id.jhs_tip_text);
        mTipButton = (TextView) v.findViewById(R.id.jhs_tip_button);
        mTipProgress = (ProgressBar) v.findViewById(R.id.jhs_tip_progress);
        // The tip container is taken as the button's parent, so the layout must keep the button
        // directly inside the container that should block touches.
        mTipLayout = (ViewGroup) mTipButton.getParent();

        //consume touch events
        mTipLayout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
        mTipLayout.setVisibility(VISIBLE);
    }

    public void show(int type) {
        show(type, null);
    }

    /**
     * 显示进度条
     */
    public void showLoading() {
        show(TYPE_PROGRESS);
    }

    /**
     * 没有数据，有无网络
     */
    public void showWithoutData() {
        // Connectivity is sampled once here, and the view does not switch variants later if the
        // network state changes.
        if (NetworkUtil.isNetWorkConnected()) {
            show(TYPE_NO_DATAS);
        } else {
            show(TYPE_NO_NET);
        }
    }

    /**
     * descStringId is a string resource id that replaces the default text of the error states;
     * null keeps the default, and the loading state ignores it. Exceptions are printed rather than
     * thrown.
     */
    public void show(int type, Integer descStringId) {
        try {
            if (mTipLayout != null) {
                mTipLayout.setVisibility(VISIBLE);
                this.type = type;
				setType(descStringId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setType(Integer descStringId) {
        try {
            // The icon is made non-clickable first. setOnClickListener in the two error branches
            // makes it clickable again, so only the loading state leaves it inert. A type matching
            // no case changes nothing else.
            mTipIcon.setClickable(false);
            switch (type) {
                case TYPE_NO_DATAS:
                    mTipText.setVisibility(VISIBLE);
                    mTipIcon.setVisibility(VISIBLE);
                    mTipButton.setVisibility(GONE);
                    mTipProgress.setVisibility(GONE);
                    mTipIcon.setImageResource(R.drawable.jhs_icon_tips_alert);
                    if (descStringId != null) {
                        mTipText.setText(descStringId);
                    } else {
                        mTipText.setText(R.string.jhs_tip_no_datas);
                    }

                    // In the no-data state the icon itself is the retry target, and the button is
                    // hidden.
                    mTipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (mOnRefreshListener != null) {
                                mOnRefreshListener.onRetry();
                            }
                        }
                    });
                    break;
                case TYPE_NO_NET:
                    mTipText.setVisibility(VISIBLE);
                    mTipIcon.setVisibility(VISIBLE);
                    mTipButton.setVisibility(VISIBLE);
                    mTipProgress.setVisibility(GONE);
                    // In the no-network state the button retries, while the icon opens the system
                    // Settings screen; any failure to start that screen is printed and ignored.
                    mTipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (mOnRefreshListener != null) {
                                mOnRefreshListener.onRetry();
                            }
                        }
                    });
                    mTipIcon.setImageResource(R.drawable.jhs_icon_tips_network);
                    mTipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            try {
                                Intent intent3 = new Intent("android.settings.SETTINGS");
                                mTipIcon.getContext().startActivity(intent3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if (null != descStringId) {
                        mTipText.setText(descStringId);
                    } else {
                        mTipText.setText(R.string.jhs_tip_no_net);
                    }
                    break;
                case TYPE_PROGRESS:
                    mTipText.setVisibility(GONE);
                    mTipIcon.setVisibility(GONE);
                    mTipButton.setVisibility(GONE);
                    mTipProgress.setVisibility(VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
