package unnamed;

/**
 * One saved colour therapy draft: template, name, thumbnail file, save time and how many of the
 * template's regions were filled.
 */
public final class ImageSource {
    public final String templateId;
    public final String templateName;
    public final String thumbnailPath;
    public final long savedAt;
    public final int filledCount;
    public final int totalRegions;

    public ImageSource(String templateId, String templateName, String thumbnailPath, long savedAt,
                       int filledCount, int totalRegions) {
        this.templateId = templateId;
        this.templateName = templateName;
        this.thumbnailPath = thumbnailPath;
        this.savedAt = savedAt;
        this.filledCount = filledCount;
        this.totalRegions = totalRegions;
    }
}
