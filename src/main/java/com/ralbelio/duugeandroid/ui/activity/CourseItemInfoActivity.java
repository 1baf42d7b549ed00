/*
 * Shows a single course item: its description page in a WebView and, for items whose type is not
 * 3, an audio or video player. The id comes in through start() and onIntentData, onReady fetches
 * the item, and showCourseItem stores it and decides whether playMedia runs. playMedia sets the
 * playerReady flag, and the resume, pause, destroy, rotation, key and back hooks all check that
 * flag before touching the player. On destroy the current position is saved under a key built from
 * the media URL, and the next playMedia for the same URL reads it back as the start position.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dl7.player.media.IjkPlayerView;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.download.Md5Util;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.CourseItem;
import com.ralbelio.duugeandroid.model.CourseItemInfoResp;
import com.ralbelio.duugeandroid.ui.service.DownloadService;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.PreferenceUtils;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import rx.Observable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CourseItemInfoActivity extends BaseActivity {

    public static void start(Activity activity, String courseItemId) {
        Intent intent = new Intent(activity, CourseItemInfoActivity.class);
        intent.putExtra("COURSE_ITEM_ID", courseItemId);
        activity.startActivity(intent);
    }

    @BindView(R.id.act_course_item_web_view)
    WebView mWebView;

    @BindView(R.id.act_course_item_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.act_course_item_ijk_video_view)
    IjkPlayerView mPlayerView;

    private String courseItemId = "";

    /**
     * Empty until the item loads, so a tap on the download icon before then reads its URL and name
     * from this empty object.
     */
    private CourseItem courseItem = new CourseItem();

    /**
     * Set only by playMedia; it guards every player call because the player is not initialized for
     * items that are not played.
     */
    private boolean playerReady = false;

    /**
     * Location of a local copy named by the MD5 of the item name; when that file exists, playback
     * uses it instead of the media URL.
     */
    File cacheFile;

    @Override
    public void onIntentData(Bundle extra, Uri uri, boolean fromOnNewIntent) {
        super.onIntentData(extra, uri, fromOnNewIntent);
        if (extra != null) {
            courseItemId = extra.getString("COURSE_ITEM_ID", courseItemId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_item_info;
    }

    @Override
    public void initViews() {
        setTitle("详情");
        setupWebView();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Hands the media URL and name to DownloadService; playMedia looks in the download
        // directory for a file named after the MD5 of that same name.
        getCustomActionBar().setRightIcon(R.mipmap.course_item_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadService.start(CourseItemInfoActivity.this, courseItem.getMediaUrl(), courseItem.getName(), true);
            }
        });
    }

    @Override
    public void onReady() {
        super.onReady();
        loadCourseItem(courseItemId);
    }

    private void setupWebView() {
        mWebView.getSettings().setDomStorageEnabled(true);//可以读取H5的 localstorage 。
        mWebView.getSettings().setJavaScriptEnabled(true);//可以对网页中的Javascript进行解析，有很多网页的异步交互时必须开启的。
        mWebView.getSettings().setSupportZoom(true);//启用webview对页面放大缩小的支持，默认情况就是true。
        mWebView.getSettings().setUseWideViewPort(true);//支持页面的viewport设置
        mWebView.getSettings().setLoadWithOverviewMode(true);//按照屏幕显示大小，调整页面的缩放大小。
    }

    private void loadCourseItem(String courseItemId) {
        // Fetched on an IO thread and handled on the main thread because showCourseItem touches
        // views; an unsuccessful reply or an error only shows a toast.
        ApiClient.getRxApi().getCourseItemInfo(courseItemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<CourseItemInfoResp>() {
                    @Override
                    public void onNext(CourseItemInfoResp courseItemInfoResp) {
                        super.onNext(courseItemInfoResp);
                        if (courseItemInfoResp.isSuccess()) {
                            showCourseItem(courseItemInfoResp.getData());
                        } else {
                            ToastUtil.show("获取课程信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取课程信息失败");
                    }
                });
    }

    private void showCourseItem(CourseItem data) {
        courseItem = data;
        mWebView.loadUrl(data.getDesc());
        // Type 3 leaves the player hidden; type 2 and every other value go through playMedia,
        // which itself treats type 2 apart from the rest.
        if (data.getType() == 3) {
            // 类型3不播放

        } else if (data.getType() == 2) {
            // 播放视频
            playMedia(data);
        } else {
            // 音频播放
            playMedia(data);
        }
    }

    private void playMedia(final CourseItem data) {
        // Items that are not type 2 shrink the player to 100dp high and turn off its full-screen
        // option.
        if (data.getType() != 2) {
            ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
            layoutParams.height = (int) DeviceUtil.dpToPx(100.0f);
            mPlayerView.setLayoutParams(layoutParams);
            mPlayerView.setShowFullScreen(false);
        }
        playerReady = true;
        mPlayerView.setVisibility(View.VISIBLE);
        mPlayerView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // 视频准备完毕可以播放时触发该监听事件
            }
        });
        // -1 is the default when no position was saved for this URL; the value is passed to
        // setSkipTip as the start position.
        Integer lastPlayPosition = PreferenceUtils.get(this, "last_play_position_" + data.getMediaUrl(), -1);
        loadThumbnail(data);
        // For an item named Lesson 1 this checks the download directory for md5("Lesson 1"), so
        // items with equal names map to the same file.
        cacheFile = new File(Md5Util.TaskManager.getDownloadDir(), Md5Util.md5(data.getName()));
        String playUri = (cacheFile != null && cacheFile.exists()) ? cacheFile.getPath() : data.getMediaUrl();
        mPlayerView.init()
                .setTitle(data.getName())                                  // 视频标题
                .setSkipTip(lastPlayPosition)                             // 开始位置
                .enableOrientation()
                .setVideoPath(playUri)  // 播放地址
                .setMediaQuality(2)
                .enableDanmaku(false);
    }

    // The platform's release() declares an IOException since API 29; there is nothing left to do then.
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }

    private void loadThumbnail(final CourseItem data) {
        // The retriever is created outside the callable so both the worker and the completion
        // callbacks can reach it; it is released on completion or on error, after the frame has
        // been read.
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Observable.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                return getFrame();
            }

            public Bitmap getFrame() throws Exception {
                // Reads a frame from the media URL with an empty header map, even when a local
                // copy is being played; this runs on the IO thread because the source is remote.
                retriever.setDataSource(data.getMediaUrl(), new HashMap<String, String>());
                return retriever.getFrameAtTime();
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        // Sets the bitmap on the player's own thumbnail view, which is why results
                        // are observed on the main thread.
                        mPlayerView.mPlayerThumb.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        release(retriever);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        release(retriever);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerReady) mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerReady) mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The position is read before the player is destroyed and stored under the same key
        // playMedia reads.
        if (playerReady) {
            int curPosition = mPlayerView.getCurPosition();
            PreferenceUtils.put(this, "last_play_position_" + courseItem.getMediaUrl(), curPosition);
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerReady) {
            mPlayerView.configurationChanged(newConfig);
            // The player adjusts itself first; then landscape hides the bar and the page, portrait
            // restores them, and any other orientation changes nothing here.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onLandscape();
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                onPortrait();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (playerReady) {
            // The player may consume a volume key; only keys it declines reach the default
            // handling.
            return mPlayerView.handleVolumeKey(keyCode) || super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        if (playerReady) {
            // The player gets the back press first; the activity closes only when the player
            // returns false.
            if (!mPlayerView.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The player has gone full screen (configurationChanged resizes it): hide the title bar and the
     * page under the player so that only the video shows.
     */
    private void onLandscape() {
        hideActionBar();
        mWebView.setVisibility(View.GONE);
    }

    /**
     * Back from full screen: bring back the title bar and the page under the player.
     */
    private void onPortrait() {
        showActionBar();
        mWebView.setVisibility(View.VISIBLE);
    }
}
