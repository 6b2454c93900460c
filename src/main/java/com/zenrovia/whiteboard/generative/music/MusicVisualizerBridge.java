package com.zenrovia.whiteboard.generative.music;

import android.media.audiofx.Visualizer;

import unnamed.AudioAnalyzer;

/**
 * Bridges {@link Visualizer} (Android's audio analysis API) to the {@link AudioAnalyzer}
 * interface.
 *
 * <p>Usage:</p>
 * <pre>
 *   MusicVisualizerBridge bridge = new MusicVisualizerBridge();
 *   bridge.attach(mediaPlayer.getAudioSessionId());
 *   // ...
 *   bridge.detach();
 * </pre>
 *
 * <p>Each capture frame we compute:
 * <ul>
 *   <li><b>Bass / Mid / Treble</b> — smoothed FFT band averages (EMA)</li>
 *   <li><b>Amplitude</b> — RMS of the raw waveform @ EMA</li>
 *   <li><b>Beat / BeatPulse</b> — energy-flux onset detection; pulse decays smoothly</li>
 *   <li><b>EstimatedBpm</b> — inter-beat interval over a ring buffer of recent beats (EMA)</li>
 * </ul>
 * </p>
 */
public class MusicVisualizerBridge implements AudioAnalyzer {

    // ── EMA constants ───────────────────────────────────────────────────────
    /** Frequency-band smoothing factor.
     *  Lower values smooth more aggressively and reduce flicker from raw FFT noise. */
    private static final float EMA_ALPHA      = 0.25f;
    /** BPM tracking smoothing factor.  Lower = more stable BPM readout. */
    private static final float BPM_EMA_ALPHA  = 0.3f;
    /** Number of recent beat timestamps kept in the BPM ring buffer. */
    private static final int   BPM_RING_SIZE  = 8;
    /**
     * Minimum gap between accepted beats in milliseconds.
     * 250 ms → maximum detectable BPM of 240.  Prevents sub-beat double-triggering.
     */
    private static final long  BEAT_DEBOUNCE_MS = 250;

    // ── Latest published values (volatile for reads from other threads) ──
    private volatile float   amplitude    = 0;
    private volatile float   bass         = 0;
    private volatile float   mid          = 0;
    private volatile float   treble       = 0;
    private volatile boolean beat         = false;
    private volatile float   beatPulse    = 0;
    private volatile int     estimatedBpm = 120;

    // ── Audio capture ───────────────────────────────────────────────────────
    private Visualizer visualizer;

    // ── Onset detection state ───────────────────────────────────────────────
    private float previousEnergy  = 0;
    private long  lastBeatTimeMs  = 0;

    // ── BPM estimation ──────────────────────────────────────────────────────
    private final long[] beatTimestamps  = new long[BPM_RING_SIZE];
    private int          beatWriteIndex  = 0;
    private int          beatCountAccum  = 0;

