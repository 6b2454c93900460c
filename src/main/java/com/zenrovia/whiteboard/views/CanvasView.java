/*
 * Draws a whiteboard by touch into an off-screen bitmap and replays saved boards, optionally one
 * shape per frame. A touch down asks ShapeFactory for a shape of the current Drawer and adds it to
 * the board. Moves extend it, and plain pens are painted straight into the bitmap. Touch up
 * commits the shape to the bitmap. onDraw copies the bitmap to the screen, then either replays a
 * loaded board or previews the shape in progress. Undo and redo move shapes between the board and
 * the redo stack and rebuild the bitmap by replaying. serializeBoard and render convert the board
 * to and from JSON. The bitmap only exists after onSizeChanged, so drawing and touch handling rely
 * on the view having been laid out.
 */
package com.zenrovia.whiteboard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrovia.whiteboard.model.Point;
import com.zenrovia.whiteboard.model.draw.Board;
import com.zenrovia.whiteboard.model.draw.Circle;
import com.zenrovia.whiteboard.model.draw.DefaultShape;
import com.zenrovia.whiteboard.model.draw.Eraser;
import com.zenrovia.whiteboard.model.draw.Image;
import com.zenrovia.whiteboard.model.draw.Line;
import com.zenrovia.whiteboard.model.draw.Pen;
import com.zenrovia.whiteboard.model.draw.Rectangle;
import com.zenrovia.whiteboard.model.draw.Shape;
import com.zenrovia.whiteboard.model.draw.ShapeFactory;
import com.zenrovia.whiteboard.model.draw.Text;
import com.zenrovia.whiteboard.util.CustomViewUtil;
import com.zenrovia.whiteboard.util.FilesUtil;
import com.zenrovia.whiteboard.util.RuntimeTypeAdapterFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

public class CanvasView extends View {

    private static final String TAG = CanvasView.class.getSimpleName();

    private static final int BACKGROUND_COLOR = Color.WHITE;
    private static final Random rand = new Random();
    private static final NumberFormat DF = new DecimalFormat("#.00");
    private final static Map<Integer, Integer> colorMap;
    /*
     * Main drawing objects for later use.
     */
    private Canvas mCanvas;
    /**
     * Backing bitmap that holds committed strokes; mCanvas draws into it, and initCanvasWithBitmap
     * or drawBitmap replace it.
     */
    private Bitmap bitmap = null;
    private int baseColor = BACKGROUND_COLOR;

    /*
     * Drawing tool used for new shapes
     */
    private Drawer drawer = Drawer.PEN;

    /*
     * Styles for Mask and Blur operation when drawing
     */
    private Style filterStyle = Style.NONE;

    /*
     * Paint objects to configure color of paint.
     */
    private int paintStrokeColor = Color.BLACK;
    private int paintFillColor = Color.BLACK;
    private float paintStrokeWidth = 10f;

    private Paint paint;
    private Paint bgPaint;
    private boolean editable = true;

    private String mData;

    /**
     * How many shapes the animated replay draws in the current frame; render resets it to 0 and
     * each animation frame raises it by one.
     */
    private int currentShape = 0;
    private ShapeFactory shapeFactory;
    /**
     * Set to true by render; from then on onDraw takes the replay branch instead of the
     * in-progress preview branch.
     */
    private boolean renderExternalArt = false;
    private boolean isDrawingMode = false;
    protected Path mPath;
    private CanvasTouchListener canvasTouchListener;
    private AnimationProgressListener animationProgressListener;
    private boolean withAnimation;
    private Board board;
    private DefaultShape shape;

    /**
     * Shapes taken off the board by undo, most recent on top; redo pops them back and clear
     * empties it.
     */
    private Stack<Shape> redo;
    private boolean doUndoMode = false;

    /**
     * Deque loaded by render and walked by the animated replay; at load time it is the same object
     * that board.getShapes() returns.
     */
    private Deque<Shape> shapes;

    static {
        colorMap = new HashMap<>();
        colorMap.put(0, Color.parseColor("#4deeea"));
        colorMap.put(1, Color.parseColor("#74ee15"));
        colorMap.put(2, Color.parseColor("#ffe700"));
        colorMap.put(3, Color.parseColor("#f000ff"));
        colorMap.put(4, Color.parseColor("#001eff"));
    }

