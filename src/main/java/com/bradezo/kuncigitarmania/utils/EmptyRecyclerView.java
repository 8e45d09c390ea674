/*
 * A RecyclerView that trades visibility with a separate placeholder view depending on whether its
 * adapter has items. setAdapter moves one shared observer from the old adapter to the new one. The
 * observer's callbacks, setAdapter and setEmptyView all rerun the same check. Until a placeholder
 * is set, the check does nothing and the list keeps its own visibility.
 */
package com.bradezo.kuncigitarmania.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView{
    private View mEmptyView;

    /**
     * Reruns the check after full refreshes, inserts and removals; item change and move callbacks
     * keep the default behaviour.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();

        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();

        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Shows the empty view instead of the list while the adapter has no items
    private void initEmptyView(){
        if (mEmptyView != null){
            // A null adapter counts as empty. With zero items the placeholder shows and the list
            // hides; with three items it is the other way round.
            mEmptyView.setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0 ? VISIBLE : GONE));
            setVisibility((getAdapter() == null || getAdapter().getItemCount() == 0 ? GONE : VISIBLE));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Read before super replaces it, so the observer can still be detached from the old
        // adapter afterwards.
        final Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        initEmptyView();
    }

    public void setEmptyView(View emptyView){
        mEmptyView = emptyView;
        initEmptyView();
    }
}
