/*
 * Lets the user choose one- or two-player mode and enter names, like the other selection screen,
 * but hands the names to the game as intent extras under p1name and p2name. One-player Play opens
 * AyoStageOneActivityAI with a fixed second name, two-player Play opens AyoStageOneActivity, and
 * both then close this screen. Cancel only dismisses the dialog and leaves the user on this
 * screen.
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectPlayerEasy extends Activity {

	Button btnPlayer1,btnPlayer2;
	/**
	 * The Play handlers set this to 1 or 2; it is a separate static field from the other screen's
	 * play, with its own value.
	 */
	public static int play=1; 
	String player1Name;
	String player2Name;
	/**
	 * One beep player shared by the class; onCreate releases any earlier one and creates a new
	 * one.
	 */
	public static MediaPlayer click;
	/**
	 * One Bundle serves both dialogs; each Play writes both keys again before the bundle is
	 * attached to the intent.
	 */
	Bundle pname=new Bundle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectplayer);	
		play=1;
		// click is static, so the player of an earlier screen is released first.
		if (click != null) click.release();
		click =MediaPlayer.create(this, R.raw.beep);

		btnPlayer1=(Button)findViewById(R.id.btnPlayer1);

		
		btnPlayer1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				click.start();
				
				showCustomDialog1();
			}
		});

		btnPlayer2=(Button)findViewById(R.id.btnPlayer2);

		btnPlayer2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v)
			{
				click.start();
				showCustomDialog2();
			}
		});
	}


	private void showCustomDialog1() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		LinearLayout ll = new LinearLayout(this); 
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(this);
		title.setText("Enter Player Name");
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		title.setGravity(Gravity.CENTER);


		final EditText player1 = new EditText(this);
		player1.setHint("Player Name");

		ll.addView(title);
		ll.addView(player1);


		// The cast relies on addView having already given the field LinearLayout parameters, which
		// are margin parameters; the margins are in pixels.
		LayoutParams lp =  player1.getLayoutParams();
		MarginLayoutParams mlp = (MarginLayoutParams)lp;
		mlp.setMargins(7, 3, 7, 3);
		player1.setLayoutParams(lp);

		alert.setView(ll);

		alert.setPositiveButton("Play", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				player1Name = player1.getText().toString();

				// Only an empty field gets the default name; typed spaces count as a name.
				if (player1Name.length() == 0)
					player1Name = "Player 1";
				// The second name is fixed in one-player mode, with a trailing space as written.
				player2Name = "Oluayo ";
				
				pname.putString("p1name", player1Name.toString());
				pname.putString("p2name", player2Name.toString());
				
				play=1;
				Intent oneint=new Intent();
				oneint.setClass(getApplicationContext(), AyoStageOneActivityAI.class);
				
				oneint.putExtras(pname);
				
				startActivity(oneint);
				finish();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// No screen is started here, so the user stays on this screen and can pick a mode
				// again.
				dialog.cancel();
			}
		});

		alert.show();

	}

	private void showCustomDialog2() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		LinearLayout ll = new LinearLayout(this); 
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(this);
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


		LayoutParams lp =  player1.getLayoutParams();
		MarginLayoutParams mlp = (MarginLayoutParams)lp;
		mlp.setMargins(7, 3, 7, 3);
		player1.setLayoutParams(lp);

		lp =  player2.getLayoutParams();
		mlp = (MarginLayoutParams)lp;
		mlp.setMargins(7, 3, 7, 3);
		player2.setLayoutParams(lp);

		alert.setView(ll);

		alert.setPositiveButton("Play", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				player1Name = player1.getText().toString();
				player2Name = player2.getText().toString();

				// Each empty field gets its own default; for example, an empty first field and Bo
				// in the second give p1name Player 1 and p2name Bo.
				if (player1Name.length() == 0)
					player1Name = "Player 1";
				if (player2Name.length() == 0)
					player2Name = "Player 2";

				pname.putString("p1name", player1Name.toString());
				pname.putString("p2name", player2Name.toString());

				play=2;
				Intent oneint=new Intent();
				// Two-player mode opens a different game screen from the one-player dialog, which
				// opens AyoStageOneActivityAI.
				oneint.setClass(getApplicationContext(), AyoStageOneActivity.class);

				oneint.putExtras(pname);

				startActivity(oneint);
				finish();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		alert.show();

	}


	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this screen; System.exit(0) then ends the whole
		// process.
		super.onBackPressed();
		finish();
		System.exit(0);

	}

}
