/*
 * Handles a dialog button click for several screens, with kind choosing the action and target and
 * payload cast to whatever that action expects. Kinds 0, 5, 6 and 7 delete a drawing's documents
 * across drawings, likes, comments and sessions and show a toast. Kind 1 removes a user brush and
 * reloads a category, kinds 2 and 3 save a colour draft, kind 4 removes a collaborator from a
 * joined session, and any other kind opens a feedback sheet. A target or payload of the wrong type
 * fails with ClassCastException at click time.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.model.CollabCollaborator;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.ui.ArtDetailActivity;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.FriendsFeedFragment;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

import java.util.HashMap;
import java.util.Map;

/** Dialog button handler shared by several screens; {@code kind} selects the action. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;

   /**
    * The caller must pair kind with matching target and payload types; nothing checks them until
    * onClick casts them.
    */
   public DialogClickListener(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
         case 0: {
            ArtDetailActivity activity = (ArtDetailActivity)this.target;
            Drawing art = (Drawing)this.payload;
            String artId = art.getId();
            // A drawing without an id has no documents to address, so nothing is deleted and no
            // toast appears.
            if (artId != null) {
               Analytics.logDrawingEvent("art_delete", artId);
               AppServices.drawings().document(artId).delete(null);
               AppServices.likes().document(artId).delete(null);
               AppServices.comments().document(artId).delete(null);
               AppServices.sessions(artId).delete(null);
               // Duration 0 is Toast.LENGTH_SHORT.
               Toast.makeText(activity, R.string.toast_art_deleted, 0).show();
            }
            return;
         }
         case 1: {
            ListenerHolder holder = (ListenerHolder)this.target;
            String pathToDelete = (String)this.payload;
            BrushFragment fragment = holder.fragment;
            BrushRepository brushRepository = BrushRepository.getInstance();
            // A null path skips the removal and the persist, but the toast and the category reload
            // still run.
            if (pathToDelete != null) {
               ((HashMap)brushRepository.brushes).remove(pathToDelete);
               brushRepository.persist();
            }

            Toast.makeText(fragment.requireContext(), R.string.ugc_brush_deleted_toast, 0).show();
            // Reads the active category before reloading so the list stays on it; with no active
            // category it reloads "my_brushes" instead.
            String recent = (String)fragment.categories.activeCategory.getValue();
            BrushCategories categories = fragment.categories;
            // Throws if the fragment is no longer attached
            fragment.requireContext();
            categories.loadCategory(recent == null ? "my_brushes" : recent);
            return;
         }
         case 2: {
            ColorTherapyActivity activity = (ColorTherapyActivity)this.target;
            Map pal = (Map)this.payload;
            activity.saveDraft(pal, true);
            return;
         }
         case 3: {
            BitmapHelper bm2 = (BitmapHelper)this.target;
            Map pal = (Map)this.payload;
            // Same save as kind 2, reached through the helper's owning activity instead of the
            // activity itself.
            ColorTherapyActivity colorTherapyActivity = bm2.activity;
            colorTherapyActivity.saveDraft(pal, true);
            return;
         }
         case 4: {
            CreateArtActivity activity = (CreateArtActivity)this.target;
            CollabCollaborator collab = (CollabCollaborator)this.payload;
            CollabViewModel vm = activity.collabViewModel;
            String userId = collab.getUserId();
            CollabManager session = vm.session;
            // Without a session nothing happens; with a session that has not joined or has no id,
            // the collaborator document is left alone but the kick event is still logged.
            if (session != null) {
               if (session.hasJoined) {
                  String sessionId = session.sessionId;
                  if (sessionId != null) {
                     // The collaborator's document is keyed by user id under the session's
                     // collaborators collection.
                     AppServices.collaborators(sessionId).document(userId).delete(null);
                  }
               }
               Analytics.logEvent("role", "author", "collab_user_kicked");
            }
            return;
         }
         case 5: {
            FriendsFeedFragment fragment = (FriendsFeedFragment)this.target;
            String artId = ((Drawing)this.payload).getId();
            if (artId != null) {
               Analytics.logDrawingEvent("art_delete", artId);
               AppServices.drawings().document(artId).delete(null);
               AppServices.likes().document(artId).delete(null);
               AppServices.comments().document(artId).delete(null);
               AppServices.sessions(artId).delete(null);
               Toast.makeText(fragment.requireContext(), R.string.toast_art_deleted, 0).show();
            }
            return;
         }
         case 6: {
            ProfileDetailActivity activity = (ProfileDetailActivity)this.target;
            Drawing art = (Drawing)this.payload;
            String artId = art.getId();
            // Kinds 6 and 7 perform the same deletes as kinds 0 and 5 but log no analytics event.
            if (artId != null) {
               AppServices.drawings().document(artId).delete(null);
               AppServices.likes().document(artId).delete(null);
               AppServices.comments().document(artId).delete(null);
               AppServices.sessions(artId).delete(null);
               Toast.makeText(activity, R.string.toast_art_deleted, 0).show();
            }
            return;
         }
         case 7: {
            ProfileFragment fragment = (ProfileFragment)this.target;
            String artId = ((Drawing)this.payload).getId();
            if (artId != null) {
               AppServices.drawings().document(artId).delete(null);
               AppServices.likes().document(artId).delete(null);
               AppServices.comments().document(artId).delete(null);
               AppServices.sessions(artId).delete(null);
               Toast.makeText(fragment.requireContext(), R.string.toast_art_deleted, 0).show();
            }
            return;
         }
         default: {
            // In the default branch, target must be a FragmentActivity and payload a Runnable,
            // which the sheet keeps as its dismiss callback.
            FragmentActivity host = (FragmentActivity)this.target;
            Runnable onResume = (Runnable)this.payload;
            Analytics.logEventWithBundle(null, "review_emotion_negative");
            FragmentManager mgr = host.getSupportFragmentManager();
            FeedbackBottomSheet sheet = new FeedbackBottomSheet();
            Bundle args = new Bundle();
            // Pre-selects the Bug category in the feedback sheet's arguments.
            args.putString("category", "Bug");
            sheet.setArguments(args);
            sheet.onDismiss = onResume;
            // The tag lets the fragment manager find this sheet again by name.
            sheet.show(mgr, "FeedbackBottomSheet");
            return;
         }
      }
   }
}
