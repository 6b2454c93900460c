/*
 * Handles clicks in the brush editor, where the action code fixed at construction picks the
 * response: 0 closes the screen, and any other value saves the brush. Saving requires a non-blank
 * name, stores it trimmed in the view model's label, builds a spec, registers it with the shared
 * BrushRepository, then runs the deferred save on the view model's executor with a callback to the
 * activity.
 */
package unnamed;

import android.view.View;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.UgcBrushEditorActivity;

public final class BrushEditorClickListener implements View.OnClickListener {
   public final int action;
   public final UgcBrushEditorActivity activity;

   public BrushEditorClickListener(UgcBrushEditorActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      UgcBrushEditorActivity activity = this.activity;
      switch (action) {
         case 0:
            int num = UgcBrushEditorActivity.DEFAULT_INDEX;
            activity.finish();
            break;
         default:
            String name;
            if (activity.binding.etBrushName.getText() != null) {
               name = activity.binding.etBrushName.getText().toString().trim();
            } else {
               name = "";
            }
            // A null text, or one of only spaces such as "  ", ends up empty here, and the field
            // shows the name hint as its error.
            if (name.isEmpty()) {
               activity.binding.etBrushName.setError(activity.getString(R.string.ugc_brush_name_hint));
            } else {
               activity.viewModel.label.setValue(name);

               TextureViewModel viewModel = activity.viewModel;
               BrushSaveCallback callback = new BrushSaveCallback(activity, 0);

               BrushInfo spec = viewModel.createSpec();
               BrushRepository.getInstance().register(spec);
               viewModel.executor.execute(new DeferredTask(viewModel, activity, spec, callback, 7));
            }
            break;
      }
   }
}
