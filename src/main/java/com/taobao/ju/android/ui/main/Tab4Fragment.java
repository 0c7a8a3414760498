/*
 * Tab that places a new Tab4ItemListFragment in content_layout whenever its activity is created,
 * and sets the action bar title from R.string.jubaopen_str.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;

public class Tab4Fragment extends JuFragment {

    public Tab4Fragment() {
        Log.v("fragment", "fragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_jubaopen, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every call builds a new list fragment, which replaces any earlier one in content_layout;
        // state loss is allowed if the commit comes late.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_layout, Tab4ItemListFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionbar) {
        actionbar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionbar.setTitle(getResources().getString(R.string.jubaopen_str));
    }
}
