/*
 * Tests order settlement together with the address book: the settle screen of a single-goods order
 * and the adding, editing, deleting and defaulting of addresses. It also checks which address the
 * order carries to the pay screen. Helpers create the order through the API and start the settle
 * screen with it as JSON. They also open the address book and fill the edit form, whose region
 * picker has three wheels turned through reflection. Steps must run in order, because each save,
 * default or delete changes the backend's addresses and makes the open screens reload.
 */
package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.AddressManagerActivity;
import com.ralbelio.duugeandroid.ui.activity.EditAddressActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderSettleActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Order settlement and the address book (JOBS D4, D5, D5a-c). */
public class AddressTest extends ShopTestCase {

    /** The settle screen of goods bought at once, as the goods screen opens it. */
    static OrderSettleActivity settle(String goodsId) throws Exception {
        // The order is created on the server first and handed to the settle screen as a JSON extra
        // under ORDER.
        Order order = ApiClient.getRxApi().createOrder(goodsId).toBlocking().first().getData();
        final OrderSettleActivity settle = start(OrderSettleActivity.class, new Intent()
                .setClassName("com.ralbelio.duugeandroid", OrderSettleActivity.class.getName())
                .putExtra("ORDER", JsonUtil.toJson(order)));
        // The coin limit text ends with the user's 20 coins only once the screen's data has
        // loaded, so it marks the screen as ready.
        waitFor("the coins and the default address", () -> text(settle, R.id.order_coin_limit).endsWith("20绘币"));
        return settle;
    }

