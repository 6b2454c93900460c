/*
 * Turns a database snapshot of music items into track choices. It always ends by handing exactly
 * one track to the export task, either from the list or from pickRandomTrack.
 */
package unnamed;

import com.zenrovia.whiteboard.generative.music.MusicTrack;
import com.zenrovia.whiteboard.model.MusicItem;
import com.zenrovia.whiteboard.reel.ReelExportService;

import java.util.ArrayList;

/**
 * Kind 2: the reel export's one-time read of the music list. A random active track goes to the
 * music step; with no track in the list, or when the read fails, the track comes from the built-in
 * library.
 */
public final class ServiceCallback implements DatabaseValueListener {
	public final int kind;
	public final ReelExportService service;
	public final LocalWriteTask task;

	public ServiceCallback(int kind, ReelExportService service, LocalWriteTask task) {
		this.kind = kind;
		this.service = service;
		this.task = task;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		ArrayList<MusicTrack> tracks = new ArrayList<>();
		for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
			MusicItem item = child.getValue(MusicItem.class);
			// Inactive or unreadable items are skipped, as in the generative screen's list.
			if (item != null && item.active) {
				tracks.add(item.toMusicTrack(child.getKey()));
			}
		}
		// With three usable tracks, nextInt(3) picks index 0, 1 or 2 with equal chance; an empty
		// list falls back to the built-in library.
		task.addMusic(tracks.isEmpty() ? ReelExportService.pickRandomTrack(service)
				: tracks.get(ReelExportService.random.nextInt(tracks.size())));
	}

	@Override
	public void onCancelled(DatabaseError error) {
		// A failed read still supplies a track, so the export is not left waiting.
		task.addMusic(ReelExportService.pickRandomTrack(service));
	}
}
