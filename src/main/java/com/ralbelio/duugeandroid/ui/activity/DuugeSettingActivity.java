/*
 * Settings screen for the device. Three text views show the current id, version and language. The
 * network row opens DuugeConnNetActivity, and the upgrade row shows a confirm/cancel dialog. The
 * language row opens a full-window popup at the bottom, and the option picked there is copied into
 * currentLanguageTv.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.dialog.AlertDialogFrag;

public class DuugeSettingActivity extends BaseActivity {

    @BindView(R.id.act_duuge_setting_id_current_tv)
    TextView currentIdTv;
    @BindView(R.id.act_duuge_setting_upgrade_current_tv)
    TextView currentVersionTv;
    @BindView(R.id.act_duuge_setting_language_current_tv)
    TextView currentLanguageTv;

    private ViewGroup contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duuge_setting;
    }

    @Override
    public void initViews() {
        setTitle("DuuGe设置");
        // The root content frame is the anchor passed to showAtLocation in showLanguagePopup, so
        // initViews must have run before the language row can be used.
        contentView = findViewById(android.R.id.content);
    }

    @OnClick(R.id.act_duuge_setting_id)
    public void onIdClick() {

    }

    @OnClick(R.id.act_duuge_setting_network)
    public void onNetworkClick() {
        startActivity(new Intent(this, DuugeConnNetActivity.class));
    }

    @OnClick(R.id.act_duuge_setting_upgrade)
    public void onUpgradeClick() {
        // The dialog is added to the support fragment manager under the tag "onUpgradeClick". This
        // method attaches no action to its buttons.
        new AlertDialogFrag()
                .setTitleText("DuuGe有新版本")
                .setMessageText("1、请保持嘟哥开机联网；\n2、请确保嘟哥电量50%以上。")
                .setConfirmText("确定")
                .setCancelText("取消")
                .show(getSupportFragmentManager(), "onUpgradeClick");
    }

    @OnClick(R.id.act_duuge_setting_language)
    public void onLanguageClick() {
        showLanguagePopup();
    }


    /**
     * Created lazily on the first show and reused afterwards, so the inflated layout stays the
     * same across openings.
     */
    private PopupWindow languagePopup;

    private void showLanguagePopup() {
        View pop;
        if (languagePopup == null) {
            pop = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_language, null);
            // The popup fills the whole window in both directions and is focusable, so it takes
            // touches and the back key while shown.
            languagePopup = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Older platform versions need a background drawable before outside touches can
            // dismiss a popup, even one wrapping no bitmap.
            languagePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            languagePopup.setOutsideTouchable(true);
        } else {
            pop = languagePopup.getContentView();
        }

        languagePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // Listeners are set again on every show and replace the earlier ones. Each option
        // dismisses the popup and copies its own text into currentLanguageTv, so both option views
        // must be TextViews or the cast fails.
        pop.findViewById(R.id.pop_select_language_chinese).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languagePopup.dismiss();
                currentLanguageTv.setText(((TextView) v).getText());
            }
        });
        pop.findViewById(R.id.pop_select_language_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languagePopup.dismiss();
                currentLanguageTv.setText(((TextView) v).getText());

            }
        });
        // A tap on the popup's root, outside the two option views, closes it and leaves the
        // language unchanged.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languagePopup.dismiss();
            }
        });
    }
}