    // ── Visualizer callback ─────────────────────────────────────────────────
    private final Visualizer.OnDataCaptureListener captureListener =
            new Visualizer.OnDataCaptureListener() {

                /**
                 * Called with FFT magnitudes on each capture frame.
                 *
                 * <p>{@code data} layout (per Android docs):
                 * <ul>
                 *   <li>{@code data[0]} — real part of DC (bin 0)</li>
                 *   <li>{@code data[1]} — real part of Nyquist (bin n/2)</li>
                 *   <li>{@code data[2k]}, {@code data[2k+1]} — (re, im) of bin k</li>
                 * </ul>
                 * Total = n entries  where the usable bins are 0 … n/2.</p>
                 */
                @Override
                public void onFftDataCapture(Visualizer viz, byte[] data, int samplingRate) {
                    final int   n          = data.length;
                    final int   usableBins = n / 2;            // DC + bins 1..n/2-1
                    // Visualizer reports the sampling rate in milliHertz, hence the division by
                    // 1000. Example: 44,100,000 mHz with n = 1024 gives about 43.07 Hz per bin.
                    final float binHz      = samplingRate / 1000f / n;  // Hz per bin

                    // Band-to-bin mapping (guarded against out-of-range here)
                    final int bassEnd   = Math.max(1, Math.min((int)( 300f / binHz), usableBins - 1));
                    final int midEnd    = Math.max(2, Math.min((int)(4000f / binHz), usableBins - 1));

                    // With 43.07 Hz bins, bass is bins 1–5, mid 6–91 and treble 92–511. Bin 0 (DC)
                    // is skipped, and the clamps above keep the bounds inside the usable bins. An
                    // empty range scores 0.
                    float bS = bandMeanMag2(data, 1,       bassEnd);
                    float mS = bandMeanMag2(data, bassEnd, midEnd);
                    float tS = bandMeanMag2(data, midEnd,  usableBins);

                    // The epsilon keeps the ratios below finite when all bands are silent.
                    float total = bS + mS + tS + 1e-6f;
                    // Each band is scored by its share of the total, scaled so bass reaches 1 at a
                    // 50% share, mid at 60% and treble only at 100%. Bass holding 30% gives 0.6.
                    float nb    = Math.min(1f, bS / (total * 0.50f));
                    float nm    = Math.min(1f, mS / (total * 0.60f));
                    float nt    = Math.min(1f, tS / (total * 1.00f));

                    // EMA: starting from 0, a steady input of 1 gives 0.25, then 0.4375, then
                    // about 0.58.
                    bass   = EMA_ALPHA * nb + (1 - EMA_ALPHA) * bass;
                    mid    = EMA_ALPHA * nm + (1 - EMA_ALPHA) * mid;
                    treble = EMA_ALPHA * nt + (1 - EMA_ALPHA) * treble;

                    // ── Onset / beat detection via energy-flux ───────────────
                    // Flux is the rise relative to the previous frame's energy, so 0.10 means 10%.
                    float flux = (total - previousEnergy) / (previousEnergy + 1e-6f);
                    previousEnergy = total;

                    long nowMs = System.currentTimeMillis();
                    if (flux > 0.10f && total > 0.05f
                            && (nowMs - lastBeatTimeMs) > BEAT_DEBOUNCE_MS) {
                        beat        = true;
                        // Pulse scales with the jump: a flux of 0.25 gives 0.5, and 0.5 or more
                        // saturates at 1.
                        beatPulse   = Math.min(1f, flux / 0.50f);
                        lastBeatTimeMs = nowMs;

                        // Append timestamp to ring buffer
                        beatTimestamps[beatWriteIndex % BPM_RING_SIZE] = nowMs;
                        beatWriteIndex++;
                        beatCountAccum = Math.min(beatCountAccum + 1, BPM_RING_SIZE);

                        // Compute BPM from the spread of recent beat timestamps
                        if (beatCountAccum >= 2) {
                            // Adding twice the ring size below keeps the index non-negative before
                            // the modulo. Example: after 3 beats, oldest is slot 0 and newest is
                            // slot 2.
                            int count = Math.min(beatCountAccum, BPM_RING_SIZE);
                            // Oldest valid slot in the ring
                            long oldest = beatTimestamps[(beatWriteIndex - count + 2 * BPM_RING_SIZE) % BPM_RING_SIZE];
                            long newest = beatTimestamps[(beatWriteIndex - 1 + BPM_RING_SIZE) % BPM_RING_SIZE];
                            if (newest > oldest) {
                                // count timestamps span count - 1 intervals. Example: 8 beats over
                                // 3500 ms give 500 ms, i.e. 120 BPM.
                                float avgIbi = (float)(newest - oldest) / (count - 1);
                                float newBpm = Math.max(60f, Math.min(180f, 60_000f / avgIbi));
                                // The cast truncates, so a target just above the current value can
                                // leave it unchanged: 0.3 × 121 + 0.7 × 120 = 120.3 becomes 120.
                                estimatedBpm = (int)(BPM_EMA_ALPHA * newBpm
                                        + (1 - BPM_EMA_ALPHA) * estimatedBpm);
                            }
                        }
                    } else {
                        beat      = false;
                        // After ten frames without a beat the pulse falls to about 35% of its
                        // peak.
                        beatPulse = beatPulse * 0.90f;   // smooth decay
                    }
                }

                /**
                 * Called with raw waveform samples.  Used to compute RMS amplitude.
                 * Waveform bytes are unsigned, centred on 128 (0 = silence).
                 */
                @Override
                public void onWaveFormDataCapture(Visualizer viz, byte[] waveform, int samplingRate) {
                    long rms2 = 0;
                    for (byte b : waveform) {
                        int signed = (b & 0xFF) - 128;
                        rms2 += signed * signed;
                    }
                    // Dividing by 128 maps a full-scale square wave to about 1 and silence to 0.
                    float rms = (float) Math.sqrt((double) rms2 / waveform.length) / 128f;
                    amplitude = EMA_ALPHA * rms + (1 - EMA_ALPHA) * amplitude;
                }
            };

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Attaches to the given audio session.
     *
     * @param audioSessionId the audio session to capture
     * @return {@code true} if the Visualizer was successfully bound; {@code false} on error
     */
    public boolean attach(int audioSessionId) {
        detach();
        try {
            // Throws a runtime exception when the session cannot be captured, for example without
            // the RECORD_AUDIO permission. The catch below then leaves no Visualizer.
            visualizer = new Visualizer(audioSessionId);
            int[] range = Visualizer.getCaptureSizeRange();
            visualizer.setCaptureSize(range[1]);          // largest supported
            visualizer.setDataCaptureListener(
                    captureListener,
                    Visualizer.getMaxCaptureRate(),
                    /* waveform  */ true,
                    /* fft       */ true);
            visualizer.setEnabled(true);
            return true;
        } catch (RuntimeException e) {
            visualizer = null;
            return false;
        }
    }

