/*
 * Download manager showing tasks in two expandable groups with pinned headers. Every onStart posts
 * a DownloadRequestEvent on the event bus. A DownloadTasksEvent sent in reply reaches
 * onReceiveTasks on the main thread, which rebuilds both groups and replaces the adapter's data.
 * Tapping a pinned header toggles that group and scrolls it to the top. Rows can be swiped away
 * through SwipeDeleteCallback. onDestroy detaches the adapter so the rows are recycled.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.DownloadRequestEvent;
import com.ralbelio.duugeandroid.event.DownloadTasksEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.model.DownloadItem;
import com.ralbelio.duugeandroid.ui.adapter.GroupedCourseItemDownloadAdapter;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderItemDecoration;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderRecyclerView;
import com.ralbelio.duugeandroid.ui.pinnedheader.expand.ExpandableGroup;
import com.ralbelio.duugeandroid.ui.view.SwipeDeleteCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadMgrActivity extends BaseActivity {

    @BindView(R.id.act_download_mgr_recycler_view)
    PinnedHeaderRecyclerView recyclerView;

    private GroupedCourseItemDownloadAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Defaults kept when the launch intent lacks the matching extras.
     */
    private String downloadUrl = "";
    private String downloadName = "无";

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity Context
     * such as an application or service context.
     */
    public static void start(Context from, String url, String name) {
        Intent intent = new Intent(from, DownloadMgrActivity.class);
        intent.putExtra("DOWNLOAD_NAME", name);
        intent.putExtra("DOWNLOAD_URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle extra, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(extra, data, fromOnNewIntent);
        if (extra != null) {
            // The defaulted getString keeps the current field value when a key is missing.
            downloadUrl = extra.getString("DOWNLOAD_URL", downloadUrl);
            downloadName = extra.getString("DOWNLOAD_NAME", downloadName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_download_mgr;
    }

    @Override
    public void initViews() {
        setTitle("下载管理");

        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting in onStart means each return to the screen requests a fresh task snapshot.
        EventBusHelper.post(new DownloadRequestEvent());
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        recyclerView.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.PinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int position) {
                // Safe ordering only because adapter is assigned later in this same method, before
                // any header can be tapped.
                adapter.switchExpand(position);
                // header点击后回到屏幕顶端
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        adapter = new GroupedCourseItemDownloadAdapter();
        recyclerView.setAdapter(adapter);

        // Swipe-to-delete is attached after the adapter is set, operating on that adapter.
        SwipeDeleteCallback.attachTo(recyclerView, adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycles every row, which takes the download rows off the event bus
        recyclerView.setAdapter(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTasks(DownloadTasksEvent event) {
        // Each event fully replaces the adapter contents; nothing is merged with the previous
        // list.
        List<ExpandableGroup<String, DownloadItem>> groups = buildGroups(event.getTasks());
        adapter.setData(groups);
    }

    // key 0 holds finished tasks, key 1 tasks still downloading
    private List<ExpandableGroup<String, DownloadItem>> buildGroups(SparseArray<List<DownloadItem>> tasks) {
        // Finished tasks form the first group and downloading tasks the second, both expanded; a
        // key missing from the SparseArray yields null children.
        ExpandableGroup<String, DownloadItem> completeGroup = new ExpandableGroup<>();
        completeGroup.setHeader("下载完成");
        completeGroup.setChildren(tasks.get(0));
        completeGroup.setExpanded(true);

        ExpandableGroup<String, DownloadItem> downloadingGroup = new ExpandableGroup<>();
        downloadingGroup.setHeader("下载中");
        downloadingGroup.setChildren(tasks.get(1));
        downloadingGroup.setExpanded(true);

        List<ExpandableGroup<String, DownloadItem>> groups = new ArrayList<>();
        groups.add(completeGroup);
        groups.add(downloadingGroup);
        return groups;
    }
}
