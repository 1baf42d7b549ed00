/*
 * Tests the order side of the shop against the backend server: paying with WeChat Pay, the four
 * order list tabs, and the order detail. unpaidOrder signs in, saves a default address and creates
 * an order through the app's own API client. onServer finds that order in the server state, so a
 * test can change its state, time or express fields, under the state's lock, before a screen reads
 * them. weChatAnswers replays WeChat's reply into an open pay screen by a new intent, and
 * payDialog reads the result dialog's title. tabList and shown find and count one tab's list.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.OrderInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderListsActivity;
import com.ralbelio.duugeandroid.ui.activity.WebViewActivity;
import com.ralbelio.duugeandroid.ui.fragment.OrderListFragment;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Pay with WeChat Pay, the order lists, the order detail (JOBS D6, D7, D8). */
public class OrderTest extends ShopTestCase {

    /** A signed-in user with a default address, and an unpaid order of these goods bought at once. */
    static Order unpaidOrder(String goodsId) {
        // Signing in must come first, because the address and the order are made for whichever
        // user UserUtil holds.
        signIn();
        Map<String, Object> address = new HashMap<>();
        // id and uid are left empty and beDefault is 1. The detail test later finds this contact
        // and street on the order, so the order takes this address.
        address.put("id", "");
        address.put("uid", "");
        address.put("contect", "张三");
        address.put("mphone", "13800000001");
        address.put("province", "北京市");
        address.put("city", "北京市");
        address.put("country", "东城区");
        address.put("addr", "建国路1号");
        address.put("beDefault", "1");
        // toBlocking().first() waits on this thread for the RxJava call, so the address exists
        // before the order is created.
        ApiClient.getRxApi().updateAddress(address).toBlocking().first();
        return ApiClient.getRxApi().createOrder(goodsId).toBlocking().first().getData();
    }

    /**
     * Searches the signed-in user's orders by id. It throws AssertionError instead of returning
     * null, so a missing order fails the test right here.
     */
    static BackendServer.Order onServer(String orderId) {
        for (BackendServer.Order order : server.state().orders(UserUtil.INS.getUserId())) {
            if (order.id.equals(orderId)) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Puts the order as JSON in the ORDER extra and runs the screen through setup. The controller
     * is returned so a later reply intent can be delivered to this same screen.
     */
    private static ActivityController<WXPayEntryActivity> payScreen(Order order) {
        Intent intent = new Intent().setClassName("com.ralbelio.duugeandroid", WXPayEntryActivity.class.getName())
                .putExtra("ORDER", JsonUtil.toJson(order));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    /** WeChat's answer to the pay request, delivered as the WeChat app does: to the pay screen on top (singleTop). */
    private static void weChatAnswers(ActivityController<WXPayEntryActivity> pay, int errCode) {
        // errCode 0 is WeChat's success code and -2 its user-cancel code, the two values the tests
        // pass.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The extras below mirror what the WeChat SDK reads from an incoming reply: a token key,
        // the content, an SDK version, the sending package and a checksum extra.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String wechat = "com.tencent.mm";
        Intent intent = new Intent().setClassName("com.ralbelio.duugeandroid", WXPayEntryActivity.class.getName())
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat));
        // newIntent hands the reply to the screen already open, as a singleTop launch would,
        // instead of creating a second pay screen.
        pay.newIntent(intent);
    }

    /** The title of the result dialog the pay screen shows, or null. */
    private static String payDialog(Activity pay) {
        // Idling first lets a dialog that was just committed reach the fragment manager.
        idle();
        // The dialog is found by the tag the pay screen shows it under. Null is returned while it
        // is absent, not set to show as a dialog, or has no dialog created yet.
        Fragment dialog = ((WXPayEntryActivity) pay).getSupportFragmentManager().findFragmentByTag("onUpgradeClick");
        if (dialog == null || !((DialogFragment) dialog).getShowsDialog() || ((DialogFragment) dialog).getDialog() == null) {
            return null;
        }
        List<String> shown = texts(((DialogFragment) dialog).getDialog().getWindow().getDecorView());
        // The first text in the dialog's window is taken as its title. A window with no text
        // counts as no dialog.
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void payingWithWeChatAsksTheServerWhichSaysTheOrderIsStillUnpaid() throws Exception {
        final Order order = unpaidOrder("g201");
        ActivityController<WXPayEntryActivity> controller = payScreen(order);
        final WXPayEntryActivity pay = controller.get();
        assertEquals("￥35.50", ((TextView) pay.findViewById(R.id.act_pay_total_price_tv)).getText().toString());
        assertEquals("订单号：" + order.getId(), ((TextView) pay.findViewById(R.id.act_pay_order_id_tv)).getText().toString());

        tap(pay.findViewById(R.id.act_pay_wechat));
        // The server order's prepay id becomes non-empty once the app has asked the server to
        // start a WeChat payment.
        waitFor("the WeChat pay request", () -> !onServer(order.getId()).prepayId.isEmpty());

        // WeChat reports success, but the screen then asks the server. The server still has state
        // 0, so the dialog shows the failure title and the order stays unpaid.
        weChatAnswers(controller, 0);
        waitFor("the pay result", () -> payDialog(pay) != null);
        assertEquals("支付失败", payDialog(pay));
        assertEquals(0, onServer(order.getId()).state);
    }

    @Test
    public void aPaymentTheServerConfirmsIsReportedAndACancelledOneIsToldSo() throws Exception {
        final Order order = unpaidOrder("g201");
        ActivityController<WXPayEntryActivity> controller = payScreen(order);
        final WXPayEntryActivity pay = controller.get();
        // A cancel (-2) only shows a toast, and no result dialog is opened, which the null check
        // confirms.
        weChatAnswers(controller, -2);
        assertEquals("取消支付", latestToast());
        assertEquals(null, payDialog(pay));

        // Server fields are changed while holding the state object's monitor, as every test in
        // this file does before touching them.
        synchronized (server.state()) {
            onServer(order.getId()).state = 1; // the payment side confirms the payment
        }
        weChatAnswers(controller, 0);
        waitFor("the pay result", () -> payDialog(pay) != null);
        // With state 1 set, the same success reply now ends in the success title.
        assertEquals("支付成功", payDialog(pay));
    }

    /**
     * Returns the OrderListFragment that has a view and whose ORDER_LIST_TYPE argument is the
     * status for this tab in TABS, compared by identity. Null means that tab's fragment has no
     * view yet.
     */
    private static RecyclerView tabList(OrderListsActivity lists, int tab) {
        idle();
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getView() != null
                    && f.getArguments().getSerializable("ORDER_LIST_TYPE") == TABS.get(tab)) {
                return f.getView().findViewById(R.id.frag_list_recycler_view);
            }
        }
        return null;
    }

