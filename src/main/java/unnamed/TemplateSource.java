/*
 * Declares five operations; three of them take an extra qd0 argument and return Object.
 */
package unnamed;

public interface TemplateSource {
    qd1 getState();

    Object edit(GalleryState state, qd0 continuation);

    Object newPage(RoomDatabaseManager factory, qd0 continuation);

    Object refresh(qd0 continuation);

    Object getResultById(MappingEngine templateId);
}
