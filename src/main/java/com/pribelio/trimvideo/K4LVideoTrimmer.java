package com.pribelio.trimvideo;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.pribelio.laazyvidsplit.EditorUtils;
import com.pribelio.laazyvidsplit.R;

/**
 * Shows a video and lets the user pick a trim range in whole seconds with two bars, one for the
 * start and one for the end. Each change writes the range into EditorUtils.
 */
public class K4LVideoTrimmer extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final VideoView videoView;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView infoView;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
        videoView = findViewById(R.id.video_loader);
        startBar = findViewById(R.id.trim_start);
        endBar = findViewById(R.id.trim_end);
        infoView = findViewById(R.id.video_info);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
    }

    // Bounds both bars to the video's length; the end bar starts at the end of the video.
    public void setMaxDuration(float maxDuration) {
        startBar.setMax((int) maxDuration);
        endBar.setMax((int) maxDuration);
        endBar.setProgress((int) maxDuration);
    }

    // A video newly opened starts with no range picked, so the whole video is used until a bar
    // moves.
    public void setVideoURI(Uri videoUri) {
        videoView.setVideoURI(videoUri);
        EditorUtils.trimStart = 0;
        EditorUtils.trimEnd = 0;
        EditorUtils.trimDuration = 0;
        showInformation();
    }

    public void setVideoInformationVisibility(boolean visible) {
        infoView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditorUtils.trimStart = startBar.getProgress();
        EditorUtils.trimEnd = endBar.getProgress();
        EditorUtils.trimDuration = EditorUtils.trimEnd - EditorUtils.trimStart;
        showInformation();
    }

    private void showInformation() {
        infoView.setText(EditorUtils.trimStart + " s - " + EditorUtils.trimEnd + " s (" + EditorUtils.trimDuration + " s)");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
