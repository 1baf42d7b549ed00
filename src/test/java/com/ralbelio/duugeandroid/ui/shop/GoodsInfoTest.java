/*
 * Drives the goods detail screen under Robolectric against the shared backend server. openGoods
 * starts the screen with a goods id and returns once the details are on screen. The first test
 * checks the details, the two goods sold together and the empty cart badge. It then taps add to
 * cart, the cart button and buy now in that order, because the badge and the server cart carry
 * over from one step to the next. The second test checks that goods with nothing sold together end
 * with that heading hidden.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderCartActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderSettleActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;

import java.util.Arrays;

/** The goods detail screen: details, goods sold together, the cart badge, add to cart, buy now (JOBS D1, D1a-c). */
public class GoodsInfoTest extends ShopTestCase {

    /**
     * Passes the id under the GOOD_ID extra and waits until the title text is non-empty, so the
     * loaded details are showing before any caller reads a detail field.
     */
    static GoodsInfoActivity openGoods(String id) throws Exception {
        final GoodsInfoActivity goods = start(GoodsInfoActivity.class,
                new Intent().setClassName("com.ralbelio.duugeandroid", GoodsInfoActivity.class.getName()).putExtra("GOOD_ID", id));
        final TextView title = goods.findViewById(R.id.item_good_info_title);
        waitFor("the goods details", () -> title.getText().length() > 0);
        return goods;
    }

    @Test
    public void theDetailShowsTheGoodsAndWhatGoesWithItAndItGoesIntoTheCartOrIsBoughtAtOnce() throws Exception {
        signIn();
        GoodsInfoActivity goods = openGoods("g201");
        assertEquals("好饿的毛毛虫", ((TextView) goods.findViewById(R.id.item_good_info_title)).getText().toString());
        assertEquals("35.50", ((TextView) goods.findViewById(R.id.item_shop_good_info_prise)).getText().toString());
        assertEquals("原价 ￥45.00", ((TextView) goods.findViewById(R.id.item_shop_good_info_origin_prise)).getText().toString());
        // The web view is checked by the last URL it was asked to load, which must end with this
        // goods id's H5 page path.
        assertTrue(shadowOf((WebView) goods.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/h5/goods/g201.html"));
        final RecyclerView together = goods.findViewById(R.id.act_shop_good_info_collocation_recycler_view);
        // The list sold together fills later than the title, so it is awaited on its own. Row 0 is
        // then read as name, price and original price.
        waitFor("the goods sold together", () -> together.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("动物拼图", "36.00", "原价 ￥48.00"), rows(together).get(0));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.act_shop_good_info_collocation_title_tv).getVisibility());
        final TextView badge = goods.findViewById(R.id.act_shop_good_info_cart_num_tv);
        // The badge is hidden while nothing has been added, so this check must come before the
        // add-to-cart tap.
        assertEquals(View.GONE, badge.getVisibility());

        tap(goods.findViewById(R.id.act_shop_good_info_add_cart));
        waitFor("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // The server's cart for the signed-in user now holds this goods as its first entry.
        assertEquals("g201", server.state().cart(UserUtil.INS.getUserId()).get(0).goodsId);

        tap(goods.findViewById(R.id.act_shop_good_info_order_cart));
        // The cart button opens the cart screen at once, so nextStarted can read it without
        // waiting.
        assertEquals(OrderCartActivity.class.getName(), nextStarted(goods).getComponent().getClassName());

        tap(goods.findViewById(R.id.act_shop_good_info_buy_tv));
        // Buy now must first have an order made on the server, so the next started activity is
        // awaited before it is read.
        waitFor("the settle screen", () -> shadowOf(goods).peekNextStartedActivity() != null);
        Intent settle = nextStarted(goods);
        assertEquals(OrderSettleActivity.class.getName(), settle.getComponent().getClassName());
        // The ORDER extra is the order as JSON. Its id must be the first order the server holds
        // for the user, and its amount is the goods price of 35.50 shown above.
        Order order = JsonUtil.fromJson(settle.getStringExtra("ORDER"), Order.class);
        assertEquals(server.state().orders(UserUtil.INS.getUserId()).get(0).id, order.getId());
        assertEquals("好饿的毛毛虫", order.getItems().get(0).getGoodsName());
        assertEquals(35.5, order.getAmount(), 0.001);
        assertEquals("buying at once leaves the cart as it was", 1, server.state().cart(UserUtil.INS.getUserId()).size());
    }

    @Test
    public void goodsSoldAloneShowNoHeadingForGoodsSoldTogether() throws Exception {
        signIn();
        Activity goods = openGoods("g204");
        // The item count is read right after idle. The heading is awaited separately with waitFor,
        // because its hiding may come later than the empty list.
        idle();
        assertEquals(0, ((RecyclerView) goods.findViewById(R.id.act_shop_good_info_collocation_recycler_view)).getAdapter().getItemCount());
        waitFor("the heading to hide", () -> goods.findViewById(R.id.act_shop_good_info_collocation_title_tv).getVisibility() == View.GONE);
    }
}
