/*
 * The subclass constructor hands in the empty layout, the flake container, the list and its
 * refresh layout, and they are held as public finals. There is no bindable state and no setter.
 */
package com.game.realmoneyplay.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of the fragment_progress layout as final fields; the layout has no variables.
 */
public abstract class FragmentProgressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout flakeContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The order here must match the casts in the subclass: bindings[3], [4], [2], [1].
     */
    public FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyLayout, LinearLayout flakeContainer, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.flakeContainer = flakeContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
