/*
 * Lets the user choose one- or two-player mode with two buttons, each of which plays a beep and
 * opens a name dialog built in code. Either dialog button stores the names in the static plyr1 and
 * plyr2 fields, starts the AndroidAI screen and closes this one. The static play field holds the
 * chosen mode, 1 or 2, and is reset to 1 each time this screen is created.
 */
package games.ayo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectPlayerActivity extends Activity {

	Button btnPlayer1,btnPlayer2;
	/**
	 * Mode flag read through the class: onCreate and the one-player Play set it to 1, and the
	 * two-player Play sets it to 2.
	 */
	public static int play=1; 
	public Counter cntrp=new Counter();
	/**
	 * These start empty and only a Play handler assigns them, and Play then closes the screen, so
	 * a Cancel handler always passes empty strings on.
	 */
	String player1Name="";
	String player2Name="";
	/**
	 * One beep player shared by the class; onCreate replaces it, and both buttons start it before
	 * they open their dialog.
	 */
	public static MediaPlayer click;
	/**
	 * Names reach the next screen through these static fields rather than intent extras, so they
	 * must be set before startActivity runs.
	 */
	public static String plyr1,plyr2;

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


		// The cast works only because addView has already given the field LinearLayout parameters,
		// which extend MarginLayoutParams, so this block must stay after addView; setMargins takes
		// pixels.
		LayoutParams lp =  player1.getLayoutParams();
		MarginLayoutParams mlp = (MarginLayoutParams)lp;
		mlp.setMargins(7, 3, 7, 3);
		player1.setLayoutParams(lp);

		alert.setView(ll);

		alert.setPositiveButton("Play", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// Only a fully empty field gets the default name; a name made only of spaces is
				// kept as typed.
				if (player1.getText().length() == 0)
					player1Name = "Player 1";
				else
					player1Name = player1.getText().toString();

				// In one-player mode the second name is always this fixed value.
				player2Name = "Oluayo";

				play=1;
				Intent oneint=new Intent();
				oneint.setClass(getApplicationContext(), AndroidAI.class);
				plyr1=player1Name;
				plyr2=player2Name;

				Log.d("PLAYER", plyr1 + " " + plyr2);
				startActivity(oneint);
				finish();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Starts the game anyway with the current names
				Intent oneint=new Intent();
				oneint.setClass(getApplicationContext(), AndroidAI.class);
				plyr1=player1Name;
				plyr2=player2Name;

				Log.d("PLAYER", plyr1 + " " + plyr2);
				
				startActivity(oneint);
				finish();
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


		// The same cast as in the one-player dialog, and it depends in the same way on both fields
		// having been added to ll first.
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

				// Each empty field falls back on its own default; for example, typing Ada in the
				// first field and leaving the second empty gives plyr1 Ada and plyr2 Player 2.
				if (player1Name.length() == 0)
					player1Name = "Player 1";
				if (player2Name.length() == 0)
					player2Name = "Player 2";
				play=2;
				Counter.player="Player-2";
				Intent oneint=new Intent();
				oneint.setClass(getApplicationContext(), AndroidAI.class);
				plyr1=player1Name;
				plyr2=player2Name;

				Log.d("PLAYER", plyr1 + " " + plyr2);
				
				startActivity(oneint);
				finish();
			}
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Starts the game anyway with the current names
				Intent oneint=new Intent();
				oneint.setClass(getApplicationContext(), AndroidAI.class);
				plyr1=player1Name;
				plyr2=player2Name;

				Log.d("PLAYER", plyr1 + " " + plyr2);
				
				startActivity(oneint);
				finish();
			}
		});

		alert.show();

	}

	@Override
	public void onBackPressed() {
		finish();
		// finish alone would close only this screen; System.exit then ends the whole process.
		System.exit(0);

	}
}
