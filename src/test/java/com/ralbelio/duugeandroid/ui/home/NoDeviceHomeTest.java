/*
 * Checks the home tab of a signed-in user with no bound speaker, where the free-offer banner and
 * two recommended books show instead of the reading records. The test signs in and starts the main
 * screen. It waits until the offer pager, the offer count and the second book title have all
 * loaded. It then taps an offer, the next offer, a book cover and the more link, checking the
 * intent each tap starts. Last, it builds the recommendation list screen from the final intent and
 * waits for its grid to fill.
 */
package com.ralbelio.duugeandroid.ui.home;

import com.ralbelio.duugeandroid.AppTestCase;

import static com.ralbelio.duugeandroid.ui.home.HomeHelp.tapPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.BookRecommendListActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoDeviceHomeTest extends AppTestCase {

    /**
     * Reads the current text of a TextView on the main screen; the cast fails if the id names
     * another kind of view.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutASpeakerTheHomeOffersFreeCoursesAndTwoBooks() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        // Called before any tap so that the started intents checked below are the ones the taps
        // produce.
        forgetStarted(main);
        // The banner is a coverflow PagerContainer; its inner ViewPager holds the offers and is
        // what tapPage drives.
        ViewPager offers = ((PagerContainer) main.findViewById(R.id.czzx_no_did_bookshelf_banner_container)).getViewPager();
        // The three parts fill in separately, so the wait needs the pager, the count text and the
        // second book title; waiting on only one could let the assertions read a half-filled
        // screen.
        waitFor("the free offers, the section text and the books", () -> offers.getAdapter().getCount() > 0
                && text(main, R.id.czzx_no_did_bookshelf_banner_count).length() > 0
                && text(main, R.id.czzx_no_did_bookshelf_recommend_1_title_tv).length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_czzx_no_did_layout).getVisibility());
        // The records list may be gone or invisible for a user without a speaker, so the check is
        // only that it is not VISIBLE.
        assertTrue(main.findViewById(R.id.frag_czzx_recycler_view).getVisibility() != View.VISIBLE);
        assertEquals("大师课免费领", text(main, R.id.czzx_no_did_bookshelf_banner_title));
        assertEquals("名师亲授，陪伴宝宝成长", text(main, R.id.czzx_no_did_bookshelf_banner_subtitle));
        assertEquals("共3门免费课程", text(main, R.id.czzx_no_did_bookshelf_banner_count));

        // The current page should open a course search of type 5 for a teacher keyword, and the
        // page after it a course's details.
        tapPage(offers, offers.getCurrentItem());
        Intent teacher = nextStarted(main);
        assertEquals("CourseSearchResultActivity", target(teacher));
        assertEquals(5, teacher.getIntExtra("SEARCH_TYPE", -1));
        assertEquals("t01", teacher.getStringExtra("SEARCH_KEYWORD"));
        tapPage(offers, offers.getCurrentItem() + 1);
        Intent course = nextStarted(main);
        assertEquals("CourseInfoActivity", target(course));
        assertEquals("c103", course.getStringExtra("COURSE_ID"));

        assertEquals("好饿的毛毛虫", text(main, R.id.czzx_no_did_bookshelf_recommend_0_title_tv));
        assertEquals("大卫不可以", text(main, R.id.czzx_no_did_bookshelf_recommend_1_title_tv));
        tap(main.findViewById(R.id.czzx_no_did_bookshelf_recommend_1_cover_iv));
        Intent book = nextStarted(main);
        assertEquals("GoodsInfoActivity", target(book));
        assertEquals("g202", book.getStringExtra("GOOD_ID"));

        tap(main.findViewById(R.id.czzx_no_did_bookshelf_recommend_more));
        Intent more = nextStarted(main);
        assertEquals("BookRecommendListActivity", target(more));
        // The intent from the more link is fed to a newly built list activity, so the list screen
        // gets exactly the extras the home screen put in it.
        BookRecommendListActivity list = Robolectric.buildActivity(BookRecommendListActivity.class, more).setup().get();
        RecyclerView grid = list.findViewById(R.id.act_list_recycler_view);
        // At least two rows must be laid out before the first row's title can be read through
        // getChildAt.
        waitFor("the recommended books", () -> grid.getChildCount() >= 2);
        assertEquals("好饿的毛毛虫", ((TextView) grid.getChildAt(0).findViewById(R.id.item_bookshelf_goods_title_tv)).getText().toString());
    }
}
