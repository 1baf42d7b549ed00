/*
 * Tests the shop tab of the main screen. openShop taps the shop tab, idles so the HSD fragment is
 * in place, and waits for the two category tabs. The first test checks the categories and the
 * first category's new and hot goods and banner, then where each tap leads. The second picks a
 * child age in the spinner, waits for the server to record it, and opens a new main screen to see
 * the same age selected.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderCartActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderListsActivity;
import com.ralbelio.duugeandroid.ui.activity.ShopSearchActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;

/** The shop tab of the main screen (JOBS C23-C28). */
public class ShopTabTest extends ShopTestCase {

    private static View openShop(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.main_tab_hsd));
        idle();
        // The shop fragment is found by its HSD tag. The idle after the tap makes sure it has been
        // added.
        final View shop = main.getSupportFragmentManager().findFragmentByTag("HSD").getView();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.frag_hsd_view_pager_indicator)).getChildAt(0);
        waitFor("the category tabs", () -> tabs.getChildCount() == 2);
        return shop;
    }

    @Test
    public void theShopShowsItsCategoriesAndTheFirstCategorysBannersNewAndHotGoods() throws Exception {
        signIn();
        MainActivity main = startMain();
        View shop = openShop(main);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.frag_hsd_view_pager_indicator)).getChildAt(0);
        assertEquals(Arrays.asList("绘本图书", "益智玩具"), Arrays.asList(texts(tabs.getChildAt(0)).get(0), texts(tabs.getChildAt(1)).get(0)));

        final RecyclerView news = shop.findViewById(R.id.frag_hsd_new_recycler_view);
        final RecyclerView hots = shop.findViewById(R.id.frag_hsd_hot_recycler_view);
        // The new goods load after the categories, so the adapter may still be null. The check
        // guards that before counting.
        waitFor("the first category's goods", () -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Go Away, Big Green Monster!", "45.00", "原价 ￥59.00"), rows(news).get(0));
        assertEquals(4, hots.getAdapter().getItemCount());
        assertEquals(Arrays.asList("好饿的毛毛虫", "动物", "自然科学", "35.50", "原价 ￥45.00"), rows(hots).get(0));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.frag_hsd_hot_title).getVisibility());
        Banner banner = shop.findViewById(R.id.frag_hsd_banner);
        // The banner has two pages, and tapping the first opens the detail of g204.
        assertEquals(2, banner.getViewPager().getAdapter().getCount());

        tap(row(hots, 0));
        Intent goods = nextStarted(main);
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g201", goods.getStringExtra("GOOD_ID"));
        tap(banner.getViewPager().getChildAt(0));
        assertEquals("g204", nextStarted(main).getStringExtra("GOOD_ID"));

        tap(shop.findViewById(R.id.frag_hsd_title_search_iv));
        Intent search = nextStarted(main);
        assertEquals(ShopSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the current category, S1, as JSON.
        assertEquals("S1", JsonUtil.fromJson(search.getStringExtra("HSD_ITEM_TYPE"), Type.class).getCode());
        tap(shop.findViewById(R.id.frag_hsd_title_gwc_iv));
        assertEquals(OrderCartActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(shop.findViewById(R.id.frag_hsd_title_order_iv));
        assertEquals(OrderListsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theChildAgePickedInTheShopIsKeptAndShownNextTime() throws Exception {
        signIn();
        View shop = openShop(startMain());
        final Spinner ages = shop.findViewById(R.id.frag_hsd_spinner);
        assertEquals(4, ages.getAdapter().getCount());
        // Spinner position 2 is saved on the server as ageYearSelect 3, one more than the
        // position.
        ages.setSelection(2);
        waitFor("the age to be saved", () -> me().ageYearSelect == 3);

        // A fresh main screen reads the saved value back, so its spinner shows the item at
        // position 2.
        Spinner again = openShop(startMain()).findViewById(R.id.frag_hsd_spinner);
        idle();
        assertEquals("5-6岁", again.getSelectedItem());
        assertEquals(3, me().ageYearSelect);
    }
}