    public CanvasView(Context context) {
        super(context);
        setup();
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public void setAnimationProgressListener(AnimationProgressListener animationProgressListener) {
        this.animationProgressListener = animationProgressListener;
    }

    private void setup() {
        redo = new Stack<>();
        board = new Board();
        // The view has no size during construction, so these start at 0 until serializeBoard
        // stamps real dimensions or render replaces the board.
        board.setWidth(getWidth());
        board.setHeight(getHeight());
        board.setColor(baseColor);
        shapeFactory = new ShapeFactory();
        /*
         * Setup Paint with anti-aliasing and dithering
         */
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        setDrawingCacheEnabled(true);

        // Setup paint for canvas background color
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(baseColor);

        mPath = new Path();
    }

    // Override the onDraw() Method
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Canvas content saved in Bitmap
        canvas.drawBitmap(bitmap, 0, 0, null);

        // A loaded board is redrawn in full over the bitmap on every frame rather than being baked
        // into it.
        if (renderExternalArt) {
            if (withAnimation) {
                renderShapesWithAnimation(canvas);
            } else {
                renderShapes(canvas);
            }
        } else if (isDrawingMode) {
            // Pens without blur or glow are already drawn into the bitmap while moving.
            if (isPen(shape) && !Arrays.asList(Style.BLUR, Style.GLOW).contains(filterStyle)) return;
            // Lines, rectangles and other non-pen shapes are only previewed on screen here while
            // dragging; onActionUp commits them to the bitmap.
            if (shape != null && !board.getShapes().isEmpty()) {
                shape.draw(canvas, paint, false);
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        initCanvasWithBitmap();
    }

    private void initCanvasWithBitmap() {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs 8,294,400 bytes. Creating a
        // new bitmap wipes everything drawn so far, so callers that need the shapes back replay
        // them afterwards, as reconstructBoard does.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(bitmap); // All drawing goes to Bitmap
        mCanvas.drawColor(baseColor);
    }

    private void renderShapes(Canvas canvas) {
        // Maps saved board coordinates to the current view size. For example, a board saved 540
        // wide and shown in a 1080-wide view gives scaleX 2, so a point at x 100 is drawn at x
        // 200.
        float scaleX = getWidth() / board.getWidth();
        float scaleY = getHeight() / board.getHeight();
        for (Shape s : board.getShapes()) {
            ((DefaultShape) s).setScaleX(scaleX);
            ((DefaultShape) s).setScaleY(scaleY);
            // Keeps the field pointing at the shape being replayed; after the loop it refers to
            // the last shape on the board.
            shape = (DefaultShape) s;
            s.preparePaint(paint);
            // Applied after preparePaint so that erased strokes take the current background color
            // instead of the color stored with the eraser.
            if (s instanceof Eraser) paint.setColor(baseColor);
            if (isPen(s)) {
                drawPen(canvas, (Pen) s);
            } else {
                s.draw(canvas, paint, renderExternalArt);
            }
        }
    }

    private boolean isPen(Shape s) {
        return s instanceof Pen;
    }

    private void drawPen(Canvas canvas, Pen s) {
        Path path = new Path();
        // The check uses unscaled coordinates. With stroke width 10, origin (100,100) and end
        // (105,98), both differences are under 10, so only a dot is drawn.
        if (Math.abs(s.getOrigin().x - s.getEnd().x) < paint.getStrokeWidth() && Math.abs(s.getOrigin().y - s.getEnd().y) < paint.getStrokeWidth()) {
            // draw a point
            canvas.drawPoint(s.getOrigin().x * s.getScaleX(), s.getOrigin().y * s.getScaleY(), paint);
            return;
        }
        path.moveTo(s.getOrigin().x * s.getScaleX(), s.getOrigin().y * s.getScaleY());
        final List<Point> points = s.getPoints();
        // Each segment uses the previous recorded point as its control point and the current one
        // as its end. A list of n points therefore gives n-1 curves, starting from the origin
        // rather than from the first point.
        for (int i = 1; i < points.size(); ++i) {
            final Point point = points.get(i - 1);
            final Point end = points.get(i);
            path.quadTo(point.x * s.getScaleX(), point.y * s.getScaleY(), end.x * s.getScaleX(), end.y * s.getScaleY());
        }
        canvas.drawPath(path, paint);
        path.reset();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Listeners are told about down and up before the editable check, so a read-only canvas
        // still reports touches. Returning true for every action keeps the later events of the
        // gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canvasTouchListener != null)
                    canvasTouchListener.down();
                if (!editable) return true;
                onActionDown(event);
                isDrawingMode = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!editable) return true;
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                if (canvasTouchListener != null)
                    canvasTouchListener.up();
                if (!editable) return true;
                onActionUp(event);
                isDrawingMode = false;
                break;
            default:
                break;
        }

        return true;
    }