    static String text(Activity activity, int id) {
        // Idles first so the text read reflects any update just posted.
        idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AddressManagerActivity addressBook(Activity from) throws Exception {
        final AddressManagerActivity book = (AddressManagerActivity) startNext(from);
        // The adapter holds one more item than the user has addresses, so one is taken off before
        // comparing; e.g. with no addresses the adapter counts 1.
        waitFor("the address list", () -> list(book).getAdapter().getItemCount() - 1 == mine().size());
        return book;
    }

    private static RecyclerView list(Activity book) {
        return book.findViewById(R.id.act_list_recycler_view);
    }

    /**
     * The signed-in user's addresses as the backend state holds them.
     */
    private static List<BackendServer.Address> mine() {
        return server.state().addresses(UserUtil.INS.getUserId());
    }

    /** Fills the address form, picking the region on the picker's wheels (0 = first entry, 1 = next). */
    private static void fill(EditAddressActivity edit, String contact, String phone, int province, int city, int county, String detail) throws Exception {
        ((TextView) edit.findViewById(R.id.act_edit_address_contact_et)).setText(contact);
        ((TextView) edit.findViewById(R.id.act_edit_address_phone_et)).setText(phone);
        // Tapping the province field opens the region picker dialog.
        tap(edit.findViewById(R.id.act_edit_address_province_et));
        final List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered afresh on each check, since the dialog may not be showing or
        // built yet; exactly three means province, city and county are ready.
        waitFor("the address picker", () -> {
            wheels.clear();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing()) {
                collectWheels(shown.getWindow().getDecorView(), wheels);
            }
            return wheels.size() == 3;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels turn in the order province, city, county; e.g. 0, 0, 2 keeps the first province
        // and city and moves the county two entries on.
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        turn(wheels.get(2), county);
        // The confirm button is found by its label inside the dialog.
        tap(withText(picker.getWindow().getDecorView(), "确定"));
        ((TextView) edit.findViewById(R.id.act_edit_address_detail_et)).setText(detail);
    }

    /** Turns the wheel down by this many entries, as taps below its middle do. */
    private static void turn(NumberPicker wheel, int steps) throws Exception {
        // changeValueByOne is private in NumberPicker, so it is reached through reflection; true
        // moves one entry toward higher values.
        Method next = NumberPicker.class.getDeclaredMethod("changeValueByOne", boolean.class);
        next.setAccessible(true);
        for (int i = 0; i < steps; i++) {
            next.invoke(wheel, true);
            // Each step starts a scroll; idling the main looper for a second and then calling
            // computeScroll lets it finish before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            wheel.computeScroll();
        }
    }

    /**
     * Depth-first walk that adds every NumberPicker in layout order, which is the order the wheels
     * are turned in.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void save(final EditAddressActivity edit) throws Exception {
        tap(edit.findViewById(R.id.act_edit_address_save_tv));
        // The edit screen finishes only after a successful save, so finishing is the signal to go
        // on.
        waitFor("the address to be saved", edit::isFinishing);
    }

    /** Opens the address book from the settle screen and adds 张三's address there, as the default or not. */
    private static AddressManagerActivity addFromSettle(OrderSettleActivity settle, boolean asDefault) throws Exception {
        tap(settle.findViewById(R.id.order_settle_addr_info_rl));
        AddressManagerActivity book = addressBook(settle);
        tap(book.findViewById(R.id.act_address_manager_add_new_tv));
        EditAddressActivity edit = (EditAddressActivity) startNext(book);
        fill(edit, "张三", "13800000001", 0, 0, 0, "建国路1号");
        // A single tap on the switch makes the new address the default, as the calling tests then
        // check.
        if (asDefault) tap(edit.findViewById(R.id.act_edit_address_default_switch));
        save(edit);
        // Two child views after one saved address: the address row plus the adapter's extra item.
        waitFor("the new address", () -> list(book).getChildCount() == 2);
        return book;
    }

    @Test
    public void withoutAnAddressTheOrderIsShownButCannotBePaid() throws Exception {
        signIn();
        OrderSettleActivity settle = settle("g201");
        // The first three texts of the first settle row are title, price and count.
        assertEquals(Arrays.asList("好饿的毛毛虫", "35.50", "1"), rows((RecyclerView) settle.findViewById(R.id.recycler_view)).get(0).subList(0, 3));
        assertEquals("￥35.50", text(settle, R.id.order_amount_black));
        assertEquals("￥8.00", text(settle, R.id.order_express_fee));
        assertEquals("本单最多可用3绘币，您共有20绘币", text(settle, R.id.order_coin_limit));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.order_settle_addr_add_tv).getVisibility());
        assertEquals(View.GONE, settle.findViewById(R.id.order_settle_addr_name).getVisibility());

        // Without an address, paying only shows a toast and starts nothing.
        tap(settle.findViewById(R.id.act_order_settle_pay_tv));
        assertEquals("您还没设置收货地址~", latestToast());
        assertNull(shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void anAddressAddedAndMadeDefaultInTheAddressBookIsWhereTheOrderGoes() throws Exception {
        signIn();
        OrderSettleActivity settle = settle("g201");
        tap(settle.findViewById(R.id.order_settle_addr_info_rl));
        AddressManagerActivity book = addressBook(settle);
        assertEquals(0, mine().size());

        tap(book.findViewById(R.id.act_address_manager_add_new_tv));
        EditAddressActivity edit = (EditAddressActivity) startNext(book);
        fill(edit, "张三", "13800000001", 0, 0, 2, "建国路1号");
        // The county field shows the entry two steps down its wheel.
        assertEquals("朝阳区", text(edit, R.id.act_edit_address_country_et));
        save(edit);
        assertEquals("更新成功", latestToast());
        tap(book.findViewById(R.id.act_address_manager_add_new_tv));
        edit = (EditAddressActivity) startNext(book);
        fill(edit, "李四", "13800000002", 1, 0, 1, "新港路2号");
        save(edit);
        // Both parts are needed: the adapter counts the two addresses plus one, and at least two
        // rows must be laid out to be read.
        waitFor("both addresses", () -> list(book).getAdapter().getItemCount() - 1 == 2 && list(book).getChildCount() >= 2);
        // A row reads contact, phone, province and city joined, a semicolon, county and street,
        // then the edit and delete buttons.
        assertEquals(Arrays.asList("张三", "13800000001", "北京市北京市;朝阳区建国路1号", "编辑", "删除"), rows(list(book)).get(0).subList(0, 5));
        // The first address saved became the default although its switch was never tapped, so its
        // row lacks the make-default button.
        assertTrue("the first address is the default one", !texts(row(list(book), 0)).contains("设为默认"));
        assertTrue(texts(row(list(book), 1)).contains("设为默认"));
        assertEquals("广东省广州市;海珠区新港路2号", rows(list(book)).get(1).get(2));
        waitForCalls(); // the settle screen has asked for the default address after each save

        // Making the second address the default closes the book, and the settle screen then shows
        // that address.
        tap(withText(row(list(book), 1), "设为默认"));
        waitFor("the address book to close", book::isFinishing);
        assertEquals("设置成功", latestToast());
        assertEquals("李四", text(settle, R.id.order_settle_addr_name));
        assertEquals("广东省广州市;海珠区新港路2号", text(settle, R.id.order_settle_addr_detail));

        tap(settle.findViewById(R.id.act_order_settle_pay_tv));
        // The pay screen starts after an asynchronous step, so the test waits for a started intent
        // before taking it.
        waitFor("the pay screen", () -> shadowOf(settle).peekNextStartedActivity() != null);
        Intent pay = nextStarted(settle);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        Order order = JsonUtil.fromJson(pay.getStringExtra("ORDER"), Order.class);
        // The order passed to the pay screen carries the default address chosen above.
        assertEquals("李四", order.getContect());
        assertEquals("新港路2号", order.getAddr());
    }

    @Test
    public void theFirstAddressSavedAsDefaultIsTheOrdersAddressOnComingBack() throws Exception {
        signIn();
        final OrderSettleActivity settle = settle("g201");
        AddressManagerActivity book = addFromSettle(settle, true);
        assertTrue("the default row offers no 设为默认", !texts(row(list(book), 0)).contains("设为默认"));
        // Going back without picking a row; the settle screen is expected to load the new default
        // on return.
        book.onBackPressed();

        waitFor("the settle screen to show the address", () -> "张三".equals(text(settle, R.id.order_settle_addr_name)));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.order_settle_addr_name).getVisibility());
        tap(settle.findViewById(R.id.act_order_settle_pay_tv));
        waitFor("the pay screen", () -> shadowOf(settle).peekNextStartedActivity() != null);
        assertEquals(WXPayEntryActivity.class.getName(), nextStarted(settle).getComponent().getClassName());
    }

