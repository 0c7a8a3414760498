/*
 * Wraps the title row layout, whose only view is its root, and holds a TitleItem and a position
 * without binding either to a view. The setters only store values, no observable slot is reserved,
 * and executeBindings only clears the dirty flags. The static inflate and bind factories check the
 * root tag the same way the item and footer bindings do.
 */
package com.taobao.ju.android.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;

public class ProfileItemTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private com.taobao.ju.android.profile.viewmodel.TitleItem model;
    @Nullable
    private int layoutPosition;
    private long mDirtyFlags = -1L;

    public ProfileItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Only one view is collected, the root layout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-refresh bit; it only keeps hasPendingBindings true until
                // the first executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.taobao.ju.android.profile.viewmodel.TitleItem) variable);
        }
        else if (1 == variableId) {
            setLayoutPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a flag or requesting a rebind, because no view reads it.
     */
    public void setModel(@Nullable com.taobao.ju.android.profile.viewmodel.TitleItem model) {
        this.model = model;
    }
    @Nullable
    public com.taobao.ju.android.profile.viewmodel.TitleItem getModel() {
        return model;
    }
    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }
    public int getLayoutPosition() {
        return layoutPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every change notification returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole binding pass, and it makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ProfileItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProfileItemTitleBinding)DataBindingUtil.<ProfileItemTitleBinding>inflate(inflater, R.layout.jhs_profile_item_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.jhs_profile_item_title, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the title layout tag makes bind throw, so the binding can only wrap that
        // layout.
        if (!"layout/jhs_profile_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileItemTitleBinding(bindingComponent, view);
    }
}
