package games.ayo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests do as a player: start screens, wait for the game's threads, answer dialogs. */
final class Play {

    /** The host's part: Robolectric's MediaPlayer.create returns null until media info is known. */
    static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /** Runs what is due on the main looper, and moves its clock on as a player's time passes. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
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

    /** Lets the game's threads run for a while, as a player who waits. */
    static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        until("a moment", millis + 1000, () -> System.currentTimeMillis() > end);
    }

    /** Sets the seeds of pits 0 to 11 of an easy or expert board. */
    static void board(Bucket[] pits, int... seeds) {
        for (int i = 0; i < 12; i++) pits[i].setSeedBucket(seeds[i]);
    }

    static int[] seeds(Bucket[] pits) {
        int[] counts = new int[12];
        for (int i = 0; i < 12; i++) counts[i] = pits[i].getSeedBucket();
        return counts;
    }

    static boolean rested(Thread... threads) {
        for (Thread t : threads) if (t != null && t.isAlive()) return false;
        return true;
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

    /** A select screen with the name typed into the first field of its name dialog and OK pressed. */
    static <T extends Activity> T enterName(Class<T> select, int players, String name) {
        T entry = start(select, new Intent());
        entry.findViewById(players == 1 ? R.id.btnPlayer1 : R.id.btnPlayer2).performClick();
        AlertDialog names = dialog();
        field(names, 0).setText(name);
        press(names, AlertDialog.BUTTON_POSITIVE);
        return entry;
    }

    /** Name entry on the select screen, then the board it starts, with the turn dialog answered. */
    static Activity open(Class<? extends Activity> select, int players, String name) throws Exception {
        Activity entry = enterName(select, players, name);
        Intent intent = shadowOf(entry).getNextStartedActivity();
        Activity board = start(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
        AlertDialog turn = dialog();
        assertEquals(name + " Turn...", shadowOf(turn).getMessage().toString());
        press(turn, AlertDialog.BUTTON_POSITIVE);
        return board;
    }

    /** Ends a screen as Android does when it destroys it. */
    static void destroy(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
    }

    static boolean released(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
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

    /**
     * The controls of a board: pause, exit, volume, How to Play and Back. Main Menu ends the app
     * where menuEndsApp.
     */
    static void boardControls(Activity game, boolean menuEndsApp, Supplier<MediaPlayer> music, Class<?> help) {
        game.findViewById(R.id.ivPause).performClick();
        AlertDialog pause = dialog();
        assertEquals("Pause", shadowOf(pause).getTitle().toString());
        press(pause, AlertDialog.BUTTON_POSITIVE);
        assertFalse(pause.isShowing());
        game.findViewById(R.id.ivPause).performClick();
        if (menuEndsApp) endsApp(() -> press(dialog(), AlertDialog.BUTTON_NEGATIVE));
        else press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(HomeActivity.class.getName(), next(game));

        game.findViewById(R.id.ivExit).performClick();
        AlertDialog exit = dialog();
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        game.findViewById(R.id.ivExit).performClick();
        endsApp(() -> press(dialog(), AlertDialog.BUTTON_POSITIVE));

        ImageView volume = game.findViewById(R.id.ivVolume);
        until("the music", 2000, () -> music.get().isPlaying());
        volume.performClick();
        assertEquals(R.drawable.volumeoff, picture(volume));
        assertFalse(music.get().isPlaying());
        volume.performClick();
        assertEquals(R.drawable.volume, picture(volume));
        assertTrue(music.get().isPlaying());

        game.findViewById(R.id.btnHowtoPlay).performClick();
        assertEquals(help.getName(), next(game));

        game.onBackPressed();
        AlertDialog back = dialog();
        assertEquals("are you sure?", shadowOf(back).getMessage().toString().toLowerCase());
        endsApp(() -> press(back, AlertDialog.BUTTON_POSITIVE));
    }
}
