/*
 * Flattens a list of expandable groups into adapter rows through mIndexMap. Each group gives one
 * title row, followed by its children only while it is expanded. An observer rebuilds the index on
 * every notifyDataSetChanged. So after setData, or after a group's expanded state changes, that
 * call must come before getItemCount or getItemViewType show the change. Title rows are the pinned
 * positions.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader.expand;

import android.support.v7.widget.RecyclerView;

import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开分组列表的Adapter: 把分组(标题 + 子项)展开成一行一行的列表，分组标题可以悬停
 */
public abstract class RecyclerExpandBaseAdapter<G, S, VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {
    /** 分组标题 */
    protected static final int VIEW_TYPE_ITEM_TITLE = 0;
    /** 分组内的子项 */
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;

    /**
     * setData replaces this as a whole and keeps the passed list itself, without copying it.
     */
    protected List<ExpandableGroup<G, S>> mDataList = new ArrayList<>();
    /** 列表位置 -> 分组下标和子项下标 */
    protected List<IndexInfo> mIndexMap = new ArrayList<>();

    public RecyclerExpandBaseAdapter() {
        // setData和展开/收起分组后都调用notifyDataSetChanged()，此时按新的数据和展开状态重建位置索引
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildIndexMap();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // 删除(如侧滑删除)的行先从索引里去掉，数据更新后setData会重建索引
                for (int i = 0; i < itemCount && positionStart < mIndexMap.size(); i++) {
                    mIndexMap.remove(positionStart);
                }
            }
        });
    }

    public void setData(List<ExpandableGroup<G, S>> dataList) {
        // A null list becomes an empty one, which gives zero rows.
        mDataList = dataList == null ? new ArrayList<ExpandableGroup<G, S>>() : dataList;
        notifyDataSetChanged();
    }

    /**
     * Example: group 0 is expanded with two children and group 1 is collapsed. This gives (0,-1),
     * (0,0), (0,1), (1,-1), which is four rows. The map is assigned only once it is complete.
     */
    protected void buildIndexMap() {
        List<IndexInfo> indexMap = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < mDataList.size(); groupIndex++) {
            ExpandableGroup<G, S> group = mDataList.get(groupIndex);
            indexMap.add(new IndexInfo(groupIndex, -1));
            if (group.isExpanded() && group.getChildren() != null) {
                for (int childIndex = 0; childIndex < group.getChildren().size(); childIndex++) {
                    indexMap.add(new IndexInfo(groupIndex, childIndex));
                }
            }
        }
        mIndexMap = indexMap;
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the map throw here, which is why isPinnedPosition checks the range
        // first.
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return position >= 0 && position < getItemCount() && getItemViewType(position) == VIEW_TYPE_ITEM_TITLE;
    }

    public static class IndexInfo {
        private final int groupIndex;
        /** -1 表示分组标题行 */
        private final int childIndex;

        public IndexInfo(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }
    }
}