    /** The order list tabs, in order. */
    private static final List<Order.Status> TABS = Arrays.asList(Order.Status.ALL, Order.Status.PENDING_PAY,
            Order.Status.PENDING_SEND, Order.Status.PENDING_RECEIVE);

    private static int shown(RecyclerView list) {
        // Each list has one extra row besides the orders, so 3 orders give 4 items and return 3. A
        // list not found gives -1.
        return list == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void theOrderListsShowTheOrdersByStateEachWithItsAction() throws Exception {
        final Order unpaid = unpaidOrder("g201");
        Order toShip = ApiClient.getRxApi().createOrder("g204").toBlocking().first().getData();
        Order toReceive = ApiClient.getRxApi().createOrder("g211").toBlocking().first().getData();
        // States 0, 1 and 2 make the orders unpaid, to ship and to receive. Taking 2000 and 1000
        // off orderTime makes the newest-first list come out as to receive, to ship, unpaid, which
        // rows 0 to 2 check.
        synchronized (server.state()) {
            onServer(unpaid.getId()).orderTime -= 2000;
            onServer(toShip.getId()).state = 1;
            onServer(toShip.getId()).orderTime -= 1000;
            onServer(toReceive.getId()).state = 2;
        }
        final OrderListsActivity lists = start(OrderListsActivity.class);
        // The indicator's first child holds one view per tab: four here, for ALL and the three
        // states.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) lists.findViewById(R.id.act_order_lists_view_pager_indicator)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // Tab 0 shows all three orders. Row 0 is the to-receive order with its number, status,
        // goods, price, total and action.
        waitFor("all orders", () -> shown(tabList(lists, 0)) == 3);
        List<List<String>> all = rows(tabList(lists, 0));
        assertEquals(Arrays.asList("订单编号：" + toReceive.getId(), "待收货", "创意积木100粒", "￥128.00", "共1件商品 实付款：￥140.00", "查看物流"),
                all.get(0));
        assertEquals("待发货", all.get(1).get(1));
        assertEquals("待付款", all.get(2).get(1));

        tap(tabs.getChildAt(1));
        waitFor("the unpaid orders", () -> shown(tabList(lists, 1)) == 1);
        // Each tab's first row offers the action for its state. Pay opens the pay screen with that
        // order, remind-to-ship only toasts, and logistics opens the order detail.
        tap(withText(row(tabList(lists, 1), 0), "付款"));
        Intent pay = nextStarted(lists);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.getId(), JsonUtil.fromJson(pay.getStringExtra("ORDER"), Order.class).getId());

        tap(tabs.getChildAt(2));
        waitFor("the orders to ship", () -> shown(tabList(lists, 2)) == 1);
        tap(withText(row(tabList(lists, 2), 0), "提醒发货"));
        assertEquals("提醒成功", latestToast());

        tap(tabs.getChildAt(3));
        waitFor("the orders to receive", () -> shown(tabList(lists, 3)) == 1);
        tap(withText(row(tabList(lists, 3), 0), "查看物流"));
        Intent info = nextStarted(lists);
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(toReceive.getId(), JsonUtil.fromJson(info.getStringExtra("ORDER"), Order.class).getId());
    }

