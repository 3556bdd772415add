/*
 * Runs FfmpegProcessor's static commands against real media that makeClips builds once with the
 * ffmpeg binary, then checks each output with ffprobe through streams and duration. The clip,
 * sound, logo and image folder share one temporary directory, which deleteClips removes after the
 * last test. out hands each test a new file name in that directory. setUp resets the static
 * TrimState window before every test, so trimmed outputs are expected to last 3 s, and tests that
 * shorten it do not affect the next test. FfmpegProcessor's own statics, videoFps and
 * processedFps, are set inside the tests that read them.
 */
package com.pribelio.laazyvidsplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the android classes, such as Environment in the rename test.
 */
@RunWith(RobolectricTestRunner.class)
public class FfmpegProcessorTest {

    private static File tmp;
    private static File clip;
    private static File sound;
    private static File logo;
    private static File images;
    /**
     * Static, so the numbers that out hands out stay unique across every test in the class.
     */
    private static int count;

    @BeforeClass
    public static void makeClips() throws Exception {
        // 6 s, 320x240, 25 fps, a keyframe every second, with 44.1 kHz sound.
        tmp = Files.createTempDirectory("ffmpeg").toFile();
        clip = TestVideos.make(tmp, "clip.mp4", 6);
        // At 22050 Hz this sound differs from the clip's 44100 Hz audio, so the replaceAudio test
        // can tell which sound was kept.
        sound = new File(tmp, "sound.m4a");
        run("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:sample_rate=22050",
                "-t", "6", "-c:a", "aac", sound.getPath());
        // A single red 64x48 frame, smaller than the 320x240 clip.
        logo = new File(tmp, "logo.png");
        run("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:size=64x48",
                "-frames:v", "1", logo.getPath());
        images = new File(tmp, "images");
        images.mkdir();
        // Writes 24 numbered frames at 12 a second, twice what imagesToVideo needs for 1 s at rate
        // 12.
        run("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=12",
                "-frames:v", "24", images.getPath() + "/img%03d.jpg");
    }

