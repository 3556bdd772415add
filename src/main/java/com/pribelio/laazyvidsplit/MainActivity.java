/*
 * The home screen, built in code without a layout: a single button that starts StartingActivity;
 * SplitActivity's back paths also return here.
 */
package com.pribelio.laazyvidsplit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher and home screen: one button that opens StartingActivity to pick a video.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pickButton = new Button(this);
        pickButton.setText(R.string.pick_video);
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, StartingActivity.class));
            }
        });
        // The button is the whole content view, so it is the only child of android.R.id.content,
        // which is how AppFlowTest finds and clicks it.
        setContentView(pickButton);
    }
}
