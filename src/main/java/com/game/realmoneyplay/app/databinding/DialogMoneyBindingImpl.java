/*
 * Maps the dialog_money view tree into a 27-slot array and passes each slot to the superclass
 * constructor, keeping the ScrollView root for itself. Slot 0 is the root, slots 1 to 3 are views
 * found by their binding tags, and slots 4 to 26 come from the id table. A dirty-flag word guarded
 * by synchronized(this) connects the setters to executeBindings. setOnClickListener and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * before assigning the listener to the three tagged rows.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public class DialogMoneyBindingImpl extends DialogMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 4 because slots 0 to 3 are filled from tags. A view reached only
        // through this table receives no binding.
        sViewsWithIds.put(R.id.money_top, 4);
        sViewsWithIds.put(R.id.money_title, 5);
        sViewsWithIds.put(R.id.money_currency_layout, 6);
        sViewsWithIds.put(R.id.money_currency_title, 7);
        sViewsWithIds.put(R.id.money_currency, 8);
        sViewsWithIds.put(R.id.money_currency_text, 9);
        sViewsWithIds.put(R.id.money_arrow, 10);
        sViewsWithIds.put(R.id.money_account, 11);
        sViewsWithIds.put(R.id.money_amount, 12);
        sViewsWithIds.put(R.id.money_amount_0, 13);
        sViewsWithIds.put(R.id.money_amount_image_0, 14);
        sViewsWithIds.put(R.id.money_amount_coin_0, 15);
        sViewsWithIds.put(R.id.money_amount_text_0, 16);
        sViewsWithIds.put(R.id.money_amount_image_1, 17);
        sViewsWithIds.put(R.id.money_amount_coin_1, 18);
        sViewsWithIds.put(R.id.money_amount_text_1, 19);
        sViewsWithIds.put(R.id.money_amount_image_2, 20);
        sViewsWithIds.put(R.id.money_amount_coin_2, 21);
        sViewsWithIds.put(R.id.money_amount_text_2, 22);
        sViewsWithIds.put(R.id.money_amount_image_3, 23);
        sViewsWithIds.put(R.id.money_amount_coin_3, 24);
        sViewsWithIds.put(R.id.money_amount_text_3, 25);
        sViewsWithIds.put(R.id.money_submit, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, which is 26 for money_submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Rows 1 to 3 have their tags cleared, like the root, and are the only child views
        // executeBindings touches. moneyAmount0 comes from id slot 13 and is not among them.
        this.moneyAmount1.setTag(null);
        this.moneyAmount2.setTag(null);
        this.moneyAmount3.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and schedules the first executeBindings, so the listener is
        // applied once even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Bit 0x1 marks the listener as changed. The OR keeps a pending 0x2 from
            // invalidateAll, so both bits survive until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id setVariable matches. Observers of the bindable listener are told it
        // changed, and then requestRebind schedules executeBindings.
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
            // Reading and clearing the flags under one lock means a setter that runs during this
            // pass either lands in this snapshot or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both bits. After setOnClickListener alone the word is 0x1, after
        // invalidateAll it is 0x2, and either gives a nonzero AND, so the listener, null included,
        // is set on all three rows.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.moneyAmount1.setOnClickListener(clickListener);
                    this.moneyAmount2.setOnClickListener(clickListener);
                    this.moneyAmount3.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
