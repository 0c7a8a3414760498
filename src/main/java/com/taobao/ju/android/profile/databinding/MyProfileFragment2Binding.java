/*
 * Holds typed references to the twenty id'd views of the jhs_frag_my_profile2 layout and lets
 * callers inflate or wrap that layout. The static table maps each view id to a slot in the array
 * filled by mapBindings, and the constructor casts each slot into a final field. The class
 * declares no binding variables or expressions, so setVariable stores nothing and executeBindings
 * only clears the dirty flags. Instances come from the inflate overloads, which end in
 * DataBindingUtil or in bind, and bind refuses views whose tag is not the layout's marker.
 */
package com.taobao.ju.android.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.widget.JuImageView;

public class MyProfileFragment2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 holds the root view; the ids here fill slots 1 to 20, which is why mapBindings is
        // asked for 21 slots.
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.jhs_my_layout, 2);
        sViewsWithIds.put(R.id.jhs_rl_user_info_area_layout, 3);
        sViewsWithIds.put(R.id.jhs_my_profile_content_layout, 4);
        sViewsWithIds.put(R.id.jhs_riv_my_icon, 5);
        sViewsWithIds.put(R.id.jhs_bt_login, 6);
        sViewsWithIds.put(R.id.jhs_tv_my_name, 7);
        sViewsWithIds.put(R.id.jhs_my_profile_tip_layout, 8);
        sViewsWithIds.put(R.id.jhs_my_profile_tip_orderNumber, 9);
        sViewsWithIds.put(R.id.jhs_my_profile_tip_saveMoney, 10);
        sViewsWithIds.put(R.id.jhs_my_profile_tip_default, 11);
        sViewsWithIds.put(R.id.jhs_groupLayout, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
        sViewsWithIds.put(R.id.jhs_profile_error_container, 14);
        sViewsWithIds.put(R.id.jhs_profile_error_retry, 15);
        sViewsWithIds.put(R.id.jhs_toolbar_hook_view, 16);
        sViewsWithIds.put(R.id.jhs_profile_title_tv, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.feedback_iv, 19);
        sViewsWithIds.put(R.id.setting_iv, 20);
    }

    /**
     * Nonzero means a rebind is pending; starts at -1 so every flag bit is set before
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final AppCompatImageView feedbackIv;
    @NonNull
    public final TextView jhsBtLogin;
    @NonNull
    public final LinearLayout jhsGroupLayout;
    @NonNull
    public final LinearLayout jhsMyLayout;
    @NonNull
    public final LinearLayout jhsMyProfileContentLayout;
    @NonNull
    public final TextView jhsMyProfileTipDefault;
    @NonNull
    public final LinearLayout jhsMyProfileTipLayout;
    @NonNull
    public final TextView jhsMyProfileTipOrderNumber;
    @NonNull
    public final TextView jhsMyProfileTipSaveMoney;
    @NonNull
    public final LinearLayout jhsProfileErrorContainer;
    @NonNull
    public final TextView jhsProfileErrorRetry;
    @NonNull
    public final TextView jhsProfileTitleTv;
    @NonNull
    public final JuImageView jhsRivMyIcon;
    @NonNull
    public final RelativeLayout jhsRlUserInfoAreaLayout;
    @NonNull
    public final LinearLayout jhsToolbarHookView;
    @NonNull
    public final TextView jhsTvMyName;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final AppCompatImageView settingIv;
    @NonNull
    public final LinearLayout toolbar;

    public MyProfileFragment2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns one object per slot, indexed by the
        // numbers registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.feedbackIv = (AppCompatImageView) bindings[19];
        this.jhsBtLogin = (TextView) bindings[6];
        this.jhsGroupLayout = (LinearLayout) bindings[12];
        this.jhsMyLayout = (LinearLayout) bindings[2];
        this.jhsMyProfileContentLayout = (LinearLayout) bindings[4];
        this.jhsMyProfileTipDefault = (TextView) bindings[11];
        this.jhsMyProfileTipLayout = (LinearLayout) bindings[8];
        this.jhsMyProfileTipOrderNumber = (TextView) bindings[9];
        this.jhsMyProfileTipSaveMoney = (TextView) bindings[10];
        this.jhsProfileErrorContainer = (LinearLayout) bindings[14];
        this.jhsProfileErrorRetry = (TextView) bindings[15];
        this.jhsProfileTitleTv = (TextView) bindings[17];
        this.jhsRivMyIcon = (JuImageView) bindings[5];
        this.jhsRlUserInfoAreaLayout = (RelativeLayout) bindings[3];
        this.jhsToolbarHookView = (LinearLayout) bindings[16];
        this.jhsTvMyName = (TextView) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root, so calling bind on the same view again fails
        // its tag check.
        this.rootLayout.setTag(null);
        this.recyclerview = (RecyclerView) bindings[13];
        this.settingIv = (AppCompatImageView) bindings[20];
        this.toolbar = (LinearLayout) bindings[18];
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as hasPendingBindings and executeBindings so setting and
            // resetting the flags cannot interleave.
            mDirtyFlags = 1L;
        }
        // requestRebind leads to executeBindings, which consumes the flag set here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id falls through to default and is reported as
        // handled without storing anything.
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no expressions to evaluate, nothing else
        // is done with them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyProfileFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyProfileFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and creates this binding, attaching to root only
        // when attachToRoot is true.
        return DataBindingUtil.<MyProfileFragment2Binding>inflate(inflater, R.layout.jhs_frag_my_profile2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyProfileFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyProfileFragment2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied, then
        // goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.jhs_frag_my_profile2, null, false), bindingComponent);
    }

    @NonNull
    public static MyProfileFragment2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyProfileFragment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, or one already bound, is
        // rejected with a RuntimeException naming its tag.
        if (!"layout/jhs_frag_my_profile2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyProfileFragment2Binding(bindingComponent, view);
    }
}
