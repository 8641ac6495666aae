package games.ayo;

import static games.ayo.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The easy boards, against the phone and for two players, with their controls, and the capture
 * and turn rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyGameTest {

    @Before
    public void setUp() {
        media();
        AyoStageOneActivity.turn = false;
        AyoStageOneActivityAI.turn = false;
        AyoStageOneActivity.flagVolume = true;
        AyoStageOneActivityAI.flagVolume = true;
    }

    @After
    public void tearDown() {
        until("the boards to rest", 30000, () -> rested(AyoStageOneActivity.loopThread,
                AyoStageOneActivityAI.loopThread, AyoStageOneActivityAI.AIThread));
    }

    private static Activity open(int players) throws Exception {
        return Play.open(SelectPlayerEasy.class, players, "Ade");
    }

    private static String text(TextView[] views, int pit) {
        return views[pit].getText().toString();
    }

    @Test
    public void onePlayerAgainstThePhone() throws Exception {
        AyoStageOneActivityAI game = (AyoStageOneActivityAI) open(1);
        Bucket[] pits = AyoStageOneActivityAI.bordBucket;
        assertEquals("Ade", AyoStageOneActivityAI.tvPlayer1.getText().toString());
        assertEquals("Oluayo ", AyoStageOneActivityAI.tvPlayer2.getText().toString());
        board(pits, 1, 0, 0, 0, 13, 0, 0, 0, 0, 0, 0, 1);
        game.Player1();
        assertFalse(AyoStageOneActivityAI.ivBucket[10].isClickable());
        assertTrue(AyoStageOneActivityAI.ivBucket[11].isClickable());

        // Ade's one seed makes pit 0 hold 2: captured, and the phone's turn begins.
        game.findViewById(R.id.ivVolume).performClick();
        AyoStageOneActivityAI.ivBucket[11].performClick();
        until("the phone's turn", 10000, () -> AyoStageOneActivityAI.turn);
        assertFalse("a move keeps muted music off", AyoStageOneActivityAI.backSound.isPlaying());
        assertEquals("2", AyoStageOneActivityAI.tvScore2.getText().toString());
        assertEquals(View.VISIBLE, AyoStageOneActivityAI.ivSelectorpl1.getVisibility());

        // The phone's only pit with seeds laps the board and ends in its own pit 5, now holding 2:
        // it sows on from there, ends in Ade's pit 7 with 2 and takes pit 6's 2 as well.
        until("Ade's turn again", 40000, () -> !AyoStageOneActivityAI.turn);
        until("the move to end", 40000, () -> rested(AyoStageOneActivityAI.loopThread, AyoStageOneActivityAI.AIThread));
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1}, seeds(pits));
        assertEquals(4, AyoStageOneActivityAI.homeBucket[0].getSeedBucket());
        assertEquals("4", AyoStageOneActivityAI.tvScore1.getText().toString());
        assertEquals("0", text(AyoStageOneActivityAI.tvBukSeeds, 6));
        assertEquals(View.VISIBLE, AyoStageOneActivityAI.ivSelectorpl2.getVisibility());
        assertTrue(AyoStageOneActivityAI.ivBucket[8].isClickable());
        assertFalse(AyoStageOneActivityAI.ivBucket[0].isClickable());
    }

    @Test
    public void noSeedsLeftForThePhone() throws Exception {
        open(1);
        board(AyoStageOneActivityAI.bordBucket, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0);

        // Ade's two seeds end in his own empty pit 8: the phone's turn, with no seed to play.
        AyoStageOneActivityAI.ivBucket[6].performClick();
        until("the no-moves dialog", 10000, () -> shadowOf(dialog()).getTitle().toString().equals("Ade Win!"));
        waitMillis(1500);
        int ends = 0;
        for (Dialog d : ShadowAlertDialog.getShownDialogs())
            if (shadowOf((AlertDialog) d).getTitle().toString().equals("Ade Win!")) ends++;
        assertEquals("one no-moves dialog", 1, ends);
        // The game is over; the phone's thread, which waits for its turn to end, is let go.
        AyoStageOneActivityAI.turn = false;
    }

    @Test
    public void twoPlayers() throws Exception {
        Activity game = open(2);
        Bucket[] pits = AyoStageOneActivity.bordBucket;
        game.findViewById(R.id.ivVolume).performClick();
        assertEquals("Player 2", AyoStageOneActivity.tvPlayer2.getText().toString());
        board(pits, 4, 4, 4, 4, 4, 1, 1, 4, 4, 4, 4, 4);

        // Pit 6's seed falls in Ade's own pit 7, which held seeds: it glows and Ade sows on.
        AyoStageOneActivity.ivBucket[6].performClick();
        until("the glowing pit", 10000, () -> text(AyoStageOneActivity.tvBukSeeds, 7).equals("5")
                && AyoStageOneActivity.ivBucket[7].isClickable());
        until("the move to end", 40000, () -> rested(AyoStageOneActivity.loopThread));
        assertFalse(AyoStageOneActivity.turn);
        assertEquals(R.drawable.dice5, picture(AyoStageOneActivity.ivBucket[7]));
        assertFalse("a move keeps muted music off", AyoStageOneActivity.backSound.isPlaying());

        // Pit 7's five seeds end in pit 0 of the other row: the turn passes to Player 2.
        AyoStageOneActivity.ivBucket[7].performClick();
        until("Player 2's turn", 15000, () -> AyoStageOneActivity.turn);
        assertTrue(AyoStageOneActivity.ivBucket[0].isClickable());
        assertFalse(AyoStageOneActivity.ivBucket[8].isClickable());
        until("the move to end", 40000, () -> rested(AyoStageOneActivity.loopThread));
        assertArrayEquals(new int[] {5, 4, 4, 4, 4, 1, 0, 0, 5, 5, 5, 5}, seeds(pits));

        // Player 2's pit 5 sows into Ade's empty pit 6: the turn comes back.
        AyoStageOneActivity.ivBucket[5].performClick();
        until("Ade's turn", 10000, () -> !AyoStageOneActivity.turn);
        assertTrue(AyoStageOneActivity.ivBucket[6].isClickable());
    }

    @Test
    public void backwardCaptureWinAndNoMoves() throws Exception {
        open(2);
        Bucket[] pits = AyoStageOneActivity.bordBucket;
        board(pits, 2, 1, 0, 0, 0, 0, 4, 4, 4, 4, 4, 2);
        AyoStageOneActivity.homeBucket[1].setSeedBucket(20);

        // The last seed leaves 2 in pit 1; pit 0 before it holds 3: both are taken, 25 in all.
        AyoStageOneActivity.ivBucket[11].performClick();
        until("the win", 10000, () -> AyoStageOneActivity.homeBucket[1].getSeedBucket() == 25);
        until("the move to end", 40000, () -> rested(AyoStageOneActivity.loopThread));
        assertEquals("25", AyoStageOneActivity.tvScore2.getText().toString());
        assertEquals("0", text(AyoStageOneActivity.tvBukSeeds, 0));
        String shown = "";
        for (Dialog d : ShadowAlertDialog.getShownDialogs())
            shown += shadowOf((AlertDialog) d).getTitle() + "|" + shadowOf((AlertDialog) d).getMessage() + ";";
        assertTrue(shown, shown.contains("You Win!|Congratulations Final Result 0 : 25"));
        // Player 2's row is now empty: no logical moves are left.
        assertTrue(shown, shown.contains("Ade Win!|No Logical Moves  Final Result 0 : 25"));
        endsApp(() -> press(dialog(), AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void lastSeedInOwnEmptyPitPassesTheTurn() throws Exception {
        open(2);
        Bucket[] pits = AyoStageOneActivity.bordBucket;
        board(pits, 4, 4, 4, 4, 4, 4, 1, 0, 4, 4, 4, 4);
        AyoStageOneActivity.ivBucket[6].performClick();
        until("Player 2's turn", 10000, () -> AyoStageOneActivity.turn);
        assertEquals(1, pits[7].getSeedBucket());
        assertEquals(0, AyoStageOneActivity.homeBucket[0].getSeedBucket()
                + AyoStageOneActivity.homeBucket[1].getSeedBucket());
    }

    @Test
    public void boardControls() throws Exception {
        Activity one = open(1);
        Play.boardControls(one, false, () -> AyoStageOneActivityAI.backSound, ihelpEasy.class);
        destroy(one);
        assertTrue("the board's music is freed", released(AyoStageOneActivityAI.backSound));
        Activity two = open(2);
        Play.boardControls(two, false, () -> AyoStageOneActivity.backSound, ihelpEasy.class);
        destroy(two);
        assertTrue("the board's music is freed", released(AyoStageOneActivity.backSound));
    }
}