    @Test
    public void anAddressWithAFieldLeftEmptyIsNotSaved() throws Exception {
        signIn();
        EditAddressActivity edit = start(EditAddressActivity.class);
        // An empty street detail alone is enough to block saving.
        fill(edit, "张三", "13800000001", 0, 0, 0, "");
        tap(edit.findViewById(R.id.act_edit_address_save_tv));
        assertEquals("请输入完整地址信息", latestToast());
        // The edit screen stays open and the server gets no address.
        assertTrue(!edit.isFinishing());
        assertEquals(0, mine().size());
    }

    @Test
    public void anAddressIsEditedInPlaceAndDeleted() throws Exception {
        signIn();
        final OrderSettleActivity settle = settle("g201");
        AddressManagerActivity book = addFromSettle(settle, false);

        tap(withText(row(list(book), 0), "编辑"));
        EditAddressActivity edit = (EditAddressActivity) startNext(book);
        // The edit form opens already filled with the stored address.
        assertEquals("建国路1号", text(edit, R.id.act_edit_address_detail_et));
        ((TextView) edit.findViewById(R.id.act_edit_address_detail_et)).setText("建国路9号");
        save(edit);
        // The region stays as first picked and only the street changes, in the row and on the
        // server.
        waitFor("the edited address", () -> rows(list(book)).get(0).contains("北京市北京市;东城区建国路9号"));
        assertEquals(1, mine().size());
        assertEquals("建国路9号", mine().get(0).addr);
        waitForCalls(); // the settle screen's reload after the edit must not answer after the one after the delete

        tap(withText(row(list(book), 0), "删除"));
        // After the delete only the adapter's extra item is left.
        waitFor("the address to go", () -> list(book).getAdapter().getItemCount() == 1);
        assertEquals("删除成功", latestToast());
        assertEquals(0, mine().size());
        book.onBackPressed();
        // With the address gone the settle screen offers to add one again, and paying is refused.
        waitFor("the settle screen to drop the deleted address", () -> settle.findViewById(R.id.order_settle_addr_add_tv).getVisibility() == View.VISIBLE);
        tap(settle.findViewById(R.id.act_order_settle_pay_tv));
        assertEquals("您还没设置收货地址~", latestToast());
    }
}
