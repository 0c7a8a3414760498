package com.taobao.ju.android.ui.cart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.CartFragment;
import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.utils.DiffSizeTextUtils;
import com.taobao.android.trade.cart.utils.HandlerTimer;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CountDown;
import com.taobao.wireless.trade.mcart.sdk.co.biz.Double11CountDownInfo;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@UIUrl(urls = {"jhs://go/ju/cart"})
public class JuCartFragment extends CartFragment implements JuActivity.OnBackPressedListener {
    public static final String CONFIG_KEY_SHOW_BACK = "showBack";

    // Last closeCountDown control value seen, used to notice when the engine flips it and the
    // countdown info must be re-read. It starts false, matching the default of
    // getCloseCountDownValue.
    private boolean mCloseCountDown;

    private TextView mCountDownTextView;
    private Double11CountDownInfo mCountDownInfo;
    private View mCountDownView;

    private HandlerTimer mHandlerTimer;

    {
        mCloseCountDown = false;
    }

    public JuCartFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 创建新的购物车页面
     */
    public static Fragment newInstance(Context activity, Map<String, Object> args) {
        // showBack is written to the UIConfig held by CartManager, so it applies to whatever reads
        // that config next, not only to this instance.
        Fragment fragment;
        if (JuAppState.getInstance().isCartPageDegrade()) {
            fragment = createWindVaneFragment();
        } else {
            CartUtil.initCart();
            if (CartManager.getUIConfig() != null) {
                if (args != null && args.get(CONFIG_KEY_SHOW_BACK) != null) {
                    try {
                        // parseBoolean accepts only a case-insensitive "true". A non-String value
                        // such as a Boolean object fails the cast and lands in the catch as false.
                        // Example: "TRUE" gives true, while Boolean.TRUE gives false.
                        CartManager.getUIConfig().setShowBack(Boolean.parseBoolean((String) args.get(CONFIG_KEY_SHOW_BACK)));
                    } catch (Exception e) {
                        CartManager.getUIConfig().setShowBack(false);
                    }
                } else {
                    CartManager.getUIConfig().setShowBack(false);
                }
            }
            Bundle bundle = new Bundle();
            if (args != null) {
                Set<Map.Entry<String, Object>> entries = args.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    // Every argument value is stored in its String form. A null value stays null.
                    bundle.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
            JuCartFragment juCartFragment = new JuCartFragment();
            juCartFragment.setArguments(bundle);
            fragment = juCartFragment;
        }
        return fragment;
    }

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment;
        if (JuAppState.getInstance().isCartPageDegrade()) {
            fragment = createWindVaneFragment();
        } else {
            CartUtil.initCart();
            if (CartManager.getUIConfig() != null) {
                if (bundle != null && bundle.get(CONFIG_KEY_SHOW_BACK) != null) {
                    try {
                        // Bundle.getString returns null for a non-String value, which parseBoolean
                        // turns into false. A null bundle is passed on unchanged as the arguments.
                        CartManager.getUIConfig().setShowBack(Boolean.parseBoolean(bundle.getString(CONFIG_KEY_SHOW_BACK)));
                    } catch (Exception e) {
                        CartManager.getUIConfig().setShowBack(false);
                    }
                } else {
                    CartManager.getUIConfig().setShowBack(false);
                }
            }
            JuCartFragment juCartFragment = new JuCartFragment();
            juCartFragment.setArguments(bundle);
            fragment = juCartFragment;
        }
        return fragment;
    }

    public static Fragment createWindVaneFragment() {
        SimpleWindVaneProps props = new SimpleWindVaneProps();
        String url = EnvConfig.getCartUrl();
        props.url = url;
        Fragment fragment = JuWindVaneFragment.newInstance(props);
        return fragment;
    }

