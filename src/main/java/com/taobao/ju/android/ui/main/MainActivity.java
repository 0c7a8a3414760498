/*
 * Main screen with five bottom tabs, each backed by one fragment in tabFragments. clickTab is the
 * single entry for switching: it highlights the tab, swaps fragments in fl_main_content, and logs
 * a TBS click, while a repeat tap on tabs 0 or 1 calls backTop instead. The start tab comes from
 * the MAINJUMP_TAB_IDX extra, either at creation or through onNewIntent. The clicking flag and the
 * shared Handler ignore taps for 500 ms after a switch. Back closes the area panel on tab 1;
 * otherwise it exits only on a second press within 2 seconds.
 */
package com.taobao.ju.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.akita.util.MessageUtil;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.utils.CityUtil;
import com.taobao.statistic.TBS;

public class MainActivity extends JuActivity {

    private static final String TAG = "MainActivity";
    
    /**
     *主菜单tab数量
     */
    private final int TAB_NUM = 5;
    
    private LinearLayout ll_tabs;
    
    /**
     * Starts at -1 so the first clickTab, even to tab 0, counts as a change and performs the
     * fragment swap.
     */
    private int curTabIdx = -1;
    
    /**
     * True only inside the 2-second window after the first Back press.
     */
    boolean isSureExit = false;

    private Fragment[] tabFragments = new Fragment[TAB_NUM];
    
    private RelativeLayout[] rl_tabs = new RelativeLayout[TAB_NUM];
    
    /**
     * Fragment detached at the next swap; always the last tab shown, and reset to 0 by
     * initFragment.
     */
    private int previousTabIdx = 0;

