/*
 * Shows a paged list of the user's orders for one Order.Status. The status comes from the
 * arguments written by newInstance under KEY_ORDER_LIST_TYPE. initViews binds the recycler and
 * refresh views and adds an empty-state view. requestData picks the endpoint by status and loads
 * pages into the shared adapter, clearing it first on a refresh. onResume calls resetLazyLoad on
 * every resume, not only the first.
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
import com.ralbelio.duugeandroid.model.Order
import com.ralbelio.duugeandroid.model.OrderListResp
import com.ralbelio.duugeandroid.ui.adapter.order.OrderListAdapter
import com.ralbelio.duugeandroid.ui.view.MyCourseEmptyView
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.trello.rxlifecycle.android.FragmentEvent

class OrderListFragment : BaseRefreshListFragment() {

    private lateinit var emptyView: MyCourseEmptyView
    private val adapter = OrderListAdapter()
    private var listType = Order.Status.ALL

    override fun onParseArguments(arguments: Bundle?) {
        super.onParseArguments(arguments)
        // The cast is not null-safe, so a missing bundle or key throws here.
        listType = arguments?.getSerializable(KEY_ORDER_LIST_TYPE) as Order.Status
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        recyclerView = view?.findViewById(ResourceIds.Id.frag_list_recycler_view)
        refreshLayout = view?.findViewById(ResourceIds.Id.frag_list_refresh_container)
        setupEmptyView()
    }

    override fun onResume() {
        super.onResume()
        resetLazyLoad()
    }

    override fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun setupEmptyView() {
        emptyView = MyCourseEmptyView(context)
        emptyView.setBtnStatus(false)
        emptyView.setEmptyText("您还没有订单")
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The root view must be a RelativeLayout so the empty view can be centred over the list.
        val parent = view as RelativeLayout
        parent.addView(emptyView, layoutParams)
    }

    override fun requestData(pullToRefresh: Boolean) {
        // ALL uses the endpoint with no state filter. Every other status passes its num to the
        // state-filtered endpoint. Both use the same paging values from refreshLayout.
        val orderListRequest = if (listType == Order.Status.ALL)
            ApiClient.getRxApi().getOrderList(refreshLayout.pageSize, refreshLayout.nextPageNum)
        else
            ApiClient.getRxApi().getOrderListByState(listType.num, refreshLayout.pageSize, refreshLayout.nextPageNum)

        orderListRequest.compose(RefreshLayoutTransformer(refreshLayout))
            .compose(bindUntilEvent(FragmentEvent.DETACH))
            .doOnNext {
                // Clearing in doOnNext, before the subscriber adds the page, makes a refresh
                // replace the list instead of appending to it.
                if (refreshLayout.isRefreshing || pullToRefresh) {
                    adapter.clear()
                }
            }
            .subscribe(object : ApiSubscriber<OrderListResp>() {
                override fun onNext(resp: OrderListResp) {
                    adapter.addAll(resp.data)
                    // The empty view is shown only if the adapter holds no orders after this page
                    // is added.
                    emptyView.setEmptyViewVisible(adapter.datas.isEmpty())
                }

                override fun logError(e: Throwable) {
                    // The base logging is kept, and a toast reports the failure to the user.
                    super.logError(e)
                    ToastUtil.show("获取订单列表失败")
                }
            })
    }

    companion object {

        /**
         * newInstance writes and onParseArguments reads the status under this one key, so the two
         * always agree.
         */
        const val KEY_ORDER_LIST_TYPE = "ORDER_LIST_TYPE"

        fun newInstance(status: Order.Status): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ORDER_LIST_TYPE, status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
