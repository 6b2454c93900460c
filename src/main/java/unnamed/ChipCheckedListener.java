/*
 * Maps the brush editor's texture and blend chips to the string names kept in the view model, then
 * schedules a save after each change.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

import java.util.List;

/**
 * The brush editor's chip groups: kind 0 picks the texture, kind 1 the blend mode. The names are
 * the ones the editor checks its chips by; no chip checked gives "none" and "SRC_OVER".
 */
public final class ChipCheckedListener implements ChipGroup.OnCheckedStateChangeListener {
	public final UgcBrushEditorActivity activity;
	public final int kind;

	public ChipCheckedListener(UgcBrushEditorActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
		// With nothing checked the id is 0. That matches no chip, so the defaults below apply.
		int id = checkedIds.isEmpty() ? 0 : checkedIds.get(0);
		if (kind == 0) {
			activity.viewModel.textureType.set(textureName(id));
		} else {
			// Any id other than these three chips falls to SRC_OVER.
			activity.viewModel.blendMode.set(id == R.id.chipBlendScreen ? "SCREEN"
					: id == R.id.chipBlendAdd ? "ADD"
					: id == R.id.chipBlendMultiply ? "MULTIPLY" : "SRC_OVER");
		}
		// Runs for either kind after the value is set, so the save sees the new choice.
		activity.scheduleSave();
	}

	/**
	 * Finds the texture key for a chip id by checking each texture chip in turn. An unknown or
	 * zero id gives "none". A new texture chip needs its own line here, or it will save as "none".
	 */
	public static String textureName(int id) {
		if (id == R.id.chipTextureSplatter) return "splatter_light";
		if (id == R.id.chipTextureTallGrass) return "tall_grass";
		if (id == R.id.chipTextureCherry) return "cherry";
		if (id == R.id.chipTextureFlower) return "flower";
		if (id == R.id.chipTextureGround) return "ground";
		if (id == R.id.chipTextureLeaves) return "leaves";
		if (id == R.id.chipTextureGrassland) return "grassland";
		if (id == R.id.chipTextureSquare) return "square";
		if (id == R.id.chipTextureFallenLeaf) return "fallen_leaf";
		if (id == R.id.chipTextureGrassPatch) return "grass_patch";
		if (id == R.id.chipTextureFur) return "fur";
		if (id == R.id.chipTextureLeaf) return "leaf";
		if (id == R.id.chipTextureStar) return "star";
		if (id == R.id.chipTextureTree) return "tree";
		if (id == R.id.chipTextureCrack) return "crack";
		if (id == R.id.chipTextureGrain) return "grain";
		if (id == R.id.chipTextureGrass) return "grass";
		if (id == R.id.chipTextureBristle) return "bristle";
		if (id == R.id.chipTextureCrosshatch) return "crosshatch";
		return "none";
	}
}
