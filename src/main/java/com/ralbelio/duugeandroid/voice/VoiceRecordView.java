/*
 * The owner adds this view to its layout and forwards the button's touch events to handleTouch.
 * handleTouch drives one AudioRecorder owned by the view and returns whether it took the event.
 * The result of stopRecording decides the outcome: FILE_INVALID and 0 each show a toast, and a
 * positive number of seconds goes to the listener along with the file path.
 */
package com.ralbelio.duugeandroid.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;

/**
 * “按住说话”时盖在页面中央的提示层。handleTouch 接管按钮的触摸：按下开始录音并显示提示层，
 * 手指上滑出按钮时提示“松开手指，取消发送”，松开时在按钮内就结束录音并回调 onRecorded，
 * 在按钮外就丢掉这次录音。
 */
public class VoiceRecordView extends LinearLayout {
    /**
     * One recorder serves every press; startRecording cancels any take left open.
     */
    private final AudioRecorder recorder = new AudioRecorder(null);
    private final TextView hintTv;

    public VoiceRecordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // dpToPx returns a float, which is truncated to whole pixels.
        int padding = (int) DeviceUtil.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0x99 is 153 of 255, about 60% opaque black.
        background.setColor(0x99000000);
        background.setCornerRadius(DeviceUtil.dpToPx(8));
        setBackground(background);

        ImageView micIv = new ImageView(context);
        micIv.setId(R.id.mic_image);
        micIv.setImageResource(R.mipmap.ic_mic_white_36dp);
        addView(micIv, new LayoutParams((int) DeviceUtil.dpToPx(72), (int) DeviceUtil.dpToPx(72)));

        hintTv = new TextView(context);
        hintTv.setId(R.id.recording_hint);
        hintTv.setTextColor(Color.WHITE);
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintTv.setPadding((int) DeviceUtil.dpToPx(8), (int) DeviceUtil.dpToPx(8), (int) DeviceUtil.dpToPx(8), (int) DeviceUtil.dpToPx(4));
        addView(hintTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the default hint so the first press starts with the slide-up text.
        showMoveUpToCancelHint();
    }

    public boolean handleTouch(View view, MotionEvent event, VoiceRecordListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without mounted external storage, a toast is shown, false is returned and no
                // recording starts.
                if (!SdCardChecker.isSdCardAvailable()) {
                    ToastUtil.show(R.string.Send_voice_need_sdcard_support);
                    return false;
                }
                view.setPressed(true);
                showMoveUpToCancelHint();
                setVisibility(View.VISIBLE);
                // If the start fails, for example without microphone permission, the overlay still
                // shows; the failure is reported on release as FILE_INVALID.
                recorder.startRecording(getContext());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so a negative value means the finger is above its
                // top edge; sideways or downward moves keep the slide-up hint.
                if (event.getY() < 0) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                return true;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                setVisibility(View.GONE);
                // The same test as on MOVE decides whether to cancel; the overlay is already
                // hidden at this point.
                if (event.getY() < 0) {
                    recorder.cancelRecording();
                    return true;
                }
                int seconds = recorder.stopRecording();
                // FILE_INVALID is checked before the seconds case because 401 is also positive.
                if (seconds == AudioRecorder.FILE_INVALID) {
                    ToastUtil.show(R.string.Recording_without_permission);
                } else if (seconds > 0) {
                    if (listener != null) {
                        // The recorded file is kept for the listener; nothing here deletes it
                        // after a successful take.
                        listener.onRecorded(recorder.getVoiceFilePath(), seconds);
                    }
                } else {
                    // A result of 0 means the stop failed right after the start or the take lasted
                    // under a second.
                    ToastUtil.show(R.string.The_recording_time_is_too_short);
                }
                return true;
            default:
                // Any other action, such as ACTION_CANCEL when a parent takes the gesture, resets
                // the button and throws the take away.
                view.setPressed(false);
                setVisibility(View.GONE);
                recorder.cancelRecording();
                return false;
        }
    }

    private void showMoveUpToCancelHint() {
        hintTv.setText("手指上滑，取消发送");
        hintTv.setBackgroundColor(Color.TRANSPARENT);
    }

    private void showReleaseToCancelHint() {
        hintTv.setText("松开手指，取消发送");
        hintTv.setBackgroundColor(0xCCD32F2F);
    }

    public interface VoiceRecordListener {
        void onRecorded(String path, int duration);
    }
}
