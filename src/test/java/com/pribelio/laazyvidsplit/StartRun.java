package com.pribelio.laazyvidsplit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app in Robolectric from MainActivity: taps its button, answers the picker with the
 * video given as -Dvideo=PATH (or a 6-second clip made with ffmpeg) and opens SplitActivity.
 * Run it with: mvn -q test -Dtest=StartRun [-Dvideo=PATH]
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        String given = System.getProperty("video");
        File video = given != null ? new File(given).getAbsoluteFile()
                : TestVideos.make(Files.createTempDirectory("video").toFile(), "sample.mp4", 6);
        TestVideos.registerDuration(video);
        SplitActivity split = AppFlowTest.start(Uri.fromFile(video));
        VideoView shown = split.findViewById(R.id.video_loader);
        System.out.println("Opened " + split.getClass().getSimpleName() + " with "
                + shadowOf(shown).getVideoURIString() + ", videoDuration "
                + StartingActivity.videoDuration + " s");
        assertEquals(video.getAbsolutePath(), shadowOf(shown).getVideoURIString());
    }
}
