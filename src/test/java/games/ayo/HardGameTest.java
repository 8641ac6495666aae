package games.ayo;

import static games.ayo.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hard board, against the phone and for two players, with its controls: AyoGameActivity with
 * Counter, PlayerTurn and simpleAI.
 */
@RunWith(RobolectricTestRunner.class)
public class HardGameTest {

    private AyoGameActivity game;

    @Before
    public void setUp() {
        media();
        Counter.player = "";
        Counter.isConOcc = false;
        Counter.isPaused = false;
        Counter.temphome = 0;
        Counter.isLast = false;
        AyoGameActivity.isBackPaused = false;
    }

    @After
    public void tearDown() {
        if (game == null) return;
        game.toastTimer.cancel();
        game.handTimer[AyoGameActivity.handCount].cancel();
        Thread sowing = Counter.counterObj.slowbucket;
        until("the sowing to end", 30000, () -> sowing == null || !sowing.isAlive());
    }

    /** Name entry, AndroidAI and the board, as the app joins them. */
    private AyoGameActivity open(int players, String name) {
        SelectPlayerActivity select = enterName(SelectPlayerActivity.class, players, name);
        AndroidAI relay = start(AndroidAI.class, shadowOf(select).getNextStartedActivity());
        assertTrue(relay.isFinishing());
        game = start(AyoGameActivity.class, shadowOf(relay).getNextStartedActivity());
        AlertDialog turn = dialog();
        assertEquals("Turn Of " + name, shadowOf(turn).getMessage().toString());
        press(turn, AlertDialog.BUTTON_POSITIVE);
        return game;
    }

    private static void board(int... seeds) {
        System.arraycopy(seeds, 0, AyoGameActivity.bucketseed, 1, 12);
        for (int i = 1; i <= 12; i++) AyoGameActivity.txtBukSeeds[i].setText("" + seeds[i - 1]);
    }

    private static String seeds(int pit) {
        return AyoGameActivity.txtBukSeeds[pit].getText().toString();
    }

    private static boolean[] clickable() {
        boolean[] on = new boolean[13];
        for (int i = 1; i <= 12; i++) on[i] = AyoGameActivity.bucket[i].isClickable();
        return on;
    }

    private static boolean[] only(int from, int to) {
        boolean[] on = new boolean[13];
        for (int i = from; i <= to; i++) on[i] = true;
        return on;
    }

    private static void waitTurn(String who) {
        until(who + "'s turn", 30000, () -> AyoGameActivity.TurnOfPlayer == who);
    }

    /** Waits for who's turn and gives the longest time the UI thread was held between checks. */
    private static long longestStepUntilTurn(String who) {
        long[] last = {System.currentTimeMillis()}, longest = {0};
        until(who + "'s turn", 30000, () -> {
            long now = System.currentTimeMillis();
            longest[0] = Math.max(longest[0], now - last[0]);
            last[0] = now;
            return AyoGameActivity.TurnOfPlayer == who;
        });
        return longest[0];
    }

    @Test
    public void onePlayerGame() {
        open(1, "Ade");
        assertEquals("Player-1", AyoGameActivity.TurnOfPlayer);
        assertTrue(Arrays.equals(only(7, 12), clickable()));
        board(1, 1, 0, 0, 1, 1, 0, 4, 4, 4, 4, 1);

        // Pit 12's one seed falls in pit 1, which holds seeds: the player sows on from it.
        AyoGameActivity.bucket[12].performClick();
        assertEquals("0", seeds(12));
        boolean[] hand = new boolean[1];
        until("the seed in pit 1", 10000, () -> {
            hand[0] |= picture(AyoGameActivity.bucket[12]) == R.drawable.hand;
            return seeds(1).equals("2");
        });
        assertTrue("the hand shows over the pit picked", hand[0]);
        assertEquals("Player-1", AyoGameActivity.TurnOfPlayer);
        assertTrue(AyoGameActivity.bucket[1].isClickable());

        // Pit 1's two seeds end in empty pit 3 of the phone's row: the turn passes, and the
        // screen is not held while the phone's move is prepared.
        AyoGameActivity.bucket[1].performClick();
        assertTrue("the screen is not held", longestStepUntilTurn("Android") < 500);
        assertEquals("1", seeds(3));

        // simpleAI picks pit 2, the fullest of the phone's row; its last seed falls in empty pit 4,
        // facing pit 9's four seeds: all five go to the phone's home.
        waitTurn("Player-1");
        assertEquals(2, AndroidAI.clickedBnum);
        assertEquals("0", seeds(2));
        assertEquals("2", seeds(3));
        assertEquals("0", seeds(4));
        assertEquals("0", seeds(9));
        assertEquals(5, AyoGameActivity.homebucketseed[2]);
        assertEquals("5", AyoGameActivity.txtvHomeScore2.getText().toString());
        assertTrue(Arrays.equals(only(7, 12), clickable()));
        assertFalse("no win dialog below 25", dialog().isShowing());
    }

