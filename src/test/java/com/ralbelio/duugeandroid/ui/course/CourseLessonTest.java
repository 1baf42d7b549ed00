/*
 * Opens lesson screens through openLesson and checks three things: the page each one loads into
 * its WebView, whether its IjkPlayerView shows and how tall it is, and what state outlives the
 * screen. The resume test seeks, then drives the controller through pause, stop and destroy before
 * reopening the same lesson, so the restored position is whatever the screen kept on the way down.
 * The read-mark test opens a lesson and then its course, polling the pager until the outline holds
 * both lessons.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dl7.player.media.IjkPlayerView;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.utils.DeviceUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The lesson screen (E2): its page, its audio or video, and the last position kept. */
public class CourseLessonTest extends CourseTestCase {

    private static String pageOf(CourseItemInfoActivity lesson) {
        // Robolectric's shadow returns the URL last loaded into the lesson's WebView, or null if
        // nothing was loaded.
        return shadowOf((WebView) lesson.findViewById(R.id.act_course_item_web_view)).getLastLoadedUrl();
    }

    @Test
    public void e2AVideoLessonShowsItsPageAndTitleAndStartsWhereTheUserLeftIt() throws Exception {
        signIn();
        ActivityController<CourseItemInfoActivity> first = openLesson("c103-1");
        IjkPlayerView player = first.get().findViewById(R.id.act_course_item_ijk_video_view);
        assertEquals(server.baseUrl() + "h5/course-item/c103-1.html", pageOf(first.get()));
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(texts(player).contains("什么是心智图"));
        // Positions are in milliseconds, and a lesson that has never been opened starts at 0.
        assertEquals("a new lesson starts at the beginning", 0, player.getCurPosition());

        // This seeks 42 seconds in; the teardown that follows is where the screen must keep that
        // position for the next open.
        player.seekTo(42000);
        first.pause().stop().destroy();

        CourseItemInfoActivity again = openLesson("c103-1").get();
        assertEquals(42000, ((IjkPlayerView) again.findViewById(R.id.act_course_item_ijk_video_view)).getCurPosition());
    }

    @Test
    public void e2AnAudioLessonPlaysInASmallPlayerAndATextLessonShowsOnlyItsPage() throws Exception {
        signIn();
        CourseItemInfoActivity audio = openLesson("c105-1").get();
        IjkPlayerView player = audio.findViewById(R.id.act_course_item_ijk_video_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        // An audio lesson keeps the player but only 100dp tall, compared as DeviceUtil's pixel
        // value truncated to int, like a layout height.
        assertEquals((int) DeviceUtil.dpToPx(100), player.getLayoutParams().height);
        assertTrue(texts(player).contains("开心和难过"));

        CourseItemInfoActivity text = openLesson("c103-2").get();
        assertEquals(server.baseUrl() + "h5/course-item/c103-2.html", pageOf(text));
        // A text lesson hides the player and shows only its page.
        assertEquals(View.GONE, text.findViewById(R.id.act_course_item_ijk_video_view).getVisibility());
    }

    @Test
    public void e2AStudiedLessonIsMarkedReadInTheOutline() throws Exception {
        signIn();
        // Opening the lesson is what marks it studied; the controller itself is not used further.
        openLesson("c105-2");
        // The course is started here rather than through a shared helper, because this test waits
        // for the outline instead of the digest.
        CourseInfoActivity info = start(CourseInfoActivity.class, new Intent()
                .setClassName("com.ralbelio.duugeandroid", CourseInfoActivity.class.getName()).putExtra("COURSE_ID", "c105"));
        android.support.v4.view.ViewPager pages = info.findViewById(R.id.act_course_info_view_pager);
        RecyclerView[] outline = new RecyclerView[1];
        waitFor("the outline", () -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i) instanceof RecyclerView) outline[0] = (RecyclerView) pages.getChildAt(i);
            }
            // Waiting for exactly two items means the outline's data has arrived, not just its
            // view.
            return outline[0] != null && outline[0].getAdapter().getItemCount() == 2;
        });
        assertEquals(R.mipmap.xzt_noread, readIcon(rows(outline[0]).get(0)));
        // Only c105-2, the lesson opened above, shows the read icon.
        assertEquals(R.mipmap.xzt_read, readIcon(rows(outline[0]).get(1)));
    }

    private static int readIcon(View row) {
        ImageView icon = row.findViewById(R.id.item_course_info_section_read_state_iv);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
