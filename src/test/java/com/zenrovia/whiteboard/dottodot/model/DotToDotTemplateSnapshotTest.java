/*
 * Writes one dot-to-dot template into the Firebase Realtime Database, reads it back through a
 * single-value listener, and checks what DotToDotTemplate.fromSnapshot builds from that snapshot.
 * The listener stores its result in a one-slot array. Only idling the main looper delivers that
 * callback, so the assertions must come after the idle.
 */
package com.zenrovia.whiteboard.dottodot.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DataChangeListener;
import unnamed.DataSnapshot;
import unnamed.DatabaseError;

/** A dot-to-dot template as the templates sheet reads it from the database. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DotToDotTemplateSnapshotTest {

    /**
     * Builds one stored dot. A dot without an id is written by leaving the id key out of the map,
     * not by storing null under it.
     */
    private static Map<String, Object> dot(Object id, double x, double y) {
        Map<String, Object> m = new HashMap<>();
        if (id != null) m.put("id", id);
        m.put("x", x);
        m.put("y", y);
        return m;
    }

    @Test
    public void templateTakesKeyAsIdAndSortsDotsById() {
        // The key, star, is the only source of the template's id, since the stored map holds no id
        // field.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("dot_templates/star");
        Map<String, Object> template = new HashMap<>();
        template.put("title", "Star");
        // Stored as a list; the dot without an id takes the count read so far plus one.
        template.put("dots", Arrays.asList(dot(3, 0.5, 0.1), dot(1, 0.2, 0.9), dot(null, 0.8, 0.9)));
        ref.setValue(template);

        // A one-slot array, because the anonymous listener can only write to an effectively final
        // local.
        DotToDotTemplate[] read = new DotToDotTemplate[1];
        ref.addListenerForSingleValueEvent(new DataChangeListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = DotToDotTemplate.fromSnapshot(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        DotToDotTemplate t = read[0];
        assertEquals("star", t.getId());
        assertEquals("Star", t.getTitle());
        // No difficulty was stored, so this is the default the reader fills in.
        assertEquals("medium", t.getDifficulty());
        List<DotPoint> dots = t.getDots();
        assertEquals(3, dots.size());
        // The dots are read with ids 3, 1 and none, in that order. The id-less dot is third, so it
        // gets 2 + 1 = 3, and sorting gives 1, 3, 3.
        assertEquals(1, dots.get(0).id);
        assertEquals(0.9f, dots.get(0).y, 1e-6);
        assertEquals(3, dots.get(1).id);
        assertEquals(3, dots.get(2).id);
        // The two dots with id 3 keep their stored order: the 0.5 dot stays ahead and the id-less
        // 0.8 dot ends last.
        assertEquals(0.8f, dots.get(2).x, 1e-6);
    }
}
