package com.ralbelio.duugeandroid.ui.dialog;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class RecordAudioDialogFragment_ViewBinding implements Unbinder {
  private RecordAudioDialogFragment target;

  private View fabView;

  private View closeView;

  public RecordAudioDialogFragment_ViewBinding(final RecordAudioDialogFragment target, View source) {
    this.target = target;

    target.mChronometerTime = Utils.findRequiredViewAsType(source, R.id.record_audio_chronometer_time, "field 'mChronometerTime'", Chronometer.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClickRecord'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClickRecord(v);
        }
    });

    view = Utils.findRequiredView(source, R.id.record_audio_ib_close, "field 'mRecordAudioIb' and method 'onCloseDialog'");
    target.mRecordAudioIb = Utils.castView(view, R.id.record_audio_ib_close, "field 'mRecordAudioIb'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDialog(v);
      }
    });
  }


  @Override
  public void unbind() {
    RecordAudioDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChronometerTime = null;
    target.mTimeTv = null;
    target.mFab = null;
    target.mRecordAudioIb = null;


    fabView.setOnClickListener(null);
    fabView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
