/*
 * Shared base for the course search lists: it supplies the result adapter that each subclass's
 * requestData fills.
 */
package com.ralbelio.duugeandroid.ui.fragment.course;

import android.support.v7.widget.LinearLayoutManager;

import com.ralbelio.duugeandroid.ui.adapter.course.CourseSearchResultAdapter;
import com.ralbelio.duugeandroid.ui.fragment.BaseRefreshListFragment;

/**
 * 搜索列表公共部分
 */
public abstract class CourseSearchListFragment extends BaseRefreshListFragment {
    protected CourseSearchResultAdapter resultAdapter;

    @Override
    protected void initAdapter() {
        resultAdapter = new CourseSearchResultAdapter();
        recyclerView.setAdapter(resultAdapter);
        // Vertical linear layout, one search result per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
