/*
 * Collects a baby's nickname, birth date, gender, relation and optional avatar, checks them, and
 * sends them to the update API. The birth date comes from a DatePickerDialog whose callback writes
 * both the shown text and the birthDate field. The relation comes from a bottom popup of preset
 * labels or from free text. The avatar comes from the camera or the gallery through a popup, a
 * permission request and onActivityResult, which records selectedAvatarPath. photoSource is shared
 * state: the photo popup buttons set it before the permission request, and onPermissionGranted
 * reads it to choose the intent and request code. On success the user info is refreshed,
 * MainActivity opens on the CZZX tab and this screen finishes.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.BabyInfoReq;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.StorageUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditBabyInfoActivity extends BaseActivity {

  private static final String avatarImagePath =
      StorageUtil.getPicturesDir() + "/avatarImage" + ".jpg";

  @BindView(R.id.act_edit_baby_info_avatar)
  SimpleDraweeView avatarIv;

  @BindView(R.id.act_edit_baby_info_nickname_et)
  EditText nickNameEt;

  @BindView(R.id.act_edit_baby_info_age_et)
  TextView birthDateTv;

  @BindView(R.id.act_edit_baby_info_gender_rg)
  RadioGroup genderRg;

  @BindView(R.id.act_edit_baby_info_relation_et)
  EditText relationEt;

  @BindView(R.id.act_edit_baby_info_relation_select_view)
  View selectRelationView;

  @BindView(R.id.act_edit_baby_info_save_btn)
  TextView saveTv;

  private ViewGroup contentView;
  private PopupWindow photoPopup;
  // 选中的头像本地路径
  private String selectedAvatarPath = "";
  /**
   * Picture source, where 1 is the camera and 0 is the gallery; the same values serve as request
   * codes in onPermissionGranted and onActivityResult.
   */
  private int photoSource = 0;

  private PopupWindow relationPopup;

  private DatePickerDialog datePickerDialog;
  /**
   * Stays null until a date is first chosen; after that, showDatePicker uses it to preselect the
   * last chosen date.
   */
  private Date birthDate;

  public static void start(BaseActivity cxt) {
    Intent starter = new Intent(cxt, EditBabyInfoActivity.class);
    cxt.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_baby_info;
  }

  @Override
  public void initViews() {
    setTitle("宝贝信息");
    // The root content view, used as the anchor when both popups are shown at the bottom.
    contentView = findViewById(android.R.id.content);

    // The birth field starts with today's date, for example "2024/01/09", so the empty-birthday
    // check on save passes unless the text is cleared some other way.
    String time = DateFormat.format("yyyy/MM/dd", Calendar.getInstance()).toString();
    birthDateTv.setText(time);
  }

  @OnClick(R.id.act_edit_baby_info_save_btn)
  public void onSaveBtnClick() {
    BabyInfoReq babyInfoReq = new BabyInfoReq();

    // Fields are checked in this order: nickname, birth date, gender, relation. The first empty
    // one shows a toast and returns before any request is built.
    String babyName = nickNameEt.getText().toString().trim();
    if (TextUtils.isEmpty(babyName)) {
      ToastUtil.show("昵称不能为空");
      return;
    }

    String babyBirth = birthDateTv.getText().toString().trim();
    if (TextUtils.isEmpty(babyBirth)) {
      ToastUtil.show("生日不能为空");
      return;
    }

    String gender = "";
    // -1 means no radio button is checked. Male maps to "1" and female to "2"; any other checked
    // id leaves gender as "" and still goes on.
    int checkedId = genderRg.getCheckedRadioButtonId();
    if (checkedId == -1) {
      ToastUtil.show("性别不能为空");
      return;
    } else if (checkedId == R.id.act_edit_baby_info_gender_male) {
      gender = "1";
    } else if (checkedId == R.id.act_edit_baby_info_gender_female) {
      gender = "2";
    }

    String identity = relationEt.getText().toString().trim();
    if (TextUtils.isEmpty(identity)) {
      ToastUtil.show("关系不能为空");
      return;
    }

    // The avatar is optional: with no selected path an empty string is sent, otherwise the file at
    // selectedAvatarPath is sent Base64-encoded.
    String base64Avatar = "";
    if (!TextUtils.isEmpty(selectedAvatarPath)) {
      if (!new File(selectedAvatarPath).exists()) {
        // 文件不存在
      }
      base64Avatar = FileUtil.encodeToBase64(selectedAvatarPath);
    }

    babyInfoReq.setBabyName(babyName);
    // The birth date is sent exactly as displayed, in yyyy/MM/dd form, not as the birthDate field.
    babyInfoReq.setBabybirth(babyBirth);
    babyInfoReq.setBabyHead(base64Avatar);
    babyInfoReq.setBabySex(gender);
    babyInfoReq.setIdentity(identity);
    submitBabyInfo(babyInfoReq);
  }

  private void submitBabyInfo(BabyInfoReq req) {
    // The request is turned into a map by JsonUtil.toMap and passed through BaseRespTransformer.
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
    // response does not reach a dead screen.
    ApiClient.getRxApi()
        .updateBabyInfo(JsonUtil.toMap(req))
        .compose(new BaseRespTransformer(this))
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ApiSubscriber<BaseResp>() {
          @Override
          public void onSuccess(BaseResp baseResp) {
            super.onSuccess(baseResp);
            Log.e(logTag, "resp=" + baseResp);
            // User info is refreshed before MainActivity is started; finish() then removes this
            // screen so Back does not return to it.
            UserUtil.INS.refreshUserInfo();
            MainActivity.startAndBindDuuge(EditBabyInfoActivity.this, MainActivity.MainTab.CZZX);
            finish();
          }

          @Override
          public void logError(Throwable e) {
            super.logError(e);
            // After the base error handling, every failure shows the same failure toast.
            ToastUtil.show("更新失败");
          }
        });
  }

  @OnClick(R.id.act_edit_baby_info_relation_select_view)
  public void onSelectRelationClick() {
    showRelationPopup();
  }

  /**
   * The popup is inflated once and reused. Its listeners are set again on each show;
   * setOnClickListener replaces the previous listener, so they do not pile up.
   */
  private void showRelationPopup() {
    View targetView;
    if (relationPopup == null) {
      targetView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_relation, null);
      // Full-screen and focusable. A background drawable with a null bitmap, together with outside
      // touch, lets touches outside the content dismiss it.
      relationPopup = new PopupWindow(targetView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT, true);
      relationPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
      relationPopup.setOutsideTouchable(true);
    } else {
      targetView = relationPopup.getContentView();
    }
    relationPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only TextView clicks are handled; the label text of the tapped preset becomes the
        // relation.
        if (view instanceof TextView) {
          relationEt.setText(((TextView) view).getText());
          relationPopup.dismiss();
        }
      }
    };
    targetView.findViewById(R.id.select_relation_baba).setOnClickListener(clickListener);
    targetView.findViewById(R.id.select_relation_mama).setOnClickListener(clickListener);
    targetView.findViewById(R.id.select_relation_yeye).setOnClickListener(clickListener);
    targetView.findViewById(R.id.select_relation_nainai).setOnClickListener(clickListener);
    targetView.findViewById(R.id.select_relation_waigong).setOnClickListener(clickListener);
    targetView.findViewById(R.id.select_relation_waipo).setOnClickListener(clickListener);

    targetView.findViewById(R.id.select_relation_none).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The "none" choice hides the selector overlay for good (GONE) and focuses relationEt, so
        // the relation is typed by hand from then on.
        selectRelationView.setVisibility(View.GONE);
        relationPopup.dismiss();
        relationEt.requestFocus();
      }
    });

    targetView.findViewById(R.id.select_relation_cancel).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            relationPopup.dismiss();
          }
        });

    // The content fills the screen, so a tap that no child consumes lands here and dismisses the
    // popup.
    targetView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        relationPopup.dismiss();
      }
    });
  }

  @OnClick(R.id.act_edit_baby_info_age_et)
  public void onBirthDateClick(View view) {
    // showDatePicker builds a fresh dialog each time, so it must run before show().
    showDatePicker();
    datePickerDialog.show();
  }

  private void showDatePicker() {
    // The picker opens on today or on the last chosen birthDate.
    final Calendar calendar = Calendar.getInstance();
    if (birthDate != null) {
      calendar.setTime(birthDate);
    }
    datePickerDialog = new DatePickerDialog(this,
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // The month from DatePicker is zero-based, which is what Calendar.set expects, so it
            // is passed on unchanged.
            calendar.set(year, month, day);
            String time = DateFormat.format("yyyy/MM/dd", calendar).toString();
            birthDateTv.setText(time);
            try {
              // The formatted text is parsed back to get a local-midnight Date. For example,
              // picking 2020, month 2, day 5 gives "2020/03/05", which parses to midnight of that
              // day. The divide-and-multiply by 1000 drops any milliseconds, and an existing
              // birthDate is updated in place.
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
              Date date = sdf.parse(time);
              long seconds = date.getTime() / 1000;
              if (birthDate == null) {
                birthDate = new Date(seconds * 1000);
              } else {
                birthDate.setTime(seconds * 1000);
              }
            } catch (ParseException e) {
              e.printStackTrace();
            }
          }
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  @OnClick(R.id.act_edit_baby_info_avatar)
  public void onPhotoInfoClick(View view) {
    showPhotoPopup();
  }

  private void showPhotoPopup() {
    View targetView;
    if (photoPopup == null) {
      targetView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pic, null);
      photoPopup = new PopupWindow(targetView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT, true);
      photoPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
      photoPopup.setOutsideTouchable(true);
    } else {
      targetView = photoPopup.getContentView();
    }
    photoPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    TextView takePhoto = targetView.findViewById(R.id.takePhotoBtn);
    takePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        photoPopup.dismiss();
        photoSource = 1;
        // photoSource must be set before requestRequiredPermissions, because onPermissionGranted
        // reads it to pick camera or gallery.
        requestRequiredPermissions();
      }
    });

    TextView selectPic = targetView.findViewById(R.id.pickPhotoBtn);
    selectPic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        photoPopup.dismiss();
        // 0 selects the gallery path in onPermissionGranted.
        photoSource = 0;
        requestRequiredPermissions();
      }
    });

    TextView cancelBtn = targetView.findViewById(R.id.cancelBtn);
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        photoPopup.dismiss();
      }
    });

    // As with the relation popup, a tap on the empty full-screen area dismisses it.
    targetView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        photoPopup.dismiss();
      }
    });
  }

  @Override
  protected String[] getRequiredPermissions() {
    // Only the storage write permission is requested, for both camera and gallery.
    return new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
  }

  @Override
  public void onPermissionDenied(String permission, boolean permanentlyDenied) {
    super.onPermissionDenied(permission, permanentlyDenied);
    ToastUtil.show("无权限");
  }

  @Override
  public void onPermissionGranted(String permission) {
    super.onPermissionGranted(permission);
    if (photoSource == 1) {
      // The camera writes its picture to avatarImage.jpg in the camera dir through EXTRA_OUTPUT,
      // under request code 1.
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      File f = new File(StorageUtil.getCameraDir(), "avatarImage" + ".jpg");
      Uri u = Uri.fromFile(f);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
      startActivityForResult(intent, 1);
    } else if (photoSource == 0) {
      // The gallery pick is limited to image types and uses request code 0.
      Intent intent = new Intent(Intent.ACTION_PICK, null);
      intent.setDataAndType(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
      startActivityForResult(intent, 0);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, so the previous avatar and path stay.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 0:
          try {
            // Null data makes getData throw, and that NullPointerException is caught. The preview
            // is set from the uri even when no file path resolves; in that case selectedAvatarPath
            // keeps its old value.
            Uri uri = data.getData();
            avatarIv.setImageURI(uri);
            String selectedImgPath = ResourceUtil.getFilePath(this, uri);
            if (!TextUtils.isEmpty(selectedImgPath)) {
              selectedAvatarPath = selectedImgPath;
            }
          } catch (NullPointerException e) {
            e.printStackTrace();
          }
          break;
        case 1:
          // The result intent is not read; the code checks the same file the camera was told to
          // write and uses it only if it exists.
          File f = new File(StorageUtil.getCameraDir(), "avatarImage" + ".jpg");
          if (f.exists()) {
            avatarIv.setImageURI(Uri.fromFile(f));
            selectedAvatarPath = f.getPath();
          }
          break;
        default:
          break;
      }
    }
  }
}
