/*
 * Shows one order's details and, for an order still awaiting payment, counts down the remaining
 * payment time. launchFrom serialises the Order to JSON, and onIntentData parses it back into
 * `order`. initViews then binds the views and click handlers, and onReady fills them through
 * bindOrderData, which ends in refreshPayCountdown. For an unpaid order with time left, an Rx
 * interval decrements the shared `remainSeconds` each second on the main thread and redraws
 * `expressInfoTv`. The subscription is stopped at zero or in onDestroy, and initViews must run
 * before bindOrderData because the lateinit views are read there.
 */
package com.ralbelio.duugeandroid.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralbelio.duugeandroid.R
import com.ralbelio.duugeandroid.http.ApiClient
import com.ralbelio.duugeandroid.http.ApiSubscriber
import com.ralbelio.duugeandroid.http.BaseRespTransformer
import com.ralbelio.duugeandroid.model.Order
import com.ralbelio.duugeandroid.model.StringResp
import com.ralbelio.duugeandroid.ui.adapter.order.OrderListAdapter
import com.ralbelio.duugeandroid.utils.DateUtil
import com.ralbelio.duugeandroid.utils.JsonUtil
import com.ralbelio.duugeandroid.utils.ToastUtil
import com.ralbelio.duugeandroid.wxapi.WXPayEntryActivity
import com.facebook.drawee.view.SimpleDraweeView
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 功能描述 : 订单详情
 */
class OrderInfoActivity : BaseActivity() {
    /**
     * The "ORDER" extra written here is the key onIntentData reads, so the two must stay in step.
     */
    companion object Launcher {
        @JvmStatic
        fun launchFrom(baseActivity: BaseActivity, order: Order) {
            val intent = Intent(baseActivity, OrderInfoActivity::class.java)
            intent.putExtra("ORDER", JsonUtil.toJson(order))
            baseActivity.startActivity(intent)
        }
    }

    private lateinit var statusTv: TextView
    private lateinit var expressInfoTv: TextView
    private lateinit var expressNameTv: TextView
    private lateinit var expressPhoneTv: TextView
    private lateinit var expressAddrTv: TextView

    private lateinit var coverIv: SimpleDraweeView
    private lateinit var titleTv: TextView
    private lateinit var amountTv: TextView
    private lateinit var idTv: TextView
    private lateinit var timeTv: TextView
    private lateinit var payTypeTv: TextView

    private lateinit var totalAmountTv: TextView
    private lateinit var expressFeeTv: TextView
    private lateinit var discountTv: TextView
    private lateinit var discountCoinTv: TextView
    private lateinit var realPayTv: TextView

    /**
     * Starts as a default Order and is replaced in onIntentData; every binder and click handler
     * reads it.
     */
    private var order = Order()

    /**
     * Written by refreshPayCountdown and decremented by the countdown subscriber, so both share
     * this one value.
     */
    private var remainSeconds = 0L

    /**
     * The two %s slots take the express company code, then the tracking number.
     */
    private val expressUrlFormat = "https://m.kuaidi100.com/index_all.html?type=%s&postid=%s"

    /**
     * Payment window: 30 * 60 = 1800 seconds.
     */
    private val payTimeoutSeconds = 30 * 60L

