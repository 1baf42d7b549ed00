/*
 * Shows a monthly report that pairs a web page with native counts and four image grids, both
 * driven by the month held in calendar. initViews wires the action-bar button, the WebView
 * settings and the grid adapters. onReady turns calendar into a yyyyMM string, requests the report
 * over the API and loads a page URL built from the user id, the token and that string. Picking a
 * month in the history dialog rewrites calendar and calls onReady again. During each page load the
 * WebView is hidden behind a loading indicator, and onDestroy detaches and tears it down.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.DatePicker
import android.widget.TextView

import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.http.BaseRespTransformer
import com.ralbelio.duugeandroid.model.KVObj
import com.ralbelio.duugeandroid.model.Report
import com.ralbelio.duugeandroid.model.ReportResp
import com.ralbelio.duugeandroid.ui.adapter.report.ReadTypeAdapter
import com.ralbelio.duugeandroid.ui.adapter.report.ReportImgTitleAdapter
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.ralbelio.duugeandroid.utils.UserUtil

import java.util.Calendar

class CzbgActivity : BaseActivity() {

    /**
     * Assigned in initViews before initWebView runs; onDestroy also uses it, so initViews must
     * have run first.
     */
    private lateinit var webView: WebView

    /**
     * Rebuilt on every tap of the history button, so each dialog opens on the month currently held
     * in calendar.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Holds the selected month. It starts at the current time and is replaced on each pick;
     * onReady and showReport read it.
     */
    private val calendar = Calendar.getInstance()
    private val datePattern = "yyyy/MM"

    /**
     * Created once with the activity; initRecyclerViews attaches them and showReport adds items.
     */
    private val readTypeAdapter = ReadTypeAdapter()
    private val favoriteAdapter = ReportImgTitleAdapter()
    private val mindMapAdapter = ReportImgTitleAdapter()
    private val courseAdapter = ReportImgTitleAdapter()

    override fun getLayoutId() = R.layout.act_czbg

    override fun initViews() {
        setTitle("成长报告")
        customActionBar?.setRightText("历史", View.OnClickListener { showDatePickerDialog() })
        // Must come before initWebView, which configures this view.
        webView = findViewById(R.id.act_czbg_webview)

        initWebView()
        initRecyclerViews()
    }

    private fun showDatePickerDialog() {
        createDatePicker()
        datePickerDialog?.show()
    }

    private fun createDatePicker() {
        // The cast needs the root of this layout to be a DatePicker.
        val datePicker = LayoutInflater.from(this).inflate(
                R.layout.dialog_spinner_date_picker, null, false) as DatePicker
        datePicker.setSpinnersShown(true)
        datePicker.setCalendarViewShown(false)
        // Stops the user picking a month after the current one.
        datePicker.maxDate = System.currentTimeMillis()
        // hide the day spinner so only year and month can be picked
        val dayPicker = (datePicker.getChildAt(0) as ViewGroup)
                .getChildAt(0) as ViewGroup
        // Hides the third child of the picker's inner spinner row; which field sits at index 2
        // depends on the platform's picker layout.
        dayPicker.getChildAt(2).visibility = View.GONE
        // Day is set to 1 before month so the change cannot roll over: with day 31 still set,
        // moving to month index 1 would carry into the following month under a lenient Calendar.
        datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, _ ->
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            onReady()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Puts the inflated picker into the dialog in place of the dialog's own content.
        datePickerDialog?.setView(datePicker)

        // make the dialog use the custom picker instead of its own
        val datePickerField = DatePickerDialog::class.java.getDeclaredField("mDatePicker")
        datePickerField.isAccessible = true
        // After this write the dialog reports year and month from the inflated picker when
        // confirmed; if the field is not found, getDeclaredField throws and the tap fails.
        datePickerField.set(datePickerDialog, datePicker)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript and DOM storage are on for the page; wide viewport with overview mode scales
        // the page to the screen width.
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        webView.webViewClient = object : WebViewClient() {
            // Any SSL error cancels the load and is only logged.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                Log.e(logTag, "sslError ")
                handler.cancel()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Hidden on every page start, then shown again by onPageFinished.
                view?.visibility = View.GONE
                showDefaultLoading()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only stops the indicator; the view stays hidden unless onPageFinished later
                // shows it.
                hideLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null) {
                    // Waits 1000 ms before showing the view and hiding the indicator.
                    view.postDelayed(object : Runnable {
                        override fun run() {
                            view.visibility = View.VISIBLE
                            hideLoading()
                        }
                    }, 1000L)
                }
            }
        }
        // Adds no overrides to WebChromeClient.
        webView.webChromeClient = CzbgChromeClient()
    }

    override fun onReady() {
        super.onReady()

        val year = calendar.get(Calendar.YEAR)
        // Calendar months count from 0, so index 0 becomes 1 and is formatted as "01" after the
        // four-digit year, giving six characters.
        val month = calendar[Calendar.MONTH] + 1
        val date = String.format("%d%02d", year, month)
        // The API request and the page load use the same date string.
        fetchReport(date)

        // Resource format arguments in order: user id, token, date.
        val url = getString(R.string.h5_czbg, UserUtil.INS.getUserId(), UserUtil.INS.getToken(), date)
        webView.loadUrl(url)
    }

    private fun fetchReport(date: String) {
        // The transformer is given this activity; a result goes to showReport and an error shows a
        // toast.
        ApiClient.getRxApi().getReport(date)
                .compose(BaseRespTransformer(this))
                .subscribe(object : ApiSubscriber<ReportResp>() {
                    override fun onNext(result: ReportResp) {
                        super.onNext(result)
                        showReport(result.data)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        ToastUtil.show("获取成长报告失败")
                    }
                })
    }

    private fun showReport(report: Report) {
        // Another month replaces what the grids show instead of adding to it.
        readTypeAdapter.clear()
        mindMapAdapter.clear()
        favoriteAdapter.clear()
        courseAdapter.clear()
        findViewById<TextView>(R.id.act_czbg_read_coin_tv)
                .text = Html.fromHtml(getString(R.string.report_read_coin, calendar.get(Calendar.MONTH) + 1, report.vcoinNumByBook))
        findViewById<TextView>(R.id.act_czbg_read_count_1_tv).text = "" + report.bookNum
        findViewById<TextView>(R.id.act_czbg_read_count_2_tv).text = "" + report.readNum
        // Minutes shown as hours, e.g. 150 gives 2 if timeMins is an integer type.
        findViewById<TextView>(R.id.act_czbg_read_count_3_tv).text = "" + (report.timeMins / 60)
        findViewById<TextView>(R.id.act_czbg_course_coin_tv)
                .text = Html.fromHtml(getString(R.string.report_read_coin, calendar.get(Calendar.MONTH) + 1, report.vcoinNumByCourses))

        // Each map entry becomes a key/value item added to the adapter.
        for (kv in report.typeReads.entries) {
            readTypeAdapter.add(KVObj(kv.key, kv.value))
        }
        for (mindMap in report.mmList) {
            // Mind maps carry an empty title and only an image.
            mindMapAdapter.add(KVObj("", mindMap.img))
        }
        for (goods in report.favGoodsList) {
            favoriteAdapter.add(KVObj(goods.name, goods.smallImg))
        }
        for (courses in report.coursesList) {
            courseAdapter.add(KVObj(courses.name, courses.smallImg))
        }
    }

    private fun initRecyclerViews() {
        // All four grids use three columns.
        findViewById<RecyclerView>(R.id.act_czbg_read_type_recycler_view).apply {
            adapter = readTypeAdapter
            layoutManager = GridLayoutManager(this@CzbgActivity, 3)
        }
        findViewById<RecyclerView>(R.id.act_czbg_favoriate_recycler_view).apply {
            adapter = favoriteAdapter
            layoutManager = GridLayoutManager(this@CzbgActivity, 3)
        }
        findViewById<RecyclerView>(R.id.act_czbg_mmmap_recycler_view).apply {
            adapter = mindMapAdapter
            layoutManager = GridLayoutManager(this@CzbgActivity, 3)
        }
        findViewById<RecyclerView>(R.id.act_czbg_read_course_recycler_view).apply {
            adapter = courseAdapter
            layoutManager = GridLayoutManager(this@CzbgActivity, 3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is taken out of its parent before being destroyed; the cast requires that
        // parent to be a ViewGroup.
        val parent = webView.parent
        if (parent != null) {
            val group: ViewGroup = parent as ViewGroup
            group.removeView(webView)
        }
        // Stops loading, disables JavaScript and clears content before destroy.
        webView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            try {
                // Any Throwable from destroy is caught and dropped, so onDestroy still finishes.
                destroy()
            } catch (ite: Throwable) {
            }

        }

    }

    internal class CzbgChromeClient : WebChromeClient() {
    }

}
