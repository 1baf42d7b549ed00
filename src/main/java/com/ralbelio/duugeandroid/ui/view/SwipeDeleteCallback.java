/*
 * Enables left-swipe deletion and up/down dragging on RecyclerView rows through ItemTouchHelper,
 * and forwards the results to an ItemTouchCallback. attachTo builds the helper and binds it in one
 * step. While a row moves, onChildDraw paints a red background across the row with a hint that
 * changes once the swipe passes half the row width.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.ralbelio.duugeandroid.ui.adapter.GroupedCourseItemDownloadAdapter;

public class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    private ItemTouchCallback listener;
    private Paint paint;

    /**
     * The helper created here is not returned. Attaching it to the RecyclerView is enough for it
     * to receive touch events.
     */
    public static void attachTo(RecyclerView recyclerView, ItemTouchCallback callback) {
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(callback);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public SwipeDeleteCallback(ItemTouchCallback listener) {
        this.listener = listener;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        int dragFlags = 0;
        // Title rows return 0 flags for both drag and swipe, so the helper ignores them
        // completely.
        if (viewHolder instanceof GroupedCourseItemDownloadAdapter.TitleItemHolder) {
            // 标题项既不能拖动也不能滑动
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press does not start a drag. Only swipes are started by the helper itself.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder, target);
        // Always returning true tells the helper that every move was applied, so it keeps tracking
        // the dragged row at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only LEFT is enabled, so the direction is always left here.
        listener.onItemDismiss(viewHolder);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int left = itemView.getLeft();
        int top = itemView.getTop();
        int right = itemView.getRight();
        int bottom = itemView.getBottom();
        String releaseText;
        // The threshold is half the row width, computed with integer halves. Example: left 0 and
        // right 1080 give 540, so dragging 540 px or more shows the release hint.
        if (Math.abs(dX) >= (right / 2 - left / 2)) {
            releaseText = "释放删除";
        } else {
            releaseText = "继续滑动删除";
        }
        paint.setColor(Color.RED);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        Rect bounds = new Rect();
        paint.getTextBounds(releaseText, 0, releaseText.length(), bounds);
        // x places the text 50 px in from the row's right edge, measured from a zero-based left. y
        // centres the text bounds vertically between top and bottom.
        canvas.drawText(releaseText, right - left - bounds.width() - 50, (top + bottom - bounds.bottom - bounds.top) / 2, paint);
    }
}
