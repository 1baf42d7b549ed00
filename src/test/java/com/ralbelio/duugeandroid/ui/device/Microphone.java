package com.ralbelio.duugeandroid.ui.device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's microphone under Robolectric's MediaRecorder: as on a phone, the audio source fails
 * without the record permission, the output file is made when the recorder is prepared and holds
 * what the microphone heard once it stops.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private static byte[] heard = new byte[0];

    /** What the microphone hears during the next recording. */
    static void hears(byte[] sound) {
        heard = sound;
    }

    @Implementation
    @Override
    protected void setAudioSource(int source) {
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("setAudioSource failed.");
        }
        super.setAudioSource(source);
    }

    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        write(new byte[0]);
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        write(heard);
    }

    private void write(byte[] data) {
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
