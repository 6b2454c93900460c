/*
 * Builds a dot-to-dot puzzle from a typed name. onClick cleans the input and either shows a toast
 * or hands fromName's template to the activity. fromName lays each letter's stroke from LETTERS
 * onto a 21-unit grid across the 1000-unit width and numbers the dots in one run over all the
 * letters.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Name to dots: turns the typed name (letters A to Z, up to 8) into a dot-to-dot puzzle and
 * starts it. Each letter is one stroke on a 5 x 5 grid, four letters to a row; a name without
 * letters is refused.
 */
public final class NameInputDialogListener implements DialogInterface.OnClickListener {
    // Grid points "xy" (0..4, y down) of each letter's stroke, A to Z.
    public static final String[] LETTERS = {
        "04 20 44 32 12", "04 00 30 41 22 43 34", "40 10 01 03 14 44", "04 00 20 41 43 24 14",
        "44 04 02 00 40 32 12", "04 02 00 40 32 12", "40 10 01 03 14 34 42 22", "04 00 02 42 40 44",
        "00 40 20 24 04 44", "00 40 30 33 24 14 03", "00 04 02 40 21 44", "00 04 44",
        "04 00 22 40 44", "04 00 44 40", "10 30 41 43 34 14 03 01", "04 00 30 41 32 02",
        "14 03 01 10 30 41 43 34 22 44", "04 00 30 41 32 02 44", "40 10 01 12 32 43 34 04", "00 40 20 24",
        "00 03 14 34 43 40", "00 24 40", "00 14 22 34 40", "04 40 22 00 44",
        "00 22 40 23 24", "00 40 04 44"
    };

    public final DotToDotActivity activity;
    public final EditText input;
    public final int mode;

    public NameInputDialogListener(DotToDotActivity activity, EditText input, int mode) {
        this.activity = activity;
        this.input = input;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Upper-casing comes before the filter so lower-case letters survive: "Jo 3!" becomes
        // "JO", while digits, spaces and accented letters are dropped.
        String name = input.getText().toString().toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        // "Alexandria" keeps "ALEXANDR", so at most two rows of four letters are laid out.
        if (name.length() > 8) name = name.substring(0, 8);
        if (name.isEmpty()) {
            Toast.makeText(activity, R.string.toast_enter_name, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startPuzzle(fromName(name));
    }

    public static DotToDotTemplate fromName(String name) {
        // Four letter columns of 5 grid units each, plus a margin, across the 1000-unit width.
        float unit = 1000f / 21f;
        // One unit is 1000 / 21, about 47.62.
        List<DotPoint> dots = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            // Column lefts fall at 1, 6, 11 and 16 units, so the fourth letter ends at unit 20 and
            // leaves one unit of margin; each row is six units tall, leaving one unit between
            // rows.
            float left = unit * (1 + (i % 4) * 5);
            float top = unit * (1 + (i / 4) * 6);
            // Only A to Z may reach here, because the character's offset from 'A' indexes LETTERS;
            // onClick's filter makes sure of that.
            for (String p : LETTERS[name.charAt(i) - 'A'].split(" ")) {
                int id = dots.size() + 1;
                // Ids start at 1 and run on across letters, and the note name cycles through
                // NOTE_NAMES by that id.
                dots.add(new DotPoint(id, left + (p.charAt(0) - '0') * unit, top + (p.charAt(1) - '0') * unit,
                        AppReviewHelper.NOTE_NAMES[(id - 1) % AppReviewHelper.NOTE_NAMES.length]));
            }
        }
        return new DotToDotTemplate("name_" + name, name, "name", "easy", dots);
    }
}
