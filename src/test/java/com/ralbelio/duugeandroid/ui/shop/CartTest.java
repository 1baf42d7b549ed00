/*
 * Tests the shopping cart screen: ticking rows and the select-all box, the total of ticked rows,
 * changing counts, removing rows by swipe or manage-mode delete, and checking out. Goods go into
 * the cart through the API before the screen starts. Each test then waits for the list to match
 * the server's cart and compares the views and that cart with expected goods and totals. Checkout
 * passes the new order as JSON to the settle screen and leaves unticked goods in the cart.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static com.ralbelio.duugeandroid.ui.base.Fingers.swipeAway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.OrderCartActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderSettleActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The cart: tick, totals, plus and minus, swipe remove, bulk delete, checkout (JOBS D3, D3a-d). */
public class CartTest extends ShopTestCase {

    /** A signed-in user with these goods in the cart, one of each, put there as the goods screen does. */
    static void cartWith(String... goodsIds) {
        // Each id is added once, so every row starts at a count of one.
        signIn();
        for (String id : goodsIds) {
            ApiClient.getRxApi().addToCart(id).toBlocking().first();
        }
    }

    static OrderCartActivity openCart() throws Exception {
        final OrderCartActivity cart = start(OrderCartActivity.class);
        final RecyclerView list = cart.findViewById(R.id.act_list_recycler_view);
        // Ready when the item count equals the server's cart size and either rows are laid out or
        // the empty message shows, which also covers an empty cart.
        waitFor("the cart", () -> list.getAdapter().getItemCount() == server.state().cart(UserUtil.INS.getUserId()).size()
                && (list.getChildCount() > 0 || cart.findViewById(R.id.act_order_cart_empty_tv).getVisibility() == View.VISIBLE));
        return cart;
    }

    private static String total(OrderCartActivity cart) {
        // Idles first so a total changed by a just-handled tap is read.
        idle();
        return ((TextView) cart.findViewById(R.id.act_order_cart_total_price_tv)).getText().toString();
    }

    private static List<BackendServer.OrderItem> serverCart() {
        return server.state().cart(UserUtil.INS.getUserId());
    }

    @Test
    public void tickedGoodsAreTotalledCountedUpAndDownAndCheckedOutIntoAnOrder() throws Exception {
        cartWith("g201", "g213", "g212");
        final OrderCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.act_list_recycler_view);
        // A row reads title, price, minus, count and plus; nothing is ticked yet, so the total is
        // zero.
        assertEquals(Arrays.asList("好饿的毛毛虫", "35.50", "－", "1", "＋"), rows(list).get(0));
        assertEquals("￥0.00", total(cart));

        tap(row(list, 0).findViewById(R.id.item_order_cart_num_plus));
        final TextView num = row(list, 0).findViewById(R.id.item_order_cart_num);
        waitFor("the count to go up", () -> "2".equals(num.getText().toString()));
        // The plus tap changes the count on the server and ticks the row: 2 x 35.50 = 71.00.
        assertEquals(2, serverCart().get(0).num);
        assertEquals("a counted-up row is ticked", "￥71.00", total(cart));
        // Tapping a row ticks it, adding the second goods: 71.00 + 19.90 = 90.90.
        tap(row(list, 1));
        assertEquals("￥90.90", total(cart));
        tap(row(list, 0).findViewById(R.id.item_order_cart_num_subtract));
        waitFor("the count to go down", () -> "1".equals(num.getText().toString()));
        assertEquals(1, serverCart().get(0).num);
        // Back to one of the first goods: 35.50 + 19.90 = 55.40.
        assertEquals("￥55.40", total(cart));

        tap(cart.findViewById(R.id.act_order_cart_buy_tv));
        waitFor("the settle screen", () -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent settle = nextStarted(cart);
        assertEquals(OrderSettleActivity.class.getName(), settle.getComponent().getClassName());
        Order order = JsonUtil.fromJson(settle.getStringExtra("ORDER"), Order.class);
        // Only the two ticked goods go into the order, for 55.40; the untouched third stays in the
        // server's cart.
        assertEquals(2, order.getItems().size());
        assertEquals(55.4, order.getAmount(), 0.001);
        assertEquals("the goods not ticked stay in the cart", Arrays.asList("g212"), goodsIn(serverCart()));
    }

    @Test
    public void ticksFollowTheSelectAllBox() throws Exception {
        cartWith("g201", "g213");
        OrderCartActivity cart = openCart();
        RecyclerView list = cart.findViewById(R.id.act_list_recycler_view);
        tap(cart.findViewById(R.id.act_order_cart_all_checked_cb));
        // Select-all ticks both rows: 35.50 + 19.90 = 55.40.
        assertEquals("￥55.40", total(cart));
        tap(row(list, 1));
        // Unticking the second row clears the box and drops the total to 35.50.
        assertEquals("￥35.50", total(cart));
        assertTrue(!((android.widget.CheckBox) cart.findViewById(R.id.act_order_cart_all_checked_cb)).isChecked());
        tap(row(list, 1));
        assertTrue("ticking every row ticks the box", ((android.widget.CheckBox) cart.findViewById(R.id.act_order_cart_all_checked_cb)).isChecked());
    }

    @Test
    public void anEmptyCartSaysSoAndNothingTickedCannotBeBought() throws Exception {
        signIn();
        OrderCartActivity cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.act_order_cart_empty_tv).getVisibility());
        // With nothing in the cart, buying shows a toast and creates no order.
        tap(cart.findViewById(R.id.act_order_cart_buy_tv));
        assertEquals("未选择商品", latestToast());
        assertEquals(0, server.state().orders(UserUtil.INS.getUserId()).size());
    }

    @Test
    public void aSwipedRowLeavesTheCart() throws Exception {
        cartWith("g201", "g213");
        OrderCartActivity cart = openCart();
        final RecyclerView list = cart.findViewById(R.id.act_list_recycler_view);
        // Swiping the first row removes it from the server's cart as well, leaving only g213.
        swipeAway(list, list.findViewHolderForAdapterPosition(0));
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("g213"), goodsIn(serverCart()));
        assertEquals("水彩笔24色", rows(list).get(0).get(0));
    }

    @Test
    public void theTickedRowsAreDeletedTogetherInManageMode() throws Exception {
        cartWith("g201", "g213", "g212");
        OrderCartActivity cart = openCart();
        final RecyclerView list = cart.findViewById(R.id.act_list_recycler_view);
        // Manage mode is entered by its label and shows the delete bar; the done label below
        // leaves it and brings the totals bar back.
        tap(withText(cart.getWindow().getDecorView(), "管理"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.act_order_cart_delete_rl).getVisibility());
        // Rows 0 and 2 are ticked, so one delete removes both and only the middle goods remain.
        tap(row(list, 0));
        tap(row(list, 2));
        tap(cart.findViewById(R.id.act_order_cart_delete_tv));
        waitFor("the cart to reload", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("g213"), goodsIn(serverCart()));
        assertEquals("水彩笔24色", rows(list).get(0).get(0));
        tap(withText(cart.getWindow().getDecorView(), "完成"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.act_order_cart_total_info_ll).getVisibility());
    }

    /**
     * The goods ids of the cart items in their order, for comparing with expected lists.
     */
    private static List<String> goodsIn(List<BackendServer.OrderItem> items) {
        List<String> out = new ArrayList<>();
        for (BackendServer.OrderItem item : items) {
            out.add(item.goodsId);
        }
        return out;
    }
}
