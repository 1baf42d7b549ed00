/*
 * Records one AMR-NB voice clip at a time from the microphone into a new file under the app's
 * voice folder. startRecording creates the file and the MediaRecorder. stopRecording then releases
 * the recorder and returns seconds, 0 or FILE_INVALID, or cancelRecording releases it and deletes
 * the file. The recorder, file and start time are shared by these calls, and starting again while
 * a recorder is open cancels the earlier take first.
 */
package com.ralbelio.duugeandroid.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/**
 * 用 MediaRecorder 录一段 AMR 语音
 */
public class AudioRecorder {
    /**
     * stopRecording 的结果：没有录到文件（多半是没有录音权限）
     */
    public static final int FILE_INVALID = 401;

    /**
     * Non-null only from a successful start until the stop or cancel that releases it.
     */
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    /**
     * Read by isRecording; set to true only after start() has succeeded.
     */
    private boolean recording = false;

    /**
     * @param micLevelHandler 调用方都传 null：不报告音量
     */
    public AudioRecorder(Handler micLevelHandler) {
    }

    public void startRecording(Context context) {
        // A leftover recorder means an unfinished take; cancelling releases it and deletes its
        // file.
        if (recorder != null) {
            cancelRecording();
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        File baseDir = context.getExternalFilesDir(null);
        File dir = new File(baseDir != null ? baseDir : context.getFilesDir(), "voice");
        dir.mkdirs();
        // A time-based name gives each take its own file.
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // 没有录音权限或麦克风被占用：放弃这次录音，stopRecording 会报告 FILE_INVALID
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            file.delete();
            recording = false;
            return;
        }
        recording = true;
        // Taken only after start() succeeded, so the measured duration leaves out setup time.
        startTime = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 停止录音，返回录音秒数；太短时为 0；没有录到文件（录音没能开始，多半是没有录音权限）时为
     * FILE_INVALID（401）
     */
    public int stopRecording() {
        recording = false;
        if (recorder == null) {
            // With no recorder, the result depends on the file. Before any take, file is null and
            // the result is 0. After a failed start or a cancel, the file has been deleted and the
            // result is FILE_INVALID. On a second stop after a kept take, the file exists and the
            // result is 0.
            return file == null || file.exists() ? 0 : FILE_INVALID;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // start() 之后马上 stop() 会抛异常：还没有录到任何声音，按太短处理
            stopped = false;
        }
        // The recorder is released on both paths, which frees the microphone before the file is
        // checked.
        recorder.release();
        recorder = null;
        if (!stopped) {
            file.delete();
            return 0;
        }
        // A stop that succeeded but left a missing or empty file is reported the same way as a
        // failed start.
        if (!file.isFile() || file.length() == 0) {
            file.delete();
            return FILE_INVALID;
        }
        // Whole seconds, rounded down: 1.9 s gives 1, and anything under a second gives 0, the
        // too-short result.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        // Empty string, not null, before the first take; after a failed or cancelled take it still
        // names the deleted file.
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * 停止并丢掉这次录音
     */
    public void cancelRecording() {
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        // Deletes the partial file so that a cancelled take leaves nothing behind.
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
