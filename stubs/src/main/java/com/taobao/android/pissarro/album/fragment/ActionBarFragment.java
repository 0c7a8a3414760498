// Stand-in for the photo picker's page base with a tool bar (com.taobao.android.pissarro.album.fragment, not in the
// tree): the layout's `toolbar` becomes the screen's action bar, with the up button; it can be hidden and shown.
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taobao.ju.android.R;

public abstract class ActionBarFragment extends BaseFragment {
    private Toolbar toolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ActionBar getActionBar() {
        return getActivity() == null ? null : ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void showActionBar() {
        toolbar.animate().translationY(0).start();
    }

    public void hideActionBar() {
        toolbar.animate().translationY(-toolbar.getBottom()).start();
    }
}
