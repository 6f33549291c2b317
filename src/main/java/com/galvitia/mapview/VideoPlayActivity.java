/*
 * Runs once per launch: onCreate sets up a borderless full-screen window, builds the player's view
 * tree, wires the playback controls and starts playing, keeping only the VideoView in a field.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player for the URL in the "videolink" extra: a VideoView with a MediaController.
 * The view is built in code, so no layout is needed.
 */
public class VideoPlayActivity extends Activity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both window settings come before any content is set, since a window feature cannot be
        // requested after setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        frame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(frame);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);

        // The caller must put the "videolink" extra; start() follows straight after setting the
        // URI, and VideoView begins playing once the stream is ready.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videolink")));
        videoView.start();
    }
}
