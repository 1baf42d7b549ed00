/*
 * Hosts the app's five main tabs, each backed by a fragment that is shown or hidden in one
 * container beneath a row of tab labels. Callers choose the starting tab and an optional bind step
 * through intent extras, which onIntentData reads. initViews maps tabs to labels, requests the
 * phone-state permission and, for a logged-in user, may open BindDuugeActivity before running
 * AppStartup.init. onReady selects the starting tab. Later label clicks go through selectTab,
 * which creates each fragment once, caches it and swaps visibility.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.startup.AppStartup;
import com.ralbelio.duugeandroid.ui.fragment.BaseFragment;
import com.ralbelio.duugeandroid.ui.fragment.ChtFragment;
import com.ralbelio.duugeandroid.ui.fragment.CzzxFragment;
import com.ralbelio.duugeandroid.ui.fragment.HsdFragment;
import com.ralbelio.duugeandroid.ui.fragment.QzkFragment;
import com.ralbelio.duugeandroid.ui.fragment.WdFragment;
import com.ralbelio.duugeandroid.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab_qzk)
    TextView tvQzk;
    @BindView(R.id.main_tab_cht)
    TextView tvCht;
    @BindView(R.id.main_tab_czzx)
    TextView tvCzzx;
    @BindView(R.id.main_tab_hsd)
    TextView tvHsd;
    @BindView(R.id.main_tab_wd)
    TextView tvWd;

    /**
     * 缓存 Fragment
     */
    private Map<MainTab, BaseFragment> fragments = new HashMap<>(4);
    /**
     * Maps each tab to its label. It is filled in initViews, and selectTab expects every tab to be
     * present here.
     */
    private Map<MainTab, TextView> tabViews = new HashMap<>(4);
    /**
     * Null until the first selectTab, so that call has nothing to hide.
     */
    private MainTab currentTab = null;
    /**
     * The tab selected in onReady; overwritten from the MAIN_TAB extra.
     */
    private MainTab defaultTab = MainTab.CZZX;
    /**
     * Set from the NEED_BIND_DUUGE extra and cleared once BindDuugeActivity has been opened.
     */
    private boolean needBindDuuge = false;

    public static void startWithTab(Activity activity, MainTab mainTab) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The tab travels as the enum's name and is turned back into a MainTab with valueOf in
        // onIntentData.
        intent.putExtra("MAIN_TAB", mainTab.name());
        activity.startActivity(intent);
    }

    public static void startAndBindDuuge(BaseActivity activity, MainTab mainTab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("NEED_BIND_DUUGE", true);
        intent.putExtra("MAIN_TAB", mainTab.name());
        activity.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle args, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(args, uri, fromOnNewIntent);
        if (args != null) {
            // With no MAIN_TAB extra, the default is the current tab when one is set (for example
            // when arriving through onNewIntent), otherwise CZZX. An empty name also falls back to
            // CZZX, but an unknown name makes valueOf throw IllegalArgumentException.
            String tabName = args.getString("MAIN_TAB", currentTab != null ? currentTab.name() : MainTab.CZZX.name());
            defaultTab = TextUtils.isEmpty(tabName) ? MainTab.CZZX : MainTab.valueOf(tabName);
            // Keeps the previous flag value when the extra is absent.
            needBindDuuge = args.getBoolean("NEED_BIND_DUUGE", needBindDuuge);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        tabViews.put(MainTab.QZK, tvQzk);
        tabViews.put(MainTab.CHT, tvCht);
        tabViews.put(MainTab.CZZX, tvCzzx);
        tabViews.put(MainTab.HSD, tvHsd);
        tabViews.put(MainTab.WD, tvWd);

        requestRequiredPermissions();

        // True means the user was sent to login and this activity is finishing, so the bind step
        // and startup are skipped.
        if (!LoginNoPwdActivity.redirectToLoginIfNeeded(this)) {
            // Opened at most once per request, since the flag is cleared right after.
            if (needBindDuuge && !UserUtil.INS.getUserInfo().isBound()) {
                BindDuugeActivity.start(this);
                needBindDuuge = false;
            }
            AppStartup.init();
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        selectTab(defaultTab);
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @OnClick({R.id.main_tab_qzk, R.id.main_tab_cht, R.id.main_tab_czzx, R.id.main_tab_hsd, R.id.main_tab_wd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_qzk:
                selectTab(MainTab.QZK);
                break;
            case R.id.main_tab_cht:
                selectTab(MainTab.CHT);
                break;
            case R.id.main_tab_czzx:
                selectTab(MainTab.CZZX);
                break;
            case R.id.main_tab_hsd:
                selectTab(MainTab.HSD);
                break;
            case R.id.main_tab_wd:
                selectTab(MainTab.WD);
                break;
        }
    }

    private void selectTab(MainTab mainTab) {
        // Selecting the current tab again does nothing, so no extra transaction is committed.
        if (mainTab == currentTab) {
            return;
        }
        tabViews.get(mainTab).setSelected(true);
        BaseFragment fragment = getOrCreateFragment(mainTab);
        // Showing the new fragment and hiding the previous one go into a single transaction, so
        // both change together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(fragment);
        BaseFragment curFragment;
        if (currentTab != null && (curFragment = fragments.get(currentTab)) != null) {
            tabViews.get(currentTab).setSelected(false);
            transaction.hide(curFragment);
        }
        transaction.commit();
        currentTab = mainTab;
    }

    private BaseFragment getOrCreateFragment(MainTab mainTab) {
        // A cached fragment is reused. Otherwise one is found by its tab-name tag or created, then
        // cached.
        BaseFragment fragment = fragments.get(mainTab);
        if (fragment == null) {
            fragment = findOrCreateFragment(mainTab);
            // A fragment found by tag is already attached, so it is not added a second time.
            if (!fragment.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.main_fragment_container, fragment, mainTab.name())
                        .commit();
            }
            fragments.put(mainTab, fragment);
        }
        return fragment;
    }

    private BaseFragment findOrCreateFragment(MainTab mainTab) {
        // Looking up by tag first reuses a fragment the fragment manager already holds, such as
        // one kept across activity recreation.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(mainTab.name());
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor. On failure the stack trace is printed
                // and null is returned.
                fragment = mainTab.getFragmentClass().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    protected String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * Each tab carries its fragment class. Its name() serves as the intent extra value and also as
     * the fragment tag.
     */
    public enum MainTab {
        QZK(QzkFragment.class), CHT(ChtFragment.class), CZZX(CzzxFragment.class), HSD(HsdFragment.class), WD(WdFragment.class);

        private Class<? extends BaseFragment> fragmentClass;

        MainTab(Class<? extends BaseFragment> clz) {
            fragmentClass = clz;
        }

        private Class<? extends BaseFragment> getFragmentClass() {
            return fragmentClass;
        }
    }

}