    @Override
    public void onViewCreated(View convertView, Bundle savedInstanceState) {
        super.onViewCreated(convertView, savedInstanceState);
        // mTitleView is set up by CartFragment in super. double11CountDown writes to both views
        // once the timer starts in onActivityCreated, so they must be found here.
        mCountDownTextView = (TextView) mTitleView.findViewById(R.id.text_view_count_down);
        mCountDownView = mTitleView.findViewById(R.id.cart_double11_countdown);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Seeds the cached countdown info; double11CountDown re-reads it whenever it is null or
        // empty.
        mCountDownInfo = CartEngine.getInstance().getDouble11CounDownInfo();
        if (getActivity() instanceof JuActivity) {
            ((JuActivity) getActivity()).hideActionBar();
            ((JuActivity) getActivity()).registerOnBackPressedListener(this);
        }
        // The null check keeps a single timer if the activity is created again for this fragment
        // instance.
        if (mHandlerTimer == null) {
            mHandlerTimer = new HandlerTimer(new Runnable() {
                @Override
                public void run() {
                    double11CountDown();
                }
            });
            mHandlerTimer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandlerTimer != null) {
            // The timer follows the fragment's lifecycle: it is restarted here, paused in onPause
            // and stopped in onStop.
            mHandlerTimer.restart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandlerTimer != null) {
            mHandlerTimer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandlerTimer != null) {
            mHandlerTimer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener added in onActivityCreated, so the host stops routing back presses
        // here.
        if (getActivity() instanceof JuActivity) {
            ((JuActivity) getActivity()).unRegisterOnBackPressedListener(this);
        }
    }

    private boolean getCloseCountDownValue() {
        // False when the engine context, its control params or the closeCountDown key is missing.
        boolean closeCountDown = false;
        CartEngineContext context = CartEngine.getInstance().getContext();
        if (context != null && context.getControlParas() != null) {
            JSONObject jsonObject = context.getControlParas();
            if (jsonObject.containsKey("closeCountDown")) {
                closeCountDown = jsonObject.getBooleanValue("closeCountDown");
            }
        }
        return closeCountDown;
    }

    private void setCloseCountDownValue() {
        mCloseCountDown = getCloseCountDownValue();
    }

    final void double11CountDown() {
        // Server-synchronized time in milliseconds, compared directly with each entry's start, end
        // and cdEnd values.
        long now = ServerTimeSynchronizer.getLocalServTime();

        // Re-reads the engine's countdown info when none is cached or the closeCountDown control
        // value has changed. setCloseCountDownValue records the new value, so the refresh happens
        // once per change.
        if (mCountDownInfo == null || mCountDownInfo.getCountDownInfo().isEmpty() || mCloseCountDown != getCloseCountDownValue()) {
            mCountDownInfo = CartEngine.getInstance().getDouble11CounDownInfo();
            setCloseCountDownValue();
        }

        boolean countDownOne = false;
        if (mCountDownInfo != null && !mCountDownInfo.getCountDownInfo().isEmpty() && !mCountDownInfo.isCloseCountDown()) {
            // The first entry whose window holds now is used and the loop stops there; start is
            // exclusive and end is inclusive.
            for (CountDown countDown : mCountDownInfo.getCountDownInfo()) {
                long displayTime = countDown.getcdEnd();
                if (now > countDown.getStart() && now <= countDown.getEnd()) {
                    if (displayTime > 0) {
                        // Example: cdEnd 3,723,500 ms after now gives 3723 s, so hours 1, minutes
                        // 2 and seconds 3. A text "{hh}:{mm}:{ss}" then becomes "1:2:3", with no
                        // zero padding.
                        displayTime = (displayTime - now) / 1000; //转换成秒
                        long hours = displayTime / 3600;
                        long minutes = (displayTime % 3600) / 60;
                        long seconds = displayTime % 60;
                        String text = countDown.getText().replace("{hh}", Long.toString(hours))
                                .replace("{mm}", Long.toString(minutes))
                                .replace("{ss}", Long.toString(seconds));
                        // Adding the numbers to the configured red words gives the hour, minute
                        // and second values the same coloring.
                        List<String> keyWords = new ArrayList<String>();
                        keyWords.addAll(mCountDownInfo.getRedWords());
                        keyWords.add(String.valueOf(hours));
                        keyWords.add(String.valueOf(minutes));
                        keyWords.add(String.valueOf(seconds));
                        DiffSizeTextUtils.setKeyWordsColor(mCountDownTextView, text, keyWords, getActivity().getResources().getColor(R.color.double11_actionbar_bg));
                    } else {
                        // With no positive cdEnd, the entry's text is shown as is, with no
                        // placeholders replaced.
                        DiffSizeTextUtils.setKeyWordsColor(mCountDownTextView, countDown.getText(), mCountDownInfo.getRedWords(), getActivity().getResources().getColor(R.color.double11_actionbar_bg));
                    }
                    countDownOne = true;
                    break;
                }
            }
        }

        // The bar is hidden when no entry matched, the info is empty, or the info marks the
        // countdown closed.
        if (countDownOne) {
            mCountDownView.setVisibility(View.VISIBLE);
        } else {
            mCountDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // mCartGroupcharge comes from CartFragment; without it, false is returned and the press
        // counts as unhandled.
        if (mCartGroupcharge != null) {
            handled = mCartGroupcharge.onBackPress();
        }

        return handled;
    }
}
