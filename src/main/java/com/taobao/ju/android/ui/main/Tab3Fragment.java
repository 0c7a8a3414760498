/*
 * Brand tab: each load checks the network and either shows the offline tip (type 1) or places a
 * new ItemBrandFragment in brand_content through the activity's support fragment manager. Tapping
 * the tip calls refresh, which repeats the load.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.ActionBarMode;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.tips.RefreshListener;

public class Tab3Fragment extends JuFragment implements RefreshListener {
    private ItemBrandFragment mBrandList = null;

    public Tab3Fragment() {
        Log.v("fragment", "fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_tab3_brand, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Registered on every load so the tip always calls back into this fragment.
        getNoDatasTip().setRefreshListener(this);
        if (!AndroidUtil.networkStatusOK(getActivity())) {
            getNoDatasTip().showTip(1);
        } else {
            getNoDatasTip().hideTip();
            // A new brand fragment is created on each load; its no-data events go through
            // BrandNoDatasListener.
            mBrandList = ItemBrandFragment.newInstance();
            mBrandList.setOnNoDatasListener(new BrandNoDatasListener(this));
            getActivity().getSupportFragmentManager().beginTransaction()
                    .detach(mBrandList)
                    .replace(R.id.brand_content, mBrandList)
                    .attach(mBrandList)
                    .commit();
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionbar) {
        actionbar.setMode(ActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionbar.setTitle(getResources().getString(R.string.brand));
    }

    @Override
    public void refresh() {
        loadData();
    }
}