    @Test
    public void twoPlayerGameWonOncePast24() {
        open(2, "Ade");
        assertEquals("Player-2", Counter.player);
        board(4, 4, 4, 4, 1, 0, 4, 4, 4, 4, 1, 0);
        AyoGameActivity.homebucketseed[1] = 19;
        AyoGameActivity.homebucketseed[2] = 21;

        // Ade's last seed falls in empty pit 12 of his row, facing pit 1: five seeds go home, 24.
        AyoGameActivity.bucket[11].performClick();
        waitTurn("Android");
        assertEquals("24", AyoGameActivity.txtvHomeScore1.getText().toString());
        assertEquals("0", seeds(1));
        assertTrue(Arrays.equals(only(1, 6), clickable()));
        waitMillis(3000);
        assertFalse("24 is not a win", dialog().isShowing());
        assertEquals("no phone move", "1", seeds(5));

        // The second player captures pit 7's four and the sown seed: 26 wins.
        AyoGameActivity.bucket[5].performClick();
        until("the win dialog", 15000, () -> dialog().isShowing());
        AlertDialog win = dialog();
        assertEquals("Winner is Player 2 !", shadowOf(win).getTitle().toString());
        MediaPlayer music = AyoGameActivity.backsoundPlay;
        press(win, AlertDialog.BUTTON_POSITIVE);
        assertTrue("the last game's music is freed", released(music));
        assertEquals(0, AyoGameActivity.homebucketseed[2]);
        assertEquals("4", seeds(6));
        assertEquals("Player-1", AyoGameActivity.TurnOfPlayer);
    }

    @Test
    public void tieAndNoMoveDialogsPlayAgain() {
        open(1, "Ade");
        AyoGameActivity.homebucketseed[1] = 24;
        AyoGameActivity.homebucketseed[2] = 24;
        until("the tie dialog", 2000, () -> dialog().isShowing());
        AlertDialog tie = dialog();
        assertEquals("Game is Tied", shadowOf(tie).getTitle().toString());
        waitMillis(300);
        assertSame("one tie dialog", tie, dialog());
        press(tie, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, AyoGameActivity.homebucketseed[1]);
        assertEquals("4", seeds(3));

        // The phone's row is empty: the player's pick leaves no logical move.
        board(0, 0, 0, 0, 0, 0, 1, 4, 4, 4, 4, 4);
        AyoGameActivity.homebucketseed[1] = 10;
        AyoGameActivity.homebucketseed[2] = 3;
        AyoGameActivity.bucket[7].performClick();
        until("the no-move dialog", 3000, () -> dialog().isShowing()
                && shadowOf(dialog()).getTitle().toString().equals("Winner is Ade"));
        AlertDialog noMove = dialog();
        assertEquals("No Logical move Left ! \nThe Final Score is 10:3", shadowOf(noMove).getMessage().toString());
        press(noMove, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, AyoGameActivity.homebucketseed[1]);
        assertEquals("Player-1", AyoGameActivity.TurnOfPlayer);
    }

    @Test
    public void boardControls() {
        open(1, "Ade");
        // Back from another app, the music plays again, as the volume icon still shows it on.
        until("the music", 2000, () -> AyoGameActivity.backsoundPlay.isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        assertFalse(AyoGameActivity.backsoundPlay.isPlaying());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        until("the music again", 2000, () -> AyoGameActivity.backsoundPlay.isPlaying());

        Play.boardControls(game, true, () -> AyoGameActivity.backsoundPlay, ihelpHard.class);
        // Once the board is destroyed, its 100 ms poll no longer runs.
        destroy(game);
        Counter.temphome = 25;
        waitMillis(300);
        assertEquals(25, Counter.temphome);
    }
}
