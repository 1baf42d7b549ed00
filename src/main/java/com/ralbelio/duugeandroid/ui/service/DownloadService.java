/*
 * Runs downloads requested through start() and tracks them in two lists taken from
 * Md5Util.TaskManager.getQueues(), where key 1 holds running items and key 0 finished ones.
 * handleIntent turns each start intent into a DownloadItem and hands it to Md5Util.TaskManager.
 * That manager's callbacks move items between the lists and post updates over EventBusHelper.
 * Other components ask for the lists with DownloadRequestEvent and cancel with CancelTaskEvent,
 * and both are answered with a DownloadTasksEvent carrying the whole map.
 */
package com.ralbelio.duugeandroid.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ralbelio.duugeandroid.event.CancelTaskEvent;
import com.ralbelio.duugeandroid.event.DownloadItemEvent;
import com.ralbelio.duugeandroid.event.DownloadRequestEvent;
import com.ralbelio.duugeandroid.event.DownloadTasksEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.download.Md5Util;
import com.ralbelio.duugeandroid.model.DownloadItem;
import com.ralbelio.duugeandroid.ui.activity.DownloadMgrActivity;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadService extends Service {

    /**
     * Set in onCreate. The map returned by getQueues must already hold lists under keys 0 and 1,
     * or the get calls below fail.
     */
    private SparseArray<List<DownloadItem>> downloadQueues;

    /**
     * The three extra keys must match those read in handleIntent. Passing showMgrActivity false
     * skips opening DownloadMgrActivity.
     */
    public static void start(Context context, String url, String name, boolean showMgrActivity) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("DOWNLOAD_NAME", name);
        intent.putExtra("DOWNLOAD_URL", url);
        intent.putExtra("DOWNLOAD_MGR_ACT", showMgrActivity);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // A failure to register is ignored so the queues still load, but without registration
            // the request and cancel handlers never run.
            EventBusHelper.register(this);
        } catch (Exception e) {
        }
        downloadQueues = Md5Util.TaskManager.getQueues();
    }

    @Override
    public void onDestroy() {
        try {
            EventBusHelper.unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        // A null intent, or one without extras, starts nothing.
        if (intent == null || intent.getExtras() == null)
            return;

        Bundle bundle = intent.getExtras();
        String url = bundle.getString("DOWNLOAD_URL", "");
        String name = bundle.getString("DOWNLOAD_NAME", "");

        // Both values are required, so a missing or empty url or name returns here without
        // creating a task.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)
                ) {
            return;
        }

        DownloadItem item = new DownloadItem(url, Md5Util.TaskManager.getDownloadDir(), name);
        startTask(item);
        // Defaults to true, so an intent without this extra still opens the manager screen.
        boolean showMgrActivity = bundle.getBoolean("DOWNLOAD_MGR_ACT", true);

        if (showMgrActivity) {
            DownloadMgrActivity.start(DownloadService.this, url, name);
        }
    }

    private void startTask(final DownloadItem item) {
        Md5Util.TaskManager.start(item, new Md5Util.TaskManager.Callback() {
            @Override
            public void onProgress(final DownloadItem item) {
                Log.e("downloadRRR", String.format("%s,%s/%s", item.getCurSpeed(), item.getCurSize(), item.getTotalSize()));
                int index = downloadQueues.get(1).indexOf(item);
                if (index < 0) {
                    return; // a report still on its way for a download removed meanwhile
                }
                // Removing and re-inserting at the same index keeps the item's place in the list.
                // It also stores the reporting instance, which carries the latest speed and sizes.
                downloadQueues.get(1).remove(item);
                downloadQueues.get(1).add(index, item);
                // Progress posts only the changed item, not the whole map.
                EventBusHelper.post(new DownloadItemEvent(item));
            }

            @Override
            public void onStart(DownloadItem item) {
                Log.e("downloadRRR", "start");
                ToastUtil.show("开始下载...");
                item.setCompleted(false);
                // The contains check keeps a task that starts again from getting a second entry.
                if (!downloadQueues.get(1).contains(item)) {
                    downloadQueues.get(1).add(item);
                }
                EventBusHelper.post(new DownloadTasksEvent(downloadQueues));
            }

            @Override
            public void onEnd(DownloadItem item, EndCause cause) {
                Log.e("downloadRRR", "end");
                switch (cause) {
                    // A completed item leaves the running list and joins the finished list once.
                    // SAME_TASK_BUSY only shows a toast, and other causes change neither list, yet
                    // every end posts the full map.
                    case COMPLETED:
                        item.setCompleted(true);
                        downloadQueues.get(1).remove(item);

                        if (!downloadQueues.get(0).contains(item))
                            downloadQueues.get(0).add(item);

                        ToastUtil.show("下载完成");
                        break;
                    case SAME_TASK_BUSY:
                        ToastUtil.show("下载中...");
                        break;
                }

                EventBusHelper.post(new DownloadTasksEvent(downloadQueues));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGetTask(DownloadRequestEvent event) {
        // Loads the lists if they are still unset, so the reply always carries the map.
        if (downloadQueues == null) {
            downloadQueues = Md5Util.TaskManager.getQueues();
        }
        EventBusHelper.post(new DownloadTasksEvent(downloadQueues));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCancelTask(CancelTaskEvent event) {
        DownloadItem item = event.getItem();
        // The item is removed from both lists since it may be running or already finished; removal
        // depends on how DownloadItem defines equality.
        Md5Util.TaskManager.cancel(item);
        downloadQueues.get(1).remove(item);
        downloadQueues.get(0).remove(item);
        EventBusHelper.post(new DownloadTasksEvent(downloadQueues));
    }
}
