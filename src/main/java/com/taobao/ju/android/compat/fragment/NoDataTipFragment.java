/*
 * Shows a tip panel in one of three states: a loading spinner, an empty result, or no network.
 * onCreateView inflates the layout, caches its child views and applies a type from the arguments
 * if any are set. After that, callers switch states through show, showLoading or showWithoutData,
 * which store the type and let setType set the visibility, icon and text. In the empty and offline
 * states, tapping the icon asks the host activity to retry when it implements OnRefreshListener.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.network.NetworkUtil;

public class NoDataTipFragment extends Fragment {

    public static final int TYPE_NO_DATAS = 0;
    public static final int TYPE_NO_NET = 1;
    public static final int TYPE_PROGRESS = 2;

    /**
     * Starts as the progress state, which is also the fallback when the arguments lack
     * EXTRA_TYPE_KEY.
     */
    private int type = TYPE_PROGRESS;

    ImageView mTipIcon;

    private TextView mTipText;

    private TextView mTipButton;

    private ViewGroup mTipLayout;

    private ProgressBar mTipProgress;

    public static final String EXTRA_TYPE_KEY = "extra_type_key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jhs_nodata_tip_fragment, container, false);

        mTipIcon = (ImageView) view.findViewById(R.id.jhs_tip_icon);
        mTipText = (TextView) view.findViewById(R.id.jhs_tip_text);
        mTipButton = (TextView) view.findViewById(R.id.jhs_tip_button);
        mTipProgress = (ProgressBar) view.findViewById(R.id.jhs_tip_progress);

        // The blocking container is found as the button's parent, so the button must sit directly
        // inside the view that should cover the content.
        mTipLayout = (ViewGroup) mTipButton.getParent();
        // Returning true consumes every touch on the panel, so views beneath it never receive taps
        // while the tip is shown.
        mTipLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mTipLayout.setVisibility(View.VISIBLE);
        // With no arguments, the views keep their layout defaults until a later show call.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(EXTRA_TYPE_KEY, TYPE_PROGRESS);
            show(type);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    public void show(int type) {
        show(type, null);
    }

    public void showLoading(){
        show(TYPE_PROGRESS);
    }

    public void showWithoutData(){
        // Connectivity is checked at call time: connected gives the empty-data state, otherwise
        // the offline state.
        if (NetworkUtil.isNetWorkConnected()) {
            show(TYPE_NO_DATAS);
        } else {
            show(TYPE_NO_NET);
        }
    }

    /**
     * messageRes is a string resource id that replaces the state's default text; null keeps the
     * default, and the progress state ignores it.
     */
    public void show(int type, Integer messageRes) {

        try {
            // Before onCreateView the layout is null, so an early call does nothing and does not
            // even record the type.
            if (mTipLayout != null) {
                mTipLayout.setVisibility(View.VISIBLE);
                this.type = type;
                setType(messageRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setType(Integer _extraMessageRes) {
        try {

            // Reset before each switch so that, in the progress state, an icon listener left from
            // an earlier state does not react; setOnClickListener in the other branches makes the
            // icon clickable again.
            mTipIcon.setClickable(false);
            switch (type) {
                //没有数据状态
                case TYPE_NO_DATAS:
                    mTipText.setVisibility(View.VISIBLE);
                    mTipIcon.setVisibility(View.VISIBLE);
                    mTipButton.setVisibility(View.GONE);
                    mTipProgress.setVisibility(View.GONE);

                    mTipIcon.setImageResource(R.drawable.jhs_icon_tips_alert);
                    if (_extraMessageRes != null) {
                        mTipText.setText(_extraMessageRes.intValue());
                    } else {
                        mTipText.setText(R.string.jhs_tip_no_datas);
                    }

                    // Retry goes only to a host activity that implements OnRefreshListener; with
                    // any other host the tap does nothing.
                    mTipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Activity activity = getActivity();
                            if (activity instanceof OnRefreshListener) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((OnRefreshListener) activity).onRetry();
                                    }
                                });
                            }
                        }
                    });

                    break;
                //没有网络
                case TYPE_NO_NET:
                    mTipText.setVisibility(View.VISIBLE);
                    mTipIcon.setVisibility(View.VISIBLE);
                    mTipButton.setVisibility(View.VISIBLE);
                    mTipProgress.setVisibility(View.GONE);
                    mTipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    mTipIcon.setImageResource(R.drawable.jhs_icon_tips_network);

                    // In the offline state a tap retries only if the network is back at that
                    // moment; otherwise it is silently ignored and the tip stays.
                    mTipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetworkUtil.isNetWorkConnected()) {
                                final Activity activity = getActivity();
                                if (activity instanceof OnRefreshListener) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((OnRefreshListener) activity).onRetry();
                                        }
                                    });
                                }
                            }
                        }
                    });

                    if (_extraMessageRes != null) {
                        mTipText.setText(_extraMessageRes.intValue());
                    } else {
                        mTipText.setText(R.string.jhs_tip_no_net);
                    }

                    break;
                //进度条状态
                case TYPE_PROGRESS:
                    mTipText.setVisibility(View.GONE);
                    mTipIcon.setVisibility(View.GONE);
                    mTipButton.setVisibility(View.GONE);
                    mTipProgress.setVisibility(View.VISIBLE);
                    break;
                // An unknown type changes no view, although show has already stored it in the type
                // field.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the hosting activity, not by the fragment's parent fragment, because only
     * getActivity is checked.
     */
    public interface OnRefreshListener {

        void onRetry();
    }

}
