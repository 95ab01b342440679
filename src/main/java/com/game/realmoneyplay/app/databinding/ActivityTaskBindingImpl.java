/*
 * Binds the task screen layout: it finds its views by index once, then keeps one click listener
 * applied to the error-refresh view through a dirty-flag bitmask. Setting the listener raises bit
 * 0x1 and invalidateAll raises bit 0x2. Either bit makes the next executeBindings pass push the
 * listener onto the view. The flags are read and written only while holding the instance lock.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public class ActivityTaskBindingImpl extends ActivityTaskBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here and
     * are found by their layout tags instead, which is why the array is sized 12 even though the
     * highest index listed is 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 2);
        sViewsWithIds.put(R.id.task_toolbar, 3);
        sViewsWithIds.put(R.id.task_title, 4);
        sViewsWithIds.put(R.id.task_refresh_layout, 5);
        sViewsWithIds.put(R.id.task_recycler_view, 6);
        sViewsWithIds.put(R.id.task_error_layout, 7);
        sViewsWithIds.put(R.id.task_error_image, 8);
        sViewsWithIds.put(R.id.task_error_title, 9);
        sViewsWithIds.put(R.id.task_error_content, 10);
        sViewsWithIds.put(R.id.task_error_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags on the root and on the refresh view removes the markers mapBindings
        // used to find them, so the markers do not stay on the views.
        this.taskErrorRefresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass installs the current
        // listener, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits, including the all-ones
                // starting value, collapse to 0x2. The 0x3 mask in executeBindings still matches
                // that value.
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
        // Variable id 1 is the only id accepted. A value that is not a View.OnClickListener makes
        // the cast throw ClassCastException, and any other id returns false with nothing changed.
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
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules a rebind instead
        // of updating the view here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor is given a local field
        // count of 0, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a listener set during the
            // pass raises bit 0x1 again, so the following pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // listener is applied. With flags at 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.taskErrorRefresh.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
