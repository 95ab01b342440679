/*
 * Concrete binding for the video screen. It resolves twenty view slots from the inflated root,
 * passes them to the superclass, and keeps one click listener applied to the back and watch views.
 * A dirty bitmask tracks a listener change (0x1) and a full invalidation (0x2). Both are raised
 * under the instance lock before a rebind is scheduled, and executeBindings consumes them and
 * reapplies the listener.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 through 19 are located by view id. Slots 0 to 3 (the root, videoBack, videoWatch and
     * videoNative) have no entry here and are found by their layout tags, which is why the array
     * holds 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_native_ad, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.video_toolbar, 6);
        sViewsWithIds.put(R.id.video_title, 7);
        sViewsWithIds.put(R.id.video_tip, 8);
        sViewsWithIds.put(R.id.video_tip_title, 9);
        sViewsWithIds.put(R.id.video_tip_0, 10);
        sViewsWithIds.put(R.id.table_point_0, 11);
        sViewsWithIds.put(R.id.video_tip_1, 12);
        sViewsWithIds.put(R.id.video_point_1, 13);
        sViewsWithIds.put(R.id.video_watch_layout, 14);
        sViewsWithIds.put(R.id.video_watch_image, 15);
        sViewsWithIds.put(R.id.video_progress, 16);
        sViewsWithIds.put(R.id.video_watch_title, 17);
        sViewsWithIds.put(R.id.video_watch_content, 18);
        sViewsWithIds.put(R.id.video_flake_container, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the superclass constructor: slot 1 becomes videoBack, slot 3
        // videoNative, slot 2 videoWatch and slot 4 viewNativeAd. Swapping any two would either
        // fail a cast or store the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find these views, so the views do not keep them.
        this.mboundView0.setTag(null);
        this.videoBack.setTag(null);
        // videoNative is found by tag and cleared like the others, but executeBindings never
        // assigns it a listener.
        this.videoNative.setTag(null);
        this.videoWatch.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply the listener, even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every earlier bit with 0x2, which still matches the 0x3 mask.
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
        // Only id 1 is recognised, and others return false. A value that is not a
        // View.OnClickListener throws ClassCastException here.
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
        // Notifies observers of property 1, then defers the view update to a scheduled pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a listener set during the pass raises bit
            // 0x1 again and is applied by the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // Example: after construction the flags are 0x2 and 0x2 & 0x3 = 0x2, so both views receive
        // the listener. The same instance serves videoBack and videoWatch.
        if ((dirtyFlags & 0x3L) != 0) {
            this.videoBack.setOnClickListener(onClickListener);
            this.videoWatch.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
