/*
 * Shows a paged list of the courses the user has read, filtered by a ReadCourses.Status.
 * newInstance stores the status in the arguments, and onParseArguments reads it back into
 * listType. initViews binds the recycler and refresh views and places an empty-state view over
 * them. requestData then fetches one page, using the page size and page number held by
 * refreshLayout, into the shared adapter. A refresh clears the adapter first; other loads append
 * to it.
 */
package com.ralbelio.duugeandroid.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.ralbelio.duugeandroid.ResourceIds
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer
import com.ralbelio.duugeandroid.model.CourseReadListResp
import com.ralbelio.duugeandroid.model.ReadCourses
import com.ralbelio.duugeandroid.ui.activity.MainActivity
import com.ralbelio.duugeandroid.ui.adapter.course.CourseReadListAdapter
import com.ralbelio.duugeandroid.ui.view.MyCourseEmptyView
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.trello.rxlifecycle.android.FragmentEvent

class CourseReadListFragment : BaseRefreshListFragment() {

    private lateinit var emptyView: MyCourseEmptyView
    private val adapter = CourseReadListAdapter()
    private var listType = ReadCourses.Status.ALL

    override fun onParseArguments(arguments: Bundle?) {
        super.onParseArguments(arguments)
        // The cast is not null-safe, so a missing bundle or key throws here. Create this fragment
        // through newInstance.
        listType = arguments?.getSerializable("READ_LIST_TYPE") as ReadCourses.Status
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        recyclerView = view?.findViewById(ResourceIds.Id.frag_list_recycler_view)
        refreshLayout = view?.findViewById(ResourceIds.Id.frag_list_refresh_container)
        setupEmptyView()
    }

    override fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun setupEmptyView() {
        emptyView = MyCourseEmptyView(context)
        // The empty view's button opens MainActivity on its QZK tab.
        emptyView.setOnBtnClickListener { MainActivity.startWithTab(activity, MainActivity.MainTab.QZK) }
        emptyView.setEmptyText("您还没有学习，现在学习也不迟！")
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The root view must be a RelativeLayout. The empty view is added to it, centred over the
        // list.
        val parent = view as RelativeLayout
        parent.addView(emptyView, layoutParams)
    }

    override fun requestData(pullToRefresh: Boolean) {
        // The server filters by the status's num, and refreshLayout supplies the paging values.
        ApiClient.getRxApi()
            .getCourseReadList(listType.num, refreshLayout.pageSize, refreshLayout.nextPageNum)
            .compose(RefreshLayoutTransformer(refreshLayout))
            .compose(bindUntilEvent(FragmentEvent.DETACH))
            .doOnNext {
                // doOnNext runs before the subscriber's onNext, so on a refresh the old items are
                // removed before the new page is added. Without this, a refresh would duplicate
                // the list.
                if (refreshLayout.isRefreshing || pullToRefresh) {
                    adapter.clear()
                }
            }
            .subscribe(object : ApiSubscriber<CourseReadListResp>() {
                override fun onNext(resp: CourseReadListResp) {
                    adapter.addAll(resp.data)
                    // The empty view shows only when nothing at all has been loaded, not merely
                    // when the last page was empty.
                    emptyView.setEmptyViewVisible(adapter.datas.isEmpty())
                }

                override fun logError(e: Throwable) {
                    // The base logging is kept, and the user is also shown a toast about the
                    // failure.
                    super.logError(e)
                    ToastUtil.show("获取课程列表失败")
                }
            })
    }

    companion object {

        @JvmStatic
        fun newInstance(status: ReadCourses.Status): CourseReadListFragment {
            val courseReadListFragment = CourseReadListFragment()
            val bundle = Bundle()
            // This key must match the one read in onParseArguments.
            bundle.putSerializable("READ_LIST_TYPE", status)
            courseReadListFragment.arguments = bundle
            return courseReadListFragment
        }
    }
}
