/*
 * Builds FFmpeg argument arrays for trimming, filtering, re-encoding, splitting, joining and GIF
 * creation, and runs each one through ProcessBuilder against the FFmpeg binary in the app's data
 * directory. Each run merges stderr into stdout and reads that stream line by line to its end,
 * logging it, so a call blocks its thread until FFmpeg closes its output and then returns without
 * a result. Most commands seek and limit their input with TrimState.startTime and
 * TrimState.duration, so those fields must be set first. Three methods share state through static
 * fields: readVideoFps fills videoFps, measureFrameRate uses it for -r and fills processedFps, and
 * renameNumberedFiles then renames that many numbered files.
 */
package com.pribelio.laazyvidsplit;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FFmpeg command wrapper for the editor.
 * The command methods run the bundled FFmpeg binary via ProcessBuilder and log its
 * merged output; trimmed commands take their start and length from TrimState.
 */
public class FfmpegProcessor {

    // Frame rate parsed by readVideoFps.
    public static float videoFps;
    // Frame count parsed by measureFrameRate.
    public static int processedFps;

    // FFmpeg audio extraction command.
    public static void extractAudio(String i, String o) {
        try {
            // Because -ss and -t come before -i they act on the input: FFmpeg seeks to
            // TrimState.startTime and reads TrimState.duration from there, so start 5 and duration
            // 10 keep seconds 5 to 15. -vn drops video, -acodec copy keeps the audio bytes
            // unchanged, and -y overwrites an existing output without asking.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-y", "-vn", "-acodec", "copy", "-strict", "experimental", o };
            // FFmpeg writes progress and errors to stderr; merging it into stdout gives one
            // stream, and reading that stream to the end keeps the child's pipe from filling and
            // stalling FFmpeg.
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            // readLine returns null once FFmpeg closes its output, normally when it exits, so this
            // loop is what makes the method wait for the job.
            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            // An IOException, for example when the binary cannot be started, is only logged; the
            // caller gets no signal that no output was written.
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg cutClip command for trimming a video clip without re-encoding.
    public static void cutClip(String i, String o) {
        try {
            // -c copy copies every stream without re-encoding, so the cut can only begin cleanly
            // at a keyframe and may not be frame-exact.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-c", "copy", "-strict", "experimental", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg cropVideo command for applying a crop bounding box to video.
    public static void cropVideo(String i, float width, float height, float left, float top, String o) {
        try {
            // Floats are concatenated with Java's float formatting, so width 640, height 360, left
            // 20 and top 10 give crop=640.0:360.0:20.0:10.0, meaning output width, height and the
            // x and y of the top-left corner. Video is re-encoded because a filter cannot run on
            // copied frames, while audio is copied.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-vf", "crop=" + width + ":" + height + ":" + left + ":" + top, "-c:a", "copy", "-preset", "ultrafast", "-strict", "experimental", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg extractVideoOnly command (remove-audio toggle).
    public static void extractVideoOnly(String i, String o) {
        try {
            // -an drops audio and -vcodec copy keeps the video stream without re-encoding, so only
            // the trimmed, silent video remains.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-vcodec", "copy", "-an", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg segment command (split video into fixed-length parts).
    public static void splitSegments(String i, int duration, String o) {
        try {
            // There is no -ss or -t, so the whole input is split. The segment muxer starts a new
            // file about every duration seconds, cutting at keyframes because streams are copied;
            // with duration 10 a 35-second input yields about four parts. The output name serves
            // as the segment pattern, and -map 0 keeps all input streams.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-i", i, "-f", "segment", "-segment_time", "" + duration, "-c", "copy", "-map", "0", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg command applying a video filter to the trimmed clip.
    public static void applyVideoFilter(String i, String filter, String o) {
        try {
            // filter is passed as one argument to -vf, so it may hold commas and chained filters
            // without shell quoting; no codec is named, so FFmpeg picks encoders from the output
            // name's extension.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-vf", filter, "-strict", "experimental", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg command writing frames at the given rate.
    public static void extractFrames(String i, String fps, String o) {
        try {
            // fps is spliced in as text, so "1" gives fps=1, one image per second, and "1/5" one
            // image every five seconds. The output is normally a numbered image pattern so each
            // frame gets its own file.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-i", i, "-vf", "fps=" + fps, o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg command re-encoding the whole video with libx264.
    public static void encodeH264(String i, String o) {
        try {
            // The whole input is re-encoded to H.264 with the fastest x264 preset, trading file
            // size for speed; audio gets FFmpeg's default encoder for the output format.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-i", i, "-c:v", "libx264", "-preset", "ultrafast", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg palettegen command (first pass of GIF creation).
    public static void generatePalette(String i, String o) {
        try {
            // fps=10 and scale=320:-1 must stay identical to the chain in createGif so the palette
            // is built from the same frames the GIF shows; -1 keeps the aspect ratio, so 1280x720
            // becomes 320x180. The output is the palette image that createGif takes as its second
            // input.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-y", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-vf", "fps=10,scale=320:-1:flags=lanczos,palettegen", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg paletteuse command (second pass of GIF creation).
    public static void createGif(String i, String palette, String o) {
        try {
            // The trimmed clip is input 0 and the palette from generatePalette is input 1, named
            // [1:v]; the scaled frames are labelled [x] and paletteuse maps each onto that
            // palette, so generatePalette must have written the palette file before this runs.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-i", palette, "-filter_complex", "fps=10,scale=320:-1:flags=lanczos[x];[x][1:v]paletteuse", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg command overlaying the second input on the trimmed clip.
    public static void overlayImage(String i, String overlay, String o) {
        try {
            // The second input is drawn over the trimmed clip at overlay's default top-left
            // position; yuv420p with libx264 keeps the result in the pixel format most players
            // decode.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-i", overlay, "-filter_complex", "'overlay'", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // FFmpeg filter command at 12 fps without audio, using TrimState.altDuration as length.
    public static void applyFilterLowFpsAltDuration(String i, String filter, String o) {
        try {
            // Same as applyFilterLowFps except that -t reads TrimState.altDuration, while the
            // start still comes from TrimState.startTime. -r 12 after the input sets the output
            // rate by dropping or repeating frames; a 30 fps source keeps about 2 of every 5
            // frames.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.altDuration, "-i", i, "-r", "12", "-vf", filter, "-an", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // FFmpeg filter command at 12 fps without audio.
    public static void applyFilterLowFps(String i, String filter, String o) {
        try {
            // -an removes audio, so the result is silent video at 12 frames per second.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-r", "12", "-vf", filter, "-an", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg filter command at 25 fps encoded with libx264.
    public static void applyFilterH264(String i, String filter, String o) {
        try {
            // Unlike the two 12 fps methods this keeps audio, writing 25 fps video through libx264
            // with the fastest preset.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-r", "25", "-vf", filter, "-c:v", "libx264", "-preset", "ultrafast", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // FFmpeg command replacing the clip's audio with a trimmed part of another file.
    public static void replaceAudio(String i, String audio, String o) {
        try {
            // Each -ss/-t pair applies to the -i after it: the video input is cut with startTime
            // and duration, the audio input with audioStart and audioDuration. The maps take the
            // first video stream of input 0 and the first audio stream of input 1, and the last -t
            // caps the output: duration 10 with audioDuration 15 gives 10 seconds, while
            // audioDuration 6 leaves the last 4 seconds silent. -strict -2 lets older FFmpeg
            // builds use the built-in AAC encoder.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-ss", "" + TrimState.audioStart, "-t", "" + TrimState.audioDuration, "-i", audio, "-c:v", "copy", "-c:a", "aac", "-strict", "-2", "-map", "0:v:0", "-map", "1:a:0", "-t", "" + TrimState.duration, o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    /**
     * Probe the input video's frames-per-second into videoFps.
     * Parses the FFmpeg output for the value before "fps" in a video Stream line.
     */
    public static void readVideoFps(String i) {
        try {
            // Giving only -i and no output makes FFmpeg print the input's stream information and
            // exit without writing anything, which is all the parsing below needs.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-i", i };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Every line is tested, so with several video streams videoFps ends up with the last
            // one's rate; if no line matches, videoFps keeps its previous value, 0.0 if never set.
            while ((line = reader.readLine()) != null) {

                // Matches stream headers such as "Stream #0:0[0x1](und): Video" with an optional
                // stream id and parenthesised tags. Audio stream lines do not match, so only video
                // rates are read.
                Pattern pattern = Pattern.compile("\\s*Stream #\\d+:\\d+(\\[\\w+\\])?(\\(\\w+\\)\\s*)*:\\s*Video");
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {

                    System.out.println("MATCH");
                    System.out.println("sentence ___" + line);

                    // FFmpeg prints the rate as, for example, "29.97 fps". Removing all whitespace
                    // first turns a line like "Stream #0:0[0x1](und): Video: h264, yuv420p,
                    // 1280x720, 29.97 fps, 30 tbr" into "...,1280x720,29.97fps,30tbr". The text before the
                    // first "fps" then ends with ",29.97".
                    String newString = line.replaceAll("\\s+", "");
                    // If the line holds no "fps", parts[0] is the whole line and the token after
                    // its last comma is parsed instead.
                    String parts[] = newString.split("fps");
                    // The frame rate is the last comma-separated token before "fps"

                    int index = parts[0].lastIndexOf(',');
                    // lastIndexOf returns -1 when there is no comma, so substring(0) keeps the
                    // whole text. Float.parseFloat throws NumberFormatException on a token that is
                    // not a number, and only IOException is caught here.
                    String fpsText = parts[0].substring(index + 1);
                    videoFps = Float.parseFloat(fpsText);

                } else {
                    System.out.println("NO MATCH");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rename the numbered files sourcePattern 1..processedFps under external storage
     * to targetPattern with the index counted down, reversing their order.
     */
    public static void renameNumberedFiles(String sourcePattern, String targetPattern) {

        // processedFps is set by measureFrameRate. The loop runs while fLength is at least 1, so
        // with 0 nothing is renamed. Example with processedFps = 3: file 1 becomes 3, 2 stays 2,
        // and 3 becomes 1.
        int i = 1,fLength = processedFps;
        boolean endLoop = fLength < 1;
        while (!endLoop)
        {
            // Both patterns are String.format patterns taking one int, such as a path with %d,
            // appended directly to the external storage root; no separator is added, so each
            // pattern must start with "/".
            File from = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + String.format(sourcePattern, i));

            File to = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+String.format(targetPattern, fLength));
            // renameTo reports failure only through its boolean result, which is not read, so a
            // missing file does not stop the loop and the next index is still renamed.
            from.renameTo(to);
            fLength--;
            i++;
            if (fLength==0)
                endLoop = true;
        }

    }

    /**
     * Re-encode the input clip at videoFps and store the frame count that
     * FFmpeg reports as "frame=N fps=F" in its final stats line.
     */
    public static void measureFrameRate(String i, String o) {
        try {
            // -r uses videoFps, so readVideoFps must run first; before any successful probe the
            // float default makes this "-r 0.0", and afterwards concatenation gives text such as
            // "29.97".
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration, "-i", i, "-r", videoFps+"",o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.w("Start", "***" + line + "***");

                // Only FFmpeg's final stats line contains "Lsize", so the count read here is the
                // total number of frames written, not a progress value.
                if (line.contains("Lsize"))
                {
                    // Example: "frame=  300 fps= 45 q=-1.0 Lsize=..." becomes
                    // "frame=300fps=45q=-1.0Lsize=...", the text between "frame=" and "fps=" is
                    // "300", and processedFps becomes 300 for renameNumberedFiles.
                    // Integer.parseInt throws NumberFormatException on non-integer text, which is
                    // not caught.
                    String newString = line.replaceAll("\\s+", "");

                    processedFps = Integer.parseInt(TextUtil.extractBetween(newString, "frame=", "fps="));
                    System.out.println("ttfps==" + processedFps);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encode an image sequence, read with the mjpeg decoder, into a video
     * at the given frame rate, limited to the trim duration.
     */
    public static void imagesToVideo(String recievedFps, String i, String o) {
        try {
            // -r and -vcodec mjpeg come before -i, so they set the input image sequence's frame
            // rate and decoder: with rate "12" each image lasts 1/12 second. The -t after the
            // input limits the output to TrimState.duration, so 120 images at 12 fps with duration
            // 5 keep 60 frames.
            String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-r", "" + recievedFps,"-vcodec", "mjpeg", "-i", i, "-c:a", "copy", "-preset", "ultrafast", "-t",""+TrimState.duration+"", o };
            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.w("Start", "***" + line + "***");

            }
        }catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Writes the FFmpeg concat list file; returns its path, or "/" on failure.
    private static String writeListFile(ArrayList<String> videoPaths) {

        // The list always goes to VidEditor/temp/sample.txt under external storage, and each call
        // overwrites it with the new paths.
        File listFile    = new File(Environment.getExternalStorageDirectory().getPath()+"/VidEditor/temp/sample.txt");
        // mkdirs creates VidEditor/temp when missing; its result is not read, and a failure
        // surfaces as the IOException from FileOutputStream.
        listFile.getParentFile().mkdirs();
        BufferedWriter bufferedWriter = null;

        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(listFile)));
            for (String videoPath : videoPaths) {
                // Each line follows the concat demuxer's form, so "/sdcard/a.mp4" is written as
                // file '/sdcard/a.mp4', one line per path in list order.
                bufferedWriter.write("file '" + videoPath + "'\n");
                Log.d("Start", "Writing to list file: file '" + videoPath + "'");
            }
            try
            {
                // Closing flushes the buffered lines to the file before its path is handed to
                // FFmpeg.
                bufferedWriter.close();
            }
            catch( IOException ex ) {
                ex.printStackTrace();
            }

            Log.d( "Wrote list file to " + listFile.getAbsolutePath() ,"Start");

            return listFile.getAbsolutePath();
        } catch( IOException ex ) {
            ex.printStackTrace();
            // concatClips passes this "/" to FFmpeg as the list path, so FFmpeg cannot read a list
            // and the error reaches only the log.
            return "/";
        }
        finally
        {
            try
            {
                if ( bufferedWriter != null)
                    bufferedWriter.close();
            }
            catch( IOException ex ) {
                ex.printStackTrace();
            }

        }
    }
     /**
      * start and length are strings of seconds, and size is a size such as "640x360". This method
      * does not read TrimState.
      */
     public static void resizeClip(String i, String start, String length, String size, String o) {

        try {

             Log.i("original", "original");
             // Here -r 25 precedes -i, so it sets the input frame rate; start and length are used
             // as given, so "12.5" and "4" take seconds 12.5 to 16.5. -s scales to a size such as
             // "640x360", re-encoding video with the h264 encoder while audio is copied.
             String[] cmd = new String[]{"/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-ss", ""+start, "-t", ""+length, "-r", "25", "-i", i, "-s", size, "-c:v", "h264", "-preset", "ultrafast", "-c:a", "copy", "-strict","-2", o};

            Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;


            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null)
            {
                Log.v("Start", "***" + line + "***");
            }

                Log.v("Start", "***Ending FFMPEG***");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }


    }

    //FFMPEG concat command

    public static void concatClips(ArrayList<String> videoPaths, String o) {

        // writeListFile finishes before FFmpeg starts, so the list holds exactly videoPaths, and
        // their order is the playback order of the joined output.
        String videoList = writeListFile(videoPaths);

            try {


                // -safe 0 lets the concat demuxer accept absolute paths from the list, and -c copy
                // joins without re-encoding, so the clips need matching codecs and parameters for
                // a usable result.
                String[] cmd = new String[]{"/data/data/com.pribelio.laazyvidsplit/ffmpeg", "-f", "concat", "-safe", "0", "-i", videoList, "-c", "copy",  o};
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();

                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

                String line;


                Log.v("Start", "---Starting FFMPEG---");

                while ((line = reader.readLine()) != null)
                {
                    Log.v("Start", "***" + line + "***");
                }

                Log.v("Start", "---Ending FFMPEG---");

            } catch (IOException e) {
                Log.v("Stop", "SAmple Catch memory");
                e.printStackTrace();


            }

        }

    // FFmpeg applyBlurBackground command (modes 0-3).
    public static void applyBlurBackground(String i, float cropWidth, float cropHeight, float left, float top, String o, int mode) {
        try {
            // reader is set only for modes 0 to 3; each branch starts its own process and hands
            // its merged output to the shared read loop below.
            BufferedReader reader = null;
            if (mode == 0) {
                // Mode 0 blurs the whole frame: boxblur=15:10 is luma radius 15 applied 10 times,
                // and chroma takes the same values by default.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i, "-vf", "boxblur=15:10",
                        "-c:v", "libx264", "-preset", "ultrafast", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 1) {
                // Mode 1 widens a copy of the input by 16/9, blurs it with a radius of a fortieth
                // of its smaller side, centres the original on it and crops the width to 9/16 of
                // the scaled width, which is the input width again: 720 scales to 1280 and is
                // cropped back to 720. The escaped comma in min(h\,w) keeps the graph parser from
                // reading it as a filter separator.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-lavfi", "[0:v]scale=16/9*iw:-1,boxblur=luma_radius=min(h\\,w)/40:luma_power=3:chroma_radius=min(cw\\,ch)/40:chroma_power=1[bg];" +
                        "[bg][0:v]overlay=(W-w)/2:(H-h)/2,setsar=1,crop=w=iw*9/16",
                        "-c:v", "libx264", "-preset", "ultrafast", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 2) {
                // Blur only the given rectangle
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-filter_complex",
                        "[0:v]crop=" + cropWidth + ":" + cropHeight + ":" + left + ":" + top + ",boxblur=10[fg];[0:v][fg]overlay=" + left + ":" + top + "[v]",
                        "-map", "[v]", "-map", "0:a",
                        "-c:v", "libx264", "-c:a", "copy",
                        "-movflags", "+faststart",
                        o };
                // Mode 2 cuts the rectangle cropWidth by cropHeight at left, top, blurs it as [fg]
                // and lays it back at the same offset, so only that area changes; with 200, 100,
                // 50, 40 the blur covers x 50 to 250 and y 40 to 140. -map 0:a copies the audio,
                // and +faststart moves the index to the file's start for playback before the
                // download completes.
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 3) {
                // Blurred, scaled copy of the video as background behind the original
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-lavfi", "[0:v]scale=ih*16/9:-1,boxblur=luma_radius=min(h\\,w)/20:luma_power=1:chroma_radius=min(cw\\,ch)/20:chroma_power=1[bg];" +
                        "[bg][0:v]overlay=(W-w)/2:(H-h)/2,crop=h=iw*9/16",
                        "-c:v", "libx264", "-preset", "ultrafast", o };
                // Mode 3 scales the background to a width of 16/9 of the input height and crops
                // its height to 9/16 of that width, giving a 16:9 frame: a 720x1280 input becomes
                // about 2276 wide and 1280 high, with the original centred over a blur whose
                // radius is a twentieth of the smaller side.
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            }
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }

    // FFmpeg applyColorEffect command (modes 0-14).
    public static void applyColorEffect(String i, float cropWidth, float cropHeight, float left, float top, String o, int mode) {
        try {
            // Each mode re-encodes the trimmed clip with libx264 and converts audio to 44.1 kHz
            // AAC at 128 kbit/s; the branches differ in the -vf filter and, for modes 13 and 14,
            // an explicit yuv420p format. reader stays null for a mode outside 0 to 14.
            BufferedReader reader = null;
            if (mode == 0) {
                // Mode 0 keeps the hue and multiplies saturation by 2.5, giving stronger colours.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i, "-vf", "hue=h=0:s=2.5",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 1) {
                // Mode 1 sets saturation to 0, removing colour and giving greyscale.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i, "-vf", "hue=h=0:s=0",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 2) {
                // Mode 2 turns the hue by 2*PI*t radians, one full turn per second, while
                // saturation follows sin(2*PI*t)+1 between 0 and 2; at t=0.25 the hue is turned by
                // PI/2 and saturation is 2.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i, "-vf", "hue=H=2*PI*t: s=sin(2*PI*t)+1",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 3) {
                // Mode 3 blurs luma with radius 20 applied once, with chroma and alpha radius set
                // to 0.5.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "boxblur=20:1:cr=0.5:ar=0.5",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 4) {
                // Mode 4 replaces each luma value with its negval, inverting brightness while
                // leaving chroma untouched.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "lutyuv=y=negval",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 5) {
                // Mode 5 adds noise of strength 40 to all planes; t makes the pattern change every
                // frame and u makes it uniform.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "noise=alls=40:allf=t+u",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 6) {
                // Mode 6 gives unsharp negative amounts, -2 for luma and chroma over 7x7 matrices,
                // which softens instead of sharpening.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "unsharp=7:7:-2:7:7:-2",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 7) {
                // Mode 7 sharpens luma only, with a 7x7 matrix and amount 2.5.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "unsharp=luma_msize_x=7:luma_msize_y=7:luma_amount=2.5",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 8) {
                // Mode 8 darkens the edges with a vignette angle of PI/4 plus a random part up to
                // PI/50; eval=frame re-evaluates it each frame, so the vignette flickers.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "vignette='PI/4+random(1)*PI/50':eval=frame",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 9) {
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "hue=h=0:s=-0.4",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 10) {
                // Modes 10 to 12 turn the hue by 0.35, -0.75 and 22.5 degrees and set saturation
                // to 0.25, 3.0 and 3.9 times, so mode 10 looks faded and mode 12 strongly
                // coloured.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "hue=h=0.35:s=0.25",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 11) {
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "hue=h=-0.75:s=3.0",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 12) {
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "hue=h=22.5:s=3.9",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 13) {
                // Mode 13 maps input levels 0.039 to 0.96 onto the full range per RGB channel, so
                // values below about 4 percent turn black and above 96 percent white, raising
                // contrast; colorlevels works in RGB, so -pix_fmt yuv420p converts back for
                // libx264.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "colorlevels=rimin=0.039:gimin=0.039:bimin=0.039:rimax=0.96:gimax=0.96:bimax=0.96",
                        "-pix_fmt", "yuv420p",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            } else if (mode == 14) {
                // Mode 14 raises each channel's output minimum to 0.5, so black becomes mid-grey
                // and the picture fits in the upper half of the range, a washed-out look.
                String[] cmd = new String[] { "/data/data/com.pribelio.laazyvidsplit/ffmpeg",
                        "-ss", "" + TrimState.startTime, "-t", "" + TrimState.duration,
                        "-i", i,
                        "-vf", "colorlevels=romin=0.5:gomin=0.5:bomin=0.5",
                        "-pix_fmt", "yuv420p",
                        "-c:v", "libx264", "-preset", "ultrafast",
                        "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", o };
                Process process = new ProcessBuilder().command(cmd).redirectErrorStream(true).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            }
            String line;

            Log.v("Start", "***Starting FFMPEG***");

            while ((line = reader.readLine()) != null) {
                Log.d("Start", "***" + line + "***");
            }
            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }
}
