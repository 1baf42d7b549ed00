/*
 * Shows one flat list that mixes Title headers and SystemRing rows under PinnedHeaderAdapter, and
 * pins the Title entries. Callers fill the list through append. getItemViewType sorts each
 * position by its object's class, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. A row shows the ring's name and shows the hook only at the position
 * stored by setSelectedPosition. A row click hands position, url, code and name to
 * OnItemClickListener. A header's add button calls OnAddClickListener.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.SystemRing;
import com.ralbelio.duugeandroid.model.Title;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.ui.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseRingtoneAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder>{

    /**
     * Header type; every Title entry gets it.
     */
    public static final int VIEW_TYPE_ITEM_TITLE = 0;
    /**
     * Every non-Title entry gets this type, even objects that are not SystemRing.
     */
    private static final int VIEW_TYPE_ITEM_CONTENT = 1;
    /**
     * Mixed list of Title and SystemRing objects, kept in display order; it only grows through
     * append.
     */
    private List<Object> mDataList = new ArrayList<>();

    private OnItemClickListener onmItemClickListener;
    private OnAddClickListener onmAddClickListener;

    /**
     * Starts at 1, so the entry at position 1 shows the hook until setSelectedPosition changes it.
     */
    private int selectedPosition = 1;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onmAddClickListener = onAddClickListener;
    }

    public void setOnmItemClickListener(OnItemClickListener onmItemClickListener) {
        this.onmItemClickListener = onmItemClickListener;
    }

    /**
     * Adds to the end and keeps the existing entries, then redraws the whole list; a null list
     * throws from addAll.
     */
    public void append(List<Object> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // The position must be inside the list, or get throws IndexOutOfBoundsException.
        return mDataList.get(position) instanceof Title;
    }

    @Override
    public int getItemViewType(int position) {
        return isPinnedPosition(position)? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    /**
     * Only stores the position and does not notify; the hook moves only after the caller triggers
     * a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return (viewType == VIEW_TYPE_ITEM_TITLE)? new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(TitleHolder.resId, parent, false))
                : new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(ContentHolder.resId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Object data = mDataList.get(position);
        // The holder class and the data class are checked separately; on a mismatch nothing is
        // bound and the view keeps what it last showed.
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            if (data instanceof Title) {
                titleHolder.onBind((Title) data);
            }
        } else {
            if (data instanceof SystemRing) {
                final ContentHolder contentHolder = (ContentHolder) holder;
                final SystemRing ringtone = (SystemRing) data;
                contentHolder.mNameTv.setText(ringtone.getName());

                // INVISIBLE keeps the hook's space, so names stay aligned whether a row is
                // selected or not.
                if (position == selectedPosition) {
                    contentHolder.mIvHook.setVisibility(View.VISIBLE);
                } else {
                    contentHolder.mIvHook.setVisibility(View.INVISIBLE);
                }

                // A new listener is set on every bind and captures the position of this bind;
                // notifyDataSetChanged in append rebinds rows so the captured value is refreshed.
                contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onmItemClickListener != null) {
                            // Nothing is reported while no listener is set.
                            onmItemClickListener.onItemClick(position, ringtone.getUrl(), ringtone.getCode(), ringtone.getName());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null? 0 : mDataList.size();
    }

    /**
     * onBind is left empty; the name and hook are set by the adapter's onBindViewHolder instead.
     */
    class ContentHolder extends BaseViewHolder<SystemRing> {

        public static final int resId = R.layout.item_textview;

        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.iv_hook)
        ImageView mIvHook;

        public ContentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(SystemRing item) {

        }
    }


    /**
     * Header holder; its add button forwards to the adapter's OnAddClickListener.
     */
    class TitleHolder extends BaseViewHolder<Title> {

        public static final int resId = R.layout.adapter_item_chooseringtone_title;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.ib_add_customring)
        ImageView mAddRingtone;

        public TitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Title item) {
            // Only type 1 headers show the add button; any other value uses GONE, so the button
            // takes no space.
            if (item.getType() == 1) {
                mAddRingtone.setVisibility(View.VISIBLE);
            } else {
                mAddRingtone.setVisibility(View.GONE);
            }
            titleTv.setText(item.getTitle());
        }

        /**
         * Does nothing while no add listener is set.
         */
        @OnClick(R.id.ib_add_customring)
        public void onAddVoiceDialog(View view) {
            if (onmAddClickListener != null) {
                onmAddClickListener.onAddClick();
            }
        }

    }

    /**
     * Receives the clicked position and that ring's url, code and name.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String url, String code, String name);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
