/*
 * Maps the fragment_exchange view tree into 21 slots and hands them to the superclass, keeping the
 * RelativeLayout root. Slots 1 to 9 hold the nine clickable views found by tag, and slots 10 to 20
 * hold views found through the id table. A synchronized dirty-flag word links setOnClickListener
 * and invalidateAll to executeBindings, which takes and clears the bits and then gives the one
 * listener to all nine clickable views.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game.realmoneyplay.app.R;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 10 because slots 0 to 9 come from tags. Slots 13 to 20 are the
        // ImageViews, which receive no listener.
        sViewsWithIds.put(R.id.exchange_toolbar, 10);
        sViewsWithIds.put(R.id.exchange_image, 11);
        sViewsWithIds.put(R.id.exchange_title, 12);
        sViewsWithIds.put(R.id.exchange_paypal_image, 13);
        sViewsWithIds.put(R.id.exchange_octopus_image, 14);
        sViewsWithIds.put(R.id.exchange_gcash_image, 15);
        sViewsWithIds.put(R.id.exchange_dana_image, 16);
        sViewsWithIds.put(R.id.exchange_promptpay_image, 17);
        sViewsWithIds.put(R.id.exchange_sacombank_image, 18);
        sViewsWithIds.put(R.id.exchange_stoneco_image, 19);
        sViewsWithIds.put(R.id.exchange_cielo_image, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, tagged views 1 to 9, and id-found views 10 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. For example, exchangeCoin is slot 1 and a TextView, and
        // exchangeCielo is slot 9 and a ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tags mapBindings used, for the nine views that executeBindings later changes
        // and for the root.
        this.exchangeCielo.setTag(null);
        this.exchangeCoin.setTag(null);
        this.exchangeDana.setTag(null);
        this.exchangeGcash.setTag(null);
        this.exchangeOctopus.setTag(null);
        this.exchangePaypal.setTag(null);
        this.exchangePromptpay.setTag(null);
        this.exchangeSacombank.setTag(null);
        this.exchangeStoneco.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and schedules a first pass, so every clickable view gets the
        // current listener once, even if it is null.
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
            // A value that is not a View.OnClickListener fails this cast with ClassCastException.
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
            // The OR keeps any pending full-rebind bit 0x2 together with the listener bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under id 1, the same id setVariable matches, before scheduling
        // executeBindings.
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
            // The snapshot and reset happen under one lock, so a bit set during the pass stays for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit passes the test. Each of the nine views then calls the same listener, which
        // receives the clicked View as its argument to tell them apart.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.exchangeCielo.setOnClickListener(clickListener);
                    this.exchangeCoin.setOnClickListener(clickListener);
                    this.exchangeDana.setOnClickListener(clickListener);
                    this.exchangeGcash.setOnClickListener(clickListener);
                    this.exchangeOctopus.setOnClickListener(clickListener);
                    this.exchangePaypal.setOnClickListener(clickListener);
                    this.exchangePromptpay.setOnClickListener(clickListener);
                    this.exchangeSacombank.setOnClickListener(clickListener);
                    this.exchangeStoneco.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
