/*
 * Drives the menu-side screens under Robolectric without real taps. Each test starts a screen,
 * clicks its buttons or answers its dialogs, and reads which activity that screen asked Android to
 * start. Helpers from Play start screens, fill in names and press dialog buttons. Robolectric's
 * getNextStartedActivity removes the intent it returns, so each check sees only the start caused
 * by the click just before it.
 */
package games.ayo;

import static games.ayo.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash, the menus, the rules, the options and the name entry. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        media();
    }

    @Test
    public void launchShowsSplashThenOpensHome() {
        splashAct splash = start(splashAct.class, new Intent());
        assertEquals("Released by sample_user", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(splash).getContentView() instanceof ImageView);
        // The splash thread starts home, then finishes: waiting for the second sees both.
        until("the splash to end", 8000, splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void homeButtons() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.btnOptions).performClick();
        assertEquals(OptionsAct.class.getName(), next(home));

        home.findViewById(R.id.btnTellaFriend).performClick();
        // Tell a Friend does not start the share directly: the started intent is the chooser, and
        // the ACTION_SEND it offers rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ayo"));

        // Quit calls finish() and then System.exit(0), so the click goes through endsApp. finish()
        // is what makes isFinishing true afterwards.
        endsApp(() -> home.findViewById(R.id.btnQuit).performClick());
        assertTrue(home.isFinishing());

        // A fresh home screen is started because the first one is already finishing.
        HomeActivity again = start(HomeActivity.class, new Intent());
        again.findViewById(R.id.btnPlay).performClick();
        assertEquals("Expert", ((TextView) again.findViewById(R.id.btnExpert)).getText().toString());
        // Play swapped the content view for the level layout, so the home layout's Play button is
        // no longer found.
        assertNull(again.findViewById(R.id.btnPlay));
    }

    @Test
    public void levelChoiceOpensEachLevel() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.btnPlay).performClick();
        // Buttons and screens are matched by index, so a button added to one array needs its
        // screen at the same place in the other.
        int[] buttons = {R.id.btnEasy, R.id.btnHard, R.id.btnExpert, R.id.btnHowToPlay};
        Class<?>[] screens = {SelectPlayerEasy.class, SelectPlayerActivity.class,
                SelectPlayerExpertActivity.class, helpEasyAct.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void rulesScreensShowAndSwitchLevels() {
        Activity easy = start(helpEasyAct.class, new Intent());
        assertEquals(easy.getString(R.string.level_1_object_of_the_game), text(easy, R.id.textView2));
        // On the easy rules screen, its own level's button starts nothing. The hard button starts
        // the hard rules and finishes this screen.
        easy.findViewById(R.id.btnEasy).performClick();
        assertNull(next(easy));
        easy.findViewById(R.id.btnHard).performClick();
        assertEquals(helpHardAct.class.getName(), next(easy));
        assertTrue(easy.isFinishing());

        Activity hard = start(helpHardAct.class, new Intent());
        assertEquals(hard.getString(R.string.level_2_object_of_the_game), text(hard, R.id.textView2));
        hard.findViewById(R.id.btnExpert).performClick();
        assertEquals(helpExpertAct.class.getName(), next(hard));

        Activity expert = start(helpExpertAct.class, new Intent());
        assertEquals(expert.getString(R.string.level_3_object_of_the_game), text(expert, R.id.textView2));
        expert.findViewById(R.id.btnEasy).performClick();
        assertEquals(helpEasyAct.class.getName(), next(expert));
        assertTrue(expert.isFinishing());
    }

    @Test
    public void optionsScreenShowsItsLayout() {
        Activity options = start(OptionsAct.class, new Intent());
        assertEquals("Settings", text(options, R.id.tvSettingTitle));
        assertNotNull(options.findViewById(R.id.btnLangYoruba));
    }

    @Test
    public void easyNameEntry() {
        SelectPlayerEasy select = enterName(SelectPlayerEasy.class, 1, "Ade");
        Intent game = shadowOf(select).getNextStartedActivity();
        assertEquals(AyoStageOneActivityAI.class.getName(), game.getComponent().getClassName());
        assertEquals("Ade", game.getStringExtra("p1name"));
        // The phone's name comes with a trailing space here, unlike the name the hard level
        // stores.
        assertEquals("Oluayo ", game.getStringExtra("p2name"));

        select = start(SelectPlayerEasy.class, new Intent());
        select.findViewById(R.id.btnPlayer2).performClick();
        // Confirming the two-player dialog unchanged passes the default names Player 1 and Player
        // 2.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        game = shadowOf(select).getNextStartedActivity();
        assertEquals(AyoStageOneActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Player 1", game.getStringExtra("p1name"));
        assertEquals("Player 2", game.getStringExtra("p2name"));

        select = start(SelectPlayerEasy.class, new Intent());
        select.findViewById(R.id.btnPlayer1).performClick();
        // Cancelling the one-player dialog starts no game and leaves the name screen open.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(next(select));
        assertFalse(select.isFinishing());
    }

    @Test
    public void hardNameEntry() {
        SelectPlayerActivity select = enterName(SelectPlayerActivity.class, 1, "Ade");
        // The hard level is checked through AndroidAI and the names in SelectPlayerActivity's
        // static fields, rather than through intent extras.
        assertEquals(AndroidAI.class.getName(), next(select));
        assertEquals("Ade", SelectPlayerActivity.plyr1);
        assertEquals("Oluayo", SelectPlayerActivity.plyr2);

        select = start(SelectPlayerActivity.class, new Intent());
        select.findViewById(R.id.btnPlayer2).performClick();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(AndroidAI.class.getName(), next(select));
        assertEquals("Player 1", SelectPlayerActivity.plyr1);
        assertEquals("Player 2", SelectPlayerActivity.plyr2);
        // Choosing two players also records Player-2 in the static Counter.player.
        assertEquals("Player-2", Counter.player);

        // Cancel starts the game anyway, with the names as they stood.
        select = start(SelectPlayerActivity.class, new Intent());
        select.findViewById(R.id.btnPlayer1).performClick();
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(AndroidAI.class.getName(), next(select));
        assertEquals("", SelectPlayerActivity.plyr1);
        // Counter.player is static and outlives the test, so it is put back to empty for the tests
        // that follow.
        Counter.player = "";
    }

    @Test
    public void expertNameEntry() {
        SelectPlayerExpertActivity select = enterName(SelectPlayerExpertActivity.class, 1, "Ade");
        Intent game = shadowOf(select).getNextStartedActivity();
        assertEquals(AyoExpertStageAIActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Ade", game.getStringExtra("p1name"));
        assertEquals("Oluayo ", game.getStringExtra("p2name"));

        select.findViewById(R.id.btnPlayer2).performClick();
        AlertDialog names = dialog();
        // field(names, 1) is the box whose text comes back as p2name, as the next checks show.
        // Player 1 keeps its default.
        field(names, 1).setText("Bola");
        press(names, AlertDialog.BUTTON_POSITIVE);
        game = shadowOf(select).getNextStartedActivity();
        assertEquals(AyoExpertStageActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Player 1", game.getStringExtra("p1name"));
        assertEquals("Bola", game.getStringExtra("p2name"));

        // Cancelling the two-player dialog still starts the two-player game, with Player 2 as the
        // second name.
        select.findViewById(R.id.btnPlayer2).performClick();
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        game = shadowOf(select).getNextStartedActivity();
        assertEquals(AyoExpertStageActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Player 2", game.getStringExtra("p2name"));
    }

    /**
     * Casts the found view to TextView. An id absent from the current layout gives null, and the
     * call then throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
