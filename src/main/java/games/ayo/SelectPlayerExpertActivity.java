/*
 * Lets the player choose between a game against the computer and a two-player game, each through a
 * name dialog. Both buttons play a short beep from the shared MediaPlayer, then build an
 * AlertDialog whose Play and Cancel handlers fill the shared Bundle with the keys p1name and
 * p2name and start the matching game activity. The one-name dialog opens AyoExpertStageAIActivity
 * with the second name fixed to "Oluayo "; the two-name dialog opens AyoExpertStageActivity.
 * Cancel also starts the game, just with default names.
 */
package games.ayo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectPlayerExpertActivity extends Activity {
    Button btnPlayer1, btnPlayer2;
    /**
     * One Bundle is reused by every dialog handler; each launch overwrites p1name and p2name, so
     * it carries only the latest pair of names.
     */
    Bundle pname = new Bundle();
    /**
     * Written by the dialog handlers just before they are copied into pname; nothing else in this
     * class reads them.
     */
    String player1Name, player2Name;

    public static MediaPlayer click;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectplayer);

        // Created before the listeners are set, so click.start() in either button never finds it
        // unset.
        // click is static, so the player of an earlier screen is released first.
        if (click != null) click.release();
        click = MediaPlayer.create(SelectPlayerExpertActivity.this, R.raw.beep);

        btnPlayer1 = (Button) findViewById(R.id.btnPlayer1);
        btnPlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() on a player that has finished plays the beep again from the beginning,
                // so a later tap beeps again; the dialog opens without waiting for the sound.
                click.start();
                showCustomDialog1();
            }
        });
        btnPlayer2 = (Button) findViewById(R.id.btnPlayer2);
        btnPlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.start();

                showCustomDialog2();
            }

        });

    }
// end of onCreate
    private void showCustomDialog1() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        final TextView title = new TextView(this);
        title.setText("Enter Player Name");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);

        final EditText player1 = new EditText(this);
        player1.setHint("Player Name");

        ll.addView(title);
        ll.addView(player1);

        // addView above gave player1 default LinearLayout params, which extend MarginLayoutParams;
        // that is why this cast works and why the views must be added first, since a view not yet
        // added has no params. The margins are in pixels.
        ViewGroup.LayoutParams lp = player1.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.setMargins(7, 3, 7, 3);
        player1.setLayoutParams(lp);

        alert.setView(ll);
        alert.setPositiveButton("Play",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        player1Name = player1.getText().toString();
                        // Only an empty field falls back to "Player 1"; a name made of spaces is
                        // kept as typed.
                        if (player1Name.length() == 0) {
                            player1Name = "Player 1";
                        }

                        // The computer's side gets this name in both handlers of this dialog,
                        // trailing space included; simpleAI's empty-side message calls the same
                        // side Oluayo.
                        player2Name = "Oluayo ";
                        pname.putString("p1name", player1Name.toString());
                        pname.putString("p2name", player2Name.toString());

                        Intent i = new Intent(SelectPlayerExpertActivity.this, AyoExpertStageAIActivity.class);
                        i.putExtras(pname);
                        startActivity(i);
                    }
                });
        // Cancel still starts the computer game, with both names set to defaults; closing the
        // dialog with Back does not run this listener and starts no game.
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        player1Name = "Player 1";

                        player2Name = "Oluayo ";
                        pname.putString("p1name", player1Name.toString());
                        pname.putString("p2name", player2Name.toString());
                        Intent i = new Intent(SelectPlayerExpertActivity.this, AyoExpertStageAIActivity.class);
                        i.putExtras(pname);
                        startActivity(i);
                    }
                });

        alert.show();
    }

    private void showCustomDialog2() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        final TextView title = new TextView(this);
        title.setText("Enter Players Name");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);

        final EditText player1 = new EditText(this);
        player1.setHint("Player 1 Name");

        final EditText player2 = new EditText(this);
        player2.setHint("Player 2 Name");

        ll.addView(title);
        ll.addView(player1);
        ll.addView(player2);

        // Each EditText has its own params object after addView, so the 7, 3, 7, 3 pixel margins
        // are set on each in turn.
        ViewGroup.LayoutParams lp = player1.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.setMargins(7, 3, 7, 3);

        player1.setLayoutParams(lp);

        lp = player2.getLayoutParams();
        mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.setMargins(7, 3, 7, 3);

        player2.setLayoutParams(lp);

        alert.setView(ll);
        alert.setPositiveButton("Play",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        player1Name = player1.getText().toString();
                        player2Name = player2.getText().toString();
                        // Each field falls back on its own: input "X" with an empty second field
                        // gives "X" and "Player 2".
                        if (player1Name.length() == 0) {
                            player1Name = "Player 1";
                        }
                        if (player2Name.length() == 0) {
                            player2Name = "Player 2";
                        }
                        pname.putString("p1name", player1Name.toString());
                        pname.putString("p2name", player2Name.toString());

                        // Two-player games go to AyoExpertStageActivity rather than the AI stage.
                        Intent i = new Intent(SelectPlayerExpertActivity.this,
                                AyoExpertStageActivity.class);
                        i.putExtras(pname);
                        startActivity(i);
                    }
                });
        // As in the single-player dialog, Cancel still starts the game, here with "Player 1" and
        // "Player 2".
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        player1Name = "Player 1";

                        player2Name = "Player 2";
                        pname.putString("p1name", player1Name.toString());
                        pname.putString("p2name", player2Name.toString());
                        Intent i = new Intent(SelectPlayerExpertActivity.this,
                                AyoExpertStageActivity.class);
                        i.putExtras(pname);
                        startActivity(i);
                    }
                });

        alert.show();
    }

}
