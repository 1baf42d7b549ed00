package com.ralbelio.duugeandroid.ui.base;

import static com.ralbelio.duugeandroid.ui.base.Fingers.dragUp;
import static com.ralbelio.duugeandroid.ui.base.Fingers.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.Order;
import com.ralbelio.duugeandroid.ui.activity.OrderListsActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.RefreshFooterAdapter;
import com.ralbelio.duugeandroid.ui.fragment.OrderListFragment;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * RefreshLayout's paging and refresh, through the list of all orders: scrolling to the end asks for
 * the next page while there is more and stops at the last one; a pull reloads the first page.
 */
public class RefreshPagingTest extends AppTestCase {

    /** Orders {@code n} books; each new one stands older than all before it. */
    private static void order(int n) {
        for (int i = 0; i < n; i++) {
            String id = ApiClient.getRxApi().createOrder("g201").toBlocking().first().getData().getId();
            synchronized (server.state()) {
                for (BackendServer.Order o : server.state().orders(UserUtil.INS.getUserId())) {
                    o.orderTime = o.id.equals(id) ? 0 : o.orderTime + 1;
                }
            }
        }
    }

    private static RecyclerView allOrders(OrderListsActivity lists) {
        idle();
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getView() != null
                    && f.getArguments().getSerializable("ORDER_LIST_TYPE") == Order.Status.ALL) {
                return f.getView().findViewById(R.id.frag_list_recycler_view);
            }
        }
        throw new AssertionError("no list of all orders");
    }

    /** The ids of the orders the list holds, in order. */
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseAdapter<?, ?>) ((RefreshFooterAdapter) list.getAdapter()).getAdapter()).getDatas()) {
            out.add(((Order) o).getId());
        }
        return out;
    }

    /** Drags up until the list's last row (its footer) shows or more rows have come. */
    private static void scrollToEnd(RecyclerView list) {
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        int count = list.getAdapter().getItemCount();
        do {
            dragUp(list);
        } while (rows.findLastVisibleItemPosition() < count - 1 && list.getAdapter().getItemCount() == count);
    }

    private static List<String> serverOrders() {
        List<String> out = new ArrayList<>();
        synchronized (server.state()) {
            List<BackendServer.Order> all = new ArrayList<>(server.state().orders(UserUtil.INS.getUserId()));
            all.sort((a, b) -> Long.compare(b.orderTime, a.orderTime));
            for (BackendServer.Order o : all) {
                out.add(o.id);
            }
        }
        return out;
    }

    /**
     * Ends the spinner's move into place. On a phone the frames that draw it end it, and the
     * layout then tells its listener to refresh; Robolectric draws no frames.
     */
    private static void spinnerDrawn(SwipeRefreshLayout layout) throws Exception {
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        Method end = circle.getType().getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }

    @Test
    public void theListPagesToItsLastPageStopsThereAndAPullStartsAgainFromPageOne() throws Exception {
        signIn();
        order(12);
        OrderListsActivity lists = start(OrderListsActivity.class);
        RecyclerView list = allOrders(lists);
        waitFor("page 1", () -> ids(list).size() == 10);
        assertEquals(serverOrders().subList(0, 10), ids(list));

        scrollToEnd(list);
        waitFor("page 2", () -> ids(list).size() == 12);
        assertEquals(serverOrders(), ids(list));

        order(10);
        scrollToEnd(list);
        long until = System.currentTimeMillis() + 500;
        waitFor("time for an answer to come, had the list asked again", () -> System.currentTimeMillis() > until);
        assertEquals("the last page was the end", 12, ids(list).size());

        list.scrollToPosition(0);
        idle();
        pullDown(list);
        RefreshLayout pull = (RefreshLayout) list.getParent();
        assertTrue("the spinner shows", pull.isRefreshing());
        spinnerDrawn(pull);
        waitFor("page 1 again", () -> ids(list).size() == 10);
        assertEquals(serverOrders().subList(0, 10), ids(list));
        scrollToEnd(list);
        waitFor("page 2 again", () -> ids(list).size() == 20);
        scrollToEnd(list);
        waitFor("page 3", () -> ids(list).size() == 22);
        assertEquals(serverOrders(), ids(list));
    }
}
