/*
 * Runs the board screen for one game of ayo. onCreate calls restartgame, which looks up the views,
 * refills every bucket with 4 seeds, recreates the sound players and enables one side's buckets.
 * It then gives each of the twelve buckets a listener that passes the bucket's count to
 * Counter.pick and the result to Counter.drop. Two scheduled timers repaint the hand marker and
 * poll for the end of the game every 100 ms, on the UI thread. The static arrays, views and flags
 * here, with the Counter fields the timers read, are the state shared with the game logic.
 * Lifecycle callbacks and the dialogs pause, resume or stop the background sound and exit the
 * process.
 */
package games.ayo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Board screen for one game of ayo. Buckets 7 to 12 belong to "Player-1" and buckets 1 to 6 to
 * "Android"; index 0 of every bucket array is never used. Most state is static, so it lives on
 * after this activity ends, until the process exits.
 */
public class AyoGameActivity extends Activity{
	
	public static ViewGroup vg;
	public Intent intentayo;
	public ImageView fancyhand;
	public Button ibtnHard;
	/**
	 * In this class only the slot at handCount gets a Timer, created in onCreate and cancelled in
	 * onDestroy; the other slots stay null.
	 */
	public Timer[] handTimer = new Timer[9999];
	public ViewGroup.LayoutParams params;
	public static LinearLayout boardLayout;
	public static ImageView ivVolume,turnofImagepl1,turnofImagepl2;
	public ImageView imgexit;
	/**
	 * restartgame sets slots 1 to 14 to 4, but only slots 1 to 12 have a bucket view and a count
	 * label.
	 */
	public static int[] bucketseed = new int[15];
	/**
	 * Slots 1 and 2 hold the two home stores that the dialogs and the tie check compare;
	 * restartgame zeroes slots 1 to 14.
	 */
	public static int[] homebucketseed = new int[15];
	/**
	 * Filled for indices 1 to 12 by restartgame; index 0 stays null.
	 */
	public static ImageView[] bucket = new ImageView[15];
	public static ImageView[] homebucket = new ImageView[3];
	public static TextView txtvHomeScore1,txtvHomeScore2,pl1txt, pl2txt;
	/**
	 * Length 13, so valid indices are 1 to 12; restartgame guards its loop with i<13 for this
	 * reason.
	 */
	public static TextView[] txtBukSeeds = new TextView[13];
	/**
	 * While true, the hand timer task leaves the bucket images untouched.
	 */
	public static boolean chkfrst = true;
	/**
	 * Compared with == against the literals "Player-1" and "Android", so it only matches when it
	 * holds those literal strings.
	 */
	public static String TurnOfPlayer = "Android";
	public static int handCount = 1;
	public Button btnPause;
	/**
	 * Index of the bucket that the hand timer draws the hand on; onCreate resets it to 1 because
	 * the static value survives a previous game.
	 */
	public static int HandBucketNumber =1;
	public int pickedseed ;
	public static Counter counterObj = new Counter();
	public Lock slowbucketLock;
	/**
	 * Set true by the pause button and onPause, and cleared by onResume.
	 */
	public static boolean isThreadinWaitState = false;
	public Counter cntrp = new Counter();
	public TimerTask putHandTimerTask;
	/**
	 * Together with tempsnd, tells onPause and onResume whether the help screen is the cause of
	 * the pause, so the background sound is left running.
	 */
	public static boolean isInfo = false;
	/**
	 * While true, the poll timer does not restart the background sound.
	 */
	public static boolean isBackPaused = false;
	public static MediaPlayer dropClick,pickClick,captureClick,backsoundPlay,winPlay;
	/**
	 * Mute toggle: true means sound on; the volume listener flips it together with isBackPaused.
	 */
	public static boolean flagVolume = true;
	public static int tempsnd = 0;
	public static Context ayoContext;
	public Timer addimageTimer;
	public TimerTask addimageTimerTask;
	public Timer toastTimer;
	public TimerTask toastTimerTask;
	public AyoGameActivity ayohomeAct;
	public boolean isTied = false;
	
	
	/**
	 * Views must exist before anything touches them, so restartgame runs before the names,
	 * listeners and timers. The listeners in turn run before the final disable/enable pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stage2);
		
		slowbucketLock = new ReentrantLock();
		Log.d("PLAYER", SelectPlayerActivity.plyr1 + " " + SelectPlayerActivity.plyr2);
		
		HandBucketNumber=1;

		// Opens ihelpHard. Setting isInfo true and tempsnd to 0 makes the next onPause skip
		// pausing the sound.
		Button ibtnHard = (Button)findViewById(R.id.btnHowtoPlay);
		ibtnHard.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					
					isInfo = true;
					tempsnd = 0;
					
					Intent intiHard = new Intent();
					intiHard.setClass(getApplicationContext(), ihelpHard.class);
					startActivity(intiHard);
				}
			});	
		
		ImageView btnPause = (ImageView)findViewById(R.id.ivPause);
		btnPause.setOnClickListener(new View.OnClickListener() {
				
				// Shows the pause dialog on this screen.
				public void onClick(View arg0) {
					try
					{
					isThreadinWaitState = true;
					}
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    }
				    
					Intent pauseintent = new Intent();
					pauseintent.setClass(getApplicationContext(), pauseAct.class);
					showGamePauseDialog();
				}
			});	
		
		
		//................................................Calling Function to again initialise every seed in the Bucket.....................//
		restartgame();							
		
		// pl1txt and pl2txt are non-null here only because restartgame, called just above, looked
		// them up.
		pl1txt.setText(""+SelectPlayerActivity.plyr1);
		pl2txt.setText(""+SelectPlayerActivity.plyr2);
		
		
		// Muting pauses the sound and sets isBackPaused, so the poll timer does not start it
		// again. Unmuting clears the flag and restarts playback.
		ivVolume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	             
				if(flagVolume)
				{	
					
					ivVolume.setImageResource(R.drawable.volumeoff);
					flagVolume = false;
					
					isBackPaused = true;
					backsoundPlay.pause();
					
				}
				else
				{
					
					ivVolume.setImageResource(R.drawable.volume);
					flagVolume = true;
					
					isBackPaused = false;
					backsoundPlay.start();
				}
			}
		});
		
		
		//................Hand Timer..................//

		handTimer[handCount] = new Timer(); 
		// Every 100 ms, on the UI thread, resets the image of buckets 1 to 12 to trans, then draws
		// the hand on bucket[HandBucketNumber] unless Counter.isLast is true. Only the image layer
		// changes; restartgame puts the seed picture in the background layer, so it stays.
		putHandTimerTask = new TimerTask() {

			@Override
			public void run() {
				AyoGameActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run()
					{
						try
						{
							if(chkfrst==true)
							{

							}
							else
							{
								for(int i = 1;i<13;i++)
								{
									bucket[i].setImageResource(R.drawable.trans);
							
								}
								if(Counter.isLast == false ){
									bucket[HandBucketNumber].setImageResource(R.drawable.hand);
								}
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		};
		// No delay and a 100 ms period; the task runs until onDestroy cancels this timer.
		handTimer[handCount].schedule(putHandTimerTask,0,100);
		
		
		//.............Add Seed Timer..............//
		
		addimageTimer = new Timer(); 
		// Calls Counter.addseedinbucketimage with Counter.seednumc and Counter.bktnumc on the UI
		// thread whenever addimageTimer runs it.
		addimageTimerTask = new TimerTask() {

			@Override
			public void run() {
				AyoGameActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run()
					{
						try
						{
							Counter.addseedinbucketimage(Counter.seednumc, Counter.bktnumc);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		};
		
		
		// Polls every 100 ms: keeps the background sound playing and checks for the end of the game
		toastTimer = new Timer();
		toastTimerTask = new TimerTask() {
			@Override
			public void run() {
				AyoGameActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run()
					{
						try
						{
							
							if(isBackPaused == true)
							{
							}
							else
							{
								if(!backsoundPlay.isPlaying())
								{
									backsoundPlay.start();
									Log.d("backSound", "started------------------Timer");
								}
							}
							// 24 is half of the 48 seeds that restartgame puts in buckets 1 to 12.
							// Above it, the win dialog opens, and both Counter fields are reset so
							// the next poll does not open it again.
							if(Counter.temphome>24)
							{
								Log.d("totalSeed", " "+Counter.temphome);
								makeToast();
								Counter.isConOcc=false;
								Counter.temphome=0;
							}
							else if(homebucketseed[1]==homebucketseed[2]&& homebucketseed[1]==24 )
							{
								Log.d("Game Tied", "Tied");
								// Shown once per game; restartgame clears isTied.
								if(!isTied) gametied();
								isTied = true;
								Log.d("Game Tied", "Tied2");
							}
							else if(Counter.isConOcc == true)
							{
								if(homebucketseed[1]==homebucketseed[2])
								{
									Log.d("Game Tied", "Tied");
									gametied();
									Log.d("Game Tied", "Tied2");
									Counter.isConOcc=false;
								}
								else
								{
									showGameNoConDialog();
									Counter.isConOcc=false;
								}
							}
							}
						
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				 });
		 	}
			};
			toastTimer.schedule(toastTimerTask,0,100);
		
		
		// Shown once at start, after the timers are scheduled.
		showTurnOfDialog();
		
		
		imgexit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Log.d("Exit", " Exit onclick");
				
				showGameExitDialog();
				
			}
		});
		
		// Every bucket listener follows this pattern: pick reads the bucket's current count, and
		// its return value is handed to drop together with the bucket number.
		bucket[1].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				Log.d("Bucket", " 1 onclick");

				int clickedbucket = 1;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);

				// Only bucket 1's handler zeroes its slot here, after pick has read the old count;
				// the handlers for buckets 2 to 12 do not.
				bucketseed[1]=0;

				Log.d("pickedseed", " "+pickedseed+" ");
				Counter.drop(clickedbucket,pickedseed);

			}
		});
		
		bucket[2].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

			
				Log.d("Bucket", " 2 onclick");

				int clickedbucket = 2;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");

				
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[3].setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {

				Log.d("Bucket", " 3 onclick");
	
				int clickedbucket = 3;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
				
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[4].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Log.d("Bucket", " 4 onclick");
	
				int clickedbucket = 4;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
				
				Counter.drop(clickedbucket,pickedseed);
			
			}
		});
		
		bucket[5].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
	
				Log.d("Bucket", " 5 onclick");

				int clickedbucket = 5;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
				
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[6].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
	
				Log.d("Bucket", " 6 onclick");

				int clickedbucket = 6;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
					
				Counter.drop(clickedbucket,pickedseed);
			
			}
		});
		
		
		// Buckets 7 to 12 use the same pick-then-drop pattern as buckets 1 to 6.
		bucket[7].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		
				Log.d("Bucket", " 7 onclick");

				int clickedbucket = 7;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
				
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[8].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				Log.d("Bucket", " 8 onclick");

				int clickedbucket = 8;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
				
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[9].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				Log.d("Bucket", " 9 onclick");

				int clickedbucket = 9;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
					
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[10].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				Log.d("Bucket", " 10 onclick");

				int clickedbucket = 10;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
					
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[11].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		
				Log.d("Bucket", " 11 onclick");

				int clickedbucket = 11;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
					
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});
		
		bucket[12].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		
				Log.d("Bucket", " 12 onclick");
				
				int clickedbucket = 12;
				
				pickedseed = Counter.pick(bucketseed[clickedbucket],clickedbucket);
				
				Log.d("pickedseed", " "+pickedseed+" ");
					
				Counter.drop(clickedbucket,pickedseed);
				
			}
		});	
		
		
			// Reapplies clickability for whichever player TurnOfPlayer holds once restartgame has
			// run; setOnClickListener above made every bucket clickable.
			setdisableallatonce();
			setmybucketenableatonce(TurnOfPlayer);
		
		// ayoContext holds the running activity; ayohomeAct is a separate instance made with new,
		// not started by the system.
		ayohomeAct = new AyoGameActivity();
		ayoContext = this;
	
		
	}
	
	/**
	 * Asks for confirmation. Yes stops the sound, starts HomeActivity, clears Counter.player and
	 * calls System.exit(0). Ending the process also resets all the static state. No just closes
	 * the dialog.
	 */
	@Override
	public void onBackPressed() {
		try
		{
			Log.d("ala Back", "back mathi print");

			// Overwrites the shared dialogClickListener and builder fields, as every show method
			// does.
			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:

			        	backsoundPlay.pause();
						backsoundPlay.stop();
						
			        	Intent t = new Intent();
						t.setClass(getApplicationContext(), HomeActivity.class);
						startActivity(t);
						setResult(31);
						finishActivity(31);
						Counter.player = "";
						System.exit(0);
			            break;

			        case DialogInterface.BUTTON_NEGATIVE:
			            //No button clicked
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			builder.setTitle("Exit");
			builder.setMessage("Are You Sure?");
			builder.setPositiveButton("Yes", dialogClickListener);
			builder.setNegativeButton("No", dialogClickListener);
			try 
			{  
			    builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		catch(Exception e)
		{
		}
		
	}

	
//..............................................RestartGame............................................................//
	
	
	public void restartgame()
	{
		// Runs from onCreate and from the Yes or Play Again buttons of the end-of-game dialogs.
		// Each call looks the views up again and recreates the sound players. It then refills the
		// counts, hands the turn to PlayerTurn.changeTurn and enables only the returned player's
		// buckets.
		pl1txt = (TextView) findViewById(R.id.tvPlayer1);
		pl2txt = (TextView) findViewById(R.id.tvPlayer2);
		txtvHomeScore1 = (TextView) findViewById(R.id.txtHomeScore1);
		txtvHomeScore2 = (TextView) findViewById(R.id.txtHomeScore2);
		homebucket[1] = (ImageView) findViewById(R.id.ivHome11);				//homebucket 1
		homebucket[2] = (ImageView) findViewById(R.id.ivHome22);				//homebucket 2
		imgexit = (ImageView) findViewById(R.id.ivExit);
		turnofImagepl1 = (ImageView) findViewById(R.id.ivSelector1);
		turnofImagepl2 = (ImageView) findViewById(R.id.ivSelector2);
		ivVolume = (ImageView) findViewById(R.id.ivVolume);
		

		
		bucket[1] = (ImageView) findViewById(R.id.ivBucket1);					//bucket 1
		bucket[2] = (ImageView) findViewById(R.id.ivBucket2);					//bucket 2
		bucket[3] = (ImageView) findViewById(R.id.ivBucket3);					//bucket 3
		bucket[4] = (ImageView) findViewById(R.id.ivBucket4);					//bucket 4
		bucket[5] = (ImageView) findViewById(R.id.ivBucket5);					//bucket 5
		bucket[6] = (ImageView) findViewById(R.id.ivBucket6);					//bucket 6
		bucket[7] = (ImageView) findViewById(R.id.ivBucket7);					//bucket 7
		bucket[8] = (ImageView) findViewById(R.id.ivBucket8);					//bucket 8
		bucket[9] = (ImageView) findViewById(R.id.ivBucket9);					//bucket 9
		bucket[10] = (ImageView) findViewById(R.id.ivBucket10);					//bucket 10
		bucket[11] = (ImageView) findViewById(R.id.ivBucket11);					//bucket 11
		bucket[12] = (ImageView) findViewById(R.id.ivBucket12);					//bucket 12


		txtBukSeeds[1] = (TextView) findViewById(R.id.tvBukSeeds1);
		txtBukSeeds[2] = (TextView) findViewById(R.id.tvBukSeeds2);
		txtBukSeeds[3] = (TextView) findViewById(R.id.tvBukSeeds3);
		txtBukSeeds[4] = (TextView) findViewById(R.id.tvBukSeeds4);
		txtBukSeeds[5] = (TextView) findViewById(R.id.tvBukSeeds5);
		txtBukSeeds[6] = (TextView) findViewById(R.id.tvBukSeeds6);
		txtBukSeeds[7] = (TextView) findViewById(R.id.tvBukSeeds7);
		txtBukSeeds[8] = (TextView) findViewById(R.id.tvBukSeeds8);
		txtBukSeeds[9] = (TextView) findViewById(R.id.tvBukSeeds9);
		txtBukSeeds[10] = (TextView) findViewById(R.id.tvBukSeeds10);
		txtBukSeeds[11] = (TextView) findViewById(R.id.tvBukSeeds11);
		txtBukSeeds[12] = (TextView) findViewById(R.id.tvBukSeeds12);




		//........................Resetting Homebuckets............................//

		try {
			// Both home stores start with the empty image; a failure here is logged and the reset
			// goes on.
			homebucket[1].setImageResource(R.drawable.pebb0);
			homebucket[2].setImageResource(R.drawable.pebb0);

		} catch (Exception e) {

			e.printStackTrace();
		}

		//........................Resetting Normal Buckets............................//

		bucket[1].setBackgroundResource(R.drawable.pebb4);
		// Seed pictures go in the background layer, so the hand timer's image layer can cover them
		// without loss.
		bucket[2].setBackgroundResource(R.drawable.pebb4);
		bucket[3].setBackgroundResource(R.drawable.pebb4);
		bucket[4].setBackgroundResource(R.drawable.pebb4);
		bucket[5].setBackgroundResource(R.drawable.pebb4);
		bucket[6].setBackgroundResource(R.drawable.pebb4);
		bucket[7].setBackgroundResource(R.drawable.pebb4);
		bucket[8].setBackgroundResource(R.drawable.pebb4);
		bucket[9].setBackgroundResource(R.drawable.pebb4);
		bucket[10].setBackgroundResource(R.drawable.pebb4);
		bucket[11].setBackgroundResource(R.drawable.pebb4);
		bucket[12].setBackgroundResource(R.drawable.pebb4);

		
		// Play Again makes new players, so the ones of the last game are released first.
		if(backsoundPlay != null) {
			// backsoundPlay is null only before the first game. The players from a previous game
			// are released before new ones are created.
			dropClick.release(); pickClick.release(); captureClick.release();
			backsoundPlay.release(); winPlay.release();
		}
		dropClick = MediaPlayer.create(this, R.raw.drop);
		pickClick = MediaPlayer.create(this, R.raw.pick);
		captureClick = MediaPlayer.create(this, R.raw.capture);
		backsoundPlay  = MediaPlayer.create(this, R.raw.backsound);
		winPlay = MediaPlayer.create(this, R.raw.win);
		//.........................................To again initialise i.e. 4 count of Seeds...........................................//

		for(int i = 1; i<=14 ;i++ ) {

			// i runs to 14 to cover both arrays of length 15; only indices up to 12 get a label.
			bucketseed[i] = 4;									/*Ek bucket m 4 seed che aatle*/
			homebucketseed[i] = 0;
			if(i<13)
			{
				txtBukSeeds[i].setText(4 + "");
			}
		}

		txtvHomeScore1.setText(0 + "");	
		txtvHomeScore2.setText(0 + "");	
		// Allows the tie dialog from the poll timer to appear again in the new game.
		isTied = false;

		for (int img = 1; img <13 ; img++) {
			// Clears any hand left on a bucket from the previous game.
			bucket[img].setImageResource(R.drawable.trans);
		}
		Log.d("Restart", "----------------------------------------------------------------------------------");

		Log.d("Restart", "Game Restarted; All are at intial level");
		// Set to "Android" first; the name that PlayerTurn.changeTurn returns then decides which
		// side is enabled.
		TurnOfPlayer = "Android";	
		
		
		//................To change the turn of player to other player......................//

		String playerr = PlayerTurn.changeTurn();

		Log.d("Restart", "Turn Changed : " + playerr + " ");

		//.....................Disables other Player Buckets...........................//

		EnableDisable.setdisableall();

		Log.d("Restart", "Disabled all");

		//...............................Enables Present Player Buckets..............................//

		EnableDisable.setmybucketenable(playerr);

		Log.d("Restart", "Enabled only player's ");

	}

//....................................Enables it..........................................................//

	public static void setmybucketenableatonce(String player)
	{
		// Makes buckets 7 to 12 clickable for "Player-1" and 1 to 6 for "Android"; any other value
		// only logs. It never disables buckets, so call setdisableallatonce first to leave one
		// side active.
		if (player == "Player-1")
		{
			for (int img = 7; img < 13 ; img++) {
				bucket[img].setClickable(true);

			}
			Log.d("Enabled?", " Player - 1 na Enable thaya");
		}
		else if (player == "Android")
		{
			for (int img = 1; img <=6  ; img++) {
				bucket[img].setClickable(true);

			}
			Log.d("Enabled?", " Android na Enable thaya");
		}
		else
		{
			Log.d("Enabled?", " no player bucket enable");
		}
	}


//...................................Disables it Player.............................//

	public static void setdisableallatonce()

	{
		// Makes buckets 1 to 12 unclickable; their listeners stay attached.
		for (int img = 1; img <13 ; img++) {
			bucket[img].setClickable(false);

		}

		Log.d("Restart", "all Disabled");


	}


//............................Change Player - 1 and Player - 2 Display Text Color.............................//

	public static void changePlayerColor() {

		// The side whose turn it is gets the brighter gold rgb(225,190,0) and the other gets
		// rgb(181,142,0). Any other TurnOfPlayer value leaves both colors as they are.
		if (TurnOfPlayer == "Player-1")
		{
		
			pl2txt.setTextColor(Color.rgb(181, 142, 0));
			pl1txt.setTextColor(Color.rgb(225, 190, 0));
		}
		else if (TurnOfPlayer == "Android")
		{
			pl2txt.setTextColor(Color.rgb(225, 190, 0));
			pl1txt.setTextColor(Color.rgb(181, 142, 0));
		}

	}


//...............................................Score Display.........................................//

	public static void score(int totalseed,int playerhome)
	{
		// playerhome 1 writes the first score label and 2 the second; any other value is ignored.
		if(playerhome == 1)
		{
			txtvHomeScore1.setText(totalseed+"");
			
		}
		else if(playerhome== 2) {
			txtvHomeScore2.setText(totalseed+"");

		}	
	}
	
	/**
	 * Opens the win dialog; the poll timer calls it once temphome passes 24.
	 */
	public void makeToast()
		{
			Log.d("Toast", " Toast thayu");
			showGameWinDialog();
		}
	
	/**
	 * Example: after the help button, isInfo is true and tempsnd is 0, so the sound keeps playing.
	 * Any other pause sets isBackPaused and pauses the sound. Both cases mark Counter and this
	 * class as paused.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		try
		{
			if(isInfo == true && tempsnd == 0)
			{
				Log.d("onPause", "***********  isInfo = true   *********** ");
				tempsnd = 0;
			}
			else
			{
				isBackPaused = true;
				backsoundPlay.pause();
				Log.d("onPause", "***********  backsoundPlay.pause();   *********** ");
			}
			Counter.isPaused = true;
			isThreadinWaitState = true;
		}
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	    Log.d("ala onPause", "onPause mathi print-------------------------");
	}
	
	@Override
    protected void onStop() {
        setResult(31);
        finishActivity(31);
        super.onStop();
    }
	
	/**
	 * Cancels the three timers so their tasks stop posting to the UI. Only handTimer[handCount] is
	 * cancelled, so handCount must still equal the value onCreate used.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		setResult(31);
		Log.d("onDestroy", "AyoGameActivity - onDestroy");
		toastTimer.cancel();
		handTimer[handCount].cancel();
		addimageTimer.cancel();
		Counter.player = "";
		finishActivity(31);
	}
	
	
	/**
	 * isInfo becomes true only while tempsnd is 0, and tempsnd is then set to 1. Example: on first
	 * start tempsnd is 0, so the sound is not started here and the poll timer starts it. After a
	 * later ordinary pause tempsnd is 1, isInfo turns false, and the sound restarts unless
	 * flagVolume is false.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		try
		{
			isInfo = tempsnd!=0?false:true;
			if(isInfo == true)
			{
				tempsnd = 1;
				Log.d("onResume", "***********  isInfo = true   *********** ");
			}
			else
			{
				// onPause set isBackPaused, so the sound is started again unless it is muted.
				if(flagVolume == false)
				{
				}
				else
				{
					isBackPaused = false;
					backsoundPlay.start();
					Log.d("onResume", "***********  backsoundPlay.start();   *********** ");
				}
			}
			Counter.isPaused = false;
			Log.d("Resume", "onResume mathi print-------------------------");
			isThreadinWaitState = false;

		}
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }

	
	}
	

	/**
	 * Can be called from any thread: it posts Counter.droponui with the four values to the UI
	 * thread and returns at once.
	 */
	public void nameui(final int clickedbucket,final int pickedseeds,final int bucketnum,final int addinbucket)
	{		
		
		
		AyoGameActivity.this.runOnUiThread(new Runnable() {
						
			@Override
			public void run()
			{
				Log.d("Call Thayu ho bhai", "ayoact ");
				Log.d("nameui", " "+clickedbucket+" ,"+pickedseeds+" ,"+bucketnum+" ,"+addinbucket );
				Counter.droponui(clickedbucket,pickedseeds,bucketnum,addinbucket);
			}
		});
		
	}

	public void turnOfPlayer(){
	}

	
	public void gametied()
	{
		showGameTiedDialog();
	}
	
	
	/**
	 * Shared by every dialog method; each call replaces both fields before building its dialog.
	 */
	public DialogInterface.OnClickListener dialogClickListener;
	public AlertDialog.Builder builder;
	
	
	 /**
	  * Yes restarts the game and then calls PlayerTurn.changeTurn twice more, after the one inside
	  * restartgame. No has no case of its own and just closes the dialog.
	  */
	 public void  showGameTiedDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:

			        	restartgame();
			    		PlayerTurn.changeTurn();
			    		PlayerTurn.changeTurn();
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			builder.setTitle("Game is Tied");
			builder.setMessage("Do you want to Restart the Game?");
			builder.setPositiveButton("Yes", dialogClickListener);
			builder.setNegativeButton("No", dialogClickListener);
			try 
			{  
			    builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 }
	
	 
	 /**
	  * The title and message name the side with more seeds in its store; with equal stores neither
	  * is set. Play Again restarts the game, while No ends the process.
	  */
	 public void  showGameWinDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:

			        	restartgame();
			    		PlayerTurn.changeTurn();
			    		PlayerTurn.changeTurn();
			            break;

			        case DialogInterface.BUTTON_NEGATIVE:
			        	System.exit(0);
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			
			if(homebucketseed[1]>homebucketseed[2])
			{
				builder.setTitle("You Win "+pl1txt.getText()+" !");
				builder.setMessage("Congratulations "+"\nThe Final Score is "+homebucketseed[1]);
			}
			else if(homebucketseed[2]>homebucketseed[1])
			{
				builder.setTitle("Winner is "+pl2txt.getText()+" !");
				builder.setMessage("Congratulations "+"\nThe Final Score is "+homebucketseed[2]);
			}
			
			builder.setPositiveButton("Play Again", dialogClickListener);
			builder.setNegativeButton("No", dialogClickListener);
			try 
			{  
			    // The win sound starts before the dialog shows; a failure in either is only
			    // logged.
			    winPlay.start();
				builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 	}
	
	 
	 /**
	  * Yes opens HomeActivity, clears Counter.player and ends the process; No just closes the
	  * dialog.
	  */
	 public void  showGameExitDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:
			        	Intent t = new Intent();
						t.setClass(getApplicationContext(), HomeActivity.class);
						startActivity(t);
						setResult(31);
						finishActivity(31);
						Counter.player = "";
						System.exit(0);
			            break;

			        case DialogInterface.BUTTON_NEGATIVE:
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			builder.setTitle("Are You Sure?");
			builder.setPositiveButton("Yes", dialogClickListener);
			builder.setNegativeButton("No", dialogClickListener);
			try 
			{  
			    builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 }

	 
	 /**
	  * Resume only closes the dialog. Main Menu stops the sound, opens HomeActivity and ends the
	  * process.
	  */
	 public void  showGamePauseDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        
			        case DialogInterface.BUTTON_POSITIVE:
			        	
			        	
			            break;
			            
			        case DialogInterface.BUTTON_NEGATIVE:
			        	backsoundPlay.pause();
						backsoundPlay.stop();
			        	
			        	Intent t = new Intent();
						t.setClass(getApplicationContext(), HomeActivity.class);
						startActivity(t);
						setResult(31);
						finishActivity(31);
						Counter.player = "";
						System.exit(0);
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			builder.setTitle("Pause");
			builder.setMessage("Click on Resume to Continue . . .");
			builder.setPositiveButton("Resume", dialogClickListener);
			builder.setNegativeButton("Main Menu", dialogClickListener);
			try 
			{  
			    builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 }
	
	 
	 /**
	  * Opened when no move is left. The winner's store comes first in the score, for example 20:15
	  * whichever side wins. Play Again restarts the game and Menu ends the process.
	  */
	 public void  showGameNoConDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:

			        	restartgame();
			    		PlayerTurn.changeTurn();
			    		PlayerTurn.changeTurn();
			            break;

			        case DialogInterface.BUTTON_NEGATIVE:
			        	System.exit(0);
			            break;
			        }
			    }
			};

			builder = new AlertDialog.Builder(this);
			
			if(homebucketseed[1]>homebucketseed[2])
			{
				builder.setTitle("Winner is "+pl1txt.getText());
				builder.setMessage("No Logical move Left ! "+"\nThe Final Score is "+homebucketseed[1]+":"+homebucketseed[2]);
			}
			else if(homebucketseed[2]>homebucketseed[1])
			{
				builder.setTitle("Winner is "+pl2txt.getText());
				builder.setMessage("No Logical move Left ! "+"\nThe Final Score is "+homebucketseed[2]+":"+homebucketseed[1]);
			}
			
			builder.setPositiveButton("Play Again", dialogClickListener);
			builder.setNegativeButton("Menu", dialogClickListener);
			try 
			{  
			    builder.show();  
			    // Runs after show, so a failing show skips it.
			    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 	}
	 
	 
	 /**
	  * The message always uses pl1txt's text, whatever TurnOfPlayer holds; Ok only closes the
	  * dialog.
	  */
	 public void  showTurnOfDialog(){

			dialogClickListener = new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
			        
			    }
			};

			builder = new AlertDialog.Builder(this);
			builder.setTitle("AYO");
			builder.setMessage("Turn Of "+pl1txt.getText().toString());
			builder.setPositiveButton("Ok", dialogClickListener);
			try 
			{  
			    builder.show();  
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	 }
	
}
