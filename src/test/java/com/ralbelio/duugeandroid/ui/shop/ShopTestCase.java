package com.ralbelio.duugeandroid.ui.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.utils.UserUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Helpers of the shop, cart, order, address and pay tests; a tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class ShopTestCase extends AppTestCase {

    /** The main screen of a signed-in user who allowed the phone-state permission it asks for. */
    static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return start(MainActivity.class);
    }

    /** The stand-in's record of the signed-in user. */
    static BackendServer.User me() {
        return server.state().users.get(UserUtil.INS.getUserId());
    }

    /** The rows the list shows, one text list per row. */
    static List<List<String>> rows(RecyclerView list) {
        idle();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The shown row of the list at this adapter position. */
    static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }
}
