package com.pribelio.laazyvidsplit;

/**
 * The trim range, in seconds, that FfmpegProcessor's trimmed commands read. SplitActivity copies
 * EditorUtils' range here before a trim runs.
 */
public class TrimState {
    public static float startTime;
    public static float duration;
    // Length used by applyFilterLowFpsAltDuration instead of duration.
    public static float altDuration;
    // Start and length of the audio file that replaceAudio puts under the clip.
    public static float audioStart;
    public static float audioDuration;
}
