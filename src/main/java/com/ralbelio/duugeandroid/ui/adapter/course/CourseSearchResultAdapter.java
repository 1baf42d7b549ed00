package com.ralbelio.duugeandroid.ui.adapter.course;

/**
 * 搜索结果的adapter
 */
public class CourseSearchResultAdapter extends CourseHotAdapter {
}
