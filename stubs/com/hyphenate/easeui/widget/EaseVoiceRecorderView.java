/*
 * Stand-in for the EaseUI kit's voice recorder, which stands in for the microphone: it records
 * nothing. Holding the speak button and letting go yields an empty voice file and the seconds it
 * was held, at least one.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorderView extends TextView {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("手指上滑, 取消发送");
        setVisibility(INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTime = event.getEventTime();
            setVisibility(VISIBLE);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setVisibility(INVISIBLE);
            File file = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
            try {
                file.createNewFile();
            } catch (IOException e) {
                return false;
            }
            int seconds = (int) Math.max(1, (event.getEventTime() - startTime) / 1000);
            callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        }
        return true;
    }
}
