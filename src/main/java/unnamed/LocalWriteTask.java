package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.reel.ReelExportService;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The answer of the UGC brush publish's daily limit check: SuccessDispatcher's default kind reads
 * the counter snapshot, TaskFailureListener kind 12 answers true when the read fails. True goes on
 * with the brush write, false stops it and the sheet shows the limit message.
 * Built with the reel's four values it is the reel export's music step instead (addMusic).
 */
public final class LocalWriteTask {
	public final Context context;
	public final BrushInfo brush;
	public final String deepLink;
	public final TaskRunner onOk;
	public final ActivityHolder2 onErr;

	public LocalWriteTask(Context context, BrushInfo brush, String deepLink, TaskRunner onOk, ActivityHolder2 onErr) {
		this.context = context;
		this.brush = brush;
		this.deepLink = deepLink;
		this.onOk = onOk;
		this.onErr = onErr;
	}

	public final void onResult(boolean allowed) {
		if (allowed) {
			SketchCodec.instance().saveUgcBrush(context, brush, deepLink, onOk, onErr);
		} else {
			onErr.notifyError(context.getString(R.string.ugc_brush_rate_limited));
		}
	}

	// The reel's music step (Registry.finishEncoding): the rendered video, the folder the reel is
	// written to and the export id.
	public ReelExportService service;
	public File videoFile;
	public File outDir;
	public String exportId;

	public LocalWriteTask(ReelExportService service, File videoFile, File outDir, String exportId) {
		this(service, null, null, null, null);
		this.service = service;
		this.videoFile = videoFile;
		this.outDir = outDir;
		this.exportId = exportId;
	}

	/**
	 * On the service's thread, downloads the track and lays it under the video as
	 * exportId + "_reel.mp4" in outDir, cut at the video's end. Without a track, or when its
	 * download fails, the reel is the silent video. Ends with the done broadcast and stops the
	 * service.
	 */
	public final void addMusic(MusicTrack track) {
		service.executor.execute(() -> {
			File audio = null;
			try {
				if (track != null && track.r2Url != null && !track.r2Url.isEmpty()) {
					audio = new File(outDir, exportId + "_music");
					audio.delete();
					try {
						Registry.downloadFile(audio, track.r2Url);
					} catch (IOException e) {
						Log.w("ReelExportService", "Music download failed", e);
					}
				}
				File reel = new File(outDir, exportId + "_reel.mp4");
				mux(videoFile, audio != null && audio.length() > 0 ? audio : null, reel);
				videoFile.delete();
				service.sendProgressBroadcast(100, exportId);
				service.showNotification(100, "Reel ready");
				service.sendDoneBroadcast(exportId, null);
			} catch (Exception e) {
				Log.e("ReelExportService", "Adding music failed", e);
				service.sendDoneBroadcast(exportId, e.getMessage());
			} finally {
				if (audio != null) audio.delete();
				service.stopSelf();
			}
		});
	}

	/** Copies the video track, and the audio re-encoded to AAC up to the video's length. */
	public static void mux(File video, File audio, File out) throws IOException {
		MediaExtractor videoIn = new MediaExtractor();
		videoIn.setDataSource(video.getPath());
		MediaFormat videoFormat = videoIn.getTrackFormat(0);
		videoIn.selectTrack(0);
		long durationUs = videoFormat.containsKey(MediaFormat.KEY_DURATION) ? videoFormat.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
		MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		try {
			int videoTrack = muxer.addTrack(videoFormat);
			MediaExtractor audioIn = null;
			if (audio != null) {
				audioIn = new MediaExtractor();
				audioIn.setDataSource(audio.getPath());
				for (int i = 0; i < audioIn.getTrackCount(); i++) {
					String mime = audioIn.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
					if (mime != null && mime.startsWith("audio/")) {
						audioIn.selectTrack(i);
						break;
					}
				}
				if (audioIn.getSampleTrackIndex() < 0) {
					audioIn.release();
					audioIn = null;
				}
			}
			if (audioIn == null) {
				muxer.start();
				copySamples(videoIn, muxer, videoTrack);
			} else {
				// The audio track is added by the encoder once its format is known, so the muxer
				// starts there and the video is written after the audio.
				transcodeAudio(audioIn, muxer, durationUs, videoIn, videoTrack);
				audioIn.release();
			}
			muxer.stop();
		} finally {
			muxer.release();
			videoIn.release();
		}
	}

