/*
 * The subclass constructor passes in the coin text, the flake container, the homeCoin row, the
 * list and the refresh layout. The click listener is the only bindable state, and the subclass
 * setter turns a write to it into a rebind.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the fragment_home layout as final fields, plus the bindable click listener.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinText;
    @NonNull
    public final LinearLayout flakeContainer;
    @NonNull
    public final LinearLayout homeCoin;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * A direct write to this public field sets no dirty bit, so homeCoin keeps its old listener
     * until another rebind.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The subclass passes 0 as the local field count.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coinText, LinearLayout flakeContainer, LinearLayout homeCoin
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinText = coinText;
        this.flakeContainer = flakeContainer;
        this.homeCoin = homeCoin;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);
}