    @AfterClass
    public static void deleteClips() throws Exception {
        try (Stream<java.nio.file.Path> files = Files.walk(tmp.toPath())) {
            // Reverse order puts each path after its children, so files are deleted before their
            // folders; File.delete does not remove a folder that is not empty.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    @Before
    public void setUp() {
        // A start of 1 and a duration of 3 select seconds 1 to 4 of the 6-second clip.
        TrimState.startTime = 1;
        TrimState.duration = 3;
        TrimState.altDuration = 2;
        TrimState.audioStart = 0.5f;
        TrimState.audioDuration = 4;
    }

    private static String run(String... cmd) throws Exception {
        // Trimming drops ffprobe's trailing newline, so the result parses as a double and compares
        // exactly.
        return TestVideos.run(cmd).trim();
    }

    // The output's streams, one a line, as "codec_name=..|codec_type=..|width=..|...".
    private static String streams(File f) throws Exception {
        return run("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "stream=codec_name,codec_type,width,height,r_frame_rate,sample_rate,nb_frames",
                "-of", "compact=p=0", f.getPath());
    }

    private static double duration(File f) throws Exception {
        return Double.parseDouble(run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", f.getPath()));
    }

    // A fresh output path: FFmpeg is not given -y, so it must not find the file there.
    private static String out(String ext) {
        return new File(tmp, "out" + (count++) + ext).getPath();
    }

    @Test
    public void extractAudioKeepsTrimmedAudioOnly() throws Exception {
        String o = out(".m4a");
        FfmpegProcessor.extractAudio(clip.getPath(), o);
        String s = streams(new File(o));
        assertTrue(s, s.startsWith("codec_name=aac|codec_type=audio") && !s.contains("codec_type=video"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void cutClipLastsDuration() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.cutClip(clip.getPath(), o);
        String s = streams(new File(o));
        assertTrue(s, s.contains("codec_type=video") && s.contains("codec_type=audio"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void cropVideoCropsToBox() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.cropVideo(clip.getPath(), 160, 120, 10, 20, o);
        String s = streams(new File(o));
        assertTrue(s, s.contains("width=160|height=120") && s.contains("codec_type=audio"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void extractVideoOnlyLeavesNoAudio() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.extractVideoOnly(clip.getPath(), o);
        String s = streams(new File(o));
        assertTrue(s, s.contains("codec_type=video") && !s.contains("codec_type=audio"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void splitSegmentsWritesParts() throws Exception {
        File dir = new File(out(""));
        dir.mkdir();
        // Cutting 6 s into 2-second pieces gives three parts, and at 25 fps each part holds 2 × 25
        // = 50 frames.
        FfmpegProcessor.splitSegments(clip.getPath(), 2, dir.getPath() + "/part%03d.mp4");
        String[] parts = dir.list();
        Arrays.sort(parts);
        assertEquals("[part000.mp4, part001.mp4, part002.mp4]", Arrays.toString(parts));
        for (String part : parts) {
            String s = streams(new File(dir, part));
            assertTrue(s, s.contains("nb_frames=50") && s.contains("codec_type=audio"));
        }
    }

    @Test
    public void applyVideoFilterFiltersTrimmedClip() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.applyVideoFilter(clip.getPath(), "scale=160:120", o);
        assertTrue(streams(new File(o)).contains("width=160|height=120"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void extractFramesWritesOneImageASecond() throws Exception {
        File dir = new File(out(""));
        dir.mkdir();
        // One image a second over the full 6 s gives 6 files, so the trim window is expected not
        // to apply here.
        FfmpegProcessor.extractFrames(clip.getPath(), "1", dir.getPath() + "/img%04d.jpg");
        assertEquals(6, dir.list().length);
    }

    @Test
    public void encodeH264ReencodesWholeClip() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.encodeH264(clip.getPath(), o);
        assertTrue(streams(new File(o)).startsWith("codec_name=h264|codec_type=video|width=320|height=240"));
        // Expects the full 6 s, not the 3-second window.
        assertEquals(6, duration(new File(o)), 0.2);
    }

    @Test
    public void generatePaletteThenCreateGif() throws Exception {
        String palette = out(".png");
        String o = out(".gif");
        // The palette is written first because createGif is given its path.
        FfmpegProcessor.generatePalette(clip.getPath(), palette);
        FfmpegProcessor.createGif(clip.getPath(), palette, o);
        // A 16x16 image is the palettegen layout of 256 colours; the gif's 30 frames are 3 s at 10
        // fps.
        assertEquals("codec_name=png|codec_type=video|width=16|height=16|r_frame_rate=25/1|nb_frames=N/A",
                streams(new File(palette)));
        assertEquals("codec_name=gif|codec_type=video|width=320|height=240|r_frame_rate=10/1|nb_frames=30",
                streams(new File(o)));
    }

    @Test
    public void overlayImageEncodesTrimmedClip() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.overlayImage(clip.getPath(), logo.getPath(), o);
        assertTrue(streams(new File(o)).startsWith("codec_name=h264|codec_type=video|width=320|height=240"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void applyFilterLowFpsAltDurationUsesAltDuration() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.applyFilterLowFpsAltDuration(clip.getPath(), "hflip", o);
        // Matching the whole string pins a single video stream, so the output has no audio.
        assertEquals("codec_name=h264|codec_type=video|width=320|height=240|r_frame_rate=12/1|nb_frames=26",
                streams(new File(o)));
    }

    @Test
    public void applyFilterLowFpsWritesSilent12Fps() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.applyFilterLowFps(clip.getPath(), "hflip", o);
        assertEquals("codec_name=h264|codec_type=video|width=320|height=240|r_frame_rate=12/1|nb_frames=38",
                streams(new File(o)));
    }

    @Test
    public void applyFilterH264Writes25Fps() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.applyFilterH264(clip.getPath(), "scale=160:120", o);
        // 3 s at 25 fps gives nb_frames=75.
        assertTrue(streams(new File(o)).startsWith(
                "codec_name=h264|codec_type=video|width=160|height=120|r_frame_rate=25/1|nb_frames=75"));
    }

    @Test
    public void replaceAudioTakesTheOtherFilesSound() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.replaceAudio(clip.getPath(), sound.getPath(), o);
        String s = streams(new File(o));
        // A sample rate of 22050 shows the sound came from sound.m4a and not from the clip.
        assertTrue(s, s.contains("codec_type=video") && s.contains("codec_type=audio|sample_rate=22050"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void readVideoFpsReadsStreamRate() {
        // Zeroing first means the assertion cannot pass on a value left by another test.
        FfmpegProcessor.videoFps = 0;
        FfmpegProcessor.readVideoFps(clip.getPath());
        assertEquals(25.0, FfmpegProcessor.videoFps, 0);
    }

    @Test
    public void measureFrameRateCountsFrames() {
        // videoFps is static, so it is read here before measuring, whatever the order in which the
        // tests run.
        FfmpegProcessor.readVideoFps(clip.getPath());
        FfmpegProcessor.measureFrameRate(clip.getPath(), out(".mp4"));
        // 75 is the 3-second window × 25 fps.
        assertEquals(75, FfmpegProcessor.processedFps);
    }

    @Test
    public void renameNumberedFilesReversesOrder() throws Exception {
        // The patterns passed below are relative to this external storage directory.
        File dir = new File(Environment.getExternalStorageDirectory(), "frames");
        dir.mkdirs();
        for (int n = 1; n <= 3; n++) {
            Files.writeString(new File(dir, "in" + n + ".jpg").toPath(), "" + n);
        }
        // With processedFps at 3 for the three files, the order reverses: in1 becomes out3 and in3
        // becomes out1, so out n holds 4 − n.
        FfmpegProcessor.processedFps = 3;
        FfmpegProcessor.renameNumberedFiles("/frames/in%d.jpg", "/frames/out%d.jpg");
        for (int n = 1; n <= 3; n++) {
            assertFalse(new File(dir, "in" + n + ".jpg").exists());
            assertEquals("" + (4 - n), Files.readString(new File(dir, "out" + n + ".jpg").toPath()));
        }
        // No frame count parsed: nothing is renamed, and the call returns.
        FfmpegProcessor.processedFps = 0;
        // A daemon thread with a 10-second join makes a looping call fail the assertion instead of
        // hanging the run.
        Thread rename = new Thread(() -> FfmpegProcessor.renameNumberedFiles("/frames/out%d.jpg", "/frames/in%d.jpg"));
        rename.setDaemon(true);
        rename.start();
        rename.join(10000);
        assertFalse(rename.isAlive());
        // out1.jpg is still present, so nothing was renamed back.
        assertTrue(new File(dir, "out1.jpg").exists());
    }

    @Test
    public void imagesToVideoUsesRateAndDuration() throws Exception {
        // At rate 12, a duration of 1 takes 12 of the 24 images, hence nb_frames=12.
        TrimState.duration = 1;
        String o = out(".mp4");
        FfmpegProcessor.imagesToVideo("12", images.getPath() + "/img%03d.jpg", o);
        assertEquals("codec_name=h264|codec_type=video|width=160|height=120|r_frame_rate=12/1|nb_frames=12",
                streams(new File(o)));
    }

    @Test
    public void resizeClipScalesVideo() throws Exception {
        String o = out(".mp4");
        FfmpegProcessor.resizeClip(clip.getPath(), "1", "3", "160x120", o);
        String s = streams(new File(o));
        // The expected 3 s equals the "3" passed to resizeClip.
        assertTrue(s, s.contains("width=160|height=120") && s.contains("codec_type=audio"));
        assertEquals(3, duration(new File(o)), 0.2);
    }

    @Test
    public void concatClipsLastsSumOfInputs() throws Exception {
        String o = out(".mp4");
        // Two copies of the 6-second clip give 12 s and 2 × 150 = 300 frames.
        FfmpegProcessor.concatClips(new ArrayList<>(Arrays.asList(clip.getPath(), clip.getPath())), o);
        String s = streams(new File(o));
        assertTrue(s, s.contains("nb_frames=300") && s.contains("codec_type=audio"));
        assertEquals(12, duration(new File(o)), 0.2);
    }

    @Test
    public void applyBlurBackgroundEveryModeWritesVideo() throws Exception {
        // With a duration of 1, each of the four mode encodes covers 1 s.
        TrimState.duration = 1;
        for (int mode = 0; mode <= 3; mode++) {
            String o = out(".mp4");
            FfmpegProcessor.applyBlurBackground(clip.getPath(), 100, 80, 20, 30, o, mode);
            assertTrue("mode " + mode, streams(new File(o)).startsWith("codec_name=h264|codec_type=video"));
        }
    }

    @Test
    public void applyColorEffectEveryModeWritesVideoAndAudio() throws Exception {
        TrimState.duration = 1;
        for (int mode = 0; mode <= 14; mode++) {
            String o = out(".mp4");
            FfmpegProcessor.applyColorEffect(clip.getPath(), 100, 80, 20, 30, o, mode);
            String s = streams(new File(o));
            // The clip's audio is expected to come through at its 44100 Hz rate in every mode.
            assertTrue("mode " + mode + ": " + s, s.startsWith("codec_name=h264|codec_type=video|width=320|height=240")
                    && s.contains("codec_name=aac|codec_type=audio|sample_rate=44100"));
        }
    }
}
