/*
 * Shows download items grouped under String headers. The inherited mIndexMap turns a flat adapter
 * position into a group index and a child index within mDataList. Tapping a header row flips its
 * group's expanded flag and refreshes the whole list. Child rows show either a finished layout or
 * an in-progress layout with size, percent, speed and a play or pause icon. Each bound child
 * holder is registered with the event bus, so DownloadItemEvent can rebind it live; it is
 * unregistered when recycled. Swiping a child row posts a CancelTaskEvent for its item.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.DownloadItemEvent;
import com.ralbelio.duugeandroid.event.CancelTaskEvent;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.download.Md5Util;
import com.ralbelio.duugeandroid.model.DownloadItem;
import com.ralbelio.duugeandroid.ui.pinnedheader.expand.ExpandableGroup;
import com.ralbelio.duugeandroid.ui.pinnedheader.expand.RecyclerExpandBaseAdapter;
import com.ralbelio.duugeandroid.ui.service.DownloadService;
import com.ralbelio.duugeandroid.ui.view.ItemTouchCallback;
import com.liulishuo.okdownload.core.Util;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupedCourseItemDownloadAdapter extends RecyclerExpandBaseAdapter<String, DownloadItem, RecyclerView.ViewHolder>
        implements ItemTouchCallback {

    /**
     * The position is a flat adapter position and may point at a header or a child. A full refresh
     * follows because expanding or collapsing a group changes how many rows come after it.
     */
    public void switchExpand(int position) {
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        ExpandableGroup<String, DownloadItem> group = mDataList.get(groupIndex);
        group.setExpanded(!group.isExpanded());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Only VIEW_TYPE_ITEM_TITLE creates a header; every other view type is built as a download
        // row.
        if (viewType == VIEW_TYPE_ITEM_TITLE) {
            View view = inflater.inflate(TitleItemHolder.resId, parent, false);
            viewHolder = new TitleItemHolder(view);
            // The listener is set once, when the holder is created. It reads the group from the
            // item view's tag, which onBindViewHolder sets, so it always acts on the group most
            // recently bound to this holder.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ALL")
                @Override
                public void onClick(View v) {
                    ExpandableGroup group = (ExpandableGroup) v.getTag();
                    group.setExpanded(!group.isExpanded());
                    notifyDataSetChanged();
                }
            });
        } else {
            View view = inflater.inflate(DownloadMixHolder.resId, parent, false);
            viewHolder = new DownloadMixHolder(view);
        }
        return viewHolder;
    }


    @SuppressWarnings("ALL")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleItemHolder) {
            TitleItemHolder itemHolder = (TitleItemHolder) holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            ExpandableGroup<String, DownloadItem> group = mDataList.get(groupIndex);
            // This tag is what the header click listener reads to find its group.
            itemHolder.itemView.setTag(group);
            String section = group.getHeader();
            itemHolder.title.setText(section);
        } else if (holder instanceof DownloadMixHolder) {
            DownloadMixHolder mixHolder = (DownloadMixHolder) holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            // Both indexes come from the same mIndexMap entry. For example, the third child of the
            // second group resolves to getChildren().get(2) of mDataList.get(1).
            DownloadItem childItem = mDataList.get(groupIndex).getChildren().get(childIndex);
            mixHolder.itemView.setTag(childItem);
            mixHolder.bind(childItem);

            // The holder is registered on each bind and unregistered only in onViewRecycled, so it
            // receives progress events while it holds an item.
            EventBusHelper.register(holder);
        }
    }

    @SuppressWarnings("ALL")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DownloadMixHolder)
            EventBusHelper.unregister(holder);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        // Only download rows react to a swipe; swipes on header rows are ignored. The removal is
        // announced at the holder's current position, and the holder's item is carried in the
        // cancel event.
        if (viewHolder instanceof DownloadMixHolder) {
            DownloadMixHolder holder = (DownloadMixHolder)viewHolder;
            notifyItemRemoved(viewHolder.getAdapterPosition());
            EventBusHelper.post(new CancelTaskEvent(holder.item));
        }
    }


    public static class TitleItemHolder extends RecyclerView.ViewHolder {

        public static final int resId = R.layout.item_download_task_title;

        @BindView(R.id.item_download_task_title)
        TextView title;

        public TitleItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DownloadMixHolder extends RecyclerView.ViewHolder {

        public static final int resId = R.layout.item_download_mix;

        /**
         * The item currently shown. bind replaces it, and so does a progress event for the same
         * file.
         */
        private DownloadItem item;

        @BindView(R.id.item_download_mix_downloaded)
        ViewGroup downloadedLayout;
        @BindView(R.id.item_downloaded_course_item_name)
        TextView downloadedNameTv;
        @BindView(R.id.item_downloaded_course_item_size)
        TextView downloadedSizeTv;

        @BindView(R.id.item_download_mix_downloading)
        ViewGroup downloadingLayout;
        @BindView(R.id.item_downloading_course_item_name)
        TextView downloadingNameTv;
        @BindView(R.id.item_downloading_course_item_progress)
        ProgressBar downloadingProgressBar;
        @BindView(R.id.item_downloading_course_item_state_iv)
        ImageView downloadingStateIv;
        @BindView(R.id.item_downloading_course_item_size)
        TextView downloadingSizeTv;
        @BindView(R.id.item_downloading_course_item_state_tv)
        TextView downloadingStateTv;

        public DownloadMixHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The event arrives on the main thread, so views can be updated directly. Every registered
         * holder receives every event, and only the holder whose item has the same file name
         * rebinds.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onDownloadProgressEvent(DownloadItemEvent event) {
            DownloadItem item = event.getItem();
            if (item.getFileName().equals(this.item.getFileName())) {
                this.item = item;
                bind(this.item);
            }
        }

        @OnClick(R.id.item_downloading_course_item_state_iv)
        public void onPlayOrPause(ImageView view) {
            // When the task is running this acts as pause, by cancelling the item's task.
            // Otherwise it restarts the download through DownloadService with the item's url and
            // download name.
            boolean isDownloading = Md5Util.TaskManager.isDownloading(item);
            if (isDownloading) {
                item.getTask().cancel();
            } else {
                DownloadService.start(view.getContext(), item.getUrl(), item.getDownloadName(), false);
            }
        }

        public void bind(DownloadItem item) {
            this.item = item;
            // Completed items show only the finished layout, with the name and total size.
            if (this.item.getCompleted()) {
                downloadingLayout.setVisibility(View.GONE);
                downloadedLayout.setVisibility(View.VISIBLE);
                downloadedNameTv.setText(this.item.getDownloadName());

                String totalSize = Util.humanReadableBytes(this.item.getTotalSize(), true);
                downloadedSizeTv.setText(totalSize);
            } else {
                downloadingLayout.setVisibility(View.VISIBLE);
                downloadedLayout.setVisibility(View.GONE);
                downloadingNameTv.setText(this.item.getDownloadName());

                // Worked example: 512 bytes done of 2048 gives 25.0. The progress bar gets 25,
                // since the cast truncates (33.9 would become 33). The size text ends with
                // "(25.00%)".
                float percent = this.item.getCurSize() * 100.0F / this.item.getTotalSize();
                String curSize = Util.humanReadableBytes(this.item.getCurSize(), true);
                String totalSize = Util.humanReadableBytes(this.item.getTotalSize(), true);
                downloadingProgressBar.setProgress((int)percent);
                downloadingSizeTv.setText(String.format(Locale.getDefault(), "%s/%s(%.2f%%)", curSize, totalSize, percent));

                // The icon shows the available action: the pause icon with the current speed while
                // downloading, or the play icon with a fixed paused label otherwise.
                boolean isDownloading = Md5Util.TaskManager.isDownloading(item);
                if (isDownloading) {
                    downloadingStateIv.setImageResource(R.mipmap.menu_pause);
                    downloadingStateTv.setText(this.item.getCurSpeed());
                } else {
                    downloadingStateIv.setImageResource(R.mipmap.menu_play);
                    downloadingStateTv.setText("已暂停");
                }
            }
        }
    }
}