    @Test
    public void aUserWithoutOrdersIsToldSo() throws Exception {
        signIn();
        final OrderListsActivity lists = start(OrderListsActivity.class);
        // Both the tab's list and the empty-list text must be present. The text is searched for
        // anywhere on the screen.
        waitFor("the empty list", () -> tabList(lists, 0) != null && texts(lists.getWindow().getDecorView()).contains("您还没有订单"));
    }

    /**
     * Opens the detail screen with the order as JSON in the ORDER extra, the same way the list
     * screens pass it.
     */
    private static OrderInfoActivity detail(Order order) {
        return start(OrderInfoActivity.class, new Intent().setClassName("com.ralbelio.duugeandroid", OrderInfoActivity.class.getName())
                .putExtra("ORDER", JsonUtil.toJson(order)));
    }

    @Test
    public void anUnpaidOrdersDetailCountsDownTheTimeToPayAndTheOrderCanBeCancelled() throws Exception {
        Order order = unpaidOrder("g201");
        // The order is read back from the server with getOrder before it is shown.
        order = ApiClient.getRxApi().getOrder(order.getId()).toBlocking().first().getData();
        final OrderInfoActivity info = detail(order);
        String shown = screen(info);
        assertTrue(shown, shown.contains("订单状态：待付款"));
        assertTrue(shown, shown.contains("张三") && shown.contains("建国路1号") && shown.contains("好饿的毛毛虫"));
        // The total checked here, 43.50, is 8.00 more than the goods price of 35.50. The test only
        // checks that this figure appears on screen.
        assertTrue(shown, shown.contains("￥ 43.50"));
        final TextView remain = info.findViewById(R.id.act_order_info_express_info_tv);
        // The order was just made, so the remaining time is in its 29th minute. A timer fills this
        // text, hence waitFor.
        waitFor("the countdown", () -> remain.getText().toString().startsWith("剩余支付时间：29分"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.act_order_info_pay_tv).getVisibility());
        tap(info.findViewById(R.id.act_order_info_pay_tv));
        assertEquals(WXPayEntryActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        // Cancelling finishes the screen and shows a toast, and the server order ends in state 9.
        tap(withText(info.getWindow().getDecorView(), "取消订单"));
        waitFor("the order to be cancelled", info::isFinishing);
        assertEquals("取消成功", latestToast());
        assertEquals(9, onServer(order.getId()).state);
    }

    @Test
    public void theExpressIconOpensTheTrackingPageOrSaysThereIsNone() throws Exception {
        Order order = unpaidOrder("g211");
        // State 2 with an express company and number makes the detail show the logistics label and
        // hide the pay button.
        synchronized (server.state()) {
            onServer(order.getId()).state = 2;
            onServer(order.getId()).expressCo = "shunfeng";
            onServer(order.getId()).expressNum = "SF100";
        }
        order = ApiClient.getRxApi().getOrder(order.getId()).toBlocking().first().getData();
        OrderInfoActivity info = detail(order);
        assertEquals("物流信息", ((TextView) info.findViewById(R.id.act_order_info_express_info_tv)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.act_order_info_pay_tv).getVisibility());
        tap(info.findViewById(R.id.act_order_info_express_iv));
        Intent web = nextStarted(info);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tracking URL takes the company code as type and the express number as postid.
        assertEquals("https://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF100", web.getStringExtra("url"));

        // The express number is cleared only on the local copy. With it empty, the same icon just
        // toasts that there is no logistics info.
        order.setExpressNum("");
        info = detail(order);
        tap(info.findViewById(R.id.act_order_info_express_iv));
        assertEquals("暂无物流信息", latestToast());
    }
}
