/*
 * Fragment that inflates a fixed help center layout with no view lookups. It sets the action bar
 * to the left-text-right mode with a title and a back listener that is given this fragment.
 */
package com.taobao.ju.android.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;

public class HelpCenterFragment extends JuFragment {
    public HelpCenterFragment() {
        Log.v("fragment", "fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned as inflated. A null root drops the root element's layout_*
        // attributes.
        View view = inflater.inflate(R.layout.frag_setting_helpcenter, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionBar) {
        juActionBar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
        juActionBar.setTitle("帮助中心");
        // Only a back listener is set; this fragment sets no right button.
        juActionBar.setBackListener(new HelpCenterBackListener(this));
    }
}
