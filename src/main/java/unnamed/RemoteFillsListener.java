/*
 * The callback always runs once per event, either with the fills that were read or with an empty
 * map when the read is cancelled.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the signed-in user's fills of one template from therapy_sessions/{uid}/{templateId}/fills
 * (region id to colour), keeps them in the local session cache and hands them to the screen.
 */
public final class RemoteFillsListener implements ValueEventListener {
	public final ColorTherapyActivity activity;
	public final String templateId;
	public final ColorFillListener callback;

	public RemoteFillsListener(ColorTherapyActivity activity, String templateId, ColorFillListener callback) {
		this.activity = activity;
		this.templateId = templateId;
		this.callback = callback;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		Map<String, Integer> fills = new HashMap<>();
		for (DataSnapshot child : snapshot.child("fills").getChildren()) {
			Object value = child.getValue();
			// Values that are not numbers are skipped; stored numbers can arrive as Long or
			// Double, and intValue truncates either.
			if (value instanceof Number) {
				fills.put(child.getKey(), ((Number) value).intValue());
			}
		}
		// An empty result leaves the cached fills as they were, so a read with no fills never
		// wipes the cache.
		if (!fills.isEmpty()) {
			ErrorLogger.saveFills(activity, templateId, fills);
		}
		callback.onFillsLoaded(fills);
	}

	@Override
	public void onCancelled(DatabaseError error) {
		// A failed read still calls back, with an empty map, so the screen is not left waiting.
		callback.onFillsLoaded(new HashMap<>());
	}
}
