/*
 * Shows the user's orders as a pager of tabs, one tab per order status. initViews looks up the
 * indicator and pager views, then setupIndicator styles the tab strip and joins it to the pager
 * through IndicatorViewPager with a TabPagerAdapter. The adapter's statuses list decides every
 * tab: how many there are, each tab's label and width, and the OrderListFragment shown for that
 * page. setupIndicator must run after the lateinit views are assigned in initViews, or it throws.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.graphics.Rect
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.ResourceIds
import com.ralbelio.duugeandroid.model.Order
import com.ralbelio.duugeandroid.ui.fragment.OrderListFragment
import com.ralbelio.duugeandroid.utils.DeviceUtil
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ScrollBar

class OrderListsActivity : BaseActivity() {

    private lateinit var scrollIndicatorView: ScrollIndicatorView
    private lateinit var viewPager: ViewPager
    private lateinit var indicatorViewPager: IndicatorViewPager
    private lateinit var adapter: IndicatorViewPager.IndicatorFragmentPagerAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_order_lists
    }

    override fun initViews() {
        setTitle("全部订单")
        scrollIndicatorView = findViewById(ResourceIds.Id.act_order_lists_view_pager_indicator)
        viewPager = findViewById(ResourceIds.Id.act_order_lists_view_pager)
        setupIndicator()
    }

    private fun setupIndicator() {
        // Selected and unselected tab labels take their text colours from these two colour
        // resources.
        scrollIndicatorView.onTransitionListener = com.shizhefei.view.indicator.transition.OnTransitionTextListener()
            .setColorId(this, R.color.selector_main_tab_text_color, R.color.main_tab_text_color)

        // The indicator bar under the selected tab is a solid colour bar 2dp thick.
        val scrollBar = com.shizhefei.view.indicator.slidebar.ColorBar(
            this,
            resources.getColor(R.color.main_tab_text_color_selected),
            DeviceUtil.dpToPx(2f).toInt()
        )
        // The bar floats at the bottom of the strip with a fixed 100dp width, whatever the tab's
        // width.
        scrollBar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT)
        scrollBar.setWidth(DeviceUtil.dpToPx(100f).toInt())
        scrollIndicatorView.setScrollBar(scrollBar)

        // The pager keeps only one page on each side of the current one, so order fragments
        // further away may be destroyed and later recreated.
        viewPager.offscreenPageLimit = 1
        indicatorViewPager = IndicatorViewPager(scrollIndicatorView, viewPager)
        adapter = TabPagerAdapter(supportFragmentManager)
        indicatorViewPager.setAdapter(adapter)
    }

    inner class TabPagerAdapter(fragmentManager: FragmentManager) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
        /**
         * Tab position i maps to statuses[i] for both the label and the page fragment, so the
         * order of the adds below is the tab order.
         */
        private val statuses: ArrayList<Order.Status> = ArrayList()

        init {
            statuses.add(Order.Status.ALL)
            statuses.add(Order.Status.PENDING_PAY)
            statuses.add(Order.Status.PENDING_SEND)
            statuses.add(Order.Status.PENDING_RECEIVE)
        }

        override fun getCount(): Int {
            return statuses.size
        }

        /**
         * Returning POSITION_NONE makes ViewPager treat every page as changed when the adapter is
         * notified, so pages are rebuilt rather than kept.
         */
        override fun getItemPosition(`object`: Any?): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View {
            val tabItemView = convertView
                    ?: LayoutInflater.from(this@OrderListsActivity)
                            .inflate(R.layout.tab_top, container, false)

            // A reused or freshly inflated tab view is cast directly, so the root of tab_top must
            // be a TextView.
            val textView: TextView = tabItemView as TextView
            textView.text = statuses[position].shownName
            // Each tab is as wide as its own label plus padding, so tabs with longer labels are
            // wider.
            textView.width = measureTabWidth(textView)
            return tabItemView
        }

        /**
         * 用TextView测量标题文字宽度，作为Tab宽度
         */
        private fun measureTabWidth(textView: TextView?): Int {
            var tabWidth = 0
            // A null TextView gives a width of 0.
            if (textView != null) {
                val bounds = Rect()
                val text = textView.text.toString()
                textView.paint.getTextBounds(text, 0, text.length, bounds)
                // The left offset plus the width is the text's right edge from its origin, plus
                // 25dp of padding. For example, with left 2px, width 100px and 25dp converted to
                // 50px, the tab is 152px wide.
                tabWidth = bounds.left + bounds.width() + DeviceUtil.dpToPx(25f).toInt()
            }
            return tabWidth
        }

        override fun getFragmentForPage(position: Int): Fragment {
            // Each call builds a new fragment whose arguments carry this tab's status.
            return OrderListFragment.newInstance(statuses[position])
        }
    }

}
