/*
 * A Robolectric test that finds the app's launcher activity through the package manager and starts
 * it with the launch intent. It then draws the decor view into a PNG. Next it walks the view tree
 * depth-first and writes each visible non-empty text, one per line, as UTF-8. AppTestCase supplies
 * the service setup and the main-looper waiting.
 */
package com.talrovan.ant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (README): the service stand-in runs, AppSetting.BASE_URL points at it, and
 * Robolectric launches the manifest's launcher activity through the manifest's Application;
 * what the screen shows goes to target/screen.png and target/screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent's component, so the test follows whatever
        // activity the manifest marks as launcher. asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // A condition that is already true makes waitUntil idle the main looper once and return,
        // which runs any work already posted before drawing.
        waitUntil(() -> true);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size. createBitmap throws
        // IllegalArgumentException if either dimension is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create missing
        // directories.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        Files.write(new File("target", "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collectTexts(View view, StringBuilder texts) throws IOException {
        // A view that is not VISIBLE prunes its whole subtree, so text inside hidden or gone
        // containers is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView such as Button and EditText count too. Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
