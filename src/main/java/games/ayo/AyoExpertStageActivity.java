/*
 * Runs one two-player board game screen with twelve pits of seeds and two home stores. onCreate
 * binds the views and sounds into static fields, shows a turn dialog, fills every pit with four
 * seeds, gives each pit a BucketListner, and then enables only player one's pits. Player1 and
 * Player2 switch which half of the board can be clicked and which player is highlighted. All game
 * state lives in static fields, so it is shared by the whole process and a new instance of this
 * screen overwrites it. Pause, exit and back dialogs end the process with System.exit, and
 * onDestroy releases the five MediaPlayer objects.
 */
package games.ayo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AyoExpertStageActivity extends Activity {

	/**
	 * Pit views are indexed 0 to 11, with 0 to 5 for player two and 6 to 11 for player one, as
	 * Player1 and Player2 enable them; the same index is used for bordBucket and tvBukSeeds.
	 */
	public static ImageView ivBucket[] = new ImageView[12];
	public static ImageView ivHome[] = new ImageView[2];
	public static Context myContext;
	public static MediaPlayer pickSound, dropSound, captureSound, backSound,
			winSound;

	public static TextView tvScore1, tvScore2, tvPlayer1, tvPlayer2,
			tvBukSeeds[] = new TextView[12];
	/**
	 * Model pits that match ivBucket by index; gameStart passes these same array objects to each
	 * listener, so moves and the turn methods work on one board.
	 */
	public static Bucket bordBucket[] = new Bucket[12];
	public static Bucket homeBucket[] = new Bucket[2];
	public static Boolean clickFlag = new Boolean(true);
	public static Boolean turn = new Boolean(false);
	public static ImageView ivPlayer1;
	public static ImageView ivPlayer2;
	public static ImageView ivSelectorpl1;
	public static ImageView ivSelectorpl2;
	public static Boolean flag = new Boolean(true);
	ImageView ivPause;
	ImageView ivExit;
	ImageView ivVolume;

	Bundle playerName = new Bundle();
	static Boolean flagVolume = new Boolean(true);
	Button btnHowtoPlay;
	/**
	 * Reset to 0 by initilizeBucket whenever a new board is set up.
	 */
	public static int seeds;
	public static int pos;
	public static int lastPos;
	public static int nextPos;
	public static Boolean soundFlag = new Boolean(true);
	public static Thread loopThread;

	/**
	 * Indexed by seed count, so image[4] is a pit holding four seeds; counts 27 to 30 all reuse
	 * pebb27, which gives 31 entries for counts 0 to 30.
	 */
	public int[] image = { R.drawable.pebb0, R.drawable.pebb1, R.drawable.pebb2,
			R.drawable.pebb3, R.drawable.pebb4, R.drawable.pebb5,
			R.drawable.pebb6, R.drawable.pebb7, R.drawable.pebb8,
			R.drawable.pebb9, R.drawable.pebb10, R.drawable.pebb11,
			R.drawable.pebb12, R.drawable.pebb13, R.drawable.pebb14,
			R.drawable.pebb15, R.drawable.pebb16, R.drawable.pebb17,
			R.drawable.pebb18, R.drawable.pebb19, R.drawable.pebb20,
			R.drawable.pebb21, R.drawable.pebb22, R.drawable.pebb23,
			R.drawable.pebb24, R.drawable.pebb25, R.drawable.pebb26,
			R.drawable.pebb27, R.drawable.pebb27, R.drawable.pebb27,
			R.drawable.pebb27 };

	/**
	 * Same layout as image, one dice drawable per seed count from 0 to 30, with the top four
	 * counts sharing dice27.
	 */
	public int imageGlow[] = { R.drawable.dice0, R.drawable.dice1,
			R.drawable.dice2, R.drawable.dice3, R.drawable.dice4,
			R.drawable.dice5, R.drawable.dice6, R.drawable.dice7,
			R.drawable.dice8, R.drawable.dice9, R.drawable.dice10,
			R.drawable.dice11, R.drawable.dice12, R.drawable.dice13,
			R.drawable.dice14, R.drawable.dice15, R.drawable.dice16,
			R.drawable.dice17, R.drawable.dice18, R.drawable.dice19,
			R.drawable.dice20, R.drawable.dice21, R.drawable.dice22,
			R.drawable.dice23, R.drawable.dice24, R.drawable.dice25,
			R.drawable.dice26, R.drawable.dice27, R.drawable.dice27,
			R.drawable.dice27, R.drawable.dice27 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gamebord);

		// Stored statically so that the anonymous listeners and the MediaPlayer.create calls below
		// share one Context.
		myContext = this;

		// Board Buckets
		ivBucket[0] = (ImageView) findViewById(R.id.ivBucket1);
		ivBucket[1] = (ImageView) findViewById(R.id.ivBucket2);
		ivBucket[2] = (ImageView) findViewById(R.id.ivBucket3);
		ivBucket[3] = (ImageView) findViewById(R.id.ivBucket4);
		ivBucket[4] = (ImageView) findViewById(R.id.ivBucket5);
		ivBucket[5] = (ImageView) findViewById(R.id.ivBucket6);
		ivBucket[6] = (ImageView) findViewById(R.id.ivBucket7);
		ivBucket[7] = (ImageView) findViewById(R.id.ivBucket8);
		ivBucket[8] = (ImageView) findViewById(R.id.ivBucket9);
		ivBucket[9] = (ImageView) findViewById(R.id.ivBucket10);
		ivBucket[10] = (ImageView) findViewById(R.id.ivBucket11);
		ivBucket[11] = (ImageView) findViewById(R.id.ivBucket12);

		// Home bucket
		ivHome[0] = (ImageView) findViewById(R.id.ivHome1);
		ivHome[1] = (ImageView) findViewById(R.id.ivHome2);

		// Board text area
		tvBukSeeds[0] = (TextView) findViewById(R.id.tvBukSeeds1);
		tvBukSeeds[1] = (TextView) findViewById(R.id.tvBukSeeds2);
		tvBukSeeds[2] = (TextView) findViewById(R.id.tvBukSeeds3);
		tvBukSeeds[3] = (TextView) findViewById(R.id.tvBukSeeds4);
		tvBukSeeds[4] = (TextView) findViewById(R.id.tvBukSeeds5);
		tvBukSeeds[5] = (TextView) findViewById(R.id.tvBukSeeds6);
		tvBukSeeds[6] = (TextView) findViewById(R.id.tvBukSeeds7);
		tvBukSeeds[7] = (TextView) findViewById(R.id.tvBukSeeds8);
		tvBukSeeds[8] = (TextView) findViewById(R.id.tvBukSeeds9);
		tvBukSeeds[9] = (TextView) findViewById(R.id.tvBukSeeds10);
		tvBukSeeds[10] = (TextView) findViewById(R.id.tvBukSeeds11);
		tvBukSeeds[11] = (TextView) findViewById(R.id.tvBukSeeds12);

		tvPlayer1 = (TextView) findViewById(R.id.tvPlayer2);
		tvPlayer2 = (TextView) findViewById(R.id.tvPlayer1);

		tvScore1 = (TextView) findViewById(R.id.txtHomeScore1);
		tvScore2 = (TextView) findViewById(R.id.txtHomeScore2);

		// Player images
		ivPlayer1 = (ImageView) findViewById(R.id.ivPlayer1);
		ivPlayer2 = (ImageView) findViewById(R.id.ivPlayer2);

		// Selector image
		ivSelectorpl1 = (ImageView) findViewById(R.id.ivSelectorpl1);
		ivSelectorpl2 = (ImageView) findViewById(R.id.ivSelectorpl2);

		ivPause = (ImageView) findViewById(R.id.ivPause);
		ivExit = (ImageView) findViewById(R.id.ivExit);
		ivVolume = (ImageView) findViewById(R.id.ivVolume);
		btnHowtoPlay = (Button) findViewById(R.id.btnHowtoPlay);

		pickSound = MediaPlayer.create(myContext, R.raw.pick);
		dropSound = MediaPlayer.create(myContext, R.raw.drop);
		captureSound = MediaPlayer.create(myContext, R.raw.capture);
		backSound = MediaPlayer.create(myContext, R.raw.backsound);
		winSound = MediaPlayer.create(myContext, R.raw.win);

		// The starting Intent must carry the strings "p1name" and "p2name"; if there are no extras
		// or either key is missing, the calls below throw before the board is set up.
		playerName = this.getIntent().getExtras();

		tvPlayer1.setText(playerName.getString("p1name").toString());
		tvPlayer2.setText(playerName.getString("p2name").toString());

		// set the Alert dialog
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					backSound.start();
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Turn");
		builder.setMessage(playerName.getString("p1name").toString() + " "
				+ "Turn...").setPositiveButton("Ok", dialogClickListener)
				.show();

		// The pits must be filled before gameStart, because Player1 reads
		// bordBucket[i].getSeedBucket() and would hit a null entry otherwise.
		initilizeBucket();
		gameStart();

		ivPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Resume has no case, so pressing it just closes the dialog and play
						// continues; Main Menu starts HomeActivity and then ends the whole
						// process.
						switch (which) {
						case DialogInterface.BUTTON_NEGATIVE:
							Intent homeActivity = new Intent(myContext,
									HomeActivity.class);
							startActivity(homeActivity);
							System.exit(0);
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						myContext);
				builder.setTitle("Pause");
				builder.setMessage("Click on Resume to Continue . . .")
						.setPositiveButton("Resume", dialogClickListener)
						.setNegativeButton("Main Menu", dialogClickListener)
						.show();

			}
		});

		ivExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes ends the process at once without going through finish, and No only
						// closes the dialog.
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							// Yes button clicked
							System.exit(0);
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							// No button clicked
							// do nothing
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						myContext);
				builder.setTitle("Exit");
				builder.setMessage("Are you sure?")
						.setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();
			}
		});

		ivVolume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flagVolume true means volume on. It is static so that the bucket listeners do
				// not start the music again while it is off.
				if (flagVolume) {
					ivVolume.setImageResource(R.drawable.volumeoff);
					flagVolume = false;
					backSound.pause();
				} else {
					ivVolume.setImageResource(R.drawable.volume);
					flagVolume = true;
					backSound.start();
				}
			}
		});

		// findViewById returns null when the gamebord layout has no view with this id, so the help
		// button is wired only if the layout contains it.
		if (btnHowtoPlay != null) {
			btnHowtoPlay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intiExpert = new Intent();
					intiExpert.setClass(getApplicationContext(), ihelpExpert.class);
					startActivity(intiExpert);

				}
			});
		}

	}// end onCreate

	// Set image on the Bucket
	public void initilizeBucket() {
		// Seeds in bucket
		for (int i = 0; i < 12; i++) {
			bordBucket[i] = new Bucket();
			bordBucket[i].setSeedBucket(4);
		}
		for (int i = 0; i < 2; i++) {
			homeBucket[i] = new Bucket();
			homeBucket[i].setSeedBucket(0);
		}

		for (int j = 0; j < 12; j++) {
			// image[4] is the picture for four seeds, which keeps the picture in step with the "4"
			// label and the model count.
			ivBucket[j].setImageResource(image[4]);
			tvBukSeeds[j].setText("4");
			ivBucket[j].setClickable(false);
		}
		for (int j = 0; j < 2; j++) {

			ivHome[j].setImageResource(image[0]);
		}

		tvScore1.setText("0");
		tvScore2.setText("0");
		// Move cursors restart at 0 and player 1 has the first turn, so a new game does not carry
		// over the last one.
		turn = false;
		lastPos = 0;
		nextPos = 0;
		pos = 0;
	}

	/**
	 * Gives each pit view its own listener, built with its index i and the shared model and view
	 * arrays, and then hands the first turn to player one.
	 */
	public void gameStart() {

		for (int i = 0; i < 12; i++) {
			ivBucket[i].setOnClickListener(new BucketListner(bordBucket, i,
					ivBucket, homeBucket, ivHome));
		}
		Player1();
	}

	/**
	 * Enables only pits 6 to 11 and disables 0 to 5, both in one pass: i walks the active side
	 * while j walks the other side.
	 */
	public void Player1() {
		// The player whose turn it is gets the brighter gold, rgb(225,190,0), and the other
		// player's name is dimmed to rgb(181,142,0).
		tvPlayer1.setTextColor(Color.rgb(225, 190, 0));
		tvPlayer2.setTextColor(Color.rgb(181, 142, 0));
		ivPlayer1.setImageResource(R.drawable.player);
		ivPlayer2.setImageResource(R.drawable.player_with_frame);
		ivSelectorpl1.setVisibility(View.INVISIBLE);
		ivSelectorpl2.setVisibility(View.VISIBLE);

		for (int i = 6, j = 0; i < 12; i++, j++) {
			ivBucket[i].setClickable(true);
			// An empty pit is first made clickable and then turned off here. For example, if pit 8
			// holds 0 seeds, it ends unclickable, so a player can never choose an empty pit.
			if (bordBucket[i].getSeedBucket() == 0)
				ivBucket[i].setClickable(false);
			ivBucket[j].setClickable(false);
		}
		System.out.println("Player 1 Turn");
	}

	/**
	 * Mirror of Player1: pits 0 to 5 become clickable unless they are empty, pits 6 to 11 are
	 * disabled, and the name colours and player images swap.
	 */
	public void Player2() {
		tvPlayer1.setTextColor(Color.rgb(181, 142, 0));
		tvPlayer2.setTextColor(Color.rgb(225, 190, 0));
		ivPlayer1.setImageResource(R.drawable.player_with_frame);
		ivPlayer2.setImageResource(R.drawable.player);
		ivSelectorpl1.setVisibility(View.VISIBLE);
		ivSelectorpl2.setVisibility(View.INVISIBLE);

		for (int i = 0, j = 6; i < 6; i++, j++) {
			ivBucket[i].setClickable(true);
			if (bordBucket[i].getSeedBucket() == 0)
				ivBucket[i].setClickable(false);
			ivBucket[j].setClickable(false);
		}
		System.out.println("Player 2 Turn");
	}

	@Override
	// Back button runs the alert dialog and exit from the game
	public void onBackPressed() {

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					// Yes button clicked
					System.exit(0);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// No button clicked
					// do nothing
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Exit");
		builder.setMessage("Are you sure?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	protected void onDestroy() {
		// The players are static and every onCreate makes new ones, so this screen's are freed here.
		pickSound.release();
		dropSound.release();
		captureSound.release();
		backSound.release();
		winSound.release();
		// The players are released before super.onDestroy, so any later call on these static
		// references from a listener would act on a released MediaPlayer.
		super.onDestroy();
	}

}
