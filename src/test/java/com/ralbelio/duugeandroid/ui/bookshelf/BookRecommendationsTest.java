/*
 * Opens the book recommendation grid as a signed-in user and waits for its first page of eight
 * books. It drags the grid up until the footer row shows its no-more text, then checks that the
 * eight books kept their order. A tap on the eighth book must then start GoodsInfoActivity for
 * g208. The helpers read the book adapter wrapped inside RefreshFooterAdapter, so the footer row
 * is never counted as a book.
 */
package com.ralbelio.duugeandroid.ui.bookshelf;

import static com.ralbelio.duugeandroid.ui.base.Fingers.dragUp;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.ui.activity.BookRecommendListActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.RefreshFooterAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picture-book recommendations (JOBS F3). */
public class BookRecommendationsTest extends AppTestCase {

    /** The names of the books the grid holds, in order (the grid shows only some of them). */
    private static List<String> books(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // The grid's adapter must be a RefreshFooterAdapter wrapping a BaseAdapter, or these casts
        // throw ClassCastException.
        BaseAdapter<?, ?> books = (BaseAdapter<?, ?>) ((RefreshFooterAdapter) grid.getAdapter()).getAdapter();
        for (int i = 0; i < books.getItemCount(); i++) {
            out.add(((Goods) books.getItem(i)).getName());
        }
        return out;
    }

    /** The footer row's "no more" text, when the list shows it. */
    private static TextView noMore(RecyclerView grid) {
        // The footer is the last adapter position. findViewByPosition returns null while that row
        // is not laid out, and this then returns null.
        View footer = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
        TextView text = footer == null ? null : footer.findViewById(R.id.tv_no_more);
        // A footer that is laid out but has its text hidden also counts as no end yet.
        return text != null && text.getVisibility() == View.VISIBLE ? text : null;
    }

    @Test
    public void theRecommendationsScrollToTheirLastPageAndABookOpensItsPage() throws Exception {
        signIn();
        BookRecommendListActivity screen = start(BookRecommendListActivity.class);
        RecyclerView grid = screen.findViewById(R.id.act_list_recycler_view);
        waitFor("the first page", () -> books(grid).size() == 8);
        assertEquals("绘本推荐", screen.getTitle().toString());

        // At most five drags, stopping early once the footer text shows. Each drag waits for the
        // scroll to go idle, so the next one does not meet a list still in motion.
        for (int i = 0; i < 5 && noMore(grid) == null; i++) {
            dragUp(grid);
            waitFor("the list to settle", () -> grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // This covers a footer that only shows after the last drag has settled.
        waitFor("the end of the list", () -> noMore(grid) != null);
        assertEquals("没有更多了", noMore(grid).getText().toString());
        assertEquals("the one page of books stays as it was", Arrays.asList("好饿的毛毛虫", "大卫不可以", "我的情绪小怪兽",
                "恐龙大百科", "小公主苏菲亚", "Brown Bear, Brown Bear", "汽车嘟嘟嘟", "Go Away, Big Green Monster!"), books(grid));

        // Position 7 is the eighth and last book, just before the footer. With the grid scrolled
        // to its end, its row must be laid out.
        View last = grid.getLayoutManager().findViewByPosition(7);
        assertEquals("Go Away, Big Green Monster!", ((TextView) last.findViewById(R.id.item_bookshelf_goods_title_tv)).getText().toString());
        assertTrue(tap(last));
        Intent book = nextStarted(screen);
        assertEquals("GoodsInfoActivity", target(book));
        assertEquals("g208", book.getStringExtra("GOOD_ID"));
    }
}
