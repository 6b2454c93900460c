/*
 * Maps one query document, with its options and its from and to positions, to a PublishResult. The
 * PublishRequest it builds carries the session's Firestore instance, the document's key, whether
 * the state came from cache, and whether that key is among the state's mutated keys.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.Serializable;

public final class PublishResultFactory implements ItemMapper {
   public final PublishSession session;

   public PublishResultFactory(PublishSession publishSession) {
      this.session = publishSession;
   }

   public final Object create(Object documentArg, Object optionsArg, Object fromArg, Serializable toArg) {
      // Each argument must have the cast type, or the cast throws ClassCastException.
      QueryDocument queryDocument = (QueryDocument) documentArg;
      PublishOptions options = (PublishOptions) optionsArg;
      Integer fromIndex = (Integer) fromArg;
      Integer toIndex = (Integer) toArg;

      PublishSession sessionLocal = this.session;
      FirebaseFirestore firestore = sessionLocal.firestore;
      ProjectState state = sessionLocal.state;
      PublishRequest request = new PublishRequest(
              firestore,
              queryDocument.key,
              queryDocument,
              state.fromCache,
              state.mutatedKeys.backing.contains(queryDocument.key));
      return new PublishResult(request, options, fromIndex, toIndex);
   }
}
