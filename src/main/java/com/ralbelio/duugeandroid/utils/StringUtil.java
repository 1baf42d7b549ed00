package com.ralbelio.duugeandroid.utils;

public class StringUtil {
    /**
     * The voice payload of a chat message: the recorded file as Base64, or "" when it cannot be read.
     */
    public static String getVoiceStr(String voiceFile) {
        return FileUtil.encodeToBase64(voiceFile);
    }
}
