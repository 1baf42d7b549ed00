package com.ralbelio.duugeandroid.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class StringUtil {
    /**
     * The voice payload of a chat message: the recorded file as Base64, or "" when it cannot be read.
     */
    public static String getVoiceStr(String voiceFile) {
        File file = new File(voiceFile);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
