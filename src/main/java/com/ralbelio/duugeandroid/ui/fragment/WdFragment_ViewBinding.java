/*
 * Connects WdFragment's view fields and click handlers to views in its root layout, and undoes
 * both in unbind. The constructor looks up each id in source, casts it to the field's type where
 * there is a field, and attaches a DebouncingOnClickListener that calls the matching fragment
 * method. Every clickable view is also kept in a private field so unbind can remove its listener.
 * unbind may run only once: it sets every fragment field and listener back to null, and a second
 * call throws.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WdFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private WdFragment target;

    /**
     * One field per view that has a click listener, 15 in all, kept only so unbind can remove the
     * listeners.
     */
    private View viewGotoLogin;
    private View viewUserInfoContainer;
    private View viewAvatar;
    private View viewAge;
    private View viewName;
    private View viewKeyPhage;
    private View viewLogout;
    private View viewUnbind;
    private View viewClearCache;
    private View viewCourse;
    private View viewCart;
    private View viewFamily;
    private View viewSetting;
    private View viewMoney;
    private View viewCopyright;

    public WdFragment_ViewBinding(final WdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_goto_login, "field 'toLoginTv' and method 'onLoginClick'");
        // castView throws if the found view is not the field's type.
        target.toLoginTv = butterknife.internal.Utils.castView(view, R.id.frag_mine_goto_login, "field 'toLoginTv'", TextView.class);
        viewGotoLogin = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession, so one tap opens
        // one login screen.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick(p0);
            }
        });
        // The container is stored as a plain View with no cast, and it shares the avatar's
        // handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_user_info_container, "field 'userInfoContainer' and method 'onAvatarClick'");
        target.userInfoContainer = view;
        viewUserInfoContainer = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // The avatar and the container both call onAvatarClick, so a tap on either opens the edit
        // screen.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_avatar_iv, "field 'avatarIv' and method 'onAvatarClick'");
        target.avatarIv = butterknife.internal.Utils.castView(view, R.id.frag_mine_avatar_iv, "field 'avatarIv'", SimpleDraweeView.class);
        viewAvatar = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // The age and name views both lead to the baby info editor through their fragment methods.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_age_tv, "field 'ageTv' and method 'onAgeClick'");
        target.ageTv = butterknife.internal.Utils.castView(view, R.id.frag_mine_age_tv, "field 'ageTv'", TextView.class);
        viewAge = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgeClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_min_name_tv, "field 'nameTv' and method 'onNameClick'");
        target.nameTv = butterknife.internal.Utils.castView(view, R.id.frag_min_name_tv, "field 'nameTv'", TextView.class);
        viewName = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClick();
            }
        });
        // These views have no click handler, so findRequiredViewAsType looks up and casts in one
        // step, and no listener field is kept.
        target.moneyTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_min_money_tv, "field 'moneyTv'", TextView.class);
        target.batteryTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_mine_battery_tv, "field 'batteryTv'", TextView.class);
        // Opens AppInfoActivity through the fragment with its own key.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_key_phage_tv, "field 'keyPhageTv' and method 'onKeyPhageClick'");
        target.keyPhageTv = butterknife.internal.Utils.castView(view, R.id.frag_mine_key_phage_tv, "field 'keyPhageTv'", TextView.class);
        viewKeyPhage = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyPhageClick();
            }
        });
        // Only toggled for visibility by the fragment; the tap is handled by the logout text view
        // inside it.
        target.logoutContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_mine_logout_container, "field 'logoutContainer'", RelativeLayout.class);
        // The handler receives the clicked view, matching onLogoutClick's parameter.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_logout_tv, "field 'logoutTv' and method 'onLogoutClick'");
        target.logoutTv = butterknife.internal.Utils.castView(view, R.id.frag_mine_logout_tv, "field 'logoutTv'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick(p0);
            }
        });
        // Despite the id, this view's handler opens the settings screen, the same as
        // frag_mine_setting.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_unbind_tv, "field 'unBindTv' and method 'onBindClick'");
        target.unBindTv = butterknife.internal.Utils.castView(view, R.id.frag_mine_unbind_tv, "field 'unBindTv'", TextView.class);
        viewUnbind = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.cacheSizeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frag_mine_cache_size_tv, "field 'cacheSizeTv'", TextView.class);
        // Bound both as a field and for clicks, so the fragment can reach the view and react to
        // taps.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_clear_cache, "field 'clearCacheView' and method 'onClearCacheClick'");
        target.clearCacheView = view;
        viewClearCache = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearCacheClick();
            }
        });
        // Text is set once in initViews; no listener.
        target.versionNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.min_version_name, "field 'versionNameTv'", TextView.class);
        // From here on the views are bound only for clicks and have no fragment field, so the
        // description names only the method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_course, "method 'onCourseClick'");
        viewCourse = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCourseClick();
            }
        });
        // Opens the order cart through onCartClick.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_gwc, "method 'onCartClick'");
        viewCart = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_family, "method 'onFamilyMemberClick'");
        viewFamily = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFamilyMemberClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_setting, "method 'onDuugeSettingClick'");
        viewSetting = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDuugeSettingClick();
            }
        });
        // The balance row opens the coin screen, while the balance text itself is a separate view
        // with no handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_money, "method 'onCoinClick'");
        viewMoney = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClick();
            }
        });
        // Last binding; opens AppInfoActivity with a different key than the key-period view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frag_mine_copyright, "method 'onCopyrightClick'");
        viewCopyright = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyrightClick();
            }
        });
    }

    @Override
    public void unbind() {
        WdFragment target = this.target;
        // A second call throws here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the fragment holds no views after its view is destroyed;
        // WdFragment code that runs later sees null here.
        target.toLoginTv = null;
        target.userInfoContainer = null;
        target.avatarIv = null;
        target.ageTv = null;
        target.nameTv = null;
        target.moneyTv = null;
        target.batteryTv = null;
        target.keyPhageTv = null;
        target.logoutContainer = null;
        target.logoutTv = null;
        target.unBindTv = null;
        target.cacheSizeTv = null;
        target.clearCacheView = null;
        target.versionNameTv = null;

        // Each listener is removed before the field is cleared, so the views no longer hold the
        // fragment through the anonymous listeners.
        viewGotoLogin.setOnClickListener(null);
        viewGotoLogin = null;
        viewUserInfoContainer.setOnClickListener(null);
        viewUserInfoContainer = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewAge.setOnClickListener(null);
        viewAge = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewKeyPhage.setOnClickListener(null);
        viewKeyPhage = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewUnbind.setOnClickListener(null);
        viewUnbind = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewCourse.setOnClickListener(null);
        viewCourse = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
        viewFamily.setOnClickListener(null);
        viewFamily = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewMoney.setOnClickListener(null);
        viewMoney = null;
        viewCopyright.setOnClickListener(null);
        viewCopyright = null;
    }
}
