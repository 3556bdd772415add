package com.pribelio.laazyvidsplit;

/**
 * String helpers for parsing FFmpeg's output.
 */
public class TextUtil {

    // Returns the text between the first start and the end that follows it.
    public static String extractBetween(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf(end, from));
    }
}
