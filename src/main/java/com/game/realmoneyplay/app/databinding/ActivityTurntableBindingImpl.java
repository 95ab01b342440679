/*
 * Concrete binding for the turntable screen. It resolves seventeen view slots from the inflated
 * root, hands them to the superclass, and keeps one click listener applied to the back, play and
 * play-frame views. A dirty-flag bitmask records a listener change (0x1) or a full invalidation
 * (0x2). The setter and invalidateAll raise bits under the instance lock and schedule a rebind,
 * and executeBindings consumes the bits and reapplies the listener.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public class ActivityTurntableBindingImpl extends ActivityTurntableBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 through 16 are found by view id. Slots 0 to 3, the root and the three clickable
     * views, have no entry here and are located by their layout tags, which gives the array size
     * of 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 4);
        sViewsWithIds.put(R.id.table_toolbar, 5);
        sViewsWithIds.put(R.id.table_title, 6);
        sViewsWithIds.put(R.id.table_tip, 7);
        sViewsWithIds.put(R.id.table_tip_title, 8);
        sViewsWithIds.put(R.id.table_tip_0, 9);
        sViewsWithIds.put(R.id.table_point_0, 10);
        sViewsWithIds.put(R.id.table_tip_1, 11);
        sViewsWithIds.put(R.id.table_point_1, 12);
        sViewsWithIds.put(R.id.table_view, 13);
        sViewsWithIds.put(R.id.table_arrow, 14);
        sViewsWithIds.put(R.id.table_progress, 15);
        sViewsWithIds.put(R.id.table_flake_container, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTurntableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTurntableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly. For example, slot 1
        // becomes tableBack and slot 3 becomes tablePlayFrame, and a mismatch would fail in a cast
        // or wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views found by tag get their tags cleared, because those tags served only to
        // locate them during mapping.
        this.mboundView0.setTag(null);
        this.tableBack.setTag(null);
        this.tablePlay.setTag(null);
        this.tablePlayFrame.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the listener on all three views, even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits, including the all-ones starting value, with 0x2.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled, and other ids return false. A value that is not a
        // View.OnClickListener throws ClassCastException in the cast.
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
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a pass rather than updating the views
        // here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setter running at the same time raise its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // same listener instance is set on all three views. A handler that must tell the views
        // apart has to inspect the clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tableBack.setOnClickListener(onClickListener);
            this.tablePlay.setOnClickListener(onClickListener);
            this.tablePlayFrame.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
