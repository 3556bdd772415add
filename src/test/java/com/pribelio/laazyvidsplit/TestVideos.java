package com.pribelio.laazyvidsplit;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Makes small clips with ffmpeg and measures them with ffprobe, for the tests and the start run.
 */
final class TestVideos {

    // A 320x240 clip at 25 fps with sound and a keyframe every second.
    static File make(File dir, String name, double seconds) throws Exception {
        File clip = new File(dir, name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "" + seconds, "-g", "25", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", clip.getAbsolutePath());
        return clip;
    }

    // The video stream's length: a segment keeps its start time, which the container's length counts.
    static double duration(File clip) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=duration", "-of", "csv=p=0", clip.getAbsolutePath()).trim());
    }

    // Robolectric's MediaMetadataRetriever reads no files: the device's answer is registered here.
    static void registerDuration(File clip) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + Math.round(duration(clip) * 1000));
    }

    static String run(String... cmd) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (InputStream in = process.getInputStream()) {
            String out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return out;
        }
    }
}
