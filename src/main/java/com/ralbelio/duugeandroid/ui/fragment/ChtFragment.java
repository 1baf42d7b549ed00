/*
 * Chat screen with a message list, a grid of preset expressions, and either text or hold-to-talk
 * voice input. Text and voice input build ChtMsg objects and pass them to onReceiveNewMsgEvent.
 * That same handler also receives ChtMsg posts from the event bus on the main thread. It appends
 * the message, scrolls to it, and posts it to the server through ApiClient while a loading
 * indicator shows. The two mode buttons swap which input is visible, and the expression grid
 * closes when the text input gains focus or the mode changes.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.model.ChtExpression;
import com.ralbelio.duugeandroid.model.ChtMsg;
import com.ralbelio.duugeandroid.model.StringResp;
import com.ralbelio.duugeandroid.ui.activity.ClockHomePageActivity;
import com.ralbelio.duugeandroid.ui.adapter.cht.ChtExpressionAdapter;
import com.ralbelio.duugeandroid.ui.adapter.cht.ChtMsgAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.KeyboardUtils;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.voice.VoiceRecordView;
import com.ralbelio.duugeandroid.http.ApiClient;

import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChtFragment extends BaseFragment {

    /**
     * Icons are paired with expressionNames by index. initExpressionGrid loops over the names, so
     * this array must be at least as long; both hold 12.
     */
    private static final int[] expressionIcons = {R.mipmap.happy, R.mipmap.sleep, R.mipmap.new6,
            R.mipmap.new5, R.mipmap.new5, R.mipmap.look, R.mipmap.new1, R.mipmap.new4,
            R.mipmap.new3, R.mipmap.new1, R.mipmap.mofa, R.mipmap.new2};

    /**
     * The order matters beyond display: onReceiveNewMsgEvent turns an expression's position here
     * into its animation name, so reordering changes what is sent.
     */
    private static final String[] expressionNames = {"起床啦", "去睡觉", "刷牙啦", "不看电视", "不玩手机", "看绘本", "好想你", "爱你呦", "哈哈哈", "好棒哦", "别生气", "要自己做"};

    @BindView(R.id.btn_clock)
    ImageView btnClock;

    @BindView(R.id.frag_cht_msg_recycler_view)
    RecyclerView msgRecyclerView;

    @BindView(R.id.frag_cht_express_recycler_view)
    RecyclerView more;

    @BindView(R.id.btn_set_mode_keyboard)
    Button setModeKeyboardBtn;

    @BindView(R.id.btn_set_mode_voice)
    Button setModeVoiceBtn;

    @BindView(R.id.btn_press_to_speak)
    TextView pressSpeakTv;

    /**
     * These four views are looked up by hand in initViews; the binding class does not assign them.
     */
    EditText messageInput;
    View pressToSpeakView, keyboardModeView, voiceModeView;

    private ChtMsgAdapter msgAdapter;

    private ChtExpressionAdapter expressionAdapter;

    /**
     * Recording overlay that initPressSpeak adds to the activity's content container, not to this
     * fragment's layout.
     */
    protected VoiceRecordView voiceRecordView;


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        btnClock = view.findViewById(R.id.btn_clock);
        messageInput = view.findViewById(R.id.et_sendmessage);
        pressToSpeakView = view.findViewById(R.id.btn_press_to_speak);
        keyboardModeView = view.findViewById(R.id.btn_set_mode_keyboard);
        voiceModeView = view.findViewById(R.id.btn_set_mode_voice);

        view.findViewById(R.id.action_bar_status_bar).setBackgroundColor(getContext().getResources().getColor(R.color.white));
        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME actions can arrive with a null event, so the Enter check applies only when
                // an event exists. It fires only on key down, so one press sends once.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendTextMessage();
                    handled = true;
                }
                return handled;
            }
        });
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes the expression grid so the grid and the soft keyboard are
                // not shown together.
                if (hasFocus) {
                    more.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(v.getContext(), v);
                }
            }
        });
        initMsgList();
        initExpressionGrid();
        initPressSpeak();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_cht;
    }

    private void initPressSpeak() {
        Log.d(tag, "initPressSpeak: ");
        getBaseActivity().getContentContainer();

        // The overlay is added as the last child of the content container so it draws above the
        // others. It is centred and starts hidden.
        voiceRecordView = new VoiceRecordView(getContext());
        ViewGroup rootView = getBaseActivity().getContentContainer();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        rootView.addView(voiceRecordView, rootView.getChildCount(), layoutParams);
        voiceRecordView.setVisibility(View.GONE);
        pressSpeakTv.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                                // Without both permissions, the first touch only
                                                // requests them and consumes the gesture. No
                                                // recording starts until access is granted and the
                                                // user presses again.
                                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !hasRecordPermission()) {
                                                    getBaseActivity().requestPermissions(permissions);
                                                    return true;
                                                }
                                                // All other touches go to the overlay. A finished
                                                // recording comes back with its file path and
                                                // duration and is sent as a voice message.
                                                return voiceRecordView.handleTouch(view, motionEvent, new VoiceRecordView.VoiceRecordListener() {
                                                    @Override
                                                    public void onRecorded(String path, int duration) {
                                                        sendVoiceMessage(path, duration);
                                                    }
                                                });
                                            }
                                        }

        );
    }
    /**
     * Both permissions are needed to record. hasRecordPermission checks each one, and
     * requestPermissions asks for the whole set.
     */
    String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean hasRecordPermission() {
        // Returns false at the first permission not granted, and true only when every entry is
        // granted.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Voice messages take the same path as text: they are built locally, then handed to
     * onReceiveNewMsgEvent to be shown and uploaded.
     */
    private void sendVoiceMessage(String voiceFilePath, int voiceLength) {
        ChtMsg chtMsg = new ChtMsg();
        chtMsg.setCoverUri(UserUtil.INS.getUserInfo().getHead());
        chtMsg.setVoiceFile(voiceFilePath);
        chtMsg.setVoiceLength(voiceLength);
        onReceiveNewMsgEvent(chtMsg);
    }

    private void initMsgList() {
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        msgAdapter = new ChtMsgAdapter();
        msgRecyclerView.setAdapter(msgAdapter);
        addWelcomeMessage();
    }

    /**
     * Seeds the list with one message using the bot cover and the default expression image, marked
     * DIRECTION_SEND. It is added to the adapter directly and is not uploaded.
     */
    private void addWelcomeMessage() {
        ChtMsg chtMsg = new ChtMsg();
        chtMsg.setDirection(ChtMsg.DIRECTION_SEND);
        chtMsg.setCoverUri(ResourceUtil.getResourceUri(R.mipmap.bot_img).toString());
        chtMsg.setExpressionUri(ResourceUtil.getResourceUri(R.mipmap.cht_default).toString());
        msgAdapter.add(chtMsg);
    }

    private void initExpressionGrid() {
        more.setLayoutManager(new GridLayoutManager(getContext(), 4));
        expressionAdapter = new ChtExpressionAdapter();
        more.setAdapter(expressionAdapter);
        for (int i = 0; i < expressionNames.length; i++) {
            Uri uri = ResourceUtil.getResourceUri(expressionIcons[i]);
            ChtExpression exp = new ChtExpression(uri.toString(), expressionNames[i]);
            // Inserting at the current size appends, so adapter order matches array order.
            expressionAdapter.add(expressionAdapter.getDatas().size(), exp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMsgEvent(final ChtMsg chtMsg) {
        msgAdapter.add(chtMsg);
        msgRecyclerView.scrollToPosition(msgAdapter.getItemCount() - 1);
        Observable<StringResp> sendMessageRequest;
        int type = chtMsg.getType();
        if (type == ChtMsg.TYPE_ANIM) {
            // Animation messages are identified by the position of their name in expressionNames.
            // For example, the second name (index 1) gives alanim002, and a name not in the array
            // gives index -1 and alanim000.
            int index = Arrays.asList(expressionNames).indexOf(chtMsg.getExpressionName());

            String animName = String.format(Locale.getDefault(), "alanim%03d", index + 1);
            // The numeric type is sent as a string through type + "", and only the animation
            // request also carries animName.
            sendMessageRequest = ApiClient.getRxApi().sendAnimMessage(type + "", chtMsg.getVoice(), animName);

        } else {
            sendMessageRequest = ApiClient.getRxApi().sendMessage(type + "", chtMsg.getVoice());
        }

        // The first subscribeOn runs the request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe above it run on the UI thread, so
        // showLoading runs there. Results are observed on the main thread.
        sendMessageRequest.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideLoading();
                    }
                }).doOnUnsubscribe(new Action0() {
            // Hiding on unsubscribe as well as on terminate also dismisses the indicator when the
            // request is cancelled.
            @Override
            public void call() {
                hideLoading();
            }
        })
                .subscribe(new ApiCallback.DefaultObserver<StringResp>() {
                    // Both callbacks only defer to DefaultObserver, so the shown message stays in
                    // the list whatever the server answers.
                    @Override
                    public void onSuccess(StringResp stringResp) {
                        super.onSuccess(stringResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    public void sendTextMessage() {
        // The input is trimmed, so whitespace-only text is ignored and the field is left
        // unchanged.
        String message = messageInput.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            // The field is cleared before the message is handed on, and the keyboard is hidden
            // afterwards.
            messageInput.setText("");
            ChtMsg chtMsg = new ChtMsg();
            chtMsg.setCoverUri(UserUtil.INS.getUserInfo().getHead());
            chtMsg.setMsgContent(message);
            onReceiveNewMsgEvent(chtMsg);
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.btn_set_mode_keyboard)
    public void setModeKeyboard(View view) {
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceModeView.setVisibility(View.VISIBLE);
        messageInput.setVisibility(View.VISIBLE);
        messageInput.requestFocus();
        pressToSpeakView.setVisibility(View.GONE);
    }

    @OnClick(R.id.et_sendmessage)
    public void onEtMsgClick() {
        more.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_set_mode_voice)
    public void setModeVoice(View view) {
        KeyboardUtils.hideKeyboard(view);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        messageInput.setVisibility(View.GONE);
        keyboardModeView.setVisibility(View.VISIBLE);
        pressToSpeakView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_emoticons_normal)
    public void showEmoticons(View v) {
        // Toggles the expression grid, hiding the keyboard before opening it so the two do not
        // overlap.
        if (more.getVisibility() != View.VISIBLE) {
            KeyboardUtils.hideKeyboard(v);
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_clock)
    public void onClockClick() {
        startActivity(new Intent(getActivity(), ClockHomePageActivity.class));
    }

}
