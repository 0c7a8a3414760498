/*
 * Shows items in a pager with one tab per ShouCangType value, and opens the tab chosen by an
 * online start time read from the launching intent. onCreate reads the intent, builds the pager
 * and optional header, records the visit in SP_SETTING preferences, then selects the tab. enterTab
 * needs both the pager and the parsed start time. A shared mChanged flag, set through
 * OnChangedListener, makes each tab reload when it is next selected. Finishing opens the main
 * activity when it is not running.
 */
package com.taobao.ju.android.jushoucang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.ui.item.JuItemListFragment;
import com.taobao.ju.android.utils.ItemActionUtils;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.param.TrackEvent;

/**
 * 聚收藏
 */
@UIUrl(urls = {"jhs://go/ju/collection"})
public class JuShouCangActivity extends JuActivity implements OnChangedListener {

    public static final String TAG = JuShouCangActivity.class.getName();
    // While true, every selection of a tab reloads it; cleared once positions 0, 1 and 2 have each
    // reloaded.
    public boolean mChanged = false;
    // Stays 0 when no start time was given, which opens position 0; filled in getParams_2.
    private long mOnlineStartTime;
    // When true, markEntered raises the visit count that limits how often the header shows.
    private boolean mFromMy;
    private boolean mReturnToHome;
    ItemAdapter mAdapter;
    ViewPager mViewPager;
    UnderLineTabPageIndicator mIndicator;

