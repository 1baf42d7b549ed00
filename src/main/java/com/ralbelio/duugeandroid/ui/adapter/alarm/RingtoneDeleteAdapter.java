/*
 * Lists alarms as SystemRing rows in a swipe layout, each showing time, title, repeat label and an
 * on/off switch. addAll appends a page and removeIndex removes one row. A delete tap passes the
 * alarm's id and row position to OnDeleteClickListener. A switch toggle calls enableAlarm or
 * disableAlarm on ApiClient's API for that id. When the reply's msg equals "success", the switch
 * is set to the requested state; otherwise the row is bound again with the state it had.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.SystemRing;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import qdx.swipemenucontainer.SwipeMenuLayout;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RingtoneDeleteAdapter extends RecyclerView.Adapter<RingtoneDeleteAdapter.MyViewHolder> {


    /**
     * Current alarms in display order; it changes only through addAll, removeIndex and clear.
     */
    private List<SystemRing> mList = new ArrayList<>();
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.onDeleteClickListener = deleteClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_manager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SystemRing ring = mList.get(position);
        // Needs at least 16 characters or substring throws. For a value laid out as yyyy-MM-dd
        // HH:mm:ss, indexes 11 to 15 give HH:mm.
        holder.mTime.setText(ring.getAlarmTime().substring(11, 16));
        holder.mName.setText(ring.getTitle());

        int cycle = ring.getCycle();

        // 0 shows "only once", 1 shows "every day", and every other value falls through to "every
        // week".
        if(cycle == 0) {
            holder.mDayCycler.setText("仅一次");
        } else if (cycle == 1) {
            holder.mDayCycler.setText("每天");
        } else {
            holder.mDayCycler.setText("每周");
        }

        // detach the listener of a previously bound item so restoring the state sends no request
        holder.mSwitch.setOnCheckedChangeListener(null);
        // Status 0 turns the switch on; any other status turns it off.
        if (ring.getStatus() == 0) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }

        // The listener captures the position of this bind; removeIndex rebinds the rows after a
        // removal so later taps see updated positions.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // The row is not removed here; the list changes only when removeIndex is
                    // called.
                    onDeleteClickListener.onDelete(ring.getId(), position);
                }
                holder.mSwipeLayout.collapseSmooth();
            }
        });

        // Runs only for toggles after this bind, and sends the request for the state the user just
        // chose.
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ApiClient.getRxApi().enableAlarm(ring.getId())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseResp>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show("打开闹钟失败");
                                    notifyDataSetChanged(); // the rebind puts the switch back
                                }

                                @Override
                                public void onNext(BaseResp baseResp) {
                                    if (TextUtils.equals(baseResp.getMsg(), "success")) {
                                        // The switch already shows this state, and CompoundButton
                                        // notifies only on a real change, so this call starts no
                                        // second request.
                                        holder.mSwitch.setChecked(true);
                                        // the row keeps the confirmed state for the next bind
                                        ring.setStatus(0);
                                        Log.d("AlarmDebug", "我打开了了");
                                    } else {
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                } else {
                    ApiClient.getRxApi().disableAlarm(ring.getId())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseResp>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show("关闭闹钟失败");
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onNext(BaseResp baseResp) {
                                    // Same as the enable reply: a "success" reply confirms the off
                                    // state, and no request follows.
                                    if (TextUtils.equals(baseResp.getMsg(), "success")) {
                                        holder.mSwitch.setChecked(false);
                                        ring.setStatus(1);
                                        Log.d("AlarmDebug", "我关闭了");
                                    } else {
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give mList.size().
        return mList.size() == 0? 0 : mList.size();
    }

    /**
     * Example: with 5 alarms, removing index 1 leaves 4, and rows from index 1 on are rebound with
     * their new positions. An index outside the list throws.
     */
    public void removeIndex(int index) {
        mList.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, mList.size());
    }

    /**
     * Removes the row of the alarm {@code id}, where it is now; none if the list no longer has it.
     */
    public void removeId(String id) {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getId(), id)) {
                removeIndex(i);
                return;
            }
        }
    }

    /**
     * Appends a page (clear empties the list first) and redraws every row; a null list throws.
     */
    public void addAll(List<SystemRing> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the RecyclerView keeps its rows until the caller
     * triggers a refresh.
     */
    public void clear() {
        mList.clear();
    }

    public interface OnDeleteClickListener {
        /**
         * Receives the alarm's id and the row position that was current at bind time.
         */
        void onDelete(String id, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipelayout)
        SwipeMenuLayout mSwipeLayout;
        @BindView(R.id.item_clock_manager_time)
        TextView mTime;
        @BindView(R.id.item_clock_manager_name)
        TextView mName;
        @BindView(R.id.item_clock_manager_day)
        TextView mDayCycler;
        @BindView(R.id.btn_delete)
        Button mBtnDelete;
        @BindView(R.id.btn_cancel)
        Button mBtnCancel;
        @BindView(R.id.item_clock_manager_switch)
        Switch mSwitch;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
