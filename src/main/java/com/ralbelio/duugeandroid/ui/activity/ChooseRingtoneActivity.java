/*
 * Lets the user choose an alarm ringtone, either a built-in one or one of their own recordings,
 * and returns the choice to the caller. fetchRingtones fills a pinned-header list in this order: a
 * header, eight built-in rings built from the parallel titles and codes arrays, a second header,
 * then the custom rings from the server. onAddClick opens a recording dialog, and onRecordFinish
 * uploads the recording and appends the result. Item clicks store url, code and name, move the
 * highlight and play rings that have a url. The confirm button returns those three values with
 * result code 291 and finishes.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.error.ANError;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.BaseRespTransformer;
import com.ralbelio.duugeandroid.model.RingToneResp;
import com.ralbelio.duugeandroid.model.SystemRing;
import com.ralbelio.duugeandroid.model.Title;
import com.ralbelio.duugeandroid.ui.adapter.alarm.ChooseRingtoneAdapter;
import com.ralbelio.duugeandroid.ui.dialog.RecordAudioDialogFragment;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;
import com.ralbelio.duugeandroid.ui.view.CustomActionBar;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ChooseRingtoneActivity extends BaseActivity implements ChooseRingtoneAdapter.OnAddClickListener, ChooseRingtoneAdapter.OnItemClickListener, RecordAudioDialogFragment.RecordFinishListener, RecordAudioDialogFragment.TimeoutListener {

    @BindView(R.id.act_list_recycler_view)
    PinnedHeaderRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinned_header;
    }

    /**
     * titles and codes are parallel arrays: entry i of each describes the same ring, so both must
     * keep the same length, because fetchRingtones reads codes[i] for every title.
     */
    private String[] titles = {"起床", "睡觉", "刷牙", "不看电视", "不玩手机", "好想好想你", "爱你哦", "你是最棒的"};
    private String[] codes = {"d69", "d70", "d71", "d72", "d73", "d75", "d76", "d77"};
    private ChooseRingtoneAdapter adapter;
    /**
     * This list is replaced whenever a section is built. After fetchRingtones it holds the
     * server's custom rings, and after an upload it holds only the new ring. onItemClick plays
     * the clicked ring's own url, so an upload does not shift it.
     */
    private List<SystemRing> ringList;
    /**
     * url, code and name hold the current selection that the confirm button returns. Selecting a
     * ring overwrites all three at once.
     */
    private String url;
    private String code;
    private String name;
    private MediaPlayer player;

    @Override
    public void initViews() {
        setTitle("选择铃声");
        CustomActionBar actionBar = getCustomActionBar();
        if (actionBar != null) {
            actionBar.setRightText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the user confirms without selecting anything, the first built-in ring,
                    // titles[0] with codes[0], is returned as the default.
                    if (TextUtils.isEmpty(url) && TextUtils.isEmpty(code)) {
                        code = codes[0];
                        name = titles[0];
                    }
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("code", code);
                    intent.putExtra("name", name);
                    // The caller has to compare the result code against 291 to pick up url, code
                    // and name.
                    setResult(291, intent);
                    finish();
                }
            });
        }
        initRecycler();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChooseRingtoneAdapter();
        adapter.setOnAddClickListener(this);
        adapter.setOnmItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onReady() {
        super.onReady();
        fetchRingtones();
    }

    private void fetchRingtones() {
        ApiClient.getRxApi().getCustomRingtones(1, 12)
                .compose(new BaseRespTransformer(this))
                .subscribe(new ApiSubscriber<RingToneResp>() {
                    @Override
                    public void onNext(RingToneResp resp) {
                        super.onNext(resp);
                        //系统铃声
                        List<Object> systems = new ArrayList<>();
                        Title title = new Title();
                        title.setTitle("DuuGe铃声");
                        systems.add(title);
                        // Each built-in ring gets only a name and a code, with no url, so
                        // selecting one stores it without playing anything.
                        ringList = new ArrayList<>();
                        for (int i = 0; i < titles.length; i++) {
                            SystemRing ring = new SystemRing();
                            ring.setName(titles[i]);
                            ring.setCode(codes[i]);
                            ringList.add(ring);
                        }
                        // The built-in rings are added to the section list shown in the adapter.
                        systems.addAll(ringList);
                        adapter.append(systems);

                        //自定义铃声
                        List<Object> customs = new ArrayList<>();
                        Title title1 = new Title();
                        title1.setTitle("自定义铃声");
                        title1.setType(1);
                        customs.add(title1);
                        ringList = new ArrayList<>();
                        // Each server ring is copied into a new SystemRing that keeps name, url,
                        // digest and id. No code is copied, so custom rings are told apart by
                        // their url.
                        for (SystemRing serverRing : resp.getData()) {
                            SystemRing ring = new SystemRing();
                            ring.setName(serverRing.getName());
                            ring.setUrl(serverRing.getUrl());
                            ring.setDigest(serverRing.getDigest());
                            ring.setId(serverRing.getId());
                            ringList.add(ring);
                        }
                        customs.addAll(ringList);
                        adapter.append(customs);
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取闹钟铃声失败");
                    }
                });
    }

    private RecordAudioDialogFragment recordDialog;
    private int customCount = 0;

    @Override
    public void onAddClick() {
        // A single dialog instance is created once and reused. The finish and timeout listeners
        // are set only on the branch that calls show(...) with the tag "RecordAudioDialogFragment".
        if (recordDialog == null) {
            recordDialog = new RecordAudioDialogFragment();
        }
        if (recordDialog.isAdded()) {
            recordDialog.dismiss();
        } else {
            recordDialog.setFinishListener(this);
            recordDialog.setTimeoutListener(this);
            recordDialog.show(getSupportFragmentManager(), "RecordAudioDialogFragment");
        }
    }

    @Override
    public void onRecordFinish(String filePath, int time) {
        File file = new File(filePath);
        // The name is "alarm_" followed by the local time down to the second, so two recordings
        // finished within the same second get the same name.
        String name = "alarm_" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Log.d("ringtone", "dddddd=" + name);
        // The request carries the token and uid headers from UserUtil, and the recorded file and
        // the generated name as parts.
        AndroidNetworking.upload(System.getProperty("duuge.ring.url", "https://ring.example/api/airfone/ring/add"))
                .addHeaders("token", UserUtil.INS.getToken())
                .addHeaders("uid", UserUtil.INS.getUserId())
                .addMultipartFile("file", file)
                .addMultipartParameter("name", name)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSON response is parsed directly into a SystemRing. ringList then
                        // becomes a one-element list with that ring, which is appended to the end
                        // of the adapter.
                        SystemRing myRespData = JsonUtil.fromJson(response.toString(), SystemRing.class);
                        List<Object> customs = new ArrayList<>();
                        ringList = new ArrayList<>();
                        ringList.add(0, myRespData);
                        customs.addAll(ringList);
                        adapter.append(customs);
                        customCount += 1;
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed upload is only logged, so the user sees no change and no
                        // message.
                        Log.d("ringtone", "anError=" + anError.getMessage());
                    }
                });
    }

    @Override
    public void onItemClick(int position, String url, String code, String name) {
        // A ring that is still playing is paused before the selection changes.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        this.url = url;
        this.code = code;
        this.name = name;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        // Only rings with a url are played. Built-in rings have only a code, so clicking one just
        // stores it and moves the highlight.
        if (!TextUtils.isEmpty(url)) {
            player = new MediaPlayer();
            try {
                player.setDataSource(url);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.prepareAsync();
            } catch (IOException e) {
                // A failure in setDataSource is only logged, so nothing plays while the
                // selection still changes.
                Log.e("ringtone", "prepare() failed");
            }
        }
    }

    @Override
    public void onTimeout() {

    }

    private boolean isPlaying = false;
}
