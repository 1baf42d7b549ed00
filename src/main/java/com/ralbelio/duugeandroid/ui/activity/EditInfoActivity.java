/*
 * Shows the signed-in user's and the baby's profile (avatar, name, identity, sex, birth date) and
 * sends each edit to the server as soon as it is picked. Each edit flows the same way: a click
 * handler records which person it targets in a shared field, opens a popup or picker, and the
 * popup's choice calls updateUserField, updateBabyField or the avatar upload. Avatar changes run
 * through a permission request, then the camera or gallery, then onActivityResult, with
 * photoSource and photoTarget carrying the choice across those steps. After a successful request
 * UserUtil is asked to refresh, and onUserInfoEvent repaints every field from UserUtil whenever a
 * UserInfoEvent arrives.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.UserInfoEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.model.UserInfo;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DateUtil;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.StorageUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInfoActivity extends BaseActivity {
    private static final String avatarPath = StorageUtil.getPicturesDir() + "/avatarImage.jpg";
    @BindView(R.id.act_edit_info_avatar_iv)
    SimpleDraweeView avatarIv;
    @BindView(R.id.act_edit_info_name_cur)
    TextView curName;
    @BindView(R.id.act_edit_info_identity_cur)
    TextView curIdentity;
    @BindView(R.id.act_edit_info_sex_cur)
    TextView curSexTv;

    @BindView(R.id.act_edit_info_avatar_baby_iv)
    SimpleDraweeView babyAvatarIv;
    @BindView(R.id.act_edit_info_name_baby_cur)
    TextView curBabyName;
    @BindView(R.id.act_edit_info_birth_baby_cur)
    TextView curBabyBirth;
    @BindView(R.id.act_edit_info_sex_baby_cur)
    TextView curBabySexTv;

    /**
     * Rebuilt on every birth-date click so it opens on the current birthDate.
     */
    private DatePickerDialog datePicker;
    /**
     * Last birth date picked in this screen; stays null until the first pick, so the picker then
     * opens on today.
     */
    private Date birthDate;

    /**
     * Each popup is inflated once on first use and then reused; its button listeners are set again
     * every time it is shown.
     */
    private PopupWindow sexPopup;
    private PopupWindow photoPopup;
    private PopupWindow relationPopup;

    /**
     * Set by the two sex click handlers just before the popup opens; updateSex reads it to choose
     * the user or baby field.
     */
    private int sexTarget = 0;  // 0 - 用户选择，1 - 宝宝的选择
    /**
     * Set by the photo popup buttons before the permission request; onPermissionGranted reads it
     * to pick the camera (request code 1) or gallery (request code 0).
     */
    private int photoSource = 0;    // 0 - 相册，1 - 拍照
    /**
     * Read by uploadAvatar: 1 sends the image as the baby's head, anything else uploads the user's
     * avatar.
     */
    private int photoTarget = 0;    // 0 - 用户选择，1 - 宝宝的选择
    private ViewGroup rootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initViews() {
        setTitle("编辑资料");
        // The activity's content frame, used as the anchor for every popup's showAtLocation.
        rootView = findViewById(android.R.id.content);

        // Fills all fields once at start-up by calling the event handler directly with an empty
        // event.
        onUserInfoEvent(new UserInfoEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {
        UserInfo info = UserUtil.INS.getUserInfo();

        avatarIv.setImageURI(info.getHead());
        curName.setText(info.getNickname());
        curIdentity.setText(info.getIdentity());
        curSexTv.setText(info.getSexString());

        babyAvatarIv.setImageURI(info.getBabyHead());
        curBabyName.setText(info.getBabyName());
        // Babybirth is parsed as a long and formatted, then cut to its first ten characters; a
        // non-numeric value makes parseLong throw, and a formatted string shorter than ten
        // characters makes substring throw.
        String sqlDate = DateUtil.formatDate(Long.parseLong(info.getBabybirth())).substring(0, 10);
        curBabyBirth.setText(sqlDate);
        curBabySexTv.setText(info.getBabySexString());
    }

    @OnClick(R.id.act_edit_info_name_cur)
    public void onNameClick() {
        EditInfoInputActivity.start(this, "nickname");
    }

    @OnClick(R.id.act_edit_info_name_baby_cur)
    public void onBabyNameClick(){
        EditBabyInfoInputActivity.start(this,"babyName");
    }

    @OnClick(R.id.act_edit_info_sex_cur)
    public void onSexClick(View view) {
        this.sexTarget = 0;
        this.showSexDialog();
    }
    @OnClick(R.id.act_edit_info_sex_baby_cur)
    public void onBabySexClick(View view) {
        this.sexTarget = 1;
        this.showSexDialog();
    }
    private void showSexDialog() {
        if (this.sexPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_sex, null);
            // Full-screen and focusable so the popup's own root view covers the screen and can
            // catch taps outside the option buttons.
            this.sexPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // An empty bitmap drawable gives the window a background without drawing anything.
            this.sexPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            this.sexPopup.setOutsideTouchable(true);
        }
        View contentView = this.sexPopup.getContentView();
        this.sexPopup.showAtLocation(this.rootView, Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.select_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.sexPopup.dismiss();
                EditInfoActivity.this.updateSex(UserInfo.MALE);
            }
        });
        contentView.findViewById(R.id.select_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.sexPopup.dismiss();
                EditInfoActivity.this.updateSex(UserInfo.FEMALE);
            }
        });
        contentView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.sexPopup.dismiss();
            }
        });
        // Taps on the popup's root view, outside the option buttons, close the popup without a
        // change.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.sexPopup.dismiss();
            }
        });
    }
    /**
     * Compares the choice with the stored value for the current target and sends nothing when they
     * match, e.g. picking MALE when getSex() already returns MALE makes no request.
     */
    private void updateSex(int newSex) {
        if(newSex != (this.sexTarget == 1 ? UserUtil.INS.getUserInfo().getBabySex() : UserUtil.INS.getUserInfo().getSex())){
            if(this.sexTarget == 1){
                updateBabyField("babySex",String.valueOf(newSex));
            }else if(this.sexTarget ==0){
                updateUserField("sex", String.valueOf(newSex));
            }
        }
    }
    @OnClick(R.id.act_edit_info_avatar_rl)
    public void onPhotoInfoClick(View view) {
        this.photoTarget = 0;
        this.showPhotoDialog();
    }
    @OnClick(R.id.act_edit_info_avatar_baby_rl)
    public void onBabyPhotoInfoClick(View view) {
        this.photoTarget = 1;
        this.showPhotoDialog();
    }

    private void showPhotoDialog() {
        if (this.photoPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pic, null);
            this.photoPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.photoPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            this.photoPopup.setOutsideTouchable(true);
        }
        View contentView = this.photoPopup.getContentView();
        this.photoPopup.showAtLocation(this.rootView, Gravity.BOTTOM, 0, 0);
        // Both buttons only record the source and request permission; the camera or gallery is
        // started from onPermissionGranted.
        contentView.findViewById(R.id.takePhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.photoPopup.dismiss();
                EditInfoActivity.this.photoSource = 1;
                EditInfoActivity.this.requestRequiredPermissions();
            }
        });
        contentView.findViewById(R.id.pickPhotoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.photoPopup.dismiss();
                EditInfoActivity.this.photoSource = 0;
                EditInfoActivity.this.requestRequiredPermissions();
            }
        });
        contentView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.photoPopup.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoActivity.this.photoPopup.dismiss();
            }
        });
    }

    @Override
    protected String[] getRequiredPermissions() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public void onPermissionDenied(String permission, boolean permanentlyDenied) {
        super.onPermissionDenied(permission, permanentlyDenied);
        ToastUtil.show("无权限");
    }

    @Override
    public void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);
        if (this.photoSource == 1) {
            Intent intentFromCapture = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes its result to avatarImage.jpg in the camera dir, the same file
            // that case 1 of onActivityResult looks for.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StorageUtil.getCameraDir(), "avatarImage.jpg")));
            startActivityForResult(intentFromCapture, 1);
        } else if (this.photoSource == 0) {
            Intent intentFromGallery = new Intent("android.intent.action.PICK", null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentFromGallery, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    try {
                        // ResourceUtil turns the gallery Uri into a file path; a result with no
                        // data leads to the NullPointerException caught below.
                        uploadAvatar(ResourceUtil.getFilePath(this, intent.getData()));
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    }
                case 1:
                    File f = new File(StorageUtil.getCameraDir(), "avatarImage.jpg");
                    // The upload runs only if the camera actually wrote the file.
                    if (f.exists()) {
                        uploadAvatar(f.getPath());
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Does nothing for a null or empty path. Both branches show the chosen local file at once as a
     * preview and send the image as Base64; the baby branch uses the generic baby-field update,
     * while the user branch calls the avatar endpoint with its own loading message.
     */
    private void uploadAvatar(String inputPath) {
        Log.d("EditInfo","inputPath="+inputPath);
        if (!TextUtils.isEmpty(inputPath)) {
            if (this.photoTarget == 1){
                // Drops the old baby head URL from the image cache so the refreshed picture is
                // fetched anew.
                ImageLoader2.evictFromCache(UserUtil.INS.getUserInfo().getBabyHead());
                this.babyAvatarIv.setImageURI(Uri.fromFile(new File(inputPath)));
                updateBabyField("babyHead", FileUtil.encodeToBase64(inputPath));

            }else {
                this.avatarIv.setImageURI(Uri.fromFile(new File(inputPath)));
                showLoading(true, "上传中...");
                String path = FileUtil.encodeToBase64(inputPath);
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the views are updated.
                ApiClient.getRxApi().uploadAvatar(path).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback.DefaultObserver<StringResp>() {
                    @Override
                    public void onNext(StringResp resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            updateLoadingMessage("上传成功");
                            Log.d("EditInfo", "头像=" + resp.getData());
                            // The returned data is logged as the new avatar; evicting it from the
                            // cache before the refresh keeps an old copy at the same address from
                            // being shown.
                            ImageLoader2.evictFromCache(resp.getData());
                            UserUtil.INS.refreshUserInfo();
                            return;
                        }
                        updateLoadingMessage("上传失败，请重试");
                        // Clears the local preview so a failed upload does not look like it was
                        // saved.
                        avatarIv.setImageURI("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        updateLoadingMessage("上传失败，请重试");
                        avatarIv.setImageURI("");
                    }
                });
            }

        }
    }

    @OnClick(R.id.act_edit_info_identity_cur)
    public void onSelectRelationClick() {
        showRelationDialog();
    }

    private void showRelationDialog() {
        if (relationPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_relation, null);
            relationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            relationPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            relationPopup.setOutsideTouchable(true);
        }

        View view = relationPopup.getContentView();
        relationPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // One listener serves all six preset relations: the tapped TextView's own text becomes the
        // new identity, and it is sent only when it differs from what is shown now.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationPopup.dismiss();
                if (v instanceof TextView) {
                    CharSequence relation = ((TextView) v).getText();
                    if (!TextUtils.equals(relation, curIdentity.getText())) {
                        updateUserField("identity", relation.toString());
                    }
                }
            }
        };
        view.findViewById(R.id.select_relation_baba).setOnClickListener(listener);
        view.findViewById(R.id.select_relation_mama).setOnClickListener(listener);
        view.findViewById(R.id.select_relation_yeye).setOnClickListener(listener);
        view.findViewById(R.id.select_relation_nainai).setOnClickListener(listener);
        view.findViewById(R.id.select_relation_waigong).setOnClickListener(listener);
        view.findViewById(R.id.select_relation_waipo).setOnClickListener(listener);
        // The free-entry option opens the text input screen for the identity field instead of
        // sending a value.
        view.findViewById(R.id.select_relation_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditInfoInputActivity.start(EditInfoActivity.this, "identity");
            }
        });
        view.findViewById(R.id.select_relation_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationPopup.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relationPopup.dismiss();
            }
        });
    }

    @OnClick(R.id.act_edit_info_birth_baby_cur)
    public void onBirthDateClick(View view) {
        showBirthDatePicker();
        datePicker.show();
    }

    /**
     * Seeds the dialog with birthDate, or today when nothing was picked yet; the caller shows it.
     */
    private void showBirthDatePicker() {
        Calendar calendar = Calendar.getInstance();
        if (birthDate != null) {
            calendar.setTime(birthDate);
        }

        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, the same as Calendar.set, and the "MM" pattern
                // prints them one-based: month 2, day 5 of 2020 becomes "2020/03/05".
                calendar.set(year, month, dayOfMonth);
                String dateString = DateFormat.format("yyyy/MM/dd", calendar).toString();
                // The server receives the slash-separated date string, not a timestamp.
                updateBabyField("babybirth", dateString);
                try {
                    // Parsing the string back gives local midnight of the chosen day; dividing by
                    // 1000 and multiplying again drops any milliseconds.
                    long seconds = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(dateString).getTime() / 1000;
                    if (birthDate == null) {
                        birthDate = new Date(seconds * 1000);
                    } else {
                        birthDate.setTime(seconds * 1000);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sends a single-key map, with field as the server's key name; on success it refreshes the
     * cached user info so onUserInfoEvent can repaint.
     */
    private void updateBabyField(final String field, String value) {
        Map<String, Object> params = new HashMap();
        params.put(field, value);
        ApiClient.getRxApi().updateBabyInfo(params).compose(new BaseRespTransformer(this)).subscribe(new ApiSubscriber<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
                super.onNext(resp);

                UserUtil.INS.refreshUserInfo();
                ToastUtil.show("更新成功");
            }

            @Override
            public void logError(Throwable e) {
                super.logError(e);
                ToastUtil.show("更新失败");
            }
        });
    }

    /**
     * Same flow as updateBabyField, but against the user-info endpoint.
     */
    private void updateUserField(final String key, String value) {
        Map<String, Object> params = new HashMap();
        params.put(key, value);
        ApiClient.getRxApi().updateUserInfo(params).compose(new BaseRespTransformer(this)).subscribe(new ApiSubscriber<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
                super.onNext(resp);
                UserUtil.INS.refreshUserInfo();
                ToastUtil.show("更新成功");
            }

            @Override
            public void logError(Throwable e) {
                super.logError(e);
                ToastUtil.show("更新失败");
            }
        });
    }
}
