/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. The count is
 * therefore the inner count plus one, and the last position always has view type FOOTER_LOAD_MORE.
 * For inner positions, creation, binding and attach and detach calls go to the wrapped adapter;
 * the footer is a FooterHolder bound with the current load status. An observer relays the wrapped
 * adapter's change notifications with unchanged positions, which works because inner rows occupy
 * the first positions here. Grid and staggered-grid layouts make the footer span the full width.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbelio.duugeandroid.R;

import java.util.List;

public class RefreshFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder treats this value as the footer, so the wrapped adapter's view types must
     * not use it.
     */
    protected static final int FOOTER_LOAD_MORE = Integer.MIN_VALUE;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private ImageView footerView;
    private int loadStatus;

    /**
     * Relays each change from the wrapped adapter with the same positions. This is valid because
     * the footer only ever comes after the inner rows.
     */
    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RefreshFooterAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            RefreshFooterAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            RefreshFooterAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            RefreshFooterAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            RefreshFooterAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are relayed as a full refresh rather than as a move.
            RefreshFooterAdapter.this.notifyDataSetChanged();
        }
    };

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
        try {
            // Only the footer is redrawn. With 10 inner items the count is 11, so position 10 is
            // notified. Exceptions are printed and swallowed, such as the IllegalStateException
            // that RecyclerView throws when notified during layout.
            notifyItemChanged(getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * A BaseRefreshAdapter receives a back-link here, so its setLoadStatus reaches this footer.
     * The observer is registered so that inner changes show up in this adapter.
     */
    public RefreshFooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        if (adapter instanceof BaseRefreshAdapter) {
            ((BaseRefreshAdapter)adapter).setFooterAdapter(this);
        }
        adapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The existing lookup is kept as the fallback for inner rows. With a span count of 3,
            // the footer gets 3 and the other rows get their original span size, or 1 if there was
            // no lookup.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter is read from the RecyclerView at call time and cast, so this
                    // lookup works only while this wrapper is the adapter set on the RecyclerView.
                    RefreshFooterAdapter adapter = (RefreshFooterAdapter) recyclerView.getAdapter();
                    return isFullSpanType(adapter.getItemViewType(position))
                            ? gridLayoutManager.getSpanCount() : originalLookup != null ? originalLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the footer is made full-span through its layout
        // params when it is attached.
        if (isFullSpanType(getItemViewType(holder.getAdapterPosition()))) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
        // The footer is not passed to the wrapped adapter, because that adapter did not create it.
        if (!(holder instanceof FooterHolder)) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!(holder instanceof FooterHolder)) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    private boolean isFullSpanType(int itemViewType) {
        switch (itemViewType) {
            case FOOTER_LOAD_MORE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(FooterHolder.resId, parent, false);
            holder = new FooterHolder(view);
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions below the inner count go to the wrapped adapter. The footer is bound only at
        // the last position and only when the holder is a FooterHolder.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        } else {
            if (position == getItemCount() - 1 && holder instanceof FooterHolder) {
                ((FooterHolder)holder).onBind(loadStatus);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position, payloads);
        } else {
            if (position == getItemCount() - 1 && holder instanceof FooterHolder) {
                ((FooterHolder)holder).onBind(loadStatus);
            }
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: with 4 inner items, positions 0 to 3 use the inner types and position 4
        // is the footer. With no inner items, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return FOOTER_LOAD_MORE;
        } else {
            return adapter.getItemViewType(position);
        }
    }
}
