/*
 * Screen for creating an alarm. The user sets a 24-hour time on the TimePicker, picks a date,
 * repeat cycle and animation from dialogs, and gets a title and ringtone from two other screens
 * whose replies arrive in onActivityResult. The time listener, the pickers and those replies all
 * write into shared fields and TextViews. The action bar's save button reads them, builds a map
 * and posts it through ApiClient's addAlarm, closing the screen when the reply's msg is "success".
 * initViews also sends an open report and requests permissions.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.CardBean;
import com.ralbelio.duugeandroid.model.ReportResp;
import com.ralbelio.duugeandroid.ui.view.CustomActionBar;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class AddClockActivity extends BaseActivity {

  @BindView(R.id.timepicker) TimePicker mTimePicker;
  @BindView(R.id.act_clock_edit_title_enter) TextView mTitle;
  @BindView(R.id.act_clock_edit_period_enter) TextView mCyclerNums;
  @BindView(R.id.act_clock_edit_date_enter) TextView mTime;
  @BindView(R.id.act_clock_edit_animator_enter) TextView mAnimator;
  @BindView(R.id.act_clock_edit_ring_enter) TextView mChooseRingtone;

  /**
   * Date dialog with year, month and day wheels only. It is separate from mTimePicker, which holds
   * hour and minute.
   */
  private TimePickerView timePicker;
  private com.bigkoo.pickerview.view.OptionsPickerView cyclePicker;
  private com.bigkoo.pickerview.view.OptionsPickerView animatorPicker;
  private ArrayList<CardBean> cycleItems;
  private ArrayList<CardBean> animatorItems;
  /**
   * Zero-padding for hour and minute, reset each time a time string is built. They carry no
   * meaning between builds.
   */
  private String hourPrefix, minutePrefix;
  /**
   * Last time built as HH:mm:00, e.g. 7 and 5 give 07:05:00. It is null until the picker moves or
   * save runs; in that case save reads the picker directly.
   */
  private String alarmTimeText;

  /* type=2 时设置此参数 */
  private String ringtoneCode;
  /* type=3 时设置此参数 */
  private String ringtoneUrl;
  /**
   * 闹钟周期：0：只响一次；1：每天；7：每周；-1：未选择
   */
  private int cycle = -1;

  private String[] requiredPermissions = {
      Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /* requestRequiredPermissions() in initViews asks for these (the ringtone recording needs them) */
  @Override protected String[] getRequiredPermissions() {
    return requiredPermissions;
  }

  /**
   * Request code 1 carries the edited title in the et extra and is applied only on RESULT_OK. Code
   * 292 carries the ringtone's url, code and display name. A null intent leaves every field
   * unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) return;
    switch (requestCode) {
      case 1:
        String title = data.getStringExtra("et");
        if (resultCode == Activity.RESULT_OK) {
          mTitle.setText(title);
        }
        break;
      case 292:
        // Either extra may be absent, leaving that field null. Save sends a non-empty code as type
        // 2 and otherwise the url as type 3.
        ringtoneUrl = data.getStringExtra("url");
        ringtoneCode = data.getStringExtra("code");
        String ringName = data.getStringExtra("name");
        mChooseRingtone.setText(ringName);
        break;
      default:
        break;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_clock_edit;
  }

  @Override public void initViews() {
    setTitle("添加闹钟");
    // Asks at runtime for storage-read, phone-call and internet permissions. This is separate from
    // the list that requestRequiredPermissions handles at the end of this method.
    new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
        Manifest.permission.INTERNET).subscribe(new Consumer<Boolean>() {
      @Override public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
        }
      }
    });

    CustomActionBar actionBar = getCustomActionBar();
    // When getCustomActionBar returns null, no save button is added, so this screen cannot post an
    // alarm.
    if (null != actionBar) {
      actionBar.setRightText("保存", new View.OnClickListener() {
        @Override public void onClick(View view) {
          // A ringtone is required. The save is refused unless the ringtone screen returned a code
          // or a url.
          if (TextUtils.isEmpty(ringtoneUrl) && TextUtils.isEmpty(ringtoneCode)) {
            ToastUtil.show("请选择铃声！");
            return;
          }
          String title = mTitle.getText().toString();
          String animator = mAnimator.getText().toString();
          String time = mTime.getText().toString();
          Map<String, Object> postData = new HashMap<>();
          // Type 2 sends the ringtone code as voice, type 3 the url. The code wins when both are
          // set.
          int voiceType = 2;
          if (!TextUtils.isEmpty(ringtoneCode)) {
            voiceType = 2;
            postData.put("type", voiceType);
            postData.put("voice", ringtoneCode);
          } else {
            voiceType = 3;
            postData.put("type", voiceType);
            postData.put("voice", ringtoneUrl);
          }
          postData.put("title", title);
          postData.put("anim", animator);
          postData.put("remarks", "");
          // If the picker never moved, alarmTimeText is still empty, so the time is read from the
          // picker and padded like the change listener does. For example, 9:30 becomes 09:30:00
          // and is cached for later saves.
          if (TextUtils.isEmpty(alarmTimeText)) {
            int hour = mTimePicker.getHour();
            int minute = mTimePicker.getMinute();
            if (hour >= 0 && hour <= 9) {
              hourPrefix = "0";
            } else {
              hourPrefix = "";
            }
            if (minute >= 0 && minute <= 9) {
              minutePrefix = "0";
            } else {
              minutePrefix = "";
            }
            String timeStr = hourPrefix + hour + ":" + minutePrefix + minute;
            timeStr += ":00";
            alarmTimeText = timeStr;
            // alarmTime is the date TextView's text, a space, then HH:mm:00.
            postData.put("alarmTime", time + " " + timeStr);
          } else {
            postData.put("alarmTime", time + " " + alarmTimeText);
          }
          // An unchosen cycle of -1 is sent as 0, and the field keeps 0 afterwards.
          cycle = cycle == -1 ? 0 : cycle;
          postData.put("cycle", cycle);

          // The request runs on a new thread and its reply is handled on the main thread, so the
          // toasts and finish run on the UI thread.
          ApiClient.getRxApi()
              .addAlarm(postData)
              .subscribeOn(rx.schedulers.Schedulers.newThread())
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new Observer<BaseResp>() {
                @Override public void onCompleted() {

                }

                @Override public void onError(Throwable throwable) {
                  ToastUtil.show("闹钟添加失败");
                }

                // Only a msg equal to "success" shows the toast and closes the screen. Any other
                // reply leaves it open without a message.
                @Override public void onNext(BaseResp baseResp) {
                  if (TextUtils.equals(baseResp.getMsg(), "success")) {
                    ToastUtil.show("闹钟添加成功");
                    AddClockActivity.this.finish();
                  }
                }
              });
        }
      });
    }
    // Reports that the add-alarm screen was opened. Its reply is not used here.
    ApiClient.getRxApi()
        .addAlarmOpenReport()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback.Callback<ReportResp>() {
          @Override public void onNext(ReportResp resp) {

          }
        });

    // initTimePicker must run before the two option pickers. It fills cycleItems and
    // animatorItems, which initCyclePicker and initAnimatorPicker hand to setPicker.
    initTimePicker();
    initCyclePicker();
    initDatePicker();
    initAnimatorPicker();
    requestRequiredPermissions();
  }

  private void initTimePicker() {
    // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text fields from taking focus, so typing
    // into them is not offered.
    mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    mTimePicker.setIs24HourView(true);
    mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
      // Rebuilds alarmTimeText on every change so save can use it as is. For example, hour 14 and
      // minute 5 give 14:05:00.
      @Override public void onTimeChanged(TimePicker view, int hour, int minute) {
        if (hour >= 0 && hour <= 9) {
          hourPrefix = "0";
        } else {
          hourPrefix = "";
        }
        if (minute >= 0 && minute <= 9) {
          minutePrefix = "0";
        } else {
          minutePrefix = "";
        }
        String timeStr = hourPrefix + hour + ":" + minutePrefix + minute;
        timeStr += ":00";
        alarmTimeText = timeStr;
      }
    });
    initCycleData();
    initAnimatorData();
  }

  /**
   * The third values 0, 1 and 7 match the cycle codes. The weekly entry sits at index 2, so a
   * selection must read getCycle, not its position.
   */
  private void initCycleData() {
    cycleItems = new ArrayList<>();
    cycleItems.add(new CardBean(0, "只响一次", 0));
    cycleItems.add(new CardBean(1, "每天", 1));
    cycleItems.add(new CardBean(2, "每周", 7));
  }

  /**
   * Animation entries carry no cycle value. Only their text is used, sent as anim when saving.
   */
  private void initAnimatorData() {
    animatorItems = new ArrayList<>();
    animatorItems.add(new CardBean(0, "开心"));
    animatorItems.add(new CardBean(1, "眨眼"));
    animatorItems.add(new CardBean(2, "爱心"));
    animatorItems.add(new CardBean(3, "大哭"));
  }

  /**
   * Passes the current title under the title extra. The edited title comes back in
   * onActivityResult with request code 1.
   */
  @OnClick(R.id.act_clock_edit_title_rl) public void onClickTitle(View view) {
    Intent intent = new Intent(activity, ReviceClockTitleActivity.class);
    intent.putExtra("title", mTitle.getText().toString());
    startActivityForResult(intent, 1);
  }

  /**
   * Does nothing if the cycle dialog has not been built.
   */
  @OnClick(R.id.act_clock_edit_period_rl) public void onClickCycle(View view) {
    if (null != cyclePicker) {
      cyclePicker.show();
    }
  }

  @OnClick(R.id.act_clock_edit_date_rl) public void onClickTime(View view) {
    if (null != timePicker) {
      timePicker.show();
    }
  }

  /**
   * The chosen ringtone returns with request code 292, which onActivityResult matches to fill
   * ringtoneUrl, ringtoneCode and the label.
   */
  @OnClick(R.id.act_clock_edit_ring_rl) public void onClickRing(View view) {
    Intent intent = new Intent(activity, ChooseRingtoneActivity.class);
    startActivityForResult(intent, 292);
  }

  @OnClick(R.id.act_clock_edit_animator_rl) public void onClickAnimator(View view) {
    if (null != animatorPicker) {
      animatorPicker.show();
    }
  }

  /**
   * The custom layout supplies its own buttons. Finish calls returnData, which fires
   * onOptionsSelect for the current wheel position, then closes. Cancel closes without selecting.
   */
  private void initCyclePicker() {
    cyclePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String tx = cycleItems.get(options1).getPickerViewText();
        // Only a confirmed choice changes cycle, so cancelling keeps the previous value or -1.
        cycle = cycleItems.get(options1).getCycle();
        mCyclerNums.setText(tx);
      }
    }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
      @Override public void customLayout(View v) {
        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            cyclePicker.returnData();
            cyclePicker.dismiss();
          }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            cyclePicker.dismiss();
          }
        });
      }
    }).isDialog(true).build();
    cyclePicker.setPicker(cycleItems);
  }

  /**
   * The chosen date is written to mTime as yyyy-MM-dd, which save places before the time in
   * alarmTime.
   */
  private void initDatePicker() {
    timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        mTime.setText(formatDate(date));
      }
    }).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
      @Override public void customLayout(View v) {
        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            timePicker.returnData();
            timePicker.dismiss();
          }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            timePicker.dismiss();
          }
        });
      }
    })
        .setType(new boolean[] { true, true, true, false, false, false })
        .setLabel("年", "月", "日", "", "", "")
        .setDividerColor(Color.DKGRAY)
        .setContentTextSize(20)
        .isDialog(true)
        .build();
  }

  /**
   * Built like the cycle dialog. A confirmed choice only sets the animation label text.
   */
  private void initAnimatorPicker() {
    animatorPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String tx = animatorItems.get(options1).getPickerViewText();
        mAnimator.setText(tx);
      }
    }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
      @Override public void customLayout(View v) {
        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            animatorPicker.returnData();
            animatorPicker.dismiss();
          }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            animatorPicker.dismiss();
          }
        });
      }
    }).isDialog(true).build();
    animatorPicker.setPicker(animatorItems);
  }

  /**
   * Builds a new SimpleDateFormat per call, so no formatter is shared. It uses the default locale
   * and time zone.
   */
  private String formatDate(Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    return simpleDateFormat.format(date);
  }
}
