/*
 * Holds only a sheet and a mode and has no methods, so whatever reads these fields does the
 * routing by mode.
 */
package unnamed;

/**
 * Where a generated template goes: mode 0 shows it as the sheet's preview, any other mode hands it
 * to the sheet's listener and closes the sheet.
 */
public final class TemplateCallback {
    public final TherapyTemplateSheet sheet;
    public final int mode;

    public TemplateCallback(TherapyTemplateSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }
}
