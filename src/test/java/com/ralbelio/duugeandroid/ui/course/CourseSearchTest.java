/*
 * Covers search by keyword, by category with tabs, and by teacher. search types into
 * CourseSearchActivity's box, sends the keyboard's search action, and returns the
 * CourseSearchResultActivity it started, whose list resultList finds. Results arrive
 * asynchronously, so each test waits on the list's adapter, its RefreshLayout or its empty view
 * before reading titles. For category search, tabList walks the fragment tree, child managers
 * included, for the CourseTypeSearchFragment whose SHOP_THIRD_TYPE argument holds a given category
 * code, and waits until that fragment has a view.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.CourseSearchActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseSearchResultActivity;
import com.ralbelio.duugeandroid.ui.fragment.course.CourseTypeSearchFragment;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Course search by keyword, by category with its tabs (E4), and by teacher (E4a). */
public class CourseSearchTest extends CourseTestCase {

    private static RecyclerView resultList(Activity results) {
        return results.findViewById(R.id.frag_list_recycler_view);
    }

    private static Activity search(String keyword) throws Exception {
        CourseSearchActivity search = start(CourseSearchActivity.class);
        EditText box = search.findViewById(R.id.act_shop_search_content_et);
        box.setText(keyword);
        // This sends the keyboard's search action to the box, the same path a key press takes, and
        // it starts the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = startNext(search);
        assertTrue(results instanceof CourseSearchResultActivity);
        return results;
    }

    @Test
    public void e4AKeywordFromTheChipsFindsItsCoursesAndARowOpensTheCourse() throws Exception {
        signIn();
        CourseSearchActivity search = start(CourseSearchActivity.class);
        RecyclerView chips = search.findViewById(R.id.act_search_character_key_recycler_view);
        waitFor("the keyword chips", () -> chips.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("恐龙", "公主", "情绪", "英语", "积木", "心智图"), titles(chips));

        // Tapping the chip's text view fills the box, but the search itself still needs the editor
        // action below.
        tap(row(chips, "情绪").findViewById(R.id.item_search_character_key_tv));
        EditText box = search.findViewById(R.id.act_shop_search_content_et);
        assertEquals("情绪", box.getText().toString());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = startNext(search);
        assertEquals("情绪", results.getIntent().getStringExtra("SEARCH_KEYWORD"));
        RecyclerView list = resultList(results);
        // The count must exceed one because a footer item is counted with the rows; a single title
        // is expected.
        waitFor("the results", () -> list.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("认识我的情绪"), titles(list));

        tap(row(list, "认识我的情绪"));
        Activity detail = startNext(results);
        assertEquals("c105", detail.getIntent().getStringExtra("COURSE_ID"));
    }

    @Test
    public void e4AResultRowShowsTheFirstTwoOfACoursesLabels() throws Exception {
        signIn();
        RecyclerView list = resultList(search("亲子"));
        waitFor("the results", () -> list.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("亲子APFD游戏课", "亲子沟通技巧", "亲子共读时光"), titles(list));
        // Of the course's three labels, only the first two appear in the row, followed by the
        // row's remaining texts in order.
        assertEquals("labels 亲子;沟通;免费", Arrays.asList("亲子沟通技巧", "好好说话，孩子更愿意听", "亲子", "沟通", "3-6岁", "0.00", "￥59.00"),
                texts(row(list, "亲子沟通技巧")));
    }

    @Test
    public void e4ASearchThatFindsNothingShowsNoRows() throws Exception {
        signIn();
        Activity results = search("恐龙");
        RecyclerView list = resultList(results);
        RefreshLayout paging = results.findViewById(R.id.frag_list_refresh_container);
        // No rows can appear here, so the test waits on paging instead: refresh finished and a
        // next page number of 2 mean the first page's answer has come back.
        waitFor("the answer", () -> !paging.isRefreshing() && paging.getNextPageNum() == 2);
        assertEquals(Arrays.asList(), titles(list));
    }

