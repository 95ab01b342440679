/*
 * Inflated views are collected by mapBindings into a 13-slot array and handed to the superclass,
 * and the click listener is then bound to six of them. The setter and invalidateAll only record
 * dirty bits under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits and applies the current listener. The bits live in mDirtyFlags and are shared across
 * threads through synchronized(this). So the order is always: mark a bit, request a rebind, then
 * bind.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

/**
 * Binds activity_main to one variable, a click listener, set on the four tabs and on the spin
 * box with its close button.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array. Slot 0 is the root, slots 1 to 6 are the
        // views the binding writes to, and these id-only views take 7 to 12.
        sViewsWithIds.put(R.id.status_layout, 7);
        sViewsWithIds.put(R.id.main_view_pager, 8);
        sViewsWithIds.put(R.id.main_home_selected, 9);
        sViewsWithIds.put(R.id.main_task_selected, 10);
        sViewsWithIds.put(R.id.main_friend_selected, 11);
        sViewsWithIds.put(R.id.main_exchange_selected, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one. Adding a view to the layout means changing this
        // count, the map above and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags by which mapBindings found these views, so the views no longer carry
        // them.
        this.mainBox.setTag(null);
        this.mainBoxClose.setTag(null);
        this.mainExchange.setTag(null);
        this.mainFriend.setTag(null);
        this.mainHome.setTag(null);
        this.mainTask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules a first executeBindings, so the six views are bound even if setOnClickListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false so the caller knows the layout
        // lacks it. A value that is not an OnClickListener throws ClassCastException on the cast.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written first and the dirty bit second. notifyPropertyChanged(1) informs
        // observers, and requestRebind schedules executeBindings.
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock. A setter call made during binding
            // therefore sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all six views get the same listener even if it changes
        // mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // The 0x3 mask covers the setter bit and the invalidate bit. For example, 0x2 after
        // construction and 0x1 after a setter call both pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainBox.setOnClickListener(clickListener);
            this.mainBoxClose.setOnClickListener(clickListener);
            this.mainExchange.setOnClickListener(clickListener);
            this.mainFriend.setOnClickListener(clickListener);
            this.mainHome.setOnClickListener(clickListener);
            this.mainTask.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