    private void onActionDown(MotionEvent event) {
        // A new shape is made for each gesture and added to the board right away, so the board
        // already holds the shape while it is being drawn.
        shape = shapeFactory.getShape(drawer);
        // Eraser strokes are drawn in the background color.
        shape.setColor(drawer == Drawer.ERASER ? baseColor : paintStrokeColor);
        shape.setWidth(paintStrokeWidth);
        shape.setOrigin(event.getX(), event.getY());
        shape.setStyle(filterStyle);
        board.addShape(shape);
        if (shape instanceof Eraser) paint.setColor(baseColor);
        shape.preparePaint(paint);
        invalidate();
    }

    private void onActionMove(MotionEvent event) {
        // shape is null after clear(), for example if clear ran in the middle of a gesture; the
        // move is then ignored.
        if (shape == null) {
            invalidate();
            return;
        }
        shape.setEnd(event.getX(), event.getY());

        if (isPen(shape)) {
            Pen pen = (Pen) shape;
            pen.addPoint(event.getX(), event.getY());
            // Blurred and glowing pens are drawn in onDraw instead of into the bitmap.
            if (!Arrays.asList(Style.BLUR, Style.GLOW).contains(filterStyle)) {
                // Plain pen strokes are painted into the bitmap on every move. Blurred or glowing
                // ones are only previewed in onDraw until touch up commits them.
                shape.draw(mCanvas, paint, false);
            }
        }
        invalidate();
    }

    private void onActionUp(MotionEvent event) {
        if (shape == null) {
            invalidate();
            return;
        }
        shape.setEnd(event.getX(), event.getY());
        shape.draw(mCanvas, paint, false);
        if (isPen(shape)) {
            Pen pen = (Pen) shape;
            // Later replays go through drawPen, which builds its own Path from getPoints, so the
            // pen's live path is not needed after the commit.
            pen.getPath().reset();
        }
        invalidate();
    }

    /**
     * Returns null when the board holds an image, so callers must handle null. Otherwise it stamps
     * the current size and background so that render can scale the board later.
     */
    public String serializeBoard() {
        // do not serialize if board has image
        if (board.hasImage()) return null;
        board.setHeight(getHeight());
        board.setWidth(getWidth());
        board.setColor(baseColor);
        String s = buildGson().toJson(board);
        return s;
    }

    public void renderFile(String filePath) {
        try {
            // Read or parse failures are only logged, and the view keeps what it showed before.
            String data = FilesUtil.readAndUncompress(filePath);
            render(data);
        } catch (Exception e) {
            Log.e(TAG, "render: failed", e);
        }
    }

    public void render(String data) {
        render(data, false);
    }

    public void render(String data, boolean withAnimation) {
        currentShape = 0;
        this.withAnimation = withAnimation;
        renderExternalArt = true;
        try {
            // Identical data skips parsing and keeps the current board, but currentShape was
            // already reset, so an animated replay starts over. Null data throws from equals and
            // lands in the catch, where it is logged.
            if (!data.equals(mData)) {
                board = buildGson().fromJson(data, Board.class);
                shapes = board.getShapes();
                baseColor = board.getColor();
                // Only the background goes into the bitmap; the loaded shapes are drawn by onDraw
                // on top of it.
                if (mCanvas != null) mCanvas.drawColor(baseColor);
                mData = data;
            }
            invalidate();
        } catch (Exception e) {
            Log.e(TAG, "render: failed for data : " + data, e);
        }
    }

    private void renderShapesWithAnimation(Canvas canvas) {
        Iterator<Shape> ite = shapes.iterator();
        int i = 0;
        float scaleX = getWidth() / board.getWidth();
        float scaleY = getHeight() / board.getHeight();
        long delay = CustomViewUtil.getDelay(shapes.size());
        // Each frame redraws the first currentShape shapes and then schedules the next frame. For
        // 3 shapes, the frames draw 0, 1, 2 and 3 shapes and report progress (3,0) through (3,3).
        // The frame that draws all 3 posts no further frame.
        while (ite.hasNext() && i < currentShape) {
            Shape shape = ite.next();
            ((DefaultShape) shape).setScaleX(scaleX);
            ((DefaultShape) shape).setScaleY(scaleY);

            shape.preparePaint(paint);
            if (shape instanceof Eraser) paint.setColor(baseColor);
            if (shape instanceof Pen) {
                drawPen(canvas, (Pen) shape);
            } else {
                shape.draw(canvas, paint, true);
            }
            ++i;
        }
        if (animationProgressListener != null)
            animationProgressListener.setProgress(shapes.size(), currentShape);
        if (currentShape < shapes.size()) {
            ++currentShape;
            postInvalidateDelayed(delay);
        }
    }

