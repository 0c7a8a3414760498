/*
 * Binds a FooterItem to a three-view footer row, driving the progress bar's visibility and the
 * tips text from two observable fields. It uses the same dirty-flag cycle as the item row, with
 * one difference: setModel also registers the FooterItem itself as an observable, so a change
 * notification from the model re-reads both fields. The layout position is stored but is not used
 * by any binding.
 */
package com.taobao.ju.android.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;

public class ProfileItemFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tipsTv;
    // variables
    @Nullable
    private com.taobao.ju.android.profile.viewmodel.FooterItem model;
    @Nullable
    private int layoutPosition;
    /**
     * Bits, as listed in the mapping block: 0x1 isProgressVisible, 0x2 text, 0x4 model, 0x10 full
     * refresh; the constructor's invalidateAll replaces the starting value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProfileItemFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 isProgressVisible, 1 text and 2 the model itself.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.tipsTv = (android.widget.TextView) bindings[2];
        this.tipsTv.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which lies in every read mask, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setModel((com.taobao.ju.android.profile.viewmodel.FooterItem) variable);
        }
        else if (1 == variableId) {
            setLayoutPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.taobao.ju.android.profile.viewmodel.FooterItem model) {
        // Registering the new model in slot 2 drops the previous model's registration, so only the
        // current FooterItem can trigger onModelChanged.
        updateRegistration(2, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.taobao.ju.android.profile.viewmodel.FooterItem getModel() {
        return model;
    }
    public void setLayoutPosition(int layoutPosition) {
        // Only stores the value; it sets no flag and requests no rebind, and no binding here reads
        // it.
        this.layoutPosition = layoutPosition;
    }
    public int getLayoutPosition() {
        return layoutPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressVisibleChanged((ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                // Slot 2 holds the model registered in setModel.
                return onModelChanged((com.taobao.ju.android.profile.viewmodel.FooterItem) object, fieldId);
        }
        return false;
    }
    private boolean onProgressVisibleChanged(ObservableInt ModelProgressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<java.lang.String> ModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the same bit as setModel, so a model-wide change re-reads both isProgressVisible and
     * text.
     */
    private boolean onModelChanged(com.taobao.ju.android.profile.viewmodel.FooterItem Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that a change during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taobao.ju.android.profile.viewmodel.FooterItem model = this.model;
        int modelProgressVisibleGet = 0;
        ObservableInt modelProgressVisible = null;
        ObservableField<java.lang.String> modelText = null;

        java.lang.String modelTextGet = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers isProgressVisible, model and full refresh; a text change alone (0x2)
            // skips it because 0x2 & 0x15 = 0.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.isProgressVisible
                    modelProgressVisible = model.isProgressVisible;
                }
                // Runs even with a null field, which clears slot 0 when the model or field is
                // gone.
                updateRegistration(0, modelProgressVisible);
                if (modelProgressVisible != null) {
                    modelProgressVisibleGet = modelProgressVisible.get();
                }
            }
            // 0x16 covers text, model and full refresh; a progress change alone (0x1) leaves the
            // text untouched because 0x1 & 0x16 = 0.
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
                updateRegistration(1, modelText);
                if (modelText != null) {
                    modelTextGet = modelText.get();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null model or field, the default 0 passed here is View.VISIBLE, so the
            // progress bar shows.
            this.progressBar.setVisibility(modelProgressVisibleGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null model or null text leaves modelTextGet null, and that null is passed to the
            // text adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsTv, modelTextGet);
        }
    }
    @NonNull
    public static ProfileItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the footer layout and creates this binding for it.
        return (ProfileItemFooterBinding)DataBindingUtil.<ProfileItemFooterBinding>inflate(inflater, R.layout.jhs_profile_item_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.jhs_profile_item_footer, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileItemFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the footer layout is accepted; any other view throws before a
        // binding is built.
        if (!"layout/jhs_profile_item_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileItemFooterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isProgressVisible
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
