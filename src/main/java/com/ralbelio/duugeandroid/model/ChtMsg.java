/*
 * Models one chat message that can be plain text, an animated expression or a voice clip, along
 * with the direction it travels. getType does not read a stored kind; it works the kind out on
 * each call from which string fields are non-empty. getVoice uses that kind to pick the text it
 * returns, and for voice messages it returns the voice file in Base64. Every constructor path
 * leaves the string fields non-null, which getType relies on when it calls length().
 */
package com.ralbelio.duugeandroid.model;

import com.ralbelio.duugeandroid.utils.FileUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChtMsg extends BaseModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Direction codes: receive is 1, and DIRECTION_SEND is 0 because it is never assigned. The
     * defaulting constructor uses send.
     */
    public static int DIRECTION_RECEIVE = 1;
    public static int DIRECTION_SEND;
    /**
     * Kind codes that getType returns: text is 0 because it is never assigned, voice is 1 and
     * expression is 2.
     */
    public static int TYPE_ANIM = 2;
    public static int TYPE_TEXT;
    public static int TYPE_VOICE = 1;
    private String coverUri;
    private int direction;
    private String expressionName;
    private String expressionUri;
    private String msgContent;
    private int type;
    private String voice;
    private String voiceFile;
    private int voiceLength;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getCoverUri() {
        return this.coverUri;
    }

    public final void setCoverUri(String coverUri) {
        Intrinsics.checkParameterIsNotNull(coverUri, "<set-?>");
        this.coverUri = coverUri;
    }

    public final String getExpressionUri() {
        return this.expressionUri;
    }

    public final void setExpressionUri(String expressionUri) {
        Intrinsics.checkParameterIsNotNull(expressionUri, "<set-?>");
        this.expressionUri = expressionUri;
    }

    public final String getExpressionName() {
        return this.expressionName;
    }

    public final void setExpressionName(String expressionName) {
        Intrinsics.checkParameterIsNotNull(expressionName, "<set-?>");
        this.expressionName = expressionName;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final void setMsgContent(String msgContent) {
        Intrinsics.checkParameterIsNotNull(msgContent, "<set-?>");
        this.msgContent = msgContent;
    }

    public final String getVoiceFile() {
        return this.voiceFile;
    }

    public final void setVoiceFile(String voiceFile) {
        Intrinsics.checkParameterIsNotNull(voiceFile, "<set-?>");
        this.voiceFile = voiceFile;
    }

    public final int getVoiceLength() {
        return this.voiceLength;
    }

    public final void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public ChtMsg(String coverUri, String expressionUri, String expressionName, String msgContent, String voiceFile, int voiceLength, int direction) {
        Intrinsics.checkParameterIsNotNull(coverUri, "coverUri");
        Intrinsics.checkParameterIsNotNull(expressionUri, "expressionUri");
        Intrinsics.checkParameterIsNotNull(expressionName, "expressionName");
        Intrinsics.checkParameterIsNotNull(msgContent, "msgContent");
        Intrinsics.checkParameterIsNotNull(voiceFile, "voiceFile");
        this.coverUri = coverUri;
        this.expressionUri = expressionUri;
        this.expressionName = expressionName;
        this.msgContent = msgContent;
        this.voiceFile = voiceFile;
        this.voiceLength = voiceLength;
        this.direction = direction;
        // type and voice are not constructor parameters; they always start as TYPE_TEXT and an
        // empty string.
        this.type = TYPE_TEXT;
        this.voice = "";
    }

    // Bits set in mask select the default for the matching parameter.
    public ChtMsg(String coverUri, String expressionUri, String expressionName, String msgContent, String voiceFile, int voiceLength, int direction, int mask, DefaultConstructorMarker marker) {
        // Each of the seven bits, 1 through 64, swaps one argument for its default in parameter
        // order. For example, mask 9 (1+8) empties coverUri and msgContent and keeps the rest.
        this((mask & 1) != 0 ? "" : coverUri,
                (mask & 2) != 0 ? "" : expressionUri,
                (mask & 4) != 0 ? "" : expressionName,
                (mask & 8) != 0 ? "" : msgContent,
                (mask & 16) != 0 ? "" : voiceFile,
                (mask & 32) != 0 ? 0 : voiceLength,
                (mask & 64) != 0 ? DIRECTION_SEND : direction);
    }

    public ChtMsg() {
        // Mask 127 sets all seven bits, so the result is an empty text message with voiceLength 0
        // and direction DIRECTION_SEND.
        this(null, null, null, null, null, 0, 0, 127, null);
    }

    public final int getDirection() {
        return this.direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final void setType(int type) {
        this.type = type;
    }

    // A voice file wins over an expression; otherwise the message is plain text.
    public final int getType() {
        // Each (length() == 0 ? 1 : 0) == 0 test is true for a non-empty string. Trace: voiceFile
        // "a.amr" gives TYPE_VOICE whatever expressionUri holds. voiceFile "" with expressionUri
        // "e" gives TYPE_ANIM. Both empty gives TYPE_TEXT.
        return (this.voiceFile.length() == 0 ? 1 : 0) == 0 ? TYPE_VOICE : (this.expressionUri.length() == 0 ? 1 : 0) == 0 ? TYPE_ANIM : TYPE_TEXT;
    }

    public final void setVoice(String voice) {
        Intrinsics.checkParameterIsNotNull(voice, "<set-?>");
        this.voice = voice;
    }

    public final String getVoice() {
        String voiceText;
        // The kind is computed once so that all the branches below test the same result.
        int type = getType();
        if (type == TYPE_TEXT) {
            voiceText = this.msgContent;
        } else if (type == TYPE_ANIM) {
            voiceText = this.expressionName;
        } else if (type == TYPE_VOICE) {
            // For voice messages the file's Base64 text is returned as the content. The next check
            // throws IllegalStateException if the encoder returns null.
            voiceText = FileUtil.encodeToBase64(this.voiceFile);
            Intrinsics.checkExpressionValueIsNotNull(voiceText, "FileUtil.encodeToBase64(voiceFile)");
        } else {
            voiceText = "";
        }
        return voiceText;
    }
}
