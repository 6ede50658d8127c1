/*
 * Resolves the activity the starting intent would open, builds it, and follows at most five
 * hand-offs, waiting in real time before each check. When the current screen has started another
 * one and is finishing, the next screen is built from that started intent. The decor view of the
 * last screen is then walked depth-first for visible texts and drawn into a bitmap using native
 * graphics mode.
 */
package com.cydanix.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): with the stand-in server running and the app pointed at it,
 * launches what Android would launch (the launcher activity, or the activity that handles the
 * VIEW intent of -Dstart.url), follows the screens it opens, then prints the visible texts of the
 * last one in order and writes a PNG of its window to target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("start.url", "");
        // An empty start.url means the launcher intent; otherwise a VIEW intent limited by
        // setPackage to this app's own activities.
        Intent intent = url.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        // Five hops bound a chain of screens that keep handing off to one another.
        for (int hops = 0; hops < 5; hops++) {
            // Real sleeping gives background threads time to finish; idle then runs the results
            // they posted to the main looper.
            Thread.sleep(1500);
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Stops when nothing was started or the current screen stayed open, so a screen that
            // merely opens another on top is the one reported.
            if (next == null || !activity.isFinishing()) {
                break;
            }
            activity = launch(next);
        }
        Thread.sleep(1500);
        idle();
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + server.baseUrl() + ")");
        printTexts(window);
        writePng(window, new File("target/start.png"));
    }

    private static Activity launch(Intent intent) {
        List<android.content.pm.ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        // An explicit component wins; otherwise the first resolved handler is used, and get(0)
        // throws if nothing resolves.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : handlers.get(0).activityInfo.name;
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole; empty texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View view, File file) {
        try {
            // A window not laid out has zero size, so createBitmap throws; that exception and any
            // native LinkageError are caught below, and only a message is printed.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== window drawn to " + file.getAbsolutePath());
        } catch (Exception | LinkageError e) {
            System.out.println("== no PNG: native graphics could not draw here (" + e + ")");
        }
    }
}
