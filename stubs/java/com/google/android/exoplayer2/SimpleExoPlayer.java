// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the position, the play/pause state and the duration; plays
// nothing. A subtitle file given with the media (WebVTT or SubRip) is read, and the cues at the
// position are told to the text outputs after each seek.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class SimpleExoPlayer {
    /** The media given to prepare, or null. */
    public String mediaUri;
    /** Length of the media in ms; the stand-in decodes nothing, so it is 0 unless set. */
    public long durationMs;
    private long positionMs;
    private boolean playWhenReady;
    private int videoScalingMode = 1;
    /** The subtitle file given with the media, or null, and its cues: {start ms, end ms} and text. */
    private String subtitleUri;
    private List<long[]> cueTimes = new ArrayList<>();
    private List<String> cueTexts = new ArrayList<>();
    private final List<TextOutput> textOutputs = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SimpleExoPlayer(Context context) {
    }

    public void prepare(String mediaUri) {
        prepare(mediaUri, null, null);
    }

    /** The media with a subtitle file ("vtt" or "srt"; null for none), read in the background. */
    public void prepare(String mediaUri, String subtitleUri, String subtitleType) {
        this.mediaUri = mediaUri;
        this.subtitleUri = subtitleUri;
        positionMs = 0;
        cueTimes = new ArrayList<>();
        cueTexts = new ArrayList<>();
        outputCues();
        if (subtitleUri == null) return;
        new Thread(() -> {
            List<long[]> times = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            try (Scanner in = new Scanner(new URL(subtitleUri).openStream(), "UTF-8")) {
                String[] lines = in.useDelimiter("\\A").next().replace("\r", "").split("\n");
                for (int i = 0; i < lines.length; i++) {
                    if (!lines[i].contains("-->")) continue;
                    String[] range = lines[i].split("-->");
                    StringBuilder text = new StringBuilder();
                    while (++i < lines.length && !lines[i].trim().isEmpty()) {
                        text.append(text.length() > 0 ? "\n" : "").append(lines[i]);
                    }
                    times.add(new long[]{time(range[0], subtitleType), time(range[1].trim().split("\\s")[0], subtitleType)});
                    texts.add(text.toString());
                }
            } catch (Exception unreadable) {
                // A file that can't be read or parsed shows no subtitle.
                times.clear();
                texts.clear();
            }
            handler.post(() -> {
                if (subtitleUri.equals(this.subtitleUri)) {
                    cueTimes = times;
                    cueTexts = texts;
                    outputCues();
                }
            });
        }).start();
    }

    /** A cue time in ms: WebVTT [hh:]mm:ss.ttt, SubRip hh:mm:ss,ttt. */
    private static long time(String text, String type) {
        String[] parts = text.trim().split("srt".equals(type) ? "[:,]" : "[:.]");
        long seconds = 0;
        for (int i = 0; i < parts.length - 1; i++) seconds = seconds * 60 + Long.parseLong(parts[i]);
        return seconds * 1000 + Long.parseLong(parts[parts.length - 1]);
    }

    public void addTextOutput(TextOutput output) {
        textOutputs.add(output);
    }

    /** Tells the text outputs the cues at the position (none outside a cue). */
    private void outputCues() {
        List<Cue> cues = new ArrayList<>();
        for (int i = 0; i < cueTimes.size(); i++) {
            if (positionMs >= cueTimes.get(i)[0] && positionMs < cueTimes.get(i)[1]) cues.add(new Cue(cueTexts.get(i)));
        }
        for (TextOutput output : textOutputs) output.onCues(cues);
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    /** Moves to positionMs, kept within 0 and the duration. */
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        outputCues();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    public void release() {
        playWhenReady = false;
        mediaUri = null;
    }
}
