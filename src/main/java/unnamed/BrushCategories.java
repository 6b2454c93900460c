/*
 * ViewModel that turns a brush category name into the list of brush ids shown for it. loadCategory
 * first publishes the category to activeCategory, then builds a new list from fixed ids, from the
 * recent set, or from the brush repository for the signed-in user, and publishes that list to
 * currentBrushes. selectedBrush starts at "pen" and recentIds keeps insertion order; this class
 * changes neither.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class BrushCategories extends ViewModel {

    public final MutableLiveData activeCategory = new MutableLiveData("recent");
    public final MutableLiveData currentBrushes = new MutableLiveData(new ArrayList<>());
    public final MutableLiveData selectedBrush = new MutableLiveData("pen");
    /**
     * Insertion-ordered and free of duplicates, so the recent category lists ids in the order they
     * were first added.
     */
    public final LinkedHashSet recentIds = new LinkedHashSet<>();

    /**
     * Both LiveData updates use setValue, so this must be called on the main thread.
     */
    public final void loadCategory(String category) {
        String selectedCategory = category;
        activeCategory.setValue(selectedCategory);

        ArrayList resultBrushes = new ArrayList<>();

        switch (selectedCategory) {
            case "recent":
                // Copies the set in its iteration order; an empty set yields an empty list.
                resultBrushes.addAll(recentIds);
                break;

            case "pens": {
                resultBrushes.add("pen");
                resultBrushes.add("marker");
                resultBrushes.add("highlighter");
                break;
            }

            case "pencils": {
                resultBrushes.add("pencil");
                resultBrushes.add("chalk");
                resultBrushes.add("calligraphy");
                break;
            }

            case "inks": {
                resultBrushes.add("glow");
                break;
            }

            case "watercolors": {
                resultBrushes.add("watercolor");
                break;
            }

            case "charcoals": {
                resultBrushes.add("charcoal");
                break;
            }

            case "splatter": {
                resultBrushes.add("splatter");
                resultBrushes.add("pixelate");
                break;
            }

            case "special": {
                resultBrushes.add("smudge");
                resultBrushes.add("fill");
                break;
            }

            case "my_brushes": {
                // With no signed-in user the uid is null and is passed to the repository as it is.
                FirebaseUser user = FirebaseAuth.getInstance().f;
                String uid = user != null ? ((FirebaseUserImpl) user).userInfo.uid : null;
                resultBrushes.addAll(BrushRepository.getInstance().getUserBrushes(uid));
                break;
            }
            case "community": {
                FirebaseUser user = FirebaseAuth.getInstance().f;
                String uid = user != null ? ((FirebaseUserImpl) user).userInfo.uid : null;
                resultBrushes.addAll(BrushRepository.getInstance().getCommunityBrushes(uid));
                break;
            }

            // An unknown name publishes an empty list rather than keeping the previous one.
            default:
                break;
        }

        currentBrushes.setValue(resultBrushes);
    }
}
