/*
 * Draws the header of the group that holds the first visible row on top of a RecyclerView whose
 * adapter is a PinnedHeaderAdapter. Each onDrawOver pass finds that header's position, then binds
 * and measures one reused view holder. It moves the header up when the next group's header comes
 * near and draws it clipped. Last, it records the position and the visible rectangle, which
 * getPinnedHeaderPosition and getPinnedHeaderRect hand to touch handling.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把当前分组的标题画在列表顶部(悬停标题)，并记录它的位置和区域，供PinnedHeaderRecyclerView判断点击
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements PinnedHeader {
    private RecyclerView.ViewHolder mPinnedViewHolder;
    private int mPinnedViewType;
    private int mPinnedHeaderPosition = RecyclerView.NO_POSITION;
    /** 只在mPinnedHeaderPosition有效时有意义；每帧重设，不新建 */
    private final Rect mPinnedHeaderRect = new Rect();

    public PinnedHeaderItemDecoration() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // This is cleared first, so an early return leaves no stale position for touch handling to
        // act on.
        mPinnedHeaderPosition = RecyclerView.NO_POSITION;
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        // If the top child has no adapter position (-1), the loop in findPinnedPosition never runs
        // and no header is drawn.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = findPinnedPosition(adapter, firstPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int viewType = adapter.getItemViewType(headerPosition);
        // A holder is created only when none exists yet or the view type changes. Otherwise the
        // cached holder is just rebound.
        if (mPinnedViewHolder == null || mPinnedViewType != viewType) {
            mPinnedViewHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        adapter.onBindPinnedViewHolder(mPinnedViewHolder, headerPosition);
        View headerView = mPinnedViewHolder.itemView;
        measureHeader(parent, headerView);

        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int headerHeight = headerView.getMeasuredHeight();
        // 下一个分组的标题顶上来时，把当前标题往上推
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.isPinnedPosition(position)) {
                if (child.getTop() < top + headerHeight) {
                    // Example: padding top 0, header height 40, next header at top 25. Then top
                    // becomes 25 - 40 = -15, so only the header's bottom 25 pixels show.
                    top = Math.min(top, child.getTop() - headerHeight);
                }
                break;
            }
        }

        c.save();
        // The clip starts at the padding top, so a header pushed upward never draws into the top
        // padding.
        c.clipRect(left, parent.getPaddingTop(), left + headerView.getMeasuredWidth(), top + headerHeight);
        c.translate(left, top);
        headerView.draw(c);
        c.restore();

        mPinnedHeaderPosition = headerPosition;
        // The top is clamped to the padding, so the stored touch area covers only the part of the
        // header that is visible.
        mPinnedHeaderRect.set(left, Math.max(top, parent.getPaddingTop()),
                left + headerView.getMeasuredWidth(), top + headerHeight);
    }

    /**
     * Walks backward from fromPosition to the nearest pinned row. It returns NO_POSITION when
     * fromPosition is past the end or when no pinned row lies at or before it.
     */
    private int findPinnedPosition(PinnedHeaderAdapter adapter, int fromPosition) {
        if (fromPosition >= adapter.getItemCount()) {
            return RecyclerView.NO_POSITION;
        }
        for (int position = fromPosition; position >= 0; position--) {
            if (adapter.isPinnedPosition(position)) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The width is forced to the parent's inner width. The height is exact only when the layout
     * params give a positive value, and otherwise the view picks its own. The view is not added to
     * the parent here, so layout() sets its bounds by hand before draw().
     */
    private void measureHeader(RecyclerView parent, View headerView) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        int heightSpec;
        if (lp != null && lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        // The same Rect object is returned every time, and the next draw pass overwrites it.
        return mPinnedHeaderRect;
    }
}