	public static void copySamples(MediaExtractor in, MediaMuxer muxer, int track) {
		ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		int size;
		while ((size = in.readSampleData(buffer, 0)) >= 0) {
			info.set(0, size, in.getSampleTime(), in.getSampleFlags());
			muxer.writeSampleData(track, buffer, info);
			in.advance();
		}
	}

	/** Decodes the audio to PCM and encodes it as AAC into the muxer, then copies the video. */
	public static void transcodeAudio(MediaExtractor in, MediaMuxer muxer, long durationUs, MediaExtractor videoIn, int videoTrack) throws IOException {
		MediaFormat inFormat = in.getTrackFormat(in.getSampleTrackIndex());
		int sampleRate = inFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
		int channels = inFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
		MediaCodec decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
		decoder.configure(inFormat, null, null, 0);
		MediaFormat outFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
		outFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		outFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
		MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
		encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		decoder.start();
		encoder.start();
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		// The muxer's audio track, -1 until the encoder gives its format and the muxer starts.
		int[] audioTrack = {-1};
		boolean inputDone = false, decodedDone = false;
		try {
			while (true) {
				if (!inputDone) {
					int index = decoder.dequeueInputBuffer(10000L);
					if (index >= 0) {
						int size = in.readSampleData(decoder.getInputBuffer(index), 0);
						// The music is cut where the video ends.
						if (size < 0 || in.getSampleTime() > durationUs) {
							decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
							inputDone = true;
						} else {
							decoder.queueInputBuffer(index, 0, size, in.getSampleTime(), 0);
							in.advance();
						}
					}
				}
				if (!decodedDone) {
					int index = decoder.dequeueOutputBuffer(info, 10000L);
					if (index >= 0) {
						ByteBuffer pcm = decoder.getOutputBuffer(index);
						pcm.limit(info.offset + info.size);
						pcm.position(info.offset);
						boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
						long timeUs = info.presentationTimeUs;
						boolean queued = false;
						// A decoded buffer may need several encoder buffers; 16-bit samples.
						while (pcm.hasRemaining() || (end && !queued)) {
							int encoderIndex = encoder.dequeueInputBuffer(10000L);
							if (encoderIndex < 0) {
								drainEncoder(encoder, muxer, audioTrack, 0L);
								continue;
							}
							ByteBuffer target = encoder.getInputBuffer(encoderIndex);
							int size = Math.min(pcm.remaining(), target.remaining());
							ByteBuffer part = pcm.duplicate();
							part.limit(pcm.position() + size);
							target.put(part);
							pcm.position(pcm.position() + size);
							boolean last = end && !pcm.hasRemaining();
							encoder.queueInputBuffer(encoderIndex, 0, size, timeUs, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
							timeUs += size * 1000000L / (2L * channels * sampleRate);
							queued = true;
						}
						decoder.releaseOutputBuffer(index, false);
						decodedDone = end;
					}
				}
				if (drainEncoder(encoder, muxer, audioTrack, decodedDone ? 10000L : 0L)) break;
			}
		} finally {
			decoder.stop();
			decoder.release();
			encoder.stop();
			encoder.release();
		}
		if (audioTrack[0] < 0) {
			muxer.start();
		}
		copySamples(videoIn, muxer, videoTrack);
	}

	/**
	 * Writes what the encoder has ready; its format adds the audio track and starts the muxer.
	 * True once the encoder's end of stream is out.
	 */
	public static boolean drainEncoder(MediaCodec encoder, MediaMuxer muxer, int[] audioTrack, long timeoutUs) {
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		while (true) {
			int index = encoder.dequeueOutputBuffer(info, timeoutUs);
			if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				audioTrack[0] = muxer.addTrack(encoder.getOutputFormat());
				muxer.start();
			} else if (index >= 0) {
				if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && audioTrack[0] >= 0) {
					muxer.writeSampleData(audioTrack[0], encoder.getOutputBuffer(index), info);
				}
				encoder.releaseOutputBuffer(index, false);
				if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return true;
			} else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				return false;
			}
		}
	}
}
