/*
 * Binds a ProductItem view model to a seven-view product row: a picture, a secondary icon whose
 * image, width and visibility come from the model, and four text views. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the model, re-registers the observed fields and writes
 * only the views whose bits are set. A click on the row is routed to _internalCallbackOnClick,
 * which passes the current layoutPosition to model.onSelect.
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

/**
 * Implements the click Listener interface so that the OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class ProfileItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.taobao.ju.android.common.widget.JuImageView picImage;
    @NonNull
    private final com.taobao.ju.android.common.widget.JuImageView dacuIcon;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView sellingPointText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView soldInfoText;
    // variables
    @Nullable
    private com.taobao.ju.android.profile.viewmodel.ProductItem model;
    @Nullable
    private int layoutPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10. Bit
     * meanings follow the flag mapping block at the end: 0x1 isVisible, 0x2 item, 0x4 model, 0x8
     * layoutPosition, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ProfileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots, which are local field ids 0 (isVisible) and 1 (item) used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the seven views into an array indexed by their order in the layout; with no
        // includes and no id map, the indices 0 to 6 below are fixed by that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picImage = (com.taobao.ju.android.common.widget.JuImageView) bindings[1];
        this.picImage.setTag(null);
        this.dacuIcon = (com.taobao.ju.android.common.widget.JuImageView) bindings[2];
        this.dacuIcon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.sellingPointText = (android.widget.TextView) bindings[4];
        this.sellingPointText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.soldInfoText = (android.widget.TextView) bindings[6];
        this.soldInfoText.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, so the first executeBindings attaches the click listener and, because
        // 0x10 lies in the 0x15, 0x16 and 0x17 masks, also reads and writes every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, for example 0x10 & 0x15 =
                // 0x10, so one pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the model and 1 is the layout position; any other id returns false so
        // the caller knows this binding did not take the value.
        if (2 == variableId) {
            setModel((com.taobao.ju.android.profile.viewmodel.ProductItem) variable);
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
     * Only the model's fields are registered as observables, not the model itself, so replacing
     * the model is seen only through this setter. Bit 0x4 lies in both the 0x15 and 0x16 masks, so
     * both the visibility and the item bindings run again.
     */
    public void setModel(@Nullable com.taobao.ju.android.profile.viewmodel.ProductItem model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.taobao.ju.android.profile.viewmodel.ProductItem getModel() {
        return model;
    }
    /**
     * Bit 0x8 is in none of executeBindings' masks (0x8 & 0x17 = 0), so a new position changes no
     * view; the value is only read when the row is clicked.
     */
    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public int getLayoutPosition() {
        return layoutPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableInt) object, fieldId);
            case 1 :
                return onItemChanged((ObservableField<com.taobao.ju.android.profile.model.ItemPage.ItemInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableInt ModelVisible, int fieldId) {
        // Only field id 0 marks the visibility bit; any other id returns false and causes no
        // rebind.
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
    private boolean onItemChanged(ObservableField<com.taobao.ju.android.profile.model.ItemPage.ItemInfo> ModelItem, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelVisibleGet = 0;
        int modelDacuIconWidth = 0;
        java.lang.String modelDacuIconUrl = null;
        java.lang.String modelSellingPoint = null;
        ObservableInt modelVisible = null;
        ObservableField<com.taobao.ju.android.profile.model.ItemPage.ItemInfo> modelItem = null;
        com.taobao.ju.android.profile.model.ItemPage.ItemInfo modelItemGet = null;
        com.taobao.ju.android.profile.viewmodel.ProductItem model = this.model;
        java.lang.String modelItemPrice = null;
        int layoutPosition = this.layoutPosition;
        java.lang.String modelItemName = null;
        java.lang.String modelItemPicUrl = null;
        java.lang.String modelItemSoldInfo = null;

        // 0x17 is the union of the two read masks, so when only the position bit 0x8 is set,
        // nothing is read.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers isVisible, model and full refresh. For example, after setModel the flags
            // are 0x4, and 0x4 & 0x15 = 0x4, so visibility is read again.
            if((dirtyFlags & 0x15L) != 0) {
                if(model != null) {
                    // read model.isVisible
                    modelVisible = model.isVisible;
                }
                // Runs even when modelVisible is null, so the slot is cleared and a previous
                // model's observable stops triggering rebinds.
                updateRegistration(0, modelVisible);
                if(modelVisible != null) {
                    // read model.isVisible.get()
                    modelVisibleGet = modelVisible.get();
                }
            }
            // 0x16 covers item, model and full refresh; a change to isVisible alone (0x1) skips
            // this block because 0x1 & 0x16 = 0.
            if((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.item
                    modelItem = model.item;
                }
                updateRegistration(1, modelItem);
                if (modelItem != null) {
                    // read model.item.get()
                    modelItemGet = modelItem.get();
                }

                // With no item, the strings stay null and the width stays 0, and those values are
                // still written to the views below.
                if (modelItemGet != null) {
                    // read model.item.dacuIconUrl
                    modelDacuIconUrl = modelItemGet.dacuIconUrl;
                    // read model.item.sellingPoint
                    modelSellingPoint = modelItemGet.sellingPoint;
                    // read model.item.dacuIconWidth
                    modelDacuIconWidth = modelItemGet.dacuIconWidth;
                    // read model.item.picUrl
                    modelItemPicUrl = modelItemGet.picUrl;
                    // read model.item.activePrice
                    modelItemPrice = modelItemGet.activePrice;
                    // read model.item.shortName
                    modelItemName = modelItemGet.shortName;
                    // read model.item.itemSoldInfo
                    modelItemSoldInfo = modelItemGet.itemSoldInfo;
                }
            }
        }
        // The listener is attached only on a full refresh; the field is final, so attaching it
        // once is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        // All seven item values are written together, even when only one of them changed.
        if ((dirtyFlags & 0x16L) != 0) {
            com.taobao.ju.android.profile.binding.BindingAdapters.setImageUrl(this.picImage, modelItemPicUrl);
            com.taobao.ju.android.profile.binding.BindingAdapters.setImageUrl(this.dacuIcon, modelDacuIconUrl);
            com.taobao.ju.android.profile.binding.BindingAdapters.setImageWidth(this.dacuIcon, modelDacuIconWidth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellingPointText, modelSellingPoint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelItemPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.soldInfoText, modelItemSoldInfo);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The int is passed straight to setVisibility, so with a null model or null isVisible
            // the default 0 makes the icon View.VISIBLE.
            this.dacuIcon.setVisibility(modelVisibleGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Reads the fields at click time, so the position set most recently is used even if no
        // rebind has run since.
        com.taobao.ju.android.profile.viewmodel.ProductItem model = this.model;
        int layoutPosition = this.layoutPosition;
        boolean modelJavaLangObjectNull = false;

        // With a null model the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onSelect(layoutPosition);
        }
    }
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, attaching it to
        // root only when attachToRoot is true.
        return (ProfileItemBinding)DataBindingUtil.<ProfileItemBinding>inflate(inflater, R.layout.jhs_profile_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then goes through bind so that the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.jhs_profile_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, or one with no tag, makes bind
        // throw before a binding is built.
        if (!"layout/jhs_profile_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isVisible
        flag 1 (0x2L): model.item
        flag 2 (0x4L): model
        flag 3 (0x8L): layoutPosition
        flag 4 (0x10L): null
    flag mapping end*/
}
