/*
 * Tab bar that switches one shared container between three child panels: filters, stickers
 * (BottomPasterFragment) and the edit panel. Each tab tap records a statistic and shows one panel
 * while hiding the other two in a single fragment transaction. The children report hide/show
 * changes back through onHiddenChanged, which highlights the matching tab label. setShowFlag
 * chooses a panel in code: the flag is stored, and once the view exists a message to
 * FragmentSwitchHandler performs the switch. A flag set before onViewCreated is therefore applied
 * right after the view is built.
 */
package com.taobao.android.pissarro.album.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.util.EditCapabilities;
import com.taobao.ju.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class BottomMultipleBarFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnHiddenChangedListener {

    /**
     * FLAG_NONE is the default and matches no case in FragmentSwitchHandler, so with it no panel
     * is opened automatically.
     */
    public static final int FLAG_NONE = -1;

    public static final int FLAG_FILTER = 1;

    public static final int FLAG_STICKER = 2;

    public static final int FLAG_EDIT = 3;

    /**
     * Source-retention IntDef: lint checks that mFlag and setShowFlag get only these values, but
     * nothing is checked at run time.
     */
    @IntDef({FLAG_FILTER, FLAG_NONE, FLAG_STICKER, FLAG_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
    }

    /**
     * Passed on to all three children in setup, so it must be set before this fragment's view is
     * created; the children in turn read it when their own views are built.
     */
    private View.OnClickListener mOnCloseClickListener;

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.mOnCloseClickListener = listener;
    }

    /**
     * The children are created along with this fragment and kept for its lifetime; the getters
     * below return these same instances so the host can set their listeners.
     */
    private BottomFilterFragment mBottomFilterFragment = new BottomFilterFragment();

    private BottomEditPanelFragment mBottomEditPanelFragment = new BottomEditPanelFragment();

    private BottomPasterFragment mBottomPasterFragment = new BottomPasterFragment();

    private TextView mTextFilter;

    private TextView mTextSticker;

    private TextView mTextEdit;

    @Flag
    private int mFlag = FLAG_NONE;

    /**
     * Before onViewCreated, only the flag is stored, and onViewCreated sends the switch message
     * itself. For example, setShowFlag(FLAG_STICKER) on a fresh instance shows the sticker panel
     * right after the view is built.
     */
    public void setShowFlag(@Flag int flag) {
        mFlag = flag;
        if (mIsViewCreated) {
            Message message = Message.obtain();
            message.what = FragmentSwitchHandler.SWITCHOVER_FRAGMENT;
            mHandler.sendMessage(message);
        }
    }

    public BottomFilterFragment getFilterFragment() {
        return mBottomFilterFragment;
    }

    public BottomEditPanelFragment getEditPanelFragment() {
        return mBottomEditPanelFragment;
    }

    public BottomPasterFragment getPasterFragment() {
        return mBottomPasterFragment;
    }

    private boolean mIsViewCreated = false;

    @Override
    public int getLayoutResId() {
        return R.layout.pissarro_bottom_multiple_bar;
    }

    @Override
    public void onViewCreated(View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup(view);
        mIsViewCreated = true;
        // The switch goes through the handler rather than a direct call, so the transaction runs
        // in a later message than this lifecycle callback.
        Message message = Message.obtain();
        message.what = FragmentSwitchHandler.SWITCHOVER_FRAGMENT;
        mHandler.sendMessage(message);
    }

    /**
     * Created when the fragment is constructed, so it binds to the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new FragmentSwitchHandler(this);

    /**
     * Static, and holds the fragment only through a weak reference. If the fragment is collected
     * before a queued message runs, the message is dropped.
     */
    public static class FragmentSwitchHandler extends Handler {

        public static final int SWITCHOVER_FRAGMENT = 100;

        private WeakReference<BottomMultipleBarFragment> fragmentRef;

        public FragmentSwitchHandler(BottomMultipleBarFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BottomMultipleBarFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case SWITCHOVER_FRAGMENT:
                    // The flag is read when the message runs, not when it was sent, so after two
                    // quick setShowFlag calls both messages act on the latest flag.
                    switch (fragment.mFlag) {
                        case FLAG_EDIT:
                            fragment.showOrHideEditPanelFragment();
                            break;
                        case FLAG_FILTER:
                            fragment.showOrHideFilterFragment();
                            break;
                        case FLAG_STICKER:
                            fragment.showOrHideStickerFragment();
                            break;
                    }
                    break;
            }

        }
    }

    /**
     * Hidden-change and close listeners are given to every child here, before any show method can
     * add a child to the container.
     */
    private void setup(View view) {
        setupView(view);
        mBottomFilterFragment.setOnHiddenChangedListener(this);
        mBottomEditPanelFragment.setOnHiddenChangedListener(this);
        mBottomPasterFragment.setOnHiddenChangedListener(this);
        mBottomFilterFragment.setOnCloseClickListener(mOnCloseClickListener);
        mBottomEditPanelFragment.setOnCloseClickListener(mOnCloseClickListener);
        mBottomPasterFragment.setOnCloseClickListener(mOnCloseClickListener);
    }

    private void setupView(View view) {
        View filter = view.findViewById(R.id.filter);
        filter.setOnClickListener(this);
        // These checks only ever make a tab visible and never hide one, so a disabled feature
        // keeps the visibility given in the layout.
        if (mConfig.isEnableFilter()) {
            filter.setVisibility(View.VISIBLE);
        }
        View sticker = view.findViewById(R.id.sticker);
        sticker.setOnClickListener(this);
        if (mConfig.isEnableSticker()) {
            sticker.setVisibility(View.VISIBLE);
        }
        View edit = view.findViewById(R.id.edit);
        edit.setOnClickListener(this);
        // Edit is shown when multiple mode has multiple-edit support, or else when single edit is
        // supported. For example, multiple mode without hasMultipleEdit but with hasUnityEdit
        // still shows it.
        if (mConfig.isMultiple() && EditCapabilities.hasMultipleEdit()) {
            edit.setVisibility(View.VISIBLE);
        } else if (EditCapabilities.hasUnityEdit()) {
            edit.setVisibility(View.VISIBLE);
        }
        mTextFilter = (TextView) view.findViewById(R.id.text_filter);
        mTextSticker = (TextView) view.findViewById(R.id.text_sticker);
        mTextEdit = (TextView) view.findViewById(R.id.text_edit);

    }

    @NonNull
    private Config mConfig;

    /**
     * The config is fetched once, at construction, and setupView uses that copy; onClick fetches
     * the config again to get the biz code.
     */
    public BottomMultipleBarFragment() {
        super();
        mConfig = PissarroConfigManager.instance().getConfig();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        String bizId = "bizid=" + PissarroConfigManager.instance().getConfig().getBizCode();

        if (id == R.id.filter) {
            PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Filter", bizId);
            showOrHideFilterFragment();
        } else if (id == R.id.sticker) {
            PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Sticker", bizId);
            showOrHideStickerFragment();
        } else if (id == R.id.edit) {
            PissarroConfigManager.instance().getStatistic().buttonClicked("Page_TaoAlbumEdit", "Edit", bizId);
            showOrHideEditPanelFragment();
        }
    }

    /**
     * If the filter panel is already visible, the transaction commits with nothing in it, so a
     * repeated tap leaves the panel shown. Otherwise the panel is added to fragment_container on
     * first use, and the other two are hidden in the same transaction. commitAllowingStateLoss
     * does not throw after state has been saved, but then the change may not survive a restore.
     */
    public void showOrHideFilterFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!mBottomFilterFragment.isVisible()) {
            if (!mBottomFilterFragment.isAdded()) {
                transaction.add(R.id.fragment_container, mBottomFilterFragment);
            }
            transaction.hide(mBottomEditPanelFragment).hide(mBottomPasterFragment).show(mBottomFilterFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same pattern as showOrHideFilterFragment, but for the sticker panel.
     */
    private void showOrHideStickerFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!mBottomPasterFragment.isVisible()) {
            if (!mBottomPasterFragment.isAdded()) {
                transaction.add(R.id.fragment_container, mBottomPasterFragment);
            }
            transaction.hide(mBottomFilterFragment).hide(mBottomEditPanelFragment).show(mBottomPasterFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same pattern as showOrHideFilterFragment, but for the edit panel.
     */
    private void showOrHideEditPanelFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!mBottomEditPanelFragment.isVisible()) {
            if (!mBottomEditPanelFragment.isAdded()) {
                transaction.add(R.id.fragment_container, mBottomEditPanelFragment);
            }
            transaction.hide(mBottomFilterFragment).hide(mBottomPasterFragment).show(mBottomEditPanelFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Selects a panel's label when that panel is shown and clears it when the panel is hidden.
     * Fragments other than the three children are ignored. The labels are assigned in setupView.
     */
    @Override
    public void onHiddenChanged(Fragment fragment, boolean hidden) {
        if (fragment == mBottomFilterFragment) {
            mTextFilter.setSelected(hidden ? false : true);
        } else if (fragment == mBottomEditPanelFragment) {
            mTextEdit.setSelected(hidden ? false : true);
        } else if (fragment == mBottomPasterFragment) {
            mTextSticker.setSelected(hidden ? false : true);
        }

    }
}
