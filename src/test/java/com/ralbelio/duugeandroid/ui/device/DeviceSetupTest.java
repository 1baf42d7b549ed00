/*
 * Robolectric tests of setting up the device. They cover the bind prompt that follows saving a
 * baby, the Wi-Fi page and its QR code, and the device settings. onWifi fakes one connected WPA
 * network consistently across the ConnectivityManager and WifiManager shadows, so the Wi-Fi page
 * can read both the network's name and its security. decode reads the shown QR image back with
 * ZXing. The test can therefore assert the exact payload text instead of only checking that an
 * image is present.
 */
package com.ralbelio.duugeandroid.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.BindDuugeActivity;
import com.ralbelio.duugeandroid.ui.activity.DuugeConnNetActivity;
import com.ralbelio.duugeandroid.ui.activity.DuugeConnNetQrCodeActivity;
import com.ralbelio.duugeandroid.ui.activity.DuugeSettingActivity;
import com.ralbelio.duugeandroid.ui.activity.EditBabyInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.family.FamilyHelp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;

public class DeviceSetupTest extends AppTestCase {

    /** The phone is on the WPA network {@code ssid}. */
    private static void onWifi(String ssid) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // setExtraInfo is not public, so it is called by reflection. The name is wrapped in
        // quotes, which is how Android reports SSIDs there.
        NetworkInfo.class.getMethod("setExtraInfo", String.class).invoke(network, "\"" + ssid + "\"");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo current = ShadowWifiInfo.newInstance();
        // The WifiInfo shadow takes the SSID without quotes.
        shadowOf(current).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(current);
        // The configuration uses the quoted SSID with WPA_PSK, which gives the network the
        // security type that appears as WPA in the QR payload.
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifi.addNetwork(config);
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the bitmap into ARGB pixels and wraps them as a luminance source. HybridBinarizer
        // then turns that into the black-and-white matrix QRCodeReader needs. decode throws if no
        // code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void savingTheBabyWithNoSpeakerBringsTheBindPromptThatLeadsToNetworkSetupHomeOrTheShop() throws Exception {
        signIn();
        EditBabyInfoActivity form = start(EditBabyInfoActivity.class);
        FamilyHelp.fillAndSave(form, "小米", "爸爸");
        waitFor("the save", form::isFinishing);
        // The form starts one screen, which in turn starts the bind prompt.
        Activity bind = startNext(startNext(form));
        assertTrue(bind instanceof BindDuugeActivity);

        // The bind prompt's three actions: bind opens network setup, buy only shows a toast, and
        // not now opens the main screen with MAIN_TAB CZZX.
        tap(bind.findViewById(R.id.act_bind_goto_bind_tv));
        assertTrue(startNext(bind) instanceof DuugeConnNetActivity);
        tap(bind.findViewById(R.id.act_bind_goto_buy_tv));
        assertEquals("去购买", latestToast());
        tap(bind.findViewById(R.id.act_bind_not_bind_tv));
        Intent home = shadowOf(bind).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("CZZX", home.getStringExtra("MAIN_TAB"));
    }

    @Test
    public void theWifiQrCodeCarriesTheDevicesCodeTheUserAndTheNetwork() throws Exception {
        TokenUserInfo me = signIn();
        onWifi("HomeNet");
        NetworkInfo wifi = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Method name = NetworkInfo.class.getMethod("setExtraInfo", String.class);
        // With the extra info cleared, the network has no name, and the page shows an empty name.
        name.invoke(wifi, (Object) null);
        Activity unnamed = start(DuugeConnNetActivity.class);
        assertEquals("a network that tells no name", "",
                ((TextView) unnamed.findViewById(R.id.act_conn_net_wifi_name_tv)).getText().toString());
        // The quoted name is restored, and a fresh page shows it without the quotes.
        name.invoke(wifi, "\"HomeNet\"");
        Activity net = start(DuugeConnNetActivity.class);
        assertEquals("HomeNet", ((TextView) net.findViewById(R.id.act_conn_net_wifi_name_tv)).getText().toString());
        tap(net.findViewById(R.id.act_conn_net_next_tv));
        // Next without a password is refused with a toast.
        assertEquals("请输入WiFi密码", latestToast());

        ((TextView) net.findViewById(R.id.act_conn_net_wifi_password_et)).setText("secret 123");
        tap(net.findViewById(R.id.act_conn_net_next_tv));
        Activity qr = startNext(net);
        assertTrue(qr instanceof DuugeConnNetQrCodeActivity);
        // rescode is the device code the fake backend keeps for the user and must be non-empty.
        String rescode = server.state().users.get(me.getMb().getId()).rescode;
        assertTrue(!rescode.isEmpty());
        // The payload is six fields joined by semicolons: rescode, user id, WPA, the password as
        // typed including its space, the SSID and 001. For example, rescode R and user U give
        // "R;U;WPA;secret 123;HomeNet;001".
        assertEquals(rescode + ";" + me.getMb().getId() + ";WPA;secret 123;HomeNet;001",
                decode(qr.findViewById(R.id.act_conn_net_qr_code_iv)));
    }

    @Test
    public void deviceSettingsOfferNetworkUpgradeAndLanguage() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.main_tab_wd));
        tap(main.getSupportFragmentManager().findFragmentByTag("WD").getView().findViewById(R.id.frag_mine_setting));
        Activity settings = startNext(main);
        assertTrue(settings instanceof DuugeSettingActivity);

        tap(settings.findViewById(R.id.act_duuge_setting_network));
        assertTrue(startNext(settings) instanceof DuugeConnNetActivity);
        tap(settings.findViewById(R.id.act_duuge_setting_upgrade));
        // The upgrade dialog is found by its fragment tag onUpgradeClick.
        DialogFragment upgrade = (DialogFragment) ((AppCompatActivity) settings).getSupportFragmentManager().findFragmentByTag("onUpgradeClick");
        assertNotNull(upgrade);
        assertEquals("DuuGe有新版本", ((TextView) upgrade.getDialog().findViewById(R.id.dialog_alert_tv_title)).getText().toString());
        upgrade.dismiss();
        // The dialog is dismissed and the looper idled so its removal completes before the next
        // tap.
        idle();

        tap(settings.findViewById(R.id.act_duuge_setting_language));
        // The language menu is a PopupWindow, read as the latest one from the application shadow.
        PopupWindow languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(languages.isShowing());
        tap(languages.getContentView().findViewById(R.id.pop_select_language_english));
        assertTrue(!languages.isShowing());
        // Choosing English closes the menu and updates the current-language label.
        assertEquals("English", ((TextView) settings.findViewById(R.id.act_duuge_setting_language_current_tv)).getText().toString());
    }
}
