/*
 * Connects EditInfoActivity's annotated fields and click handlers to the views of its layout
 * through ButterKnife. The constructor finds each required view by id, casts it into the
 * activity's field and attaches a DebouncingOnClickListener that forwards to the matching handler;
 * every clickable view is also kept here. unbind later uses those kept references to remove the
 * listeners and clears the activity's fields, so it has to run after the constructor and only
 * once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditInfoActivity_ViewBinding implements Unbinder {
    private EditInfoActivity target;
    /**
     * The eight clickable views are kept only so unbind can detach their listeners.
     */
    private View nameView;
    private View identityView;
    private View sexView;
    private View babyNameView;
    private View babyBirthView;
    private View babySexView;
    private View avatarLayout;
    private View babyAvatarLayout;

    /**
     * findRequiredView throws when an id is missing from the layout, and the description string
     * names the field or method in that error.
     */
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.act_edit_info_avatar_iv, "field 'avatarIv'", SimpleDraweeView.class);
        View view = Utils.findRequiredView(source, R.id.act_edit_info_name_cur, "field 'curName' and method 'onNameClick'");
        target.curName = Utils.castView(view, R.id.act_edit_info_name_cur, "field 'curName'", TextView.class);
        this.nameView = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so
        // one tap opens only one screen or popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_info_identity_cur, "field 'curIdentity' and method 'onSelectRelationClick'");
        target.curIdentity = Utils.castView(view, R.id.act_edit_info_identity_cur, "field 'curIdentity'", TextView.class);
        this.identityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectRelationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_info_sex_cur, "field 'curSexTv' and method 'onSexClick'");
        target.curSexTv = Utils.castView(view, R.id.act_edit_info_sex_cur, "field 'curSexTv'", TextView.class);
        this.sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSexClick(p0);
            }
        });


        target.babyAvatarIv = Utils.findRequiredViewAsType(source, R.id.act_edit_info_avatar_baby_iv, "field 'babyAvatarIv'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.act_edit_info_name_baby_cur, "field 'curBabyName' and method 'onBabyNameClick'");
        target.curBabyName = Utils.castView(view, R.id.act_edit_info_name_baby_cur, "field 'curBabyName'", TextView.class);
        this.babyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBabyNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_info_birth_baby_cur, "field 'curBabyBirth' and method 'onBirthDateClick'");
        target.curBabyBirth = Utils.castView(view, R.id.act_edit_info_birth_baby_cur, "field 'curBabyBirth'", TextView.class);
        this.babyBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthDateClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_info_sex_baby_cur, "field 'curBabySexTv' and method 'onBabySexClick'");
        target.curBabySexTv = Utils.castView(view, R.id.act_edit_info_sex_baby_cur, "field 'curBabySexTv'", TextView.class);
        this.babySexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBabySexClick(p0);
            }
        });


        // The two avatar rows have no field in the activity; they are found only to attach click
        // handlers.
        view = Utils.findRequiredView(source, R.id.act_edit_info_avatar_rl, "method 'onPhotoInfoClick'");
        this.avatarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_info_avatar_baby_rl, "method 'onBabyPhotoInfoClick'");
        this.babyAvatarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBabyPhotoInfoClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second unbind fail with
        // the exception below.
        EditInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarIv = null;
        target.curName = null;
        target.curIdentity = null;
        target.curSexTv = null;

        target.babyAvatarIv = null;
        target.curBabyName = null;
        target.curBabyBirth = null;
        target.curBabySexTv = null;

        // Listeners are removed before each reference is dropped so the views no longer call back
        // into the activity.
        this.nameView.setOnClickListener(null);
        this.nameView = null;
        this.identityView.setOnClickListener(null);
        this.identityView = null;
        this.sexView.setOnClickListener(null);
        this.sexView = null;

        this.babyNameView.setOnClickListener(null);
        this.babyNameView = null;
        this.babyBirthView.setOnClickListener(null);
        this.babyBirthView = null;
        this.babySexView.setOnClickListener(null);
        this.babySexView = null;
        this.avatarLayout.setOnClickListener(null);
        this.avatarLayout = null;
        this.babyAvatarLayout.setOnClickListener(null);
        this.babyAvatarLayout = null;
    }
}
