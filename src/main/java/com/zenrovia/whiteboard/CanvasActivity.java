/*
 * Hosts the drawing canvas and maps menu actions onto it: erase, undo, redo and clear call
 * straight into the CanvasView, while brush opens a properties dialog. preColorPicker looks up the
 * dialog's controls, seeds them from the canvas's current stroke width and color, and attaches the
 * two listener fields. The seek bar updates the label and, on release, the picker's width, and the
 * spinner records a style code. The dialog's confirm callback copies the picker's color and width
 * and the chosen style onto the canvas.
 */
package com.zenrovia.whiteboard;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenrovia.whiteboard.util.Pop;
import com.zenrovia.whiteboard.util.Helper;
import com.zenrovia.whiteboard.views.CanvasView;

public class CanvasActivity extends BaseActivity {

    /**
     * Assigned only in preColorPicker from the dialog layout; widthChanged and the confirm
     * callback both read it, so the dialog must have been prepared first.
     */
    private ColorPicker colorPicker;
    private CanvasView canvasView;
    private TextView tvBrushWidth;
    /**
     * Holds a code from R.array.brush_style_code, not a display label, and stays null until the
     * spinner reports a selection.
     */
    private String brushStyle;
    private Helper.BrushWidth widthChanged = new Helper.BrushWidth() {
        // Last progress seen, pushed to the picker only when a drag ends; it is a field of this
        // listener, so it carries over between dialogs.
        int width = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            tvBrushWidth.setText("" + progress);
            width = progress;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            colorPicker.setBrushWidth(width);
        }
    };

    private Helper.BrushStyle styleChanged = new Helper.BrushStyle() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner shows brush_style_value labels but this maps the position into the
            // parallel brush_style_code array, so both arrays must list styles in the same order.
            brushStyle = getResources().getStringArray(R.array.brush_style_code)[position];
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);
        setTitle(null);
        canvasView = (CanvasView) findViewById(R.id.canvas);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.canvas_menu, menu);
        return true;
    }

    public void brush(MenuItem item) {

        Pop.on(this).title(R.string.brush_prop).layout(R.layout.brush_properties)
                .when(new Pop.Yah() {
                    @Override
                    public void clicked(DialogInterface dialog, @Nullable View view) {
                        canvasView.setPaintFillColor(colorPicker.getBrushColor());
                        canvasView.setPaintStrokeColor(colorPicker.getBrushColor());
                        canvasView.setPaintStrokeWidth(colorPicker.getBrushWidth());
                        // Style.valueOf throws IllegalArgumentException unless the stored code
                        // exactly matches a CanvasView.Style constant name.
                        canvasView.setFilterStyle(CanvasView.Style.valueOf(brushStyle));
                        dialog.dismiss();
                    }
                }).show(new Pop.View() {
            @Override
            public void prepare(@Nullable View view) {
                preColorPicker(view);
            }
        });
    }

    private void preColorPicker(View view) {
        colorPicker = (ColorPicker) view.findViewById(R.id.color_palette);
        tvBrushWidth = (TextView) view.findViewById(R.id.tv_brush_width);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        Spinner spinner = (Spinner) view.findViewById(R.id.style_spinner);

        tvBrushWidth.setText(String.format(getString(R.string.brush_stroke_width), (int) canvasView.getPaintStrokeWidth()));
        colorPicker.setBrushWidth(canvasView.getPaintStrokeWidth());
        colorPicker.setBrushColor(canvasView.getPaintStrokeColor());
        tvBrushWidth.setText("" + (int) canvasView.getPaintStrokeWidth());

        seekBar.setOnSeekBarChangeListener(widthChanged);

        spinner.setOnItemSelectedListener(styleChanged);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.brush_style_value, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);

    }

    public void erase(MenuItem item) {
        canvasView.setDrawer(CanvasView.Drawer.LINE);
        canvasView.setMode(CanvasView.Mode.ERASER);
    }

    public void undo(MenuItem item) {
        canvasView.undo();
    }

    public void redo(MenuItem item) {
        canvasView.redo();
    }

    public void clear(MenuItem item) {
        canvasView.clear();
    }


}
