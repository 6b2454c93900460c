package com.zenrovia.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): boots the app under Robolectric as Android would. Robolectric creates
 * the Application that the manifest names; then this starts the launcher activity from the manifest, or
 * what the properties say, as `am start` would:
 * -Dstart.activity=.ui.SomeActivity, -Dstart.uri=whiteboard://..., -Dstart.extras="key=value;n:i=3;f:b=true".
 * It lets the activity resume and writes target/start.png and target/start-views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = intent(app);
        // Frames run only as the clock moves, so a screen that animates for as long as it is open
        // (the streak flame) still settles: the screen runs for one second of frames.
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(app, intent), intent).setup();
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        File out = new File("target");
        out.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter tree = new PrintWriter(new File(out, "start-views.txt"))) {
            tree.println(activity.getClass().getName() + " " + intent);
            dump(decor, "", tree);
        }
        System.out.println("Started " + activity.getClass().getName() + "; wrote target/start.png and target/start-views.txt");
    }

    private static Intent intent(Context app) {
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        Intent intent;
        if (!activity.isEmpty()) {
            intent = new Intent().setClassName(app, activity.startsWith(".") ? app.getPackageName() + activity : activity);
            if (!uri.isEmpty()) {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
            }
        } else if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            if (pair.isEmpty()) {
                continue;
            }
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":i")) {
                intent.putExtra(key.substring(0, key.length() - 2), Integer.parseInt(value));
            } else if (key.endsWith(":l")) {
                intent.putExtra(key.substring(0, key.length() - 2), Long.parseLong(value));
            } else if (key.endsWith(":b")) {
                intent.putExtra(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Context app, Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                throw new IllegalArgumentException("No activity in the manifest handles " + intent);
            }
            intent.setClassName(app, found.get(0).activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void dump(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