    @Test
    public void e4AnEmptyKeywordPagesThroughAllCoursesToTheLastPage() throws Exception {
        signIn();
        Activity results = search("");
        RecyclerView list = resultList(results);
        RefreshLayout paging = results.findViewById(R.id.frag_list_refresh_container);
        waitFor("the first page", () -> list.getAdapter().getItemCount() > 1);
        // A page holds ten course rows, and with the footer that makes 11 items.
        assertEquals("ten rows and the footer", 11, list.getAdapter().getItemCount());
        assertTrue(paging.getHasMore());

        // The final drag that lands at the bottom is what makes the list request its next page.
        dragToEnd(list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() > 11);
        // 13 items are 12 rows plus the footer, so the second page brought two rows.
        assertEquals(13, list.getAdapter().getItemCount());
        assertFalse("the second page is the last", paging.getHasMore());
    }

    @Test
    public void e4ACategoryShowsItsSubcategoriesAsTabsEachWithItsCoursesOrTheEmptyView() throws Exception {
        signIn();
        CourseSearchActivity search = start(CourseSearchActivity.class);
        RecyclerView grid = search.findViewById(R.id.act_search_type_recycler_view);
        waitFor("the categories", () -> grid.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("绘本品为", "心智图法", "情绪教养", "玩转英绘", "亲子APFD"), titles(grid));

        tap(row(grid, "情绪教养").findViewById(R.id.item_search_type_tv));
        Activity results = startNext(search);
        ViewPager tabs = results.findViewById(R.id.frag_shop_search_type_view_pager);
        // The tabs exist only once the category's subcategories have loaded into the pager's
        // adapter.
        waitFor("the tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        ScrollIndicatorView strip = results.findViewById(R.id.frag_shop_search_type_indicator);
        assertEquals(Arrays.asList("认识情绪", "表达情绪"), texts(strip));
        RecyclerView first = tabList((FragmentActivity) results, "C3A");
        waitFor("the first tab's courses", () -> first.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("认识我的情绪"), titles(first));

        // Selecting the second tab and idling lets the pager create its fragment before tabList
        // looks for it.
        tabs.setCurrentItem(1);
        idle();
        View emptyView = emptyView(tabList((FragmentActivity) results, "C3B"));
        waitFor("the second tab's answer", () -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("再逛逛"), texts(emptyView));
        tap(emptyView.findViewById(R.id.act_my_course_empty_btn));
        Intent main = nextPastPermissionRequest(results);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The empty view's button opens the main screen and asks for its QZK tab through the
        // MAIN_TAB extra.
        assertEquals("QZK", main.getStringExtra("MAIN_TAB"));
    }

    @Test
    public void e4aATeachersBannerListsTheTeachersCourses() throws Exception {
        signIn();
        // A bare Activity serves only as the context whose started intents startNext reads.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes search type 5 and teacher id t03 to the results screen.
        CourseSearchResultActivity.startWithSearchType(home, 5, "t03");
        Activity results = startNext(home);
        RecyclerView list = resultList(results);
        waitFor("the teacher's courses", () -> list.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("绘本小剧场", "心智图写作课", "英文分级阅读", "亲子共读时光"), titles(list));
    }

    /** The course list of the tab for the category {@code code}, once the pager has made it. */
    private static RecyclerView tabList(FragmentActivity screen, String code) throws Exception {
        List<Fragment> found = new ArrayList<>();
        waitFor("the tab " + code, () -> {
            found.clear();
            // The search text is the JSON fragment "code":"C3A", matched as a substring of the
            // argument string.
            collect(screen.getSupportFragmentManager(), "\"code\":\"" + code + "\"", found);
            // found is cleared on each poll so earlier matches do not pile up, and the fragment
            // must have a view before its list can be read.
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return found.get(0).getView().findViewById(R.id.frag_list_recycler_view);
    }

    private static void collect(FragmentManager fm, String third, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            // The empty default means a fragment without this argument never matches.
            if (f instanceof CourseTypeSearchFragment && f.getArguments().getString("SHOP_THIRD_TYPE", "").contains(third)) {
                out.add(f);
            }
            // Child fragment managers are searched too, so tab fragments nested inside other
            // fragments are still found.
            collect(f.getChildFragmentManager(), third, out);
        }
    }
}
