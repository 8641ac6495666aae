/*
 * Wires the home screen's buttons to the app's other screens. onCreate shows the home layout. Play
 * swaps in the level layout and only then hooks that layout's four buttons through startOnClick,
 * which gives each button a click that starts one activity by explicit class. Tell a Friend offers
 * a plain-text share through the system chooser.
 */
package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu. Play swaps in the level choice, whose buttons open each level's name entry and the
 * rules.
 */
public class HomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Replacing the content view drops the home buttons, and the level buttons below
                // exist only in this layout, so they can be hooked only after this call.
                setContentView(R.layout.gamelevel);
                startOnClick(R.id.btnEasy, SelectPlayerEasy.class);
                startOnClick(R.id.btnHard, SelectPlayerActivity.class);
                startOnClick(R.id.btnExpert, SelectPlayerExpertActivity.class);
                startOnClick(R.id.btnHowToPlay, helpEasyAct.class);
            }
        });

        // Options sits in the home layout, so it is hooked at once, unlike the level buttons.
        startOnClick(R.id.btnOptions, OptionsAct.class);

        findViewById(R.id.btnTellaFriend).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        "Play Ayo, the seed-sowing board game of twelve pits, against your phone or a friend.");
                startActivity(Intent.createChooser(share, "Tell a Friend"));
            }
        });

        findViewById(R.id.btnQuit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Ends the whole process, as the other screens' exits do.
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * Looks the button up in whatever layout is current, so the layout holding buttonId must
     * already be set. screen is final so the anonymous listener can capture it.
     */
    private void startOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), screen);
                startActivity(intent);
            }
        });
    }
}
