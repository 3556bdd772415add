/*
 * Runs the app end to end under Robolectric, starting each path at MainActivity and following the
 * intents each screen fires. start clicks the home button, checks the picker request, answers it
 * with a video Uri and builds SplitActivity from the intent StartingActivity launched. Source
 * clips of a chosen length come from TestVideos in a temporary folder, while job outputs land
 * under basePath and are found by name prefix. Jobs end asynchronously, so tests wait through
 * idleUntil for the success dialog before checking files and the return to MainActivity.
 */
package com.pribelio.laazyvidsplit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pribelio.trimvideo.K4LVideoTrimmer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

/**
 * The app's screens as a user goes through them: start, split, trim, back and the ads after a job.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * Gives each test a fresh folder for its source clips and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folder that outputs() lists; it is not under tmp, so the rule never empties it.
     */
    private File videos;

    @Before
    public void setUp() {
        // basePath is fixed once per run, so outputs of earlier tests are cleared.
        videos = new File(EditorUtils.basePath + "/VidEditor/Videos");
        // listFiles returns null when the folder does not exist yet, as on the first run, so the
        // loop checks for null before indexing.
        File[] old = videos.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /** Goes from the launcher through the picker to SplitActivity, as a user would. */
    static SplitActivity start(Uri picked) {
        // setup() takes the activity through create, start and resume, so the button already
        // exists.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The click fired an intent that getNextStartedActivity hands back and removes from the
        // queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Building StartingActivity from that intent runs its onCreate, which asks for the video
        // picker for a result.
        Activity starting = Robolectric.buildActivity(StartingActivity.class, next).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(starting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // Delivers the picked Uri to onActivityResult, which reads the duration, starts
        // SplitActivity and finishes.
        shadowOf(starting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(starting.isFinishing());
        Intent split = shadowOf(starting).getNextStartedActivity();
        shadowOf(starting).clearNextStartedActivities();
        // SplitActivity receives the file path through this intent's "videofilename" extra.
        return Robolectric.buildActivity(SplitActivity.class, split).setup().get();
    }

    private SplitActivity startWith(double seconds) throws Exception {
        File clip = TestVideos.make(tmp.getRoot(), "clip.mp4", seconds);
        TestVideos.registerDuration(clip);
        return start(Uri.fromFile(clip));
    }

    /**
     * Up to 600 rounds of running queued main-looper tasks and sleeping 100 ms, about 60 seconds
     * in all; the closing assert fails the test if done is still false.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static SweetAlertDialog awaitSuccessDialog() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the next started intent off the queue, so each call checks a new start.
     */
    private static void assertWentToMain(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * With no active network AdHelper.canShowAds returns false, so no ad is tried.
     */
    private static void disconnectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Sorting by name puts parts in index order while there are fewer than ten: "VidSeries_10_"
     * would sort before "VidSeries_2_".
     */
    private File[] outputs(String prefix) {
        File[] files = videos.listFiles((dir, name) -> name.startsWith(prefix));
        Arrays.sort(files);
        return files;
    }

    @Test
    public void startPicksVideoAndOpensSplitScreen() throws Exception {
        SplitActivity split = startWith(6);
        assertEquals(6, StartingActivity.videoDuration, 0.1);
        assertTrue(split.videoFileName.endsWith("clip.mp4"));
        K4LVideoTrimmer trimmer = split.findViewById(R.id.timeLine);
        ShadowVideoView video = shadowOf((android.widget.VideoView) trimmer.findViewById(R.id.video_loader));
        // The trimmer's VideoView was handed the same path as its Uri string.
        assertEquals(split.videoFileName, video.getVideoURIString());
    }

    @Test
    public void cancelledPickJustFinishes() {
        Activity starting = Robolectric.buildActivity(StartingActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(starting).getNextStartedActivityForResult();
        // Clears the queue so the assertNull below sees only what onActivityResult starts.
        shadowOf(starting).clearNextStartedActivities();
        // A cancelled result with null data fails StartingActivity's check, so nothing is started,
        // yet finish still runs.
        shadowOf(starting).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(starting.isFinishing());
        assertNull(shadowOf(starting).getNextStartedActivity());
    }

    /** A content: Uri is looked up through MediaStore's DATA column. */
    public static class MediaProvider extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contentUriIsResolvedToItsFilePath() throws Exception {
        File clip = TestVideos.make(tmp.getRoot(), "content.mp4", 2);
        TestVideos.registerDuration(clip);
        MediaProvider.path = clip.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        SplitActivity split = start(Uri.parse("content://media.test/video/7"));
        assertEquals(clip.getAbsolutePath(), split.videoFileName);
        assertEquals(2, StartingActivity.videoDuration, 0.1);
    }

    @Test
    public void splitWritesPartsAndEndsInMainThroughFailedAd() throws Exception {
        SplitActivity split = startWith(6);
        long before = System.currentTimeMillis();
        split.findViewById(R.id.btnAddAudioPlayer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        TextView total = dialog.findViewById(R.id.txtTimetotal);
        // The dialog's total shows the video's length, 6, appended to the label.
        assertEquals(split.getString(R.string.dia_totle_time_insec) + 6, total.getText().toString());
        Spinner spinner = dialog.findViewById(R.id.spinnersplit);
        // Index n picks n + 2 parts, so index 1 splits the 6 s clip into 3 parts of 2 s each, as
        // checked below.
        spinner.setSelection(1);
        // Lets the spinner's selection reach its listener before OK is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnokk2).performClick();

        SweetAlertDialog done = awaitSuccessDialog();
        File[] parts = outputs("VidSeries_");
        assertEquals(3, parts.length);
        for (int i = 0; i < 3; i++) {
            assertTrue(parts[i].getName().startsWith("VidSeries_" + i + "_"));
            assertEquals(2, TestVideos.duration(parts[i]), 0.2);
        }
        assertEquals(split.getString(R.string.lbl_successfully) + " " + split.getString(R.string.pd_create_video),
                ((TextView) done.findViewById(R.id.title_text)).getText().toString());

        // With a network the ads are tried first: nothing opens until the ad fails to load.
        done.findViewById(R.id.confirm_button).performClick();
        assertFalse(done.isShowing());
        // peek does not remove the intent; null shows nothing has started before the ad's result
        // arrives.
        assertNull(shadowOf(split).peekNextStartedActivity());
        // Running the looper delivers the ad's load result, after which SplitActivity opens
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertWentToMain(split);
    }

    /** Parts under one second long: a 0.5 s video in 2 parts, and a 5 s video in 10. */
    @Test
    public void partsUnderOneSecondKeepDialogOpen() throws Exception {
        // Pairs of clip length in seconds and spinner index: index 0 gives 2 parts of 0.25 s,
        // index 8 gives 10 parts of 0.5 s.
        double[][] cases = {{0.5, 0}, {5, 8}};
        for (double[] c : cases) {
            SplitActivity split = startWith(c[0]);
            split.findViewById(R.id.btnAddAudioPlayer).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((Spinner) dialog.findViewById(R.id.spinnersplit)).setSelection((int) c[1]);
            shadowOf(Looper.getMainLooper()).idle();
            dialog.findViewById(R.id.btnokk2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog stays open and no part file is written.
            assertTrue(dialog.isShowing());
            assertEquals(0, outputs("VidSeries_").length);
        }
    }

    @Test
    public void trimWritesPickedRangeAndEndsInMainWithoutNetwork() throws Exception {
        // Each setProgress calls onProgressChanged, so EditorUtils ends with start 1, end 4 and a
        // duration of 3, the length checked below.
        SplitActivity split = startWith(6);
        ((SeekBar) split.findViewById(R.id.trim_start)).setProgress(1);
        ((SeekBar) split.findViewById(R.id.trim_end)).setProgress(4);
        split.findViewById(R.id.btnDone).performClick();

        SweetAlertDialog done = awaitSuccessDialog();
        File[] trimmed = outputs("VidTrim_");
        assertEquals(1, trimmed.length);
        assertEquals(3, TestVideos.duration(trimmed[0]), 0.2);

        // Disconnecting before the confirm click makes it go straight to MainActivity without an
        // ad.
        disconnectNetwork();
        done.findViewById(R.id.confirm_button).performClick();
        assertWentToMain(split);
    }

    @Test
    public void trimWithNoRangeCopiesWholeVideo() throws Exception {
        // No bar moves, so the range stays at the zeros setVideoURI wrote, and the whole 6 s clip
        // is copied.
        SplitActivity split = startWith(6);
        split.findViewById(R.id.btnDone).performClick();
        awaitSuccessDialog();
        assertEquals(6, TestVideos.duration(outputs("VidTrim_")[0]), 0.2);
    }

    @Test
    public void backIconAndBackKeyReturnToMain() throws Exception {
        SplitActivity split = startWith(1);
        split.findViewById(R.id.imgicon).performClick();
        assertWentToMain(split);

        // The first SplitActivity is finishing, so a fresh one is built from the same intent to
        // try the back key.
        split = Robolectric.buildActivity(SplitActivity.class, split.getIntent()).setup().get();
        split.onBackPressed();
        assertWentToMain(split);
    }
}
