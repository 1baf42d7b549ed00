/*
 * Runs the bookshelf screens as a signed-in user on a 360x900dp screen. Taps on interest labels
 * toggle them, and submit starts the summary with the chosen labels as a "labels" extra. The
 * summary's section rows are read title first, then books, then the more link. One section's more
 * link opens its grid, and a book there starts GoodsInfoActivity. With no label chosen, the extra
 * is empty and the sections hold more books.
 */
package com.ralbelio.duugeandroid.ui.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.BookshelfInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.BookshelfSummaryActivity;
import com.ralbelio.duugeandroid.ui.activity.BookshelfTypeInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bookshelf: interest labels, the summary by them, one section (JOBS F1, F2, F2a), on a phone
 * tall enough to show every section at once.
 */
@Config(qualifiers = "w360dp-h900dp")
public class BookshelfTest extends AppTestCase {

    /** The interest-label screen once its labels have come. */
    private static BookshelfInfoActivity labels() throws Exception {
        BookshelfInfoActivity info = start(BookshelfInfoActivity.class);
        TextView last = info.findViewById(R.id.tv_shoushi);
        // The label screen counts as loaded once the view held as last has any text.
        waitFor("the labels", () -> last.getText().length() > 0);
        return info;
    }

    /** The summary the submit button asks for, once its sections have come. */
    private static RecyclerView summary(Activity info, int sections) throws Exception {
        Activity summary = startNext(info);
        assertTrue(summary instanceof BookshelfSummaryActivity);
        RecyclerView list = summary.findViewById(R.id.act_list_recycler_view);
        // getChildCount counts only rows laid out on screen. All sections must fit at once to
        // reach the expected count, which the tall qualifier makes room for.
        waitFor("the sections", () -> list.getChildCount() == sections);
        return list;
    }

    /** A section row: its title, then its book names, then "更多" when it shows. */
    private static List<String> row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        // Texts are gathered in a fixed order of title, book list, then more link, which is the
        // order the row assertions spell out.
        List<String> out = new ArrayList<>(texts(row.findViewById(R.id.item_bookshelf_summary_name)));
        out.addAll(texts(row.findViewById(R.id.llview)));
        out.addAll(texts(row.findViewById(R.id.item_bookshelf_summary_more)));
        return out;
    }

    @Test
    public void chosenLabelsGiveTheSectionsOfTheirBooksAndMoreOpensOneSectionWhoseBookOpensItsPage() throws Exception {
        signIn();
        BookshelfInfoActivity info = labels();
        assertEquals(Arrays.asList("请选择宝贝的关注点", "恐龙", "公主", "交通工具", "动物", "自然科学", "情绪管理",
                "生活习惯", "友谊", "家庭", "英语启蒙", "数学思维", "艺术", "多元测评", "提交"),
                texts(info.findViewById(android.R.id.content)));
        // 公主 is tapped twice, so it ends up not chosen, while 动物, 生活习惯 and 友谊 stay chosen. Each
        // tap goes to the text view's parent, the label's own cell.
        for (String label : new String[]{"动物", "公主", "生活习惯", "友谊", "公主"}) {
            assertTrue(tap((View) withText(info.findViewById(android.R.id.content), label).getParent()));
        }
        assertTrue(withText(info.findViewById(android.R.id.content), "友谊").isSelected());
        assertTrue("a second tap takes a label back", !withText(info.findViewById(android.R.id.content), "公主").isSelected());
        assertTrue(tap(info.findViewById(R.id.act_bookshelf_info_submit_tv)));
        // The chosen labels come joined by a comma and a space, with the label taken back left
        // out.
        assertEquals("动物, 生活习惯, 友谊", nextStartedLabels(info));

        RecyclerView list = summary(info, 3);
        assertEquals(Arrays.asList("好习惯与好情绪", "大卫不可以", "我的情绪小怪兽", "小公主苏菲亚", "更多"), row(list, 0));
        assertEquals(Arrays.asList("科学探索", "好饿的毛毛虫"), row(list, 1));
        // A long English title is cut to its first eight characters plus three dots, e.g. "Brown
        // Bear, Brown Bear" becomes "Brown Be...".
        assertEquals(Arrays.asList("英语启蒙", "Brown Be..."), row(list, 2));

        assertTrue(tap(withText(list.getChildAt(0), "更多")));
        // The row's context is taken as its Activity, so the section screen's start is read from
        // the summary activity.
        Activity section = startNext((Activity) list.getContext());
        assertTrue(section instanceof BookshelfTypeInfoActivity);
        RecyclerView grid = section.findViewById(R.id.act_list_recycler_view);
        // The grid has to lay out exactly the three books the first section listed before its
        // texts are read.
        waitFor("the section's books", () -> grid.getChildCount() == 3);
        assertEquals("好习惯与好情绪", section.getTitle().toString());
        assertEquals(Arrays.asList("大卫不可以", "我的情绪小怪兽", "小公主苏菲亚"), texts(grid));

        // Child 1 is the second book, 我的情绪小怪兽, which must open with the id g203.
        assertTrue(tap(grid.getChildAt(1)));
        Intent book = nextStarted(section);
        assertEquals("GoodsInfoActivity", target(book));
        assertEquals("g203", book.getStringExtra("GOOD_ID"));
    }

    @Test
    public void withNoLabelChosenTheSummaryShowsEveryShelfBook() throws Exception {
        signIn();
        BookshelfInfoActivity info = labels();
        assertTrue(tap(info.findViewById(R.id.act_bookshelf_info_submit_tv)));
        // With no label chosen, the extra is an empty string, not absent.
        assertEquals("", nextStartedLabels(info));
        RecyclerView list = summary(info, 3);
        assertEquals(Arrays.asList("好习惯与好情绪", "大卫不可以", "我的情绪小怪兽", "小公主苏菲亚", "更多"), row(list, 0));
        // Without a label filter, the second section gains two books and a more link, and the
        // third gains a second cut-off English title.
        assertEquals(Arrays.asList("科学探索", "好饿的毛毛虫", "恐龙大百科", "汽车嘟嘟嘟", "更多"), row(list, 1));
        assertEquals(Arrays.asList("英语启蒙", "Brown Be...", "Go Away,..."), row(list, 2));
    }

    /** The labels the submit asked the summary for; the request stays queued for {@link #summary}. */
    private static String nextStartedLabels(Activity info) {
        return shadowOf(info).peekNextStartedActivity().getStringExtra("labels");
    }
}
