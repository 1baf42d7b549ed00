/*
 * Profile tab that shows either the logged-in user's avatar, baby age, name and balance, or a
 * login prompt, and sends taps on to the account, course, cart, family, settings and info screens.
 * Login state is read from UserUtil.INS in initViews. It is applied again on UserInfoEvent and
 * LoginEvent from the event bus, and after logout. Each time the tab becomes visible it asks
 * UserUtil to refresh the user info and recomputes the cache size through CacheManager. The static
 * age helpers turn a millisecond timestamp string into a display string or into whole years.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.event.UserInfoEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.model.UserInfo;
import com.ralbelio.duugeandroid.ui.activity.AppInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.DuugeSettingActivity;
import com.ralbelio.duugeandroid.ui.activity.EditBabyInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.EditInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.LoginNoPwdActivity;
import com.ralbelio.duugeandroid.ui.activity.MyCoursesActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderCartActivity;
import com.ralbelio.duugeandroid.ui.activity.UserCoinActivity;
import com.ralbelio.duugeandroid.ui.activity.UserFamilyMemberActivity;
import com.ralbelio.duugeandroid.utils.CacheManager;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class WdFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in BaseFragment.onViewCreated and set back to
     * null by the binding's unbind.
     */
    @BindView(R.id.frag_mine_goto_login)
    TextView toLoginTv;
    @BindView(R.id.frag_mine_user_info_container)
    View userInfoContainer;
    @BindView(R.id.frag_mine_avatar_iv)
    SimpleDraweeView avatarIv;
    @BindView(R.id.frag_mine_age_tv)
    TextView ageTv;
    @BindView(R.id.frag_min_name_tv)
    TextView nameTv;
    @BindView(R.id.frag_min_money_tv)
    TextView moneyTv;
    @BindView(R.id.frag_mine_battery_tv)
    TextView batteryTv;
    @BindView(R.id.frag_mine_key_phage_tv)
    TextView keyPhageTv;
    @BindView(R.id.frag_mine_logout_container)
    RelativeLayout logoutContainer;
    @BindView(R.id.frag_mine_logout_tv)
    TextView logoutTv;
    @BindView(R.id.frag_mine_unbind_tv)
    TextView unBindTv;
    @BindView(R.id.frag_mine_cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.frag_mine_clear_cache)
    View clearCacheView;
    @BindView(R.id.min_version_name)
    TextView versionNameTv;

    /**
     * Created in initViews and null until the first view is built; refreshCacheSize and clearCache
     * both depend on it.
     */
    private CacheManager cacheManager;


    @Override
    public int getLayoutId() {
        return R.layout.frag_wd;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        updateLoginState(UserUtil.INS.isLoggedIn());
        // Must be created before refreshCacheSize below, which calls into it right away.
        cacheManager = new CacheManager();
        refreshCacheSize();

        versionNameTv.setText("绘本心智 V1.1");
    }

    private void updateLoginState(boolean loggedIn) {
        if (loggedIn)
            showLoggedInUi();
        else
            showLoggedOutUi();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {
        // Reads the login flag again from UserUtil instead of from the event, then redraws every
        // user field.
        updateLoginState(UserUtil.INS.isLoggedIn());
    }

    /**
     * Returns an empty string on any failure, for example a string that is not a number in
     * Long.parseLong, or a birth time in the future.
     */
    public static String formatBabyAgeSafely(String babyBirth) {
        String result = "";
        try {
            result = formatBabyAge(babyBirth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Month and day are packed as month * 100 + day so they compare as one number, with months
     * counted from zero. Example: born on June 10 and today is March 5 five calendar years later.
     * That gives 5 years, and 510 > 205 means the birthday is still to come, so the result is 4. A
     * future birth is clamped to 0.
     */
    public static int getBabyAgeYears(String babyBirth) {
        Date babyBirthday = new Date(Long.parseLong(babyBirth));
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonthDay = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH);
        now.setTime(babyBirthday);
        int babyBirthdayYear = now.get(Calendar.YEAR);
        boolean birthdayToCome = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) > nowMonthDay;
        return Math.max(nowYear - babyBirthdayYear - (birthdayToCome ? 1 : 0), 0);
    }

    /**
     * Computes the calendar difference in years, months and days, borrowing from larger units,
     * then picks one of three display formats.
     */
    public static String formatBabyAge(String babyBirth) throws Exception {
        Date babyBirthday = new Date(Long.parseLong(babyBirth));
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(babyBirthday)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        now.setTime(babyBirthday);
        int babyBirthdayYear = now.get(Calendar.YEAR);
        int babyBirthdayMonth = now.get(Calendar.MONTH);
        int babyBirthdayDay = now.get(Calendar.DAY_OF_MONTH);
        int years = nowYear - babyBirthdayYear, months = nowMonth - babyBirthdayMonth, days = nowDay - babyBirthdayDay;
        // When today's day of month is smaller than the birth day, days are counted from the birth
        // day in the previous month, capped to that month's length. Example: born on the 31st,
        // today the 5th, and the previous month has 30 days: 5 + 30 - min(31, 30) = 5 days, and
        // one month is borrowed.
        if (days < 0) {// the days since the birth's month-day in the month before this one
            now = Calendar.getInstance();
            now.add(Calendar.MONTH, -1);
            int lastMonthDays = now.getActualMaximum(Calendar.DAY_OF_MONTH);
            days = nowDay + lastMonthDays - Math.min(babyBirthdayDay, lastMonthDays);
            months--;
        }
        // Example: the current month index is 2 and the birth month index is 9. Then -7 becomes 5
        // months, and one year is taken off.
        if (months < 0) {
            months += 12;
            years--;
        }
        // Under one year, the result is days only (shown as days + 1) when months is 0, and
        // otherwise months and days. From one year on, only years and months are shown.
        if (years == 0) {//不满一岁
            if (months == 0) {
                return String.format(Locale.getDefault(), "%d天", (days + 1));
            } else {
                return String.format(Locale.getDefault(), "%d月%d天", months, days);
            }
        } else {
            return String.format(Locale.getDefault(), "%d岁%d月", years, months);
        }
    }

    private void showLoggedInUi() {
        UserInfo userInfo = UserUtil.INS.getUserInfo();
        // The age text falls back to empty through formatBabyAgeSafely. The balance shows two
        // decimals in the default locale, so 12.5 becomes 12.50.
        avatarIv.setImageURI(userInfo.getHead());
        ageTv.setText(formatBabyAgeSafely(userInfo.getBabybirth()));
        nameTv.setText(userInfo.getBabyName());
        moneyTv.setText(String.format(Locale.getDefault(), "%.2f", userInfo.getAccountAmount()));

        avatarIv.setVisibility(View.VISIBLE);
        ageTv.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        moneyTv.setVisibility(View.VISIBLE);
        batteryTv.setVisibility(View.VISIBLE);
        keyPhageTv.setVisibility(View.VISIBLE);
        toLoginTv.setVisibility(View.GONE);
        logoutContainer.setVisibility(View.VISIBLE);
    }

    private void showLoggedOutUi() {
        // Hides every user-specific view and shows only the login prompt and its entry; the data
        // already in the text views is left as it is.
        avatarIv.setVisibility(View.GONE);
        ageTv.setVisibility(View.GONE);
        nameTv.setVisibility(View.GONE);
        moneyTv.setVisibility(View.GONE);
        batteryTv.setVisibility(View.GONE);
        keyPhageTv.setVisibility(View.GONE);
        toLoginTv.setVisibility(View.VISIBLE);
        logoutContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.frag_mine_goto_login)
    public void onLoginClick(View view) {
        startActivity(new Intent(getContext(), LoginNoPwdActivity.class));
    }

    @OnClick(R.id.frag_mine_logout_tv)
    public void onLogoutClick(View view) {
        // BaseRespTransformer is applied to the logout response with the host activity.
        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the view is destroyed, so the
        // callbacks below do not run against released views.
        ApiClient.getRxApi().logout()
                .compose(new BaseRespTransformer(getBaseActivity()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiSubscriber<StringResp>() {
                    @Override
                    public void onSuccess(StringResp stringResp) {
                        super.onSuccess(stringResp);
                        // Other subscribers learn about the logout through the bus. UserUtil's
                        // stored user is then cleared, and this screen switches to the logged-out
                        // layout directly.
                        EventBusHelper.getBus().post(new LoginEvent(false, new TokenUserInfo()));
                        UserUtil.INS.logout();
                        updateLoginState(false);
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("请求失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Uses the event's own flag rather than reading UserUtil, unlike onUserInfoEvent.
        updateLoginState(event.isLoggedIn());
    }

    @OnClick(R.id.frag_mine_unbind_tv)
    public void onBindClick(View view) {
        startActivity(new Intent(getContext(), DuugeSettingActivity.class));
    }

    private void refreshCacheSize() {
        // The size arrives through a callback and is shown as the float followed by M, so 12.5
        // becomes "12.5M".
        cacheManager.calculateCache(new CacheManager.SizeCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResult(float sizeM) {
                cacheSizeTv.setText(sizeM + "M");
            }
        });
    }

    @OnClick(R.id.frag_mine_clear_cache)
    public void onClearCacheClick() {
        clearCache();
    }

    private void clearCache() {
        // The dialog is non-cancelable so the user waits for the result; both callbacks dismiss
        // it.
        showLoadingDialog(false, "清理中...");
        cacheManager.clearCache(new CacheManager.ClearCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess() {
                ToastUtil.show("清理成功");
                cacheSizeTv.setText("0M");
                hideLoading();
            }

            @Override
            public void onError() {
                hideLoading();
                ToastUtil.show("清理失败");
            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs on every change to visible, so user data and cache size are refreshed each time the
        // tab comes back.
        if (visible) {
            UserUtil.INS.refreshUserInfo();
            refreshCacheSize();
        }
    }

    @OnClick({R.id.frag_mine_user_info_container, R.id.frag_mine_avatar_iv})
    public void onAvatarClick() {
        // Opens the edit screen only when logged in. The name and age taps below do not check,
        // because those views are hidden while logged out.
        if (UserUtil.INS.isLoggedIn())
            startActivity(new Intent(getContext(), EditInfoActivity.class));
    }

    @OnClick(R.id.frag_min_name_tv)
    public void onNameClick() {
        startActivity(new Intent(getContext(), EditBabyInfoActivity.class));
    }


    @OnClick(R.id.frag_mine_age_tv)
    public void onAgeClick() {
        startActivity(new Intent(getContext(), EditBabyInfoActivity.class));
    }

    @OnClick(R.id.frag_mine_key_phage_tv)
    public void onKeyPhageClick() {
        // Opens the same info screen as onCopyrightClick, with a different key.
        AppInfoActivity.start(this, "criticalPeriod");
    }

    @OnClick(R.id.frag_mine_course)
    public void onCourseClick() {
        startActivity(new Intent(getContext(), MyCoursesActivity.class));
    }

    @OnClick(R.id.frag_mine_gwc)
    public void onCartClick() {
        startActivity(new Intent(getContext(), OrderCartActivity.class));
    }

    @OnClick(R.id.frag_mine_family)
    public void onFamilyMemberClick() {
        startActivity(new Intent(getContext(), UserFamilyMemberActivity.class));
    }

    @OnClick(R.id.frag_mine_setting)
    public void onDuugeSettingClick() {
        startActivity(new Intent(getContext(), DuugeSettingActivity.class));
    }

    @OnClick(R.id.frag_mine_money)
    public void onCoinClick() {
        startActivity(new Intent(getContext(), UserCoinActivity.class));
    }

    @OnClick(R.id.frag_mine_copyright)
    public void onCopyrightClick() {
        AppInfoActivity.start(this, "about");
    }
}
