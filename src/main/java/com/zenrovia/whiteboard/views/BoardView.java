/*
 * A custom Android view that lets the user draw on an offscreen bitmap and keeps each finished
 * stroke in a list, along with its brush and the board size at drawing time. Touch events build a
 * smoothed Path; when the finger lifts, the path is painted into the bitmap and the stroke is
 * added to the list. Undo, redo and resizing wipe or extend the bitmap and replay strokes through
 * the same touch helpers, with doUndoInProgress set so the replay records nothing. A background
 * colour change instead clears the list and lets the replay re-record each stroke. Strokes and
 * brushes are exported and imported as Gson JSON.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Brush;
import com.zenrovia.whiteboard.model.Point;
import com.zenrovia.whiteboard.model.Stroke;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public class BoardView extends View {

    private static String TAG = BoardView.class.getName();
    /**
     * Minimum movement, in pixels on either axis, before touchMove extends the path; a move from
     * (10,10) to (12,13) is ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private Paint       mPaint;
    private EmbossMaskFilter mEmboss;
    private BlurMaskFilter mBlur;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Context context;

    @ColorInt
    private int brushColor;
    @ColorInt
    private int boardColor;
    private float brushWidth;
    private String brushStyle;

    private int boardHeight;
    private int boardWidth;

    /**
     * Strokes removed by unDo, so reDo restores the most recent one first; emptied when a new
     * stroke starts or clearAll runs outside replay.
     */
    private Stack<Stroke> redoStrokes = new Stack<>();
    /**
     * While true, the touch helpers only draw and leave stroke, strokes and redoStrokes alone, and
     * clearAll keeps both lists.
     */
    private boolean doUndoInProgress = false;

    /**
     * Finished strokes in drawing order; every replay and getPlot read from here.
     */
    private List<Stroke> strokes = new ArrayList<>();
    private Stroke stroke = new Stroke();

    public String getBrushStyle() {
        return brushStyle;
    }

    public void setBrushStyle(String brushStyle) {
        this.brushStyle = brushStyle;
        String brushStyleCopy = brushStyle;
        // Arrays.asList accepts a null element, so a null style also removes the mask filter; any
        // other unknown style keeps the current filter.
        List<String> noneStyleList = Arrays.asList("NONE", null, "ERASE");
        if ("EMBOSS".equals(brushStyle)) {
            mPaint.setMaskFilter(mEmboss);
        } else  if ("BLUR".equals(brushStyle)) {
            mPaint.setMaskFilter(mBlur);
        } else if (noneStyleList.contains(brushStyleCopy)) {
            mPaint.setMaskFilter(null);
        }
        invalidate();
    }

    @ColorInt
    public int getBrushColor() {
        return mPaint.getColor();
    }

    public void setBrushColor(@ColorInt int brushColor) {
        this.brushColor = brushColor;
        mPaint.setColor(brushColor);
        invalidate();
        requestLayout();
    }

    @ColorInt
    public int getBoardColor() {
        return boardColor;
    }

    public void setBoardColor(@ColorInt int boardColor) {
        this.boardColor = boardColor;
        // The snapshot and brush are taken before strokes is cleared; the replay runs with
        // doUndoInProgress false, so each stroke is added back rescaled to the current board size.
        String backup = getPlot();
        Brush userBrush = getBrush();
        strokes.clear();
        // Filling with the new colour hides the old drawing; eraser strokes are then replayed in
        // this new colour through setBrush.
        mCanvas.drawColor(boardColor);
        renderPlots(backup);
        setBrush(userBrush);
        invalidate();
        requestLayout();
    }

    public float getBrushWidth() {
        return mPaint.getStrokeWidth();
    }


    public void setBrushWidth(float brushWidth) {
        this.brushWidth = brushWidth;
        mPaint.setStrokeWidth(brushWidth);
        invalidate();
        requestLayout();
    }

    public BoardView(Context context, AttributeSet attrs){
        super(context,attrs);
        // Needed so save can read the view's pixels through getDrawingCache.
        setDrawingCacheEnabled(true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BoardView, 0, 0);
        this.context = context;
        try {
            brushColor = a.getColor(R.styleable.BoardView_brushColor, ContextCompat.getColor(context, R.color.black));
            boardColor = a.getColor(R.styleable.BoardView_boardColor, ContextCompat.getColor(context, R.color.board_color));
            // Keeps the brush visible: a black brush on a black board becomes white.
            if(boardColor == brushColor ) {
                brushColor = getComplimentColor(boardColor);
            }
            brushWidth = a.getFloat(R.styleable.BoardView_brushWidth, 5);
            brushStyle = a.getString(R.styleable.BoardView_brushStyle);
        } finally {
            a.recycle();
        }

        // The first bitmap is screen-sized; onSizeChanged later replaces it with one matching the
        // view.
        boardHeight = context.getResources().getDisplayMetrics().heightPixels;
        boardWidth = context.getResources().getDisplayMetrics().widthPixels;

        mBitmap = Bitmap.createBitmap(boardWidth, boardHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(boardColor);

        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(brushColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(brushWidth);

        // Both filters are built once and swapped onto mPaint by setBrushStyle.
        mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
        mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
    }

    public void clearAll(){
        // During unDo only the bitmap is wiped, so the remaining strokes can be replayed onto it.
        mCanvas.drawColor(boardColor);
        invalidate();

        if (!doUndoInProgress) {
            redoStrokes.clear();
            strokes.clear();
        }
    }

    public void createEraser() {
        // Erasing means painting in the board colour with a fresh 60-pixel Paint; the ERASE style
        // stored in new strokes makes setBrush map them to whatever the board colour is at replay
        // time.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(boardColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(60);
        mPaint.setMaskFilter(null);
        setBrushStyle("ERASE");
        invalidate();
    }

    /**
     * Writes the view's drawing cache as a quality-100 JPEG. The name WBImage gets a unique
     * temp-file name with that prefix; any other name becomes name.jpg. The method returns null if
     * any step throws.
     */
    public File save(String fileName) {

        File file = null;
        FileOutputStream fos = null;
        try {
            File f = new File("mnt/sdcard/whiteboard");
            if(!f.exists()) {
                f.mkdirs();
            }
            if (fileName.equals("WBImage")) {
                file = File.createTempFile(fileName, ".jpg", new File("mnt/sdcard/whiteboard"));
            } else {
                file = new File(f, fileName + ".jpg");
            }

            file.createNewFile();
            System.out.println("---file--- :: " + file.getAbsolutePath());
            fos = new FileOutputStream(file);
            this.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, fos);

        } catch(Exception ex) {
            ex.printStackTrace();
            file = null;
        }  finally {
            try {
                fos.flush();
                fos.close();
            } catch(Exception ex){

            }
        }
        return file;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The committed bitmap is drawn first, then the live path on top, so a stroke is visible
        // before touchUp commits it.
        canvas.drawBitmap( mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Builds a bitmap at the view's real size and replays every stroke; plotStroke rescales the
     * points and changes the brush, so the user's brush is saved first and restored afterwards.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        boardHeight = h;
        boardWidth = w;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(boardColor);
        Brush userBrush = getBrush();
        doUndoInProgress = true;
        for (Stroke stroke : strokes) {
            plotStroke(stroke);
        }
        setBrush(userBrush);
        doUndoInProgress = false;
    }

    /**
     * Shifts the matrix's vertical translation (index 5) up by the theme's action bar height, e.g.
     * 300 minus 56 gives 244. The caller's matrix is changed in place, and the bitmap is recycled
     * after drawing.
     */
    public void addImage(Bitmap bitmap,Matrix matrix) {
        int mActionBarSize;

        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.actionBarSize });
        mActionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        float[] v= new float[9];
        matrix.getValues(v);
        v[5]= v[5] - mActionBarSize;
        matrix.setValues(v);

        mCanvas.drawBitmap(bitmap, matrix,null);
        bitmap.recycle();

        invalidate();
    }

    private String text;

    boolean textPicked = false;

    /**
     * The next touch of any kind stamps this text at the touch point instead of drawing, then
     * clears it.
     */
    public void addText(String text) {
        this.text = text;
    }

    private boolean readyOnly = false;

    public boolean isReadyOnly() {
        return readyOnly;
    }

    public void setReadyOnly(boolean readyOnly) {
        this.readyOnly = readyOnly;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(readyOnly) {
            return false;
        } else if(text != null) {
            textPicked = false;
            // Text is drawn at size 50 with a temporary 2-pixel stroke width; the brush width is
            // restored afterwards and the text is not added to strokes.
            mPaint.setTextSize(50);
            float stroke = mPaint.getStrokeWidth();
            mPaint.setStrokeWidth(2);
            mCanvas.drawText(text,event.getX(),event.getY(),mPaint);
            invalidate();
            mPaint.setStrokeWidth(stroke);
            text = null;
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();

                // The listener is told the new count only when a stroke finishes, not on undo or
                // redo.
                if(listener != null) {
                    listener.strokeCounts(strokes.size());
                }
                break;
        }
        requestLayout();
        return true;
    }

    public String getPlot() {
        Gson gson = new Gson();
        // The TypeToken keeps the List<Stroke> element type for Gson.
        Type type = new TypeToken<List<Stroke>>(){}.getType();
        String plot = gson.toJson(strokes, type);
        return plot;
    }

    /**
     * Draws onto the current bitmap without clearing it; whether the drawn strokes are recorded
     * again depends on doUndoInProgress.
     */
    public void renderPlots(String plot) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Stroke>>(){}.getType();
        List<Stroke> strokes = gson.fromJson(plot, type);
        renderPlots(strokes);
    }

    private void renderPlots(List<Stroke> strokes) {
        // Gson yields null for a null JSON string, so nothing is drawn.
        if(strokes == null) return;
        for(Stroke stroke : strokes) {
            plotStroke(stroke);
        }
    }

    private Path mPath;

    private float mX, mY;

    /**
     * Outside replay, a new touch starts a fresh stroke and discards the redo history.
     */
    private void touchStart(float x, float y)
    {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
        if (!doUndoInProgress) {
            if (!redoStrokes.isEmpty()) {
                redoStrokes.clear();
            }
            // Stroke creation
            stroke = new Stroke();
            stroke.addPoint(x, y);
            stroke.brush = getBrush();
        }
    }

    private void touchMove(float x, float y)
    {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
        {
            // Curves to the midpoint, using the previous point as the control point, to smooth the
            // line: from (0,0), a move to (10,0) curves to (5,0).
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
            if (!doUndoInProgress) {
                stroke.addPoint(x, y);
            }
        }
    }

    private void touchUp() {
        // Ends the path at the last accepted point, paints it into the bitmap, and resets it so
        // onDraw stops drawing it live.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        mPath.reset();
        if (!doUndoInProgress) {
            // The board size is recorded so that plotStroke can rescale this stroke later.
            stroke.boardHeight = boardHeight;
            stroke.boardWidth = boardWidth;
            strokes.add(stroke);
        }
    }

    // Brush Logic starts

    private Brush brushState;

    /**
     * JSON of the paint's current width and colour plus the style name.
     */
    public String getBrushData() {
        Gson gson = new Gson();
        String brushData = gson.toJson(getBrush());
        return brushData;
    }

    public void setBrush(String brushData) {
        Gson gson = new Gson();
        Brush brush = gson.fromJson(brushData, Brush.class);
        setBrush(brush);
    }

    private Brush getBrush() {
        Brush brush = new Brush();
        brush.width = mPaint.getStrokeWidth();
        brush.style = brushStyle;
        brush.color = mPaint.getColor();
        return brush;
    }

    private void setBrush(Brush brush) {
        String style = brush.style;
        // An ERASE brush takes the current board colour rather than its saved colour. Colour and
        // width are applied before the style.
        setBrushColor("ERASE".equals(style) ? getBoardColor() : brush.color);
        setBrushWidth(brush.width);
        setBrushStyle(style);
    }

    /**
     * Replays a stroke through the touch helpers, scaling each point by current size over recorded
     * size: x 100 recorded at width 1080 becomes 50 at width 540. The first point also goes
     * through touchMove, but its zero distance is below TOUCH_TOLERANCE, so it adds nothing.
     */
    private void plotStroke(Stroke stroke) {

        setBrush(stroke.brush);

        int w = stroke.boardWidth;
        int h = stroke.boardHeight;
        List<Point> ps = stroke.points;

        if (!ps.isEmpty()) {
            Point fP = ps.get(0);
            touchStart(fP.x * boardWidth / w, fP.y * boardHeight / h);
            for (Point p : ps) {
                touchMove(p.x * boardWidth / w, p.y * boardHeight / h);
            }
            touchUp();
        }
    }

    // Brush Logic ends

    public void unDo() {

        // Saves the brush, moves the last stroke onto the redo stack, wipes the bitmap and replays
        // the rest, then restores the brush.
        if (!strokes.isEmpty()) {
            doUndoInProgress = true;
            brushState = getBrush();

            int size = strokes.size();
            Stroke lStroke = strokes.remove(size - 1);

            if (lStroke != null) {
                redoStrokes.push(lStroke);
                clearAll();
                renderPlots(strokes);
            }

            setBrush(brushState);
            doUndoInProgress = false;
        }
    }

    /**
     * The restored stroke was the latest one, so it is drawn over the current bitmap without
     * clearing.
     */
    public void reDo() {
        if (!redoStrokes.isEmpty()) {
            doUndoInProgress = true;
            brushState = getBrush();

            Stroke stroke = redoStrokes.pop();
            plotStroke(stroke);
            strokes.add(stroke);

            setBrush(brushState);
            doUndoInProgress = false;
        }
    }

    private NumOfStrokeChanged listener;

    public interface NumOfStrokeChanged {
        void strokeCounts(int count);
    }

    public void setNumOfStrokeChangedListener(NumOfStrokeChanged listener) {
        this.listener = listener;
    }

    /**
     * Inverts each RGB channel and keeps alpha: 0xFF3366CC becomes 0xFFCC9933.
     */
    public int getComplimentColor(int color){
        // get existing colors
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        // find compliments
        red =  (~red) & 0xff;    // equivalent to (255 - red);
        blue =  (~blue) & 0xff;
        green =  (~green) & 0xff;
        return Color.argb(alpha,red,green,blue);
    }
}