    /**
     * Created along with the activity, so both delayed flag resets run on the thread that
     * constructs it.
     */
    private Handler handler = new Handler();
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // Out-of-range values are ignored here and leave the current tab unchanged.
            int mainTabIdx = intent.getIntExtra("MAINJUMP_TAB_IDX", 0);
            if (mainTabIdx >= 0 && mainTabIdx <= 4) {
                clickTab(mainTabIdx);
            }
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Re-saves the stored city name with null in the other two slots before anything else
        // runs.
        clearCityArea();
        JuApp.getInstance().onMainCreate();
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.ac_main);
        ll_tabs = (LinearLayout) findViewById(R.id.ll_tabs);
        rl_tabs[0] = (RelativeLayout) findViewById(R.id.rl_tab_0);
        rl_tabs[1] = (RelativeLayout) findViewById(R.id.rl_tab_1);
        rl_tabs[2] = (RelativeLayout) findViewById(R.id.rl_tab_2);
        rl_tabs[3] = (RelativeLayout) findViewById(R.id.rl_tab_3);
        rl_tabs[4] = (RelativeLayout) findViewById(R.id.rl_tab_4);
        for (int i = 0; i < TAB_NUM; i++) {
            rl_tabs[i].setOnClickListener(new OnTabClickListener(i));
        }
        
        // On a fresh start the tab comes from the intent, clamped to 0..4; an extra of 7, for
        // example, opens tab 0.
        if(savedInstanceState == null){
            initFragment();
            int curIdx = 0;
            if(getIntent() != null){
                curIdx = getIntent().getIntExtra("MAINJUMP_TAB_IDX", 0);
                if(curIdx < 0 || curIdx > 4){
                    curIdx = 0;
                } 
            } 
            clickTab(curIdx);
        } else {
            // Restoring only re-highlights the tab; tabFragments stay null until the next switch,
            // when replaceFragment rebuilds them.
            curTabIdx = savedInstanceState.getInt("curTabIdx");
            setSelectedTab(curTabIdx);
        }
        // Opens the guide while SETTING_ISOPENED is unset; this class never sets it.
        if(isFirstTimeEnter()){
            startActivity(new Intent(this, GuideActivity.class));
        }
        
        com.taobao.ju.android.launch.LaunchManager.getInstance(this).attach(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle saved) {
        super.onSaveInstanceState(saved);
        saved.putInt("curTabIdx", curTabIdx);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuApp.getInstance().onMainDestroy();
    }
    
    /**
     * Set by replaceFragment and cleared 500 ms later; while set, clickTab ignores every tap,
     * including a repeat tap on the same tab.
     */
    boolean clicking = false;

    /**
     * 点击Tab
     * 
     * @param index
     */
    final void clickTab(int index) {
        if(!clicking){
            if(index < 0 || index > 4){
                index = 0;
            } 
            // A new tab updates the highlight and the fragment before logging; a repeat tap on
            // tabs 2 to 4 does nothing.
            if(curTabIdx != index){
                curTabIdx = index;
                setSelectedTab(curTabIdx);
                replaceFragment();
                switch (curTabIdx) {
                case 0:
                    TBS.Page.buttonClicked("今日团");//底部tab统计
                    break;
                case 1:
                    TBS.Page.buttonClicked("生活团");//底部tab统计
                    break;
                case 2:
                    TBS.Page.buttonClicked("品牌团");//底部tab统计
                    break;
                case 3:
                    TBS.Page.buttonClicked("聚宝盆");//底部tab统计
                    break;
                case 4:
                    TBS.Page.buttonClicked("我的");//底部tab统计
                    break;
                }
            } else {
                if(curTabIdx == 0 && tabFragments[0] != null){
                    ((Tab1Fragment)tabFragments[0]).backTop();
                } else if(curTabIdx == 1 && tabFragments[1] != null){
                    ((Tab2Fragment)tabFragments[1]).backTop();
                } 
            }
        }
    }
    
    private void initFragment() {
        tabFragments[0] = new Tab1Fragment();
        tabFragments[1] = new Tab2Fragment();
        tabFragments[2] = new Tab3Fragment();
        tabFragments[3] = new Tab4Fragment();
        tabFragments[4] = new Tab5Fragment();
        previousTabIdx = 0;
    }

    /**
     * Order matters: the previous fragment is detached, the current one replaces the container and
     * is attached, and only then is previousTabIdx advanced for the next swap.
     */
    private synchronized void replaceFragment() {
        clicking = true;
        // Covers the restored-state case, where the array is still empty.
        if (tabFragments[previousTabIdx] == null || tabFragments[curTabIdx] == null) {
            initFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .detach(tabFragments[previousTabIdx])
                .replace(R.id.fl_main_content, tabFragments[curTabIdx])
                .attach(tabFragments[curTabIdx])
                .commit();
        previousTabIdx = curTabIdx;
        // Switching tabs cancels any pending Back-to-exit confirmation.
        isSureExit = false;
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                clicking = false;
            }
        }, 500);
    }
    
    /**
     * 设置选中的菜单项
     * 
     * @param index
     */
    private void setSelectedTab(int index) {
        // Exactly one tab is selected for an index in 0..4; any other index, such as -1, leaves
        // none selected.
        for (int i = 0; i < TAB_NUM; i++) {
            if (i == index) {
                rl_tabs[i].setSelected(true);
            } else {
                rl_tabs[i].setSelected(false);
            }
        }
    }
    
    /**
     * 监听菜单项的点击事件
     * 
     */
    private class OnTabClickListener implements View.OnClickListener {
        private int index = 0;

        public OnTabClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            clickTab(index);
        }
    };
    
    private boolean isFirstTimeEnter(){
        SharedPreferences sharedPreferences = getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
        return !sharedPreferences.getBoolean("SETTING_ISOPENED", false);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Returning to the screen requires a fresh double press to exit.
        isSureExit = false;
    }
    
    @Override
    public void onBackPressed() {
        // On tab 1 with the area panel visible, Back closes the panel through toggleArea instead
        // of starting the exit flow.
        if(curTabIdx == 1 && tabFragments[1] != null){ //生活团 全城量贩选取地区界面
            Fragment areaFragment = getSupportFragmentManager().findFragmentByTag(AreaFragment.TAG_AREA_FRAGMENT);
            if(areaFragment != null && areaFragment.isVisible()){
                ((Tab2Fragment)tabFragments[1]).toggleArea();
                return;
            }
        }
        
        // The first press shows the toast, sets the flag and schedules it to clear after 2000 ms;
        // a second press before then finishes the activity.
        if(isSureExit){
        	super.onBackPressed();
        } else {
        	MessageUtil.showShortToast(this, "再按一次退出聚划算");
        	handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					isSureExit = false;
				}
			}, 2000);
        	isSureExit = true;
        }
    }
    
    private void clearCityArea(){
        CityUtil.saveCityArea(this, CityUtil.getCityName(this), null, null);
    }
}
