/*
 * A RecyclerView that shows or hides a separate empty view whenever its adapter is swapped or
 * reports a full change, insertions or removals. One observer is moved from the old adapter to the
 * new one, and every path ends in updateEmptyView, which reads the current adapter's item count.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    /**
     * May stay null, in which case updates do nothing.
     */
    View emptyView;
    /**
     * A whole change and item insertions and removals refresh the empty view.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    // Shows the empty view only while the adapter has no items, or there is no adapter
    final void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(getAdapter() != null && getAdapter().getItemCount() > 0 ? GONE: VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        // Unregistering first keeps a replaced adapter from still driving this view's empty state.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(observer);
        }
        // Re-evaluated at once, since the new adapter may already hold items or be null.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
