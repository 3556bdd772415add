package com.pribelio.laazyvidsplit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;

/**
 * State shared by the editor's screens: the storage root that outputs go under, the trim range
 * picked in the trimmer, and the one progress dialog shown while a job runs.
 */
public class EditorUtils {
    // The external storage root, the same one that FfmpegProcessor's list and rename files use.
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static float trimStart;
    public static float trimEnd;
    public static float trimDuration;
    public static int splitParts;
    private static ProgressDialog progressDialog;

    public static void showProgress(Activity activity, String message) {
        hideProgress();
        progressDialog = ProgressDialog.show(activity, null, message, true, false);
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
