/*
 * Tests the shop search screen and its results. openSearch starts the search screen with a
 * category as JSON under HSD_ITEM_TYPE, and waits until 6 keyword chips and 2 subcategories have
 * loaded. One test picks a chip, submits it with the keyboard's search action and follows a result
 * to its detail. The other picks a subcategory and checks the third-level tabs and the goods each
 * tab's page lists. names reads the goods names from a result list. page finds a tab's fragment by
 * the code inside its SHOP_THIRD_TYPE argument.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.ShopSearchActivity;
import com.ralbelio.duugeandroid.ui.activity.ShopSearchResultActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shop search by keyword and by category (JOBS D2, D2a, D2b). */
public class ShopSearchTest extends ShopTestCase {

    private static ShopSearchActivity openSearch() throws Exception {
        Type books = new Type();
        books.setCode("S1");
        books.setName("绘本图书");
        // The category JSON is all the screen is given. The awaited counts of chips and
        // subcategories are what the server returns for code S1.
        final ShopSearchActivity search = start(ShopSearchActivity.class, new Intent()
                .setClassName("com.ralbelio.duugeandroid", ShopSearchActivity.class.getName())
                .putExtra("HSD_ITEM_TYPE", JsonUtil.toJson(books)));
        final RecyclerView keys = search.findViewById(R.id.act_search_character_key_recycler_view);
        final RecyclerView types = search.findViewById(R.id.act_search_type_recycler_view);
        waitFor("the keyword chips and the categories", () -> keys.getAdapter().getItemCount() == 6 && types.getAdapter().getItemCount() == 2);
        return search;
    }

    /** The goods names a result list shows (the list ends with its footer row). */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(list)) {
            // Rows with one text or none, such as the footer, are skipped. Each goods row's first
            // text is its name.
            if (row.size() > 1) {
                out.add(row.get(0));
            }
        }
        return out;
    }

    @Test
    public void aKeywordPickedFromTheChipsFindsTheGoodsThatOpenTheirDetail() throws Exception {
        signIn();
        ShopSearchActivity search = openSearch();
        RecyclerView keys = search.findViewById(R.id.act_search_character_key_recycler_view);
        tap(withText(keys, "恐龙"));
        EditText box = search.findViewById(R.id.act_shop_search_content_et);
        assertEquals("恐龙", box.getText().toString());

        // Calling onEditorAction with the search action runs what the keyboard's search key would,
        // and that opens the result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShopSearchResultActivity results = (ShopSearchResultActivity) startNext(search);
        final RecyclerView list = results.findViewById(R.id.frag_list_recycler_view);
        waitFor("the results", () -> names(list).size() == 1);
        // A goods row reads as name, two further labels, price and original price.
        assertEquals(Arrays.asList("恐龙大百科", "恐龙", "自然科学", "68.00", "原价 ￥98.00"), rows(list).get(0));
        tap(row(list, 0));
        Intent goods = nextStarted(results);
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        // Tapping the row passes the goods id g204 under GOOD_ID.
        assertEquals("g204", goods.getStringExtra("GOOD_ID"));
    }

    @Test
    public void aCategoryShowsItsSubcategoriesAsTabsEachListingItsGoods() throws Exception {
        signIn();
        ShopSearchActivity search = openSearch();
        tap(withText(search.findViewById(R.id.act_search_type_recycler_view), "中文绘本"));
        final ShopSearchResultActivity results = (ShopSearchResultActivity) startNext(search);
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) results.findViewById(R.id.frag_shop_search_type_indicator)).getChildAt(0);
        // The indicator's first child gets one view per third-level tab once the tabs have loaded,
        // two here.
        waitFor("the third-level tabs", () -> tabs.getChildCount() == 2);
        assertEquals("3-6岁", texts(tabs.getChildAt(1)).get(0));

        final ViewPager pages = results.findViewById(R.id.frag_shop_search_type_view_pager);
        // page stays null until the ViewPager has made that tab's fragment with its view, so null
        // is waited out, not failed.
        waitFor("the first tab's goods", () -> page(results, "S1A1") != null && names(page(results, "S1A1")).size() == 3);
        assertEquals(Arrays.asList("好饿的毛毛虫", "小公主苏菲亚", "汽车嘟嘟嘟"), names(page(results, "S1A1")));
        // Tapping tab 1 must switch the pager to item 1 before the second page's list is read.
        tap(tabs.getChildAt(1));
        waitFor("the second tab's goods", () -> pages.getCurrentItem() == 1 && page(results, "S1A2") != null && names(page(results, "S1A2")).size() == 3);
        assertEquals(Arrays.asList("大卫不可以", "我的情绪小怪兽", "恐龙大百科"), names(page(results, "S1A2")));
    }

    /** The goods list of the third-level tab with this code. */
    private static RecyclerView page(ShopSearchResultActivity results, String code) {
        // Idling first lets fragments just added show up in the child fragment manager.
        idle();
        Fragment byType = results.getSupportFragmentManager().findFragmentByTag("ShopSearchTypeFragment");
        for (Fragment tab : byType.getChildFragmentManager().getFragments()) {
            // The argument holds the tab's type as JSON. Matching the code inside double quotes
            // matches a whole string value, so "S1A1" does not match a longer code such as S1A10.
            if (tab.getView() != null && tab.getArguments().getString("SHOP_THIRD_TYPE").contains("\"" + code + "\"")) {
                return tab.getView().findViewById(R.id.frag_list_recycler_view);
            }
        }
        return null;
    }
}
