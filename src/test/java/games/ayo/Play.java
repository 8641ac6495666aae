package games.ayo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests do as a player: start screens, wait for the game's threads, answer dialogs. */
final class Play {

    /** The host's part: Robolectric's MediaPlayer.create returns null until media info is known. */
    static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the boards sow from their own threads. */
    static void until(String what, long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, String p1, String p2) {
        Bundle names = new Bundle();
        names.putString("p1name", p1);
        names.putString("p2name", p2);
        return start(screen, new Intent().putExtras(names));
    }

    /** The next screen that activity started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The drawable resource an image view shows, or 0. */
    static int picture(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The name fields of a name dialog, in order. */
    static EditText field(AlertDialog dialog, int index) {
        return (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(index + 1);
    }

    /** Fails unless the action calls System.exit, which is caught instead of ending the tests. */
    @SuppressWarnings("removal")
    static void endsApp(Runnable action) {
        class Exit extends SecurityException {}
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new Exit(); }
        });
        try {
            action.run();
        } catch (Throwable t) {
            for (Throwable c = t; c != null; c = c.getCause()) if (c instanceof Exit) return;
            throw t;
        } finally {
            System.setSecurityManager(null);
        }
        fail("the app did not end");
    }
}
