/*
 * Course list rows that reuse CourseHotAdapter's layout, binding and click behaviour unchanged.
 */
package com.ralbelio.duugeandroid.ui.adapter.course;

public class CourseListAdapter extends CourseHotAdapter {
}
