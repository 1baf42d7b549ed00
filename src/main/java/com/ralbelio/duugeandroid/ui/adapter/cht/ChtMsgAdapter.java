/*
 * Renders a chat conversation in which row 0 gets the receive layout. Other rows take the base
 * adapter's view type, which selects the sent layout unless it equals TYPE_RECEIVE. Sent rows show
 * text, an expression image and a voice bubble, and each is hidden when its value is empty.
 * Tapping a bubble toggles playback through the VoicePlayer from getInstance, while the holder
 * swaps its speaker icon between an animation and a still image.
 */
package com.ralbelio.duugeandroid.ui.adapter.cht;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.ChtMsg;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.voice.VoicePlayer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class ChtMsgAdapter extends BaseAdapter<BaseViewHolder<ChtMsg>, ChtMsg> {

    public static final int TYPE_RECEIVE = 10;

    @Override
    public BaseViewHolder<ChtMsg> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        BaseViewHolder<ChtMsg> chtMsgViewHolder;
        if (viewType == TYPE_RECEIVE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(ChtMsgReceiveHolder.resId, parent, false);
            chtMsgViewHolder = new ChtMsgReceiveHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(ChtMsgHolder.resId, parent, false);
            chtMsgViewHolder = new ChtMsgHolder(itemView);
        }
        return chtMsgViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is forced to the receive type; position 3, for example, returns whatever
        // the base adapter gives.
        return position == 0 ? TYPE_RECEIVE : super.getItemViewType(position);
    }

    public static class ChtMsgHolder extends BaseViewHolder<ChtMsg> {
        public static final int resId = R.layout.item_cht_msg;
        @BindView(R.id.item_cht_msg_expression_iv) SimpleDraweeView expressionIv;
        @BindView(R.id.item_cht_msg_cover_iv) SimpleDraweeView coverIv;
        @BindView(R.id.item_cht_msg_tv) TextView contentTv;
        @BindView(R.id.item_cht_voice_ll) LinearLayout voiceRl;
        @BindView(R.id.tv_length) TextView voiceLengthTv;
        @BindView(R.id.iv_voice) ImageView voiceImageView;
        @BindView(R.id.bubble) RelativeLayout bubbleRl;
        private ChtMsg chtMsg;
        /**
         * Assigned only when a bound message has a voice file, so it may still be null, which the
         * detach handler checks for.
         */
        private VoicePlayer voicePlayer;
        private AnimationDrawable voiceAnimation = null;

        public ChtMsgHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBind(final ChtMsg chtMsg) {

            if (chtMsg != null) {
                this.chtMsg = chtMsg;
                // Each optional part is explicitly shown or hidden on every bind, because holders
                // are reused for different messages.
                if (TextUtils.isEmpty(chtMsg.getMsgContent())) {
                    contentTv.setVisibility(View.GONE);
                } else {
                    contentTv.setVisibility(View.VISIBLE);
                    contentTv.setText(chtMsg.getMsgContent());
                }
                coverIv.setImageURI(chtMsg.getCoverUri());
                if (TextUtils.isEmpty(chtMsg.getExpressionUri())) {
                    expressionIv.setVisibility(View.GONE);
                } else {
                    expressionIv.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(expressionIv, chtMsg.getExpressionUri());
                }

                if (TextUtils.isEmpty(chtMsg.getVoiceFile())) {
                    voiceRl.setVisibility(View.GONE);
                } else {
                    voiceRl.setVisibility(View.VISIBLE);
                    // The length is followed by a double-quote mark, so a length of 12 shows as
                    // 12".
                    voiceLengthTv.setText(chtMsg.getVoiceLength() + "\"");
                    voicePlayer = VoicePlayer.getInstance(itemView.getContext());
                    // The listener is installed only for voice messages, and it reads the holder's
                    // chtMsg field at tap time rather than this parameter.
                    bubbleRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickBubble();
                        }
                    });
                }
            }
        }

        /**
         * Acts as a toggle. A tap while audio plays stops it and resets this row's icon. If the
         * playing file was this message's own, the tap ends there; otherwise it goes on to play
         * this message.
         */
        private void onClickBubble() {
            String filePath = chtMsg.getVoiceFile();
            if (voicePlayer.isPlaying()) {
                // 停止播放
                voicePlayer.stop();
                stopVoicePlayAnimation();
                if (filePath.equals(voicePlayer.getPlayingFile())) {
                    return;
                }
            }
            String fullName = chtMsg.getVoiceFile();
            File file = new File(fullName);
            // 播放
            if (file.exists() && file.isFile()) {
                playVoice(fullName);
                startVoicePlayAnimation();
            }
        }

        private void playVoice(String filePath) {
            // The completion listener returns the icon to its still image when the clip ends on
            // its own.
            voicePlayer.play(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopVoicePlayAnimation();
                }
            });
        }

        public void startVoicePlayAnimation() {
            voiceImageView.setImageResource(R.drawable.voice_to_icon);
            // The cast relies on voice_to_icon being an animation drawable, and setting the
            // resource first is what makes getDrawable return it.
            voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
            voiceAnimation.start();
        }

        public void stopVoicePlayAnimation() {
            // The null check covers calls made before this holder ever started the animation, and
            // the still icon is set either way.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            voiceImageView.setImageResource(R.drawable.ease_chatto_voice_playing);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            super.onViewDetachedFromWindow(v);
            // Detaching the row stops any playback so audio does not outlive the visible row; the
            // icon is not reset here.
            if (voicePlayer != null && voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        }
    }

    /**
     * Fills only the cover and expression images, with no text or voice parts, and loads the
     * expression with setImageURI.
     */
    public static class ChtMsgReceiveHolder extends BaseViewHolder<ChtMsg> {
        public static final int resId = R.layout.item_cht_msg_receive;
        @BindView(R.id.item_cht_msg_expression_iv) SimpleDraweeView expressionIv;
        @BindView(R.id.item_cht_msg_cover_iv) SimpleDraweeView coverIv;


        public ChtMsgReceiveHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ChtMsg msg) {

            if (msg != null) {
                coverIv.setImageURI(msg.getCoverUri());
                expressionIv.setImageURI(msg.getExpressionUri());
            }
        }
    }
}
