package games.ayo;

import static games.ayo.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The expert boards, against the phone and for two players, with their controls, and the
 * capture and turn rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertGameTest {

    @Before
    public void setUp() {
        media();
        AyoExpertStageActivity.turn = false;
        AyoExpertStageAIActivity.turn = false;
        AyoExpertStageActivity.flagVolume = true;
    }

    @After
    public void tearDown() {
        until("the boards to rest", 30000, () -> rested(AyoExpertStageActivity.loopThread,
                AyoExpertStageAIActivity.loopThread, AyoExpertStageAIActivity.AIThread));
    }

    private static Activity open(int players) throws Exception {
        return Play.open(SelectPlayerExpertActivity.class, players, "Ade");
    }

    @Test
    public void onePlayerAgainstThePhone() throws Exception {
        AyoExpertStageAIActivity game = (AyoExpertStageAIActivity) open(1);
        Bucket[] pits = AyoExpertStageAIActivity.bordBucket;
        board(pits, 3, 0, 0, 0, 0, 1, 0, 2, 2, 2, 2, 1);
        game.Player1();

        // Ade's one seed brings pit 0 to 4: they go to Ade's home and the turn passes.
        AyoExpertStageAIActivity.ivBucket[11].performClick();
        until("the phone's turn", 10000, () -> AyoExpertStageAIActivity.turn);
        assertEquals("4", AyoExpertStageAIActivity.tvScore2.getText().toString());
        assertEquals("0", AyoExpertStageAIActivity.tvBukSeeds[0].getText().toString());

        // The phone's only pit with seeds is pit 5: its seed leaves 1 in Ade's pit 6.
        until("Ade's turn again", 20000, () -> !AyoExpertStageAIActivity.turn);
        until("the sowing to end", 10000, () -> rested(AyoExpertStageAIActivity.loopThread,
                AyoExpertStageAIActivity.AIThread));
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 2, 0}, seeds(pits));
        assertEquals(View.VISIBLE, AyoExpertStageAIActivity.ivSelectorpl2.getVisibility());
        assertTrue(AyoExpertStageAIActivity.ivBucket[6].isClickable());
        assertFalse(AyoExpertStageAIActivity.ivBucket[11].isClickable());
    }

    @Test
    public void twoPlayers() throws Exception {
        Activity game = open(2);
        Bucket[] pits = AyoExpertStageActivity.bordBucket;
        board(pits, 1, 3, 2, 2, 2, 2, 2, 3, 2, 0, 0, 0);
        game.findViewById(R.id.ivVolume).performClick();

        // Pit 7 reaches 4 on the way: its row's owner, Ade, takes them. The last seed leaves 3 in
        // pit 8, so Ade sows on from it.
        AyoExpertStageActivity.ivBucket[6].performClick();
        until("the glowing pit", 10000, () -> AyoExpertStageActivity.ivBucket[8].isClickable()
                && !AyoExpertStageActivity.loopThread.isAlive());
        assertEquals("4", AyoExpertStageActivity.tvScore2.getText().toString());
        assertEquals(R.drawable.dice3, picture(AyoExpertStageActivity.ivBucket[8]));
        assertFalse(AyoExpertStageActivity.turn);
        assertFalse("a move keeps muted music off", AyoExpertStageActivity.backSound.isPlaying());

        // Pit 8's last seed leaves 1 in pit 11: Player 2's turn.
        AyoExpertStageActivity.ivBucket[8].performClick();
        until("Player 2's turn", 10000, () -> AyoExpertStageActivity.turn);
        assertTrue(AyoExpertStageActivity.ivBucket[0].isClickable());
        assertFalse(AyoExpertStageActivity.ivBucket[9].isClickable());

        // Player 2's seed brings pit 1 to 4 with the last seed: they go to Player 2's home.
        AyoExpertStageActivity.ivBucket[0].performClick();
        until("Ade's turn", 10000, () -> !AyoExpertStageActivity.turn);
        assertEquals("4", AyoExpertStageActivity.tvScore1.getText().toString());
        assertArrayEquals(new int[] {0, 0, 2, 2, 2, 2, 0, 0, 0, 1, 1, 1}, seeds(pits));

        until("the move to end", 10000, () -> rested(AyoExpertStageActivity.loopThread));

        // Ade's 13 seeds pass their last pit, 7, on the first lap: it reaches 4 and goes by its
        // side to Ade. The last seed leaves 1 there and Player 2 plays.
        board(pits, 0, 0, 0, 0, 0, 0, 13, 3, 0, 0, 0, 0);
        AyoExpertStageActivity.ivBucket[6].performClick();
        until("Player 2's turn", 20000, () -> AyoExpertStageActivity.turn);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, seeds(pits));
        assertEquals("8", AyoExpertStageActivity.tvScore2.getText().toString());
        assertEquals("4", AyoExpertStageActivity.tvScore1.getText().toString());
    }

    @Test
    public void winAt24AndPlayAgain() throws Exception {
        open(1);
        Bucket[] pits = AyoExpertStageAIActivity.bordBucket;
        board(pits, 3, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 1);
        AyoExpertStageAIActivity.homeBucket[1].setSeedBucket(20);
        AyoExpertStageAIActivity.ivBucket[11].performClick();
        until("the win dialog", 10000, () -> dialog().isShowing());
        AlertDialog win = dialog();
        assertEquals("Winner is Ade!", shadowOf(win).getTitle().toString());
        press(win, AlertDialog.BUTTON_POSITIVE);

        // A fresh board, Ade to play, and the phone does not move on it.
        waitMillis(2500);
        assertArrayEquals(new int[] {4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4}, seeds(pits));
        assertEquals("0", AyoExpertStageAIActivity.tvScore2.getText().toString());
        assertFalse(AyoExpertStageAIActivity.turn);
        assertTrue(AyoExpertStageAIActivity.ivBucket[6].isClickable());
    }

    @Test
    public void noSeedsLeftForThePhone() throws Exception {
        open(1);
        board(AyoExpertStageAIActivity.bordBucket, 3, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 1);

        // Ade's seed brings pit 0 to 4 and takes it: the phone has no seed to play.
        AyoExpertStageAIActivity.ivBucket[11].performClick();
        until("the no-moves dialog", 10000, () -> dialog().isShowing()
                && shadowOf(dialog()).getTitle().toString().endsWith("Win!"));
        waitMillis(1500);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(AyoExpertStageAIActivity.turn);
    }

    @Test
    public void noMovesLeftForPlayer2() throws Exception {
        open(2);
        Bucket[] pits = AyoExpertStageActivity.bordBucket;
        board(pits, 3, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 1);
        AyoExpertStageActivity.homeBucket[0].setSeedBucket(5);
        AyoExpertStageActivity.homeBucket[1].setSeedBucket(10);
        AyoExpertStageActivity.ivBucket[11].performClick();
        until("the no-moves dialog", 10000, () -> dialog().isShowing()
                && shadowOf(dialog()).getTitle().toString().endsWith("Win!"));
        AlertDialog end = dialog();
        assertEquals("Ade Win!", shadowOf(end).getTitle().toString());
        assertEquals("No Logical Moves Ade Final Result 14", shadowOf(end).getMessage().toString());
        endsApp(() -> press(end, AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void boardControls() throws Exception {
        Activity one = open(1);
        Play.boardControls(one, true, () -> AyoExpertStageAIActivity.backSound, ihelpExpert.class);
        destroy(one);
        assertTrue("the board's music is freed", released(AyoExpertStageAIActivity.backSound));
        Activity two = open(2);
        Play.boardControls(two, true, () -> AyoExpertStageActivity.backSound, ihelpExpert.class);
        destroy(two);
        assertTrue("the board's music is freed", released(AyoExpertStageActivity.backSound));
    }
}
