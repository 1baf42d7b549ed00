/*
 * Holds the list behind a RecyclerView and follows each change to that list with the matching
 * notify call, so the view stays in step with the data. Subclasses create the holders. Binding
 * looks up the item by position and passes it to the holder's two onBind methods and then to the
 * adapter's onBindViewHolder(holder, data) hook, in that order. A swipe dismissal removes the item
 * at the holder's current adapter position.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.ralbelio.duugeandroid.ui.view.ItemTouchCallback;

public abstract class BaseAdapter<VH extends BaseViewHolder<DATA>, DATA> extends RecyclerView.Adapter<VH> implements ItemTouchCallback{

    /**
     * getDatas hands out this same live list, so editing it directly sends no notify call to the
     * RecyclerView.
     */
    private final List<DATA> mDataList = new ArrayList<>();

    public BaseAdapter() {}

    public void add(DATA data) {
        add(mDataList.size(), data);
    }

    public BaseAdapter add(int index, DATA data) {
        // Clamps the index into 0..size so insertion never throws. With 3 items, -2 becomes 0 and
        // 10 becomes 3, which appends.
        index = Math.min(Math.max(0, index), mDataList.size());
        mDataList.add(index, data);
        notifyItemInserted(index);

        return this;
    }

    public BaseAdapter addAll(Collection<? extends DATA> collection) {
        // A null collection is ignored. Otherwise the items are appended and a full refresh is
        // sent rather than a range insert.
        if (collection != null) {
            mDataList.addAll(collection);
            notifyDataSetChanged();
        }
        return this;
    }

    public BaseAdapter remove(int index) {
        // An out-of-range index is ignored silently, and no notification is sent.
        if (index >= 0 && index < mDataList.size()) {
            mDataList.remove(index);
            notifyItemRemoved(index);
        }
        return this;
    }

    public BaseAdapter clear() {
        // The count is read before clearing, because notifyItemRangeRemoved needs the number of
        // rows that were removed.
        int size = mDataList.size();
        mDataList.clear();
        notifyItemRangeRemoved(0, size);
        return this;
    }

    public BaseAdapter update(Collection<? extends DATA> collection){
        mDataList.clear();
        mDataList.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    public List<DATA> getDatas() {
        return mDataList;
    }

    public int indexOf(DATA data) {
        return mDataList.indexOf(data);
    }


    @Override
    @Deprecated
    public void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        // Payloads are dropped, so a partial update still does a full bind.
        onBindViewHolder(holder, position);
    }

    @Override
    @Deprecated
    public void onBindViewHolder(final VH holder, int position) {
        // getItem returns null for a position outside the list, so holders and the data hook can
        // receive null.
        final DATA data = getItem(position);
        holder.onBind(data);
        holder.onBind(data, position);
        onBindViewHolder(holder, data);
    }

    public void onBindViewHolder(VH holder, DATA data) {}

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    public DATA getItem(int index) {
        return index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        // The position is read at dismiss time, so it reflects any inserts or removals made since
        // the row was bound.
        int position = viewHolder.getAdapterPosition();
        mDataList.remove(position);
        notifyItemRemoved(position);
    }
}
