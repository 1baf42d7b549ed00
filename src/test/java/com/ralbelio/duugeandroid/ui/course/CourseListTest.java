/*
 * Walks from the courses tab to one category's course list and on to a course. openCoursesTab
 * loads the course home, the shortcut button starts CourseListActivity, and tapping a row starts
 * CourseInfoActivity with that row's course id. The list is awaited until it holds more than one
 * item, then checked for its titles in order and for a hidden empty view.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseListActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** The course list of a category (E3), opened from a shortcut of the courses tab. */
public class CourseListTest extends CourseTestCase {

    @Test
    public void e3AShortcutListsTheCoursesOfItsCategoryAndARowOpensTheCourse() throws Exception {
        signIn();
        MainActivity main = openCoursesTab();
        tap(main.findViewById(R.id.frag_qzk_to_02_btn));
        Activity list = startNext(main);
        assertTrue(list instanceof CourseListActivity);
        assertTrue(texts(list.getWindow().getDecorView()).contains("心智图法"));

        RecyclerView courses = list.findViewById(R.id.frag_list_recycler_view);
        // The test waits for more than one item because the adapter counts a footer alongside the
        // rows.
        waitFor("the courses", () -> courses.getAdapter().getItemCount() > 1);
        assertEquals(Arrays.asList("心智图入门", "心智图进阶", "心智图写作课"), titles(courses));
        assertEquals(android.view.View.GONE, emptyView(courses).getVisibility());

        tap(row(courses, "心智图进阶"));
        Activity detail = startNext(list);
        assertTrue(detail instanceof CourseInfoActivity);
        // The course id travels in the COURSE_ID extra.
        assertEquals("c104", detail.getIntent().getStringExtra("COURSE_ID"));
    }
}
