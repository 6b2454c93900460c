package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

/**
 * Kind 1: the popup of an own brush in the brush library, found in the adapter by its name. Item
 * 0 edits it, 1 opens the publish sheet, 2 deletes it from the brush repository and the list.
 */
public final class MenuItemAction implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final BrushLibraryAdapter adapter;
    public final String brushName;

    public MenuItemAction(int kind, BrushLibraryAdapter adapter, String brushName) {
        this.kind = kind;
        this.adapter = adapter;
        this.brushName = brushName;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BrushInfo brush = null;
        for (Object o : adapter.items) {
            if (o instanceof BrushInfo && brushName != null && brushName.equals(((BrushInfo) o).name)) {
                brush = (BrushInfo) o;
                break;
            }
        }
        if (brush == null) return false;
        BrushFragment fragment = adapter.listener.fragment;
        Context context = fragment.requireContext();
        switch (item.getItemId()) {
            case 0:
                context.startActivity(new Intent(context, UgcBrushEditorActivity.class)
                        .putExtra("extra_ugc_brush_id", brush.id));
                return true;
            case 1: {
                PublishBrushSheet sheet = new PublishBrushSheet();
                android.os.Bundle args = new android.os.Bundle();
                args.putString("ugc_brush_id", brush.id);
                sheet.setArguments(args);
                sheet.brush = brush;
                sheet.brushId = brush.id;
                sheet.show(fragment.getChildFragmentManager(), "publish_brush");
                return true;
            }
            default: {
                BrushRepository repository = BrushRepository.getInstance();
                repository.brushes.remove(brush.id);
                repository.persist();
                int index = adapter.items.indexOf(brush);
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
                Toast.makeText(context, R.string.ugc_brush_deleted_toast, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }
}
