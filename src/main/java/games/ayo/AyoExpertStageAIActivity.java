/*
 * Runs the expert stage against the computer. onCreate binds twelve bucket views and two homes,
 * loads the sounds and reads both player names from the launching intent. It then asks the first
 * player to confirm before background music starts. Each bucket gets a BucketListnerAI that shares
 * the static board arrays. Player1 and Player2 switch which half of the board can be clicked.
 * Player2 also starts a polling thread that, every 500 ms, clicks for the AI on the UI thread once
 * loopThread has ended and turn is true.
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

import java.util.Random;

public class AyoExpertStageAIActivity extends Activity {

	public static ImageView[] ivBucket = new ImageView[12]; 
	public static ImageView[] ivHome = new ImageView[2];
	/**
	 * Seed counts for the twelve board buckets: indices 0 to 5 are the AI's side and 6 to 11 the
	 * human's, as Player2 and Player1 enable them.
	 */
	public static Bucket bordBucket[] = new Bucket[12]; 
	public static Bucket homeBucket[] = new Bucket[2];

	public static TextView tvBukSeeds[] = new TextView[12];
	public static TextView tvPlayer1, tvPlayer2, tvScore1, tvScore2;
	public static ImageView ivPlayer1, ivPlayer2, ivSelectorpl1, ivSelectorpl2;
	/**
	 * Shared with the listeners. turn true lets the AI's polling act. flag true makes its next
	 * click a random opening pick rather than a replay of lastPos.
	 */
	public static Boolean clickFlag = true, turn = false, flag = true, tmp = true;
	ImageView ivPause, ivExit, ivVolume;
	Button btnHowtoPlay;
	Bundle playerName = new Bundle();
	public static Context myContext; 
	/**
	 * loopThread must be assigned before Player2's polling runs, since every pass calls isAlive on
	 * it.
	 */
	public static Thread loopThread, AIThread;
	Boolean flagVolume = true;

	// these are the resource id array of images..
	public int image[] = { R.drawable.pebb0, R.drawable.pebb1,
			R.drawable.pebb2, R.drawable.pebb3, R.drawable.pebb4,
			R.drawable.pebb5, R.drawable.pebb6, R.drawable.pebb7,
			R.drawable.pebb8, R.drawable.pebb9, R.drawable.pebb10,
			R.drawable.pebb11, R.drawable.pebb12, R.drawable.pebb13,
			R.drawable.pebb14, R.drawable.pebb15, R.drawable.pebb16,
			R.drawable.pebb17, R.drawable.pebb18, R.drawable.pebb19,
			R.drawable.pebb20, R.drawable.pebb21, R.drawable.pebb22,
			R.drawable.pebb23, R.drawable.pebb24, R.drawable.pebb25,
			R.drawable.pebb26, R.drawable.pebb27, R.drawable.pebb27,
			R.drawable.pebb27, R.drawable.pebb27 };
	/**
	 * Indexed by seed count like image, with 31 entries; counts 27 to 30 all show dice27, and a
	 * count above 30 has no entry.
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

	// these are sounds variable
	public static MediaPlayer pickSound; // this is pick up from
									// bucket sound
	public static MediaPlayer dropSound; // this is drop into
									// bucket sound
	public static MediaPlayer captureSound; // this is capture
										// sound
	public static MediaPlayer backSound; // this is music
									// sound
	public static MediaPlayer winSound; // this is win sound

	// These are the public static variable
	public static int lastPos = 0;
	public static int nextPos = 0;
	public static int pos = 0;
	public static int seeds = 0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamebord);
		// Kept in a static so the click listeners below can use it as a Context for dialogs and
		// intents.
		myContext = this;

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
		
		ivHome[0] = (ImageView) findViewById(R.id.ivHome1);
		ivHome[1] = (ImageView) findViewById(R.id.ivHome2);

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
		
		// The ids are crossed: tvPlayer1 holds the view with id tvPlayer2, and tvPlayer2 the one
		// with id tvPlayer1.
		tvPlayer1 = (TextView) findViewById(R.id.tvPlayer2);
		tvPlayer2 = (TextView) findViewById(R.id.tvPlayer1);
		tvScore1 = (TextView) findViewById(R.id.txtHomeScore1);
		tvScore2 = (TextView) findViewById(R.id.txtHomeScore2);
		ivPlayer1 = (ImageView) findViewById(R.id.ivPlayer1);
		ivPlayer2 = (ImageView) findViewById(R.id.ivPlayer2);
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
		
		//These are the name of the palyer
		playerName = getIntent().getExtras();
		// The intent must carry both p1name and p2name extras; a missing bundle or key fails here
		// with a NullPointerException.
		tvPlayer1.setText(playerName.getString("p1name").toString());
		tvPlayer2.setText(playerName.getString("p2name").toString());

		
		//Alert Dialogue for Turn
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        // Background music starts only once the player dismisses the turn dialog with Ok.
		        case DialogInterface.BUTTON_POSITIVE:
		        	backSound.start();
		            break;
		        }
		    }
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Turn");
		builder.setMessage(playerName.getString("p1name").toString()+" Turn...").setPositiveButton("Ok", dialogClickListener)
		    .show();
		
		//**************************************************************************************        
		// Hear call initializeBucket function for initialize the bucket. 
		// Gamebord Start with : 4 seeds are fixed in each bucket...
		// It contains buckets , home bucket and this buckets and home's seed.. 
		initilizeBucket();

		//**************************************************************************************
		// Hear call startGame function for start game.   
		gameStart();
		
		ivPause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				        switch (which){
				        case DialogInterface.BUTTON_POSITIVE:



				            // Resume needs no action: the dialog closes itself and play goes on.
				            break;

				        case DialogInterface.BUTTON_NEGATIVE:
			         	
				        	Intent homeActivity = new Intent(myContext,HomeActivity.class);
							startActivity(homeActivity);
							// The whole process ends right after the home screen is requested.
							System.exit(0);
				            break;
				        }
				    }
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
				builder.setTitle("Pause");
				builder.setMessage("Click on Resume to Continue . . .").setPositiveButton("Resume", dialogClickListener)
				    .setNegativeButton("Main Menu", dialogClickListener).show();
			}
		});
		
		ivExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				        switch (which){
				        case DialogInterface.BUTTON_POSITIVE:
				        	
				        	// Yes ends the process rather than only finishing this activity; No
				        	// just closes the dialog.
				        	System.exit(0);
				            break;

				        case DialogInterface.BUTTON_NEGATIVE:
				            break;
				        }
				    }
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
				builder.setTitle("Exit");
				builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
				    .setNegativeButton("No", dialogClickListener).show();
			}
		});
		
		ivVolume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// flagVolume true means sound is on. Each tap flips it, swaps the icon, and pauses
				// or resumes the background track.
				if(flagVolume){
					ivVolume.setImageResource(R.drawable.volumeoff);
					flagVolume = false;
					if(!flagVolume)
					{
						backSound.pause();				
					}
						

				}else{
					ivVolume.setImageResource(R.drawable.volume);
					flagVolume = true;
					if(flagVolume)
					{
						backSound.start();				
					}

				}
			}
		});
		
		btnHowtoPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
						Intent intiExpert = new Intent();
						intiExpert.setClass(getApplicationContext(),ihelpExpert.class);
						startActivity(intiExpert);    	

			}
		});
		
		

	}

	/**
	 * Rebuilds all fourteen Bucket objects, so it must run before gameStart and Player1, which
	 * read seed counts from bordBucket.
	 */
	public void initilizeBucket() {
		int i;

		// bucket filled with 4 seeds
		for (i = 0; i < 12; i++) {
			bordBucket[i] = new Bucket();
			bordBucket[i].setSeedBucket(4);
		}

		for (i = 0; i < 2; i++) {
			homeBucket[i] = new Bucket();
			homeBucket[i].setSeedBucket(0);
		}

		// set image and text to the respective bucket
		for (i = 0; i < 12; i++) {
			// image is indexed by seed count, so image[4] shows four seeds and image[0] an empty
			// home.
			ivBucket[i].setImageResource(image[4]);
			tvBukSeeds[i].setText("" + 4);
			// Every bucket starts unclickable; Player1 then enables the human side.
			ivBucket[i].setClickable(false);
		}

		for (i = 0; i < 2; i++) {
			ivHome[i].setImageResource(image[0]);
		}
		
		//set Score board nad become 0
		tvScore1.setText("0");
		tvScore2.setText("0");
		
		// Set all the public variable as 0, and give the first turn to player 1 again
		turn = false;
		lastPos = 0;
		nextPos = 0;
		pos = 0;
	}

	public void gameStart() {
		// Each listener receives the shared static arrays plus its own index, 0 to 11.
		for (int i = 0; i < 12; i++) {
			// call the bucket listener to each bucket...
			ivBucket[i].setOnClickListener(new BucketListnerAI(bordBucket, i,
					ivBucket, homeBucket, ivHome));
		}
		Player1();
	}

	public void Player1() {
		
		//change color of player 1 text
		tvPlayer1.setTextColor(Color.rgb(225, 190, 0));

		//change color of player 2 text
		tvPlayer2.setTextColor(Color.rgb(181, 142, 0));
		
		//set image of palyer 1
		ivPlayer1.setImageResource(R.drawable.player);

		//change image of palyer 2 
		ivPlayer2.setImageResource(R.drawable.player_with_frame);
		
		//set visibility of player 1 selector image
		ivSelectorpl1.setVisibility(View.INVISIBLE);

		//set visibility of player 2 selector image
		ivSelectorpl2.setVisibility(View.VISIBLE);
			
		// i walks the human side 6 to 11 while j walks the AI side 0 to 5 in step. One loop
		// therefore enables each non-empty human bucket and disables every AI bucket.
		for (int i = 6, j = 0; i < 12; i++, j++) {
			
//			set all the bucket as clickable of palyer 1
			ivBucket[i].setClickable(true);

			//check if bucket has seeds or not
			if (bordBucket[i].getSeedBucket() == 0) {
				ivBucket[i].setClickable(false);
			}

			//set all the bucket as unclickable of player 2
			ivBucket[j].setClickable(false);
		}
		
        System.out.println("Player 1 Turn");
	}

	public void Player2() {

		tvPlayer1.setTextColor(Color.rgb(181, 142, 0));	
		tvPlayer2.setTextColor(Color.rgb(225, 190, 0));	
		ivPlayer1.setImageResource(R.drawable.player_with_frame);
		ivPlayer2.setImageResource(R.drawable.player);
		ivSelectorpl1.setVisibility(View.VISIBLE);
		ivSelectorpl2.setVisibility(View.INVISIBLE);
		// Reset so the first poll of this AI turn draws a random bucket.
		flag = true;

		// Mirror of Player1: buckets 0 to 5 become clickable when they hold seeds, and 6 to 11 are
		// disabled.
		for (int i = 0, j = 6; i < 6; i++, j++) {
			ivBucket[i].setClickable(true);
			if (bordBucket[i].getSeedBucket() == 0) {
				ivBucket[i].setClickable(false);
			}
			ivBucket[j].setClickable(false);
		}
		
        System.out.println("AI Turn");
        
		// The thread keeps going while loopThread is alive or turn is true. Each pass posts one
		// check to the UI thread, sleeps 500 ms, then calls run() again on the same thread, so the
		// stack grows by one frame per pass.
		AIThread = new Thread() {

			public void run() {

				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Acts only when loopThread is not alive and turn is true, so no AI click
						// is made while loopThread is still running.
						if (!loopThread.isAlive() && turn == true) {

							if (flag == true && turn == true) {
								Random bukPos = new Random();								
									// nextInt(6) gives 0 to 5, the AI's side; for example a draw
									// of 2 clicks bucket 2 if it holds seeds.
									int bPos = bukPos.nextInt(6);
								    System.out.println("Random pos : " +bPos);
	
								if (bordBucket[bPos].getSeedBucket() == 0) {
									// An empty bucket clicks nothing and leaves flag set, so the
									// next poll, 500 ms later, draws a new position.
									return;
								} else {
									ivBucket[bPos].performClick();									
								}
								// Cleared after the opening click, so later polls in this turn
								// replay ivBucket[lastPos] instead of drawing again.
								flag = false;
							} else {
								ivBucket[lastPos].performClick();
							}
						}
					}
				});
				// Checked on this thread right after posting, so it may read loopThread's state
				// before the posted runnable runs.
				if (loopThread.isAlive()) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}				
					run();
				} else if (turn == true) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					run();
				} else {
                    System.out.println("AI Turn Over");
				}
			}
		};
		AIThread.start();	
	}

	@Override
	public void onBackPressed() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	
		        	// Yes ends the process; No just closes the dialog.
		        	System.exit(0);
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            break;
		        }
		    }
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Exit");
		builder.setMessage("Are you sure?").setPositiveButton("Yes", dialogClickListener)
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
		super.onDestroy();
	}

}