    override fun onIntentData(extras: Bundle?, uri: Uri?, fromOnNewIntent: Boolean) {
        super.onIntentData(extras, uri, fromOnNewIntent)
        extras?.apply {
            // If the extra is missing, the fallback is the JSON of the current default order, so
            // parsing still yields a default Order.
            order = JsonUtil.fromJson(extras.getString("ORDER", JsonUtil.toJson(order)), Order::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_order_info
    }

    /**
     * Must run before bindOrderData, since each lateinit view assigned here is read there and
     * would throw if unassigned.
     */
    override fun initViews() {
        setTitle("订单详情")
        statusTv = findViewById(R.id.act_order_info_status_tv)
        expressInfoTv = findViewById(R.id.act_order_info_express_info_tv)
        expressNameTv = findViewById(R.id.act_order_info_express_name_tv)
        expressPhoneTv = findViewById(R.id.act_order_info_express_phone_tv)
        expressAddrTv = findViewById(R.id.act_order_info_express_addr_tv)

        coverIv = findViewById(R.id.act_order_info_cover_iv)
        titleTv = findViewById(R.id.act_order_info_title_tv)
        amountTv = findViewById(R.id.act_order_info_amount_tv)
        idTv = findViewById(R.id.act_order_info_id_tv)
        timeTv = findViewById(R.id.act_order_info_time_tv)
        payTypeTv = findViewById(R.id.act_order_info_pay_type_tv)

        totalAmountTv = findViewById(R.id.act_order_info_total_amount_cur_tv)
        expressFeeTv = findViewById(R.id.act_order_info_express_fee_cur_tv)
        discountTv = findViewById(R.id.act_order_info_discount_cur_tv)
        discountCoinTv = findViewById(R.id.act_order_info_discount_coin_cur_tv)
        realPayTv = findViewById(R.id.act_order_info_real_pay_cur_tv)

        findViewById<TextView>(R.id.act_order_info_id_copy_tv).setOnClickListener {
            copyOrderId()
        }

        findViewById<ImageView>(R.id.act_order_info_express_iv).setOnClickListener {
            openExpressInfo()
        }

        findViewById<TextView>(R.id.act_order_info_pay_tv).setOnClickListener {
            startPay()
        }
    }

    private fun startPay() {
        WXPayEntryActivity.pay(this@OrderInfoActivity, order)
    }

    private fun openExpressInfo() {
        // Both values are needed to fill the URL, so if either is empty only a toast is shown.
        if (order.expressCo.isEmpty() || order.expressNum.isEmpty()) {
            ToastUtil.show("暂无物流信息")
            return
        }
        val url = String.format(expressUrlFormat, order.expressCo, order.expressNum)
        WebViewActivity.open(this, url)
    }

    /**
     * With hasAction true, the right-hand text triggers cancelOrder; otherwise the text is cleared
     * and taps do nothing. The safe call skips everything when no custom bar exists.
     */
    private fun configureActionBar(hasAction: Boolean) {
        if (hasAction) {
            getCustomActionBar()?.setRightText("取消订单", View.OnClickListener {
                cancelOrder()
            })
        } else {
            getCustomActionBar()?.setRightText("", View.OnClickListener { })
        }
    }

    private fun cancelOrder() {
        ApiClient.getRxApi().cancelOrder(order.id)
            .compose(BaseRespTransformer(this))
            .subscribe(object : ApiSubscriber<StringResp>() {
                // Success shows a toast and closes the screen, while failures arrive through
                // logError and leave it open.
                override fun onNext(t: StringResp?) {
                    super.onNext(t)
                    ToastUtil.show("取消成功")
                    finish()
                }

                override fun logError(error: Throwable?) {
                    super.logError(error)
                    ToastUtil.show("取消失败")
                }
            })
    }

    private fun copyOrderId() {
        val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Plain-text clip with an empty label, holding only the order id.
        clipBoard.primaryClip = ClipData.newPlainText("", order.id)
        ToastUtil.show("复制成功")
    }

    override fun onReady() {
        super.onReady()
        bindOrderData()
    }

    private fun bindOrderData() {
        statusTv.text = String.format("订单状态：%s", OrderListAdapter.OrderItemHolder.getOrderStatusString(order.state))
        expressNameTv.text = order.contect
        expressPhoneTv.text = order.mphone
        expressAddrTv.text = order.addr

        coverIv.setImageURI(order.img)
        titleTv.text = order.orderName
        amountTv.text = String.format("￥ %.2f", order.amount)
        idTv.text = getString(R.string.order_item_id, order.id)
        timeTv.text = String.format("下单时间：%s", DateUtil.formatDate(order.orderTime))
        payTypeTv.text = "支付方式：微信"

        totalAmountTv.text = String.format("￥ %.2f", order.amount)
        expressFeeTv.text = String.format("￥ %.2f", order.expressFee)
        discountTv.text = String.format("￥ %.2f", order.discountAmount)
        // coinPay is formatted with %d, so it must be an integer type, or formatting throws.
        discountCoinTv.text = String.format("￥ %d", order.coinPay)
        realPayTv.text = String.format("￥ %.2f", order.realPay)

        refreshPayCountdown()
    }

    private fun refreshPayCountdown() {
        // The pay button is hidden first and made visible again only for a pending order with time
        // left, so other states leave it hidden.
        findViewById<TextView>(R.id.act_order_info_pay_tv).visibility = View.GONE
        // Any state other than pending payment gets a static heading and no action-bar change.
        if (order.state != Order.Status.PENDING_PAY.num) {
            expressInfoTv.text = "物流信息"
        } else {
            // orderTime is in milliseconds, hence the division. Example: an order placed 600 s ago
            // gives 1800 − 600 = 1200 seconds, shown as 20:00.
            remainSeconds = order.orderTime / 1000 + payTimeoutSeconds - System.currentTimeMillis() / 1000

            if (remainSeconds <= 0) {
                // 已超时
                expressInfoTv.text = formatRemainTime(0, 0)
                configureActionBar(true)
            } else {
                findViewById<TextView>(R.id.act_order_info_pay_tv).visibility = View.VISIBLE
                // 剩余时间不超过支付时限
                remainSeconds = Math.min(remainSeconds, payTimeoutSeconds)
                startCountdown()
                configureActionBar(true)
            }
        }
    }

    /**
     * Kept so the countdown can be stopped on timeout and in onDestroy.
     */
    private var subscription: Subscription? = null

    private fun startCountdown() {
        // The first tick comes after 1 ms, then one every 1000 ms, delivered on the main thread
        // because onNext touches views. Example: 1200 drops to 1199 at once and shows 19:59.
        subscription = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Long>() {
                override fun onNext(tick: Long?) {
                    remainSeconds -= 1 // 减1秒
                    // At zero the stream stops, the value is pinned at 0 and the pay button is
                    // hidden; the display line below still runs and shows 0 minutes 0 seconds.
                    if (remainSeconds <= 0) {
                        // 到时间了
                        subscription?.unsubscribe()
                        remainSeconds = 0
                        findViewById<TextView>(R.id.act_order_info_pay_tv).visibility = View.GONE
                        configureActionBar(true)
                    }
                    // For example, 1199 splits into 1199 / 60 = 19 minutes and 1199 % 60 = 59
                    // seconds.
                    expressInfoTv.text = formatRemainTime(remainSeconds / 60, remainSeconds % 60)
                }

                override fun onCompleted() {
                }

                // Errors are ignored, so the display simply stops updating.
                override fun onError(error: Throwable?) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks that would otherwise keep writing to the views of a destroyed activity.
        subscription?.unsubscribe()
    }

    private fun formatRemainTime(minutes: Long, seconds: Long): CharSequence {
        // The resource is filled with minutes and seconds, then parsed as HTML so the text can
        // carry markup.
        return Html.fromHtml(getString(R.string.order_info_remain_time, minutes, seconds))
    }
}
