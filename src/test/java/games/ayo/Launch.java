/*
 * Walks the app's screens from the launcher as a user who only waits would see them. Robolectric
 * builds and resumes each screen, each screen is drawn to a PNG, and the activity it starts next
 * is built from that intent. The walk stops when a screen starts nothing within 8 seconds, or
 * after five screens.
 */
package games.ayo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as Android would, here under Robolectric. It launches splashAct, the
 * manifest's launcher, follows each screen that it starts and writes a PNG of each to target/.
 * Run it with: mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Play.media();
        Activity screen = Robolectric.buildActivity(splashAct.class).setup().get();
        for (int shown = 0; screen != null && shown < 5; shown++) {
            picture(screen);
            // screen is reassigned on each pass, so the lambda captures this effectively final
            // copy instead. The one-slot array carries the started intent back out of the lambda.
            Activity current = screen;
            Intent[] next = new Intent[1];
            try {
                Play.until("the next screen", 8000,
                        () -> (next[0] = shadowOf(current).getNextStartedActivity()) != null);
            } catch (AssertionError stays) {
                // until reports a timeout with an AssertionError, which here only means the last
                // screen stayed put.
                break;
            }
            screen = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                    .setup().get();
        }
    }

    private static void picture(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Relies on setup() having laid the window out, because a decor view still at width or
        // height 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", screen.getClass().getSimpleName() + ".png");
        // The target directory must already exist, or FileOutputStream fails. The quality argument
        // has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
