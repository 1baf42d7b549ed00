/*
 * Plays voice files through one shared MediaPlayer held by a lazily made singleton. play stops
 * whatever is playing, prepares the new file synchronously and starts it. stop resets the player
 * and gives the stored listener one onCompletion call. It runs when called directly, when a new
 * clip starts, and when a clip ends on its own.
 */
package com.ralbelio.duugeandroid.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放语音消息，全应用只有一个播放器：开始新的播放或停止时，上一段的完成回调会被调用
 */
public class VoicePlayer {
    private static VoicePlayer instance;

    /**
     * Created with the singleton and never released; reset returns it to idle between clips.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String playingFile;
    private MediaPlayer.OnCompletionListener completionListener;

    private VoicePlayer() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A natural end also goes through stop, so the caller's listener runs once and the
                // player is reset, ready for the next setDataSource.
                stop();
            }
        });
    }

    /**
     * The context argument is not used.
     */
    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 正在播放的文件，停止后仍是最后播放的那个（点同一条语音即停止而不重播）；从未播放时为 null
     */
    public String getPlayingFile() {
        return playingFile;
    }

    public void play(String filePath, MediaPlayer.OnCompletionListener listener) {
        // Stopping first fires the previous clip's listener before the new one is stored.
        if (mediaPlayer.isPlaying()) {
            stop();
        }
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the new listener is not stored and is never called, and playingFile still
            // names the last clip that did play.
            mediaPlayer.reset();
            return;
        }
        playingFile = filePath;
        completionListener = listener;
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        // The listener is cleared before the call, so one that calls play or stop cannot receive
        // onCompletion twice.
        MediaPlayer.OnCompletionListener listener = completionListener;
        completionListener = null;
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }
}