    /** Disables and releases the Visualizer. Safe to call even if never attached. */
    public void detach() {
        // Only the published values and previousEnergy are reset. estimatedBpm, the beat ring and
        // lastBeatTimeMs carry over to the next attach.
        if (visualizer != null) {
            try {
                visualizer.setEnabled(false);
                visualizer.release();
            } catch (Exception ignored) {}
            visualizer = null;
        }
        // Reset state
        amplitude    = 0;
        bass         = 0;
        mid          = 0;
        treble       = 0;
        beat         = false;
        beatPulse    = 0;
        previousEnergy = 0;
    }

    // ── AudioAnalyzer implementation ──────────────────────────────────────

    @Override public float   getAmplitude()    { return amplitude;    }
    @Override public float   getBass()         { return bass;         }
    @Override public float   getMid()          { return mid;          }
    @Override public float   getTreble()       { return treble;       }
    @Override public boolean isBeat()          { return beat;         }
    @Override public float   getBeatPulse()    { return beatPulse;    }
    @Override public int     getEstimatedBpm() { return estimatedBpm; }

    // ── Helpers ──────────────────────────────────────────────────────────────

    /**
     * Computes the mean squared magnitude of FFT bins in [startBin, endBin).
     * <p>The data array stores real/imaginary pairs: {@code data[2k]} = re, {@code data[2k+1]} = im.</p>
     */
    private static float bandMeanMag2(byte[] data, int startBin, int endBin) {
        // Bytes are signed, so each bin adds at most 128² + 128² = 32768. Bins past the array end
        // are skipped, and an empty range returns 0.
        float sum = 0;
        int   count = 0;
        for (int k = startBin; k < endBin; k++) {
            int ri = k * 2;
            int ii = ri + 1;
            if (ii >= data.length) break;
            float re = data[ri];
            float im = data[ii];
            sum += re * re + im * im;
            count++;
        }
        return count > 0 ? sum / count : 0f;
    }

}