    private Gson buildGson() {
        // The JSON "type" field holds the Drawer name, so a Pen is written with type PEN. A Shape
        // subclass must be registered here to be read back as its own class.
        RuntimeTypeAdapterFactory<Shape> factory = RuntimeTypeAdapterFactory
                .of(Shape.class, "type")
                .registerSubtype(Line.class, Drawer.LINE.name())
                .registerSubtype(Circle.class, Drawer.CIRCLE.name())
                .registerSubtype(Rectangle.class, Drawer.RECTANGLE.name())
                .registerSubtype(Pen.class, Drawer.PEN.name())
                .registerSubtype(Text.class, Drawer.TEXT.name())
                .registerSubtype(Eraser.class, Drawer.ERASER.name())
                .registerSubtype(Image.class, Drawer.IMAGE.name());

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(factory).create();
        return gson;
    }

    /**
     * The image is drawn straight into the bitmap with its transform and also recorded on the
     * board, which makes serializeBoard return null from then on.
     */
    public void addImage(Bitmap bitmap, Matrix mTransform) {
        final TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        Image i = new Image(bitmap, mTransform, styledAttributes);
        board.addShape(i);
        mCanvas.drawBitmap(bitmap, mTransform, null);
        invalidate();
    }

    public void setCanvasTouchListener(CanvasTouchListener canvasTouchListener) {
        this.canvasTouchListener = canvasTouchListener;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    /**
     * Returns false when the board is empty. Otherwise the last shape moves to the redo stack and
     * the bitmap is rebuilt from the shapes that remain.
     */
    public boolean undo() {
        if (board.getShapes().size() > 0) {
            doUndoMode = true;
            redo.push(board.getShapes().removeLast());
            reconstructBoard();
            return true;
        }
        return false;
    }

    public boolean redo() {
        if (redo.size() > 0) {
            doUndoMode = true;
            board.getShapes().add(redo.pop());
            reconstructBoard();
            return true;
        }
        return false;
    }

    /**
     * Wipes the bitmap to the base color, replays every board shape into it at the current scale,
     * and queues a redraw.
     */
    private void reconstructBoard() {
        initCanvasWithBitmap();
        renderShapes(mCanvas);
        postInvalidate();
    }

    /**
     * Empties the board and the redo history and drops the shape in progress, so later move and up
     * events are ignored until the next down.
     */
    public void clear() {
        board.clear();
        board.getShapes().clear();
        shape = null;
        redo.clear();
        initCanvasWithBitmap();
        invalidate();
    }

    public int getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        // The rebuild is skipped until the view has a size, because creating a bitmap needs a
        // positive width and height.
        if (getWidth() > 0 && getHeight() > 0) reconstructBoard();
    }

    public Board getBoard() {
        return board;
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public void setPaintStrokeColor(int paintStrokeColor) {
        this.paintStrokeColor = paintStrokeColor;
    }

    public int getPaintFillColor() {
        return paintFillColor;
    }

    public void setPaintFillColor(int paintFillColor) {
        this.paintFillColor = paintFillColor;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public void setPaintStrokeWidth(float paintStrokeWidth) {
        // Negative widths fall back to 3; a width of 0 is accepted.
        if (paintStrokeWidth >= 0) this.paintStrokeWidth = paintStrokeWidth;
        else this.paintStrokeWidth = 3;
    }

    /** Eraser mode draws with the eraser tool; draw mode leaves the chosen tool. */
    public void setMode(Mode mode) {
        if (mode == Mode.ERASER) setDrawer(Drawer.ERASER);
    }

    public void setFilterStyle(Style filterStyle) {
        this.filterStyle = filterStyle;
    }

    /**
     * Captures what the view currently shows, including the overlays drawn by onDraw, not only the
     * backing bitmap.
     */
    public Bitmap getBitmap() {
        setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Replaces the bitmap that onDraw copies to the screen; the board's shapes are not changed.
     */
    public void drawBitmap(final Bitmap b) {
        bitmap = b;
        invalidate();
    }

    public interface CanvasTouchListener {
        default void down() {
        }

        default void up() {
        }
    }

    public interface AnimationProgressListener {
        /**
         * Receives the total number of shapes and how many the current frame has drawn.
         */
        void setProgress(int shapes, int current);
    }

    /*
     * Filter styles applied to drawn shapes
     */
    public enum Style {
        BLUR,
        EMBOSS,
        GLOW,
        NONE
    }

    public enum Mode {
        DRAW, ERASER
    }

    /*
     * Drawing tools available in the view
     */
    public enum Drawer {
        PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, ERASER, TEXT, IMAGE
    }
}
