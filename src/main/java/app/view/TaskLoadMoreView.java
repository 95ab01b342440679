/*
 * Supplies the task list's load-more footer to BaseRecyclerViewAdapterHelper's load-more module.
 * getRootView inflates view_task_load_more, and the module then fetches the loading, complete, end
 * and fail children of that view by id. It shows the child that matches the current load state.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.realmoneyplay.app.R;

/**
 * Load-more footer of the task list, one child view per load state.
 */
public class TaskLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // attachToRoot is false so the adapter, not the inflater, adds the footer to the list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_task_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // All four ids must exist in view_task_load_more, because each getter looks up its child
        // by id inside that inflated layout.
        return holder.getView(R.id.task_load_more_loading);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.task_load_more_complete);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.task_load_more_end);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.task_load_more_fail);
    }
}
