// Stand-in for the detail kit's FloatFragment: a panel over the page with a title, a close button and a list that subclasses fill in queryData().
package com.taobao.android.detail.kit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class FloatFragment extends Fragment {

    public Context context;
    public LinearLayout llContainer;
    public ListView lvData;
    public TextView tvClose;
    public int mCloseBtnColor;

    protected abstract void queryData();

    public static void startFragment(FragmentActivity activity, FloatFragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        llContainer.setBackgroundColor(0xffffffff);
        llContainer.setClickable(true);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(getArguments() == null ? null : getArguments().getString("titleTextView"));
        llContainer.addView(title);
        lvData = new ListView(context);
        llContainer.addView(lvData, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tvClose = new TextView(context);
        tvClose.setGravity(Gravity.CENTER);
        if (mCloseBtnColor != 0) {
            tvClose.setBackgroundColor(context.getResources().getColor(mCloseBtnColor));
        }
        tvClose.setOnClickListener(new FloatUpClickListener(this));
        llContainer.addView(tvClose);
        return llContainer;
    }

    void alphaUp(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    void moveDown() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(200);
        animation.setAnimationListener(new FloatDismissListener(this));
        llContainer.startAnimation(animation);
    }

    public void dismiss() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
