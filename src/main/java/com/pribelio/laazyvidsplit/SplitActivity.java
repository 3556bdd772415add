/*
 * Shows a video from an intent path on a trimmer timeline and either trims the chosen range or
 * splits the whole video into 2 to 10 equal parts. Each job runs FfmpegProcessor inside an
 * AsyncTask while a progress dialog is shown. The job reads static state (EditorUtils trim bounds,
 * TrimState, StartingActivity.videoDuration) and the fields timeStamp, outputPath and
 * partDuration, which the UI thread sets before the task starts. When a job finishes, a success
 * dialog leads to MainActivity. If ads are allowed, it first shows the Facebook interstitial
 * preloaded in onCreate, or else loads a Google interstitial at that point.
 */
package com.pribelio.laazyvidsplit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.pribelio.adapter.ConstantDataAds;
import com.pribelio.trimvideo.K4LVideoTrimmer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SplitActivity extends BaseCompatActivity implements View.OnClickListener {
    Context context = this;
    InterstitialAd interstitialAd;
    Uri videoUri;
    /**
     * Set when Done is clicked and read by TrimTask.onPreExecute to name the trimmed file.
     */
    String timeStamp;
    TextView doneView;
    /**
     * Parts chosen in the split dialog; it stays 0 until the spinner listener runs.
     */
    int splitCount;
    /**
     * Whole seconds per part, truncated by the int cast, and passed to splitSegments.
     */
    int partDuration;
    String videoFileName;
    /**
     * Written in each task's onPreExecute on the UI thread, then read by doInBackground.
     */
    String outputPath;
    Button splitButton;
    SharedPreferences preferences;
    float maxDuration;
    private K4LVideoTrimmer videoTrimmer;
    private Spinner splitSpinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split);
        // Keeps the screen on during long ffmpeg jobs and hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The raw string is passed to ffmpeg, and the parsed Uri is used only by the trimmer view.
        videoFileName = getIntent().getStringExtra("videofilename");
        videoUri = Uri.parse(videoFileName);
        // ffmpeg makes no folders, so the jobs' output folder is made here.
        new File(EditorUtils.basePath + "/VidEditor/Videos").mkdirs();
        initViews();
        initBackButton();

        // The Facebook interstitial is preloaded only when ads are allowed, so it is ready by the
        // time the success dialog closes.
        if (AdHelper.canShowAds(context)) {
            loadInterstitialAd(context);
        }
    }

    void initViews() {
        // The duration is read once here, when the views are built.
        maxDuration = StartingActivity.videoDuration;
        splitButton = findViewById(R.id.btnAddAudioPlayer);
        splitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSplitDialog();
            }
        });
        doneView = findViewById(R.id.btnDone);
        doneView.setOnClickListener(this);


        videoTrimmer = findViewById(R.id.timeLine);
        if (videoTrimmer != null) {
            videoTrimmer.setMaxDuration(maxDuration);
            videoTrimmer.setVideoURI(videoUri);
            videoTrimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnDone) {
            // Hour-minute-second then day-month-year, with dashes only, so the result can go into
            // a file name.
            timeStamp = new SimpleDateFormat("HH-mm-ss_dd-MM-yyyy").format(new Date());
            // Both bounds at zero counts as no selection, so the full length from maxDuration is
            // trimmed.
            if ((EditorUtils.trimStart == 0.0f) && (EditorUtils.trimEnd == 0.0f)) {
                EditorUtils.trimStart = 0.0f;
                EditorUtils.trimEnd = maxDuration;
                EditorUtils.trimDuration = maxDuration;
            }
            // FfmpegProcessor.cutClip reads the range from TrimState.
            TrimState.startTime = EditorUtils.trimStart;
            TrimState.duration = EditorUtils.trimDuration;

            // Trimming runs off the UI thread; TrimTask shows and hides the progress dialog.
            new TrimTask().execute();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen rather than returning to the
        // previous one.
        goToMain();
    }

    public void initBackButton() {
        ImageView backBtn = findViewById(R.id.imgicon);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
    }

    public void showSuccessDialog(final String msg) {
        // Created as a progress dialog, given its title, button and listener, then switched to the
        // success type.
        final SweetAlertDialog successDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        successDialog.show();
        successDialog.setCancelable(false);
        successDialog.setTitleText(getResources().getString(R.string.lbl_successfully) + " " + msg)
                .setConfirmText(getResources().getString(R.string.ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismiss();
                        // Without ads it goes straight to MainActivity; the ad path also ends
                        // there when the ad is closed or fails to load.
                        if (!AdHelper.canShowAds(context)) {
                            openMainActivity();
                        } else {
                            showInterstitialOrFinish();
                        }
                    }
                })
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    public void showSplitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_split, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        splitSpinner = dialogView.findViewById(R.id.spinnersplit);
        // Spinner index i stands for i + 2 parts.
        String[] arraySpinner = new String[]{
                "2", "3", "4", "5", "6", "7", "8", "9", "10"
        };
        final Button okButton = dialogView.findViewById(R.id.btnokk2);
        TextView timeTotal = dialogView.findViewById(R.id.txtTimetotal);
        int totalSeconds = (int) StartingActivity.videoDuration;
        timeTotal.setText(getResources().getString(R.string.dia_totle_time_insec) + totalSeconds);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        splitSpinner.setAdapter(adapter);
        splitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps index i to i + 2, so index 0 gives 2 and index 8 gives 10.
                if (i == 0) splitCount = 2;
                else if (i == 1) splitCount = 3;
                else if (i == 2) splitCount = 4;
                else if (i == 3) splitCount = 5;
                else if (i == 4) splitCount = 6;
                else if (i == 5) splitCount = 7;
                else if (i == 6) splitCount = 8;
                else if (i == 7) splitCount = 9;
                else if (i == 8) splitCount = 10;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                splitCount = 2;
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float duration = StartingActivity.videoDuration;
                // Example: 125.7 s into 4 parts gives (int)31.425 = 31, and 31 < 125, so the split
                // runs. With splitCount still 0 the float division gives Infinity, the cast gives
                // Integer.MAX_VALUE, and no split runs.
                partDuration = (int) (duration / splitCount);
                int maxPartDuration = (int) duration;
                // This holds when the part length truncates to zero, as with a video under one
                // second or 5 s split into 10 parts. The dialog then stays open and no split runs.
                if (maxPartDuration <= partDuration || partDuration == 0) {
                    EditorUtils.splitParts = (int) (duration / partDuration);
                } else {
                    // The dialog closes only after the task has started.
                    new SplitTask().execute();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    class TrimTask extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            EditorUtils.showProgress(SplitActivity.this
                    , getResources().getString(R.string.pd_trimming_video) + "\n\n" + getResources().getString(R.string.pd_sitback_and_relax_msg));
            // Built on the UI thread from the timestamp taken when Done was clicked.
            outputPath = EditorUtils.basePath + "/VidEditor/Videos/VidTrim_" + timeStamp + ".mp4";
        }

        protected String doInBackground(String... strArr) {
            // Blocks this background thread until cutClip returns; the null result is not used by
            // onPostExecute.
            FfmpegProcessor.cutClip(videoFileName, outputPath);
            return null;
        }


        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            EditorUtils.hideProgress();
            showSuccessDialog(getResources().getString(R.string.pd_trimming_video));
        }

    }


    class SplitTask extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            EditorUtils.showProgress(SplitActivity.this
                    , getResources().getString(R.string.pd_create_video) + "\n\n" + getResources().getString(R.string.pd_sitback_and_relax_msg));
            // This local variable hides the field, so split names use the time the task starts and
            // the field stays unchanged.
            String timeStamp = new SimpleDateFormat("HH-mm-ss_dd-MM-yyyy").format(new Date());
            // The literal %d stays in the path that is handed to splitSegments.
            outputPath = EditorUtils.basePath + "/VidEditor/Videos/VidSeries_%d_" + timeStamp + ".mp4";
        }

        protected String doInBackground(String... strArr) {
            FfmpegProcessor.splitSegments(videoFileName, partDuration, outputPath);
            return null;
        }


        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            EditorUtils.hideProgress();

            // Same flow as showSuccessDialog, written out here with the create-video title.
            final SweetAlertDialog successDialog = new SweetAlertDialog(SplitActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            successDialog.show();
            successDialog.setCancelable(false);
            successDialog.setTitleText(getResources().getString(R.string.lbl_successfully) + " " + getResources().getString(R.string.pd_create_video))
                    .setConfirmText(getResources().getString(R.string.ok))

                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismiss();

                            if (!AdHelper.canShowAds(context)) {
                                openMainActivity();
                            } else {
                                showInterstitialOrFinish();
                            }

                        }

                    }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
    }


    // Loading Fb Interstitial Ad
    public void loadInterstitialAd(final Context ctx) {
        try {
            // Exceptions from creating, wiring or loading the ad are caught and ignored, so ad
            // problems never stop this screen.
            interstitialAd = new InterstitialAd(ctx, ConstantDataAds.fbInterstitialId.trim());
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // Navigates to MainActivity first, then starts loading another ad.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    openMainActivity();
                    loadInterstitialAd(ctx);

                }
            });

            interstitialAd.loadAd();
        } catch (Exception ex) {
        }
    }


    /**
     * Exceptions from starting the activity or the transition are ignored.
     */
    private void openMainActivity() {
        try {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
        } catch (Exception ex) {
        }
    }

    public void showInterstitialOrFinish() {

        // The Facebook ad is used only if it has finished loading; otherwise a Google ad is loaded
        // on demand.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final Dialog dialog = new Dialog(context, R.style.progress_dialog);
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView text = dialog.findViewById(R.id.id_tv_loadingmsg);
            text.setText("Loading ads..");
            dialog.setCancelable(false);
            dialog.show();
            Handler handler = new Handler();
            // After 1000 ms on the main thread's looper the ad is shown, and only then is the
            // loading dialog dismissed.
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        interstitialAd.show();
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }, 1000);
        } else {
            showAdUnit(context, ConstantDataAds.interstitialUnitId);
        }

    }

    /**
     * Builds a Google interstitial for the given unit. Once it loads, a loading dialog shows for
     * one second before the ad. Closing the ad or a failed load both lead to MainActivity.
     */
    public void showAdUnit(final Context ctx, String adUnitId) {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(ctx);
            interstitial.setAdUnitId(adUnitId);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {

                    openMainActivity();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    openMainActivity();
                }

                @Override
                public void onAdLoaded() {
                    final Dialog dialog = new Dialog(ctx, R.style.progress_dialog);
                    dialog.setContentView(R.layout.dialog);
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    TextView text = dialog.findViewById(R.id.id_tv_loadingmsg);
                    text.setText("Loading ..");
                    dialog.setCancelable(false);
                    dialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                interstitial.show();
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);

                }
            });

        } catch (Exception e) {
        }

    }
}
