/*
 * Builds the worksheet on the calling thread, then moves to the UI thread to hide the overlay and
 * show the toast or the share chooser. drawPage renders one page per call, in page-number order;
 * page 1 never joins the dots, and page 2 exists only with the answer key. Any exception while
 * drawing or writing drops the file and leads to the export-failed toast, and the PdfDocument is
 * closed in every case.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes a template as a printable PDF worksheet (A4): one page of numbered dots, and with the
 * answer key a second page where the dots are joined in order and closed back to dot 1. Then it
 * hides the busy overlay and offers the file for sharing.
 */
public final class DotToDotPublishTask implements Runnable {
    /**
     * Page sizes are in PDF points of 1/72 inch each.
     */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;
    /**
     * The same margin sets the title's baseline and the left edge of the dot area.
     */
    public static final float MARGIN = 40f;

    public final DotToDotActivity activity;
    public final DotToDotTemplate template;
    public final boolean withAnswerKey;

    public DotToDotPublishTask(DotToDotActivity activity, DotToDotTemplate template, boolean withAnswerKey) {
        this.activity = activity;
        this.template = template;
        this.withAnswerKey = withAnswerKey;
    }

    @Override
    public void run() {
        File file = null;
        PdfDocument pdf = new PdfDocument();
        try {
            drawPage(pdf, 1, false);
            if (withAnswerKey) drawPage(pdf, 2, true);
            // Files go to a fixed folder under the cache directory. If mkdirs fails, the write
            // throws and the catch handles it.
            File dir = new File(activity.getCacheDir(), "dot_to_dot_share");
            dir.mkdirs();
            // The file is named by template id, so exporting the same template again overwrites
            // the earlier file.
            file = new File(dir, "dot_to_dot_" + template.getId() + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                pdf.writeTo(out);
            }
        } catch (Exception e) {
            file = null;
        } finally {
            pdf.close();
        }
        // The lambda needs this final copy because file is reassigned and so cannot be captured.
        final File written = file;
        activity.runOnUiThread(() -> {
            activity.binding.publishOverlay.setVisibility(View.GONE);
            if (written == null) {
                Toast.makeText(activity, R.string.toast_export_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", written);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, "Export PDF"));
        });
    }

    private void drawPage(PdfDocument pdf, int number, boolean answerKey) {
        PdfDocument.Page page = pdf.startPage(
                new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, number).create());
        Canvas canvas = page.getCanvas();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF000000);
        text.setTextSize(20f);
        // The title is drawn at size 20 with its baseline at the margin, 40 points below the top
        // edge.
        canvas.drawText(answerKey ? template.getTitle() + " (answer key)" : template.getTitle(),
                MARGIN, MARGIN, text);

        // Template space is 1000 units wide, as in the view.
        float scale = (PAGE_WIDTH - 2 * MARGIN) / 1000f;
        // The scale is 515 / 1000 = 0.515. The dot area starts 20 points below the title line, so
        // a dot at (500, 1000) lands at 40 + 257.5 = 297.5 across and 60 + 515 = 575 down.
        float top = MARGIN + 20f;
        // Dots are joined in id order, as the player has to connect them.
        List<DotPoint> dots = new ArrayList<>(template.getDots());
        // Sorting a copy leaves the order of the template's own list untouched.
        Collections.sort(dots, DotToDotTemplate::compareById);
        // With a single dot the modulo would pair the dot with itself, so lines need at least two
        // dots.
        if (answerKey && dots.size() > 1) {
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            line.setColor(0xFF1565C0);
            line.setStrokeWidth(1.5f);
            for (int i = 0; i < dots.size(); i++) {
                DotPoint a = dots.get(i);
                // The modulo wraps the last index back to 0, so for dots 1, 2 and 3 the lines are
                // 1-2, 2-3 and 3-1.
                DotPoint b = dots.get((i + 1) % dots.size());
                canvas.drawLine(MARGIN + a.x * scale, top + a.y * scale,
                        MARGIN + b.x * scale, top + b.y * scale, line);
            }
        }
        // Dots and labels are drawn after the lines so that they stay on top.
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(0xFF000000);
        text.setTextSize(9f);
        for (DotPoint d : dots) {
            float x = MARGIN + d.x * scale;
            float y = top + d.y * scale;
            canvas.drawCircle(x, y, 2.5f, dot);
            // The id label is drawn at size 9, 4 points to the right of the dot and 4 points above
            // it.
            canvas.drawText(String.valueOf(d.id), x + 4f, y - 4f, text);
        }
        // A page must be finished before the next startPage or writeTo.
        pdf.finishPage(page);
    }
}