    // Record which of positions 0, 1 and 2 have reloaded since mChanged was last set.
    boolean mAllChanged;
    boolean mKaiTuanChanged;
    boolean mWeiKaiTuanChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_settings_jushoucang);

        // Runs first because markEntered and enterTab read mFromMy and mOnlineStartTime.
        getParams_2();
        // The header decision reads the visit count before markEntered raises it, so a stored
        // count of 2 still shows the header on this visit.
        initViews();
        renderActionBar();
        // 记录进入次数
        markEntered();
        // Runs after initViews so mViewPager exists.
        enterTab();
    }

    private void enterTab() {
        // Example: with mOnlineStartTime 5000 and local server time 4000 the start is still ahead
        // and position 2 opens; at 6000 position 1 opens.
        if (mOnlineStartTime == 0) {
            // 全部
            mViewPager.setCurrentItem(0);
        } else if (ServerTimeSynchronizer.getLocalServTime() < mOnlineStartTime) {
            // 未开团
            mViewPager.setCurrentItem(2);
        } else {
            // 已开团
            mViewPager.setCurrentItem(1);
        }
    }

    private void markEntered() {
        // One editor applied asynchronously; has_entered_shou_cang is set on every entry, while
        // the count moves only when mFromMy is true.
        SharedPreferences sharedPreferences = PreferenceUtil.get(this, "SP_SETTING");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 只有从我的聚划算进入时才计数
        if (mFromMy) {
            int count = sharedPreferences.getInt("shou_cang_enter_count", 0) + 1;
            editor.putInt("shou_cang_enter_count", count);
        }
        editor.putBoolean("has_entered_shou_cang", true);
        editor.apply();
    }

    private void initViews() {
        mIndicator = findViewById(R.id.jhs_indicator);
        mViewPager = findViewById(R.id.jhs_view_pager);

        // Created only once, so a repeat call keeps the existing adapter.
        if (mAdapter == null) {
            mAdapter = new ItemAdapter(getSupportFragmentManager(), ShouCangType.values());
        }
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);

        if (shouCangHeaderShouldShow()) {
            View header = findViewById(R.id.jhs_header);
            ImageView ivClose = findViewById(R.id.jhs_iv_close);
            ivClose.setOnClickListener(new CloseHeaderClickListener(this, header));
            header.setVisibility(View.VISIBLE);
        }
        addUserTrack();
    }

    // True while fewer than three counted visits exist and the close flag is unset; a count of 3
    // or a stored shou_cang_header_close_clicked of true hides the header.
    protected boolean shouCangHeaderShouldShow() {
        int count = PreferenceUtil.getInt(this, "SP_SETTING", "shou_cang_enter_count", 0);
        boolean headerClicked =
                PreferenceUtil.getBoolean(this, "SP_SETTING", "shou_cang_header_close_clicked", false);
        return count < 3 && !headerClicked;
    }

    private void addUserTrack() {
        mIndicator.setOnCustomTabClickListener(new TabClickListener(this));
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection is tracked with title, action scroll and position, whether or
                // not a reload follows.
                UserTrack.click(mIndicator, TrackBuilder.make(UTCtrlParam.JSC_TAB)
                        .add(ParamType.PARAM_TITLE.getName(), mAdapter.getPageTitle(position))
                        .add(ParamType.PARAM_ACTION.getName(), "scroll")
                        .add(ParamType.PARAM_PAGER_POS.getName(), position), true);
                try {
                    // FragmentPagerAdapter.instantiateItem returns the fragment already attached
                    // at this position when there is one, so the reload reaches the page on
                    // screen; any exception here, including from the cast, is only logged.
                    JuShouCangAllFragment fragment = (JuShouCangAllFragment)
                            (mViewPager.getAdapter().instantiateItem(mViewPager, position));
                    // Example: after setChanged(true), selecting 1, then 0, then 2 reloads each,
                    // and the third selection clears mChanged; selecting 1 twice reloads it twice,
                    // but 0 and 2 are still needed.
                    if (isChanged()) {
                        fragment.loadData(true);
                        if (position == 0) {
                            mAllChanged = true;
                        } else if (position == 1) {
                            mKaiTuanChanged = true;
                        } else if (position == 2) {
                            mWeiKaiTuanChanged = true;
                        }
                        if (mAllChanged && mKaiTuanChanged && mWeiKaiTuanChanged) {
                            setChanged(false);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setChanged(boolean changed) {
        // The per-tab flags are reset too, so a new true starts a round that again needs all three
        // positions.
        mChanged = changed;
        mAllChanged = mKaiTuanChanged = mWeiKaiTuanChanged = false;
    }

    @Override
    public boolean isChanged() {
        return mChanged;
    }

    // Fills mOnlineStartTime and mFromMy from either a bundle or plain extras, marks an attached
    // AgooMsg read and tracks notification entries; an exception stops the work where it is and is
    // logged.
    public void getParams_2() {
        Intent intent = getIntent();
        try {
            if (intent != null) {
                // Preferred source: a bundle stored under the PARAM_BUNDLE extra.
                Bundle bundle = IntentUtils.getBundleExtra(intent, ParamType.PARAM_BUNDLE.getName());
                // The reminders (the notify dialog, the notification) hand the start time on as a plain extra.
                if (bundle == null && intent.hasExtra("online_start_time")) {
                    bundle = intent.getExtras();
                }
                // A message passed as the msg extra is marked read and saved through
                // MessageManager.
                Object agooMsgObj = IntentUtils.getSerializableExtra(intent, "msg");
                if (agooMsgObj != null) {
                    AgooMsg agooMsg = (AgooMsg) agooMsgObj;
                    agooMsg.isRead = true;
                    MessageManager.saveMsg(this, agooMsg);
                }
                if (bundle != null) {
                    // Bundle path reads online_start_time and from_my, defaulting to 0 and false.
                    mOnlineStartTime = bundle.getLong("online_start_time", 0);
                    mFromMy = bundle.getBoolean("from_my", false);
                } else {
                    // -1 is the default passed in, so a -1 result retries the key as a string; an
                    // empty string gives 0, and a non-numeric one throws into the catch, leaving
                    // -1 and mFromMy false.
                    mOnlineStartTime = IntentUtils.getLongExtra(intent, ParamType.PARAM_TIME.getName(), -1);
                    if (mOnlineStartTime == -1) {
                        String timeStr = IntentUtils.getStringExtra(intent, ParamType.PARAM_TIME.getName());
                        mOnlineStartTime = TextUtils.isEmpty(timeStr) ? 0 : Long.valueOf(timeStr);
                    }
                    mFromMy = IntentUtils.getBooleanExtra(intent, ParamType.PARAM_TAG.getName(), false);
                }
                // Entries flagged as coming from the notification are tracked as an accepted local
                // notification.
                boolean fromNoti = IntentUtils.getBooleanExtra(intent, "shou_cang_enter_from_notification", false);
                if (fromNoti) {
                    UserTrack.ext(TrackEvent.make(UTCtrlParam.EXT_LOCAL_NOTIFICATION).add(ParamType.PARAM_ACTION.getName(), "ok"));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    protected void renderActionBar() {
        final ActionBarHelper jhsActionBar = getJuActionBar();
        jhsActionBar.getCenter().showText("聚收藏");
        jhsActionBar.getLeft().showBack(new BackClickListener(this));
    }

    @Override
    public void finish() {
        // super.finish runs first; the main activity is then opened only when AppState says it is
        // not running.
        super.finish();
        if (!AppState.getInstance(AppHolder.getApplication()).isMainActivityRunning()) {
            ItemActionUtils.goMainActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the main-activity check also applies.
        finish();
    }

    // Maps each position to the type at that index; titles and count come from the same array, and
    // a null array gives zero pages and null titles.
    public class ItemAdapter extends FragmentPagerAdapter {

        ShouCangType[] types;

        public ItemAdapter(FragmentManager fm, ShouCangType[] types) {
            super(fm);
            this.types = types;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = getFragment(i);
            return fragment;
        }

        /**
         * ALL gets JuShouCangAllFragment and every other type the sticky list fragment, both with
         * the same argument keys.
         */
        private Fragment getFragment(int i) {
            JuItemListFragment fragment;
            ShouCangType type = types[i];
            if (type == ShouCangType.ALL) {
                fragment = new JuShouCangAllFragment();
            } else {
                fragment = new JuShouCangStickyListFragment();
            }

            Bundle bundle = new Bundle();
            bundle.putInt("shoucangtype", type.intValue);
            bundle.putBoolean("notAutoLoad", true);
            bundle.putInt("listType", ItemListType.SHOUCANG.ordinal());
            bundle.putInt("extra_block_flags", 64);
            bundle.putString("categoryName", (String) getPageTitle(i));
            // Records the pager's current item at the moment the fragment is built.
            bundle.putInt("positionInViewPager", mViewPager.getCurrentItem());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return types != null ? types[i].displayName : null;
        }

        @Override
        public int getCount() {
            return types != null ? types.length : 0;
        }
    }
}
