/*
 * Runs the board screen of a two-player sowing game with twelve playing buckets and two home
 * buckets. onCreate loads the layout and five sound players, announces the first player, then
 * calls initilizeBucket to bind the views and put four seeds in every board bucket. gameStart then
 * attaches a BucketListnerEasy to each bucket and gives the first turn to Player1. Player1 and
 * Player2 pass the turn by restyling the name labels and leaving only the active side's non-empty
 * buckets clickable. Board state, views, sounds and the context sit in public static fields, so
 * they are reachable without a reference to this instance.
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

public class AyoStageOneActivity extends Activity {

    /**
     * Static fields keep their values across activity instances, so each onCreate must reassign
     * the ones it depends on before use.
     */
    public static Boolean flag = new Boolean(true);
    public static ImageView[] ivBucket = new ImageView[12];
    public static ImageView[] ivHome = new ImageView[2];
    /**
     * Seed counts for the twelve playing buckets, one per ivBucket and tvBukSeeds slot at the same
     * index; homeBucket and ivHome hold the two stores in the same way.
     */
    public static Bucket[] bordBucket = new Bucket[12];
    public static Bucket[] homeBucket = new Bucket[2];
    public static TextView[] tvBukSeeds = new TextView[12];
    public static int seeds;
    public static int pos;
    public static Thread loopThread;
    Bundle playerName=new Bundle();
    public static Boolean clickFlag= new Boolean(true);
    public static Boolean turn=new Boolean(false);
    static Boolean flagVolume=new Boolean(true);
    ImageView ivExit,ivPause,ivVolume;
    Button btnHowtoPlay;
    public static  TextView tvPlayer1,tvPlayer2;
    public static ImageView ivPlayer1,ivPlayer2;
    public static TextView tvScore1,tvScore2;
    public static ImageView ivSelectorpl1,ivSelectorpl2;

    /**
     * Bucket images looked up by seed count: indices 0 to 27 each have their own drawable, and 28
     * to 30 all reuse pebb27. For example, a bucket with 4 seeds shows image[4], as
     * initilizeBucket sets at the start.
     */
    public int[] image = 
	{
		R.drawable.pebb0,R.drawable.pebb1, R.drawable.pebb2,R.drawable.pebb3,
		R.drawable.pebb4,R.drawable.pebb5, R.drawable.pebb6,R.drawable.pebb7,
		R.drawable.pebb8,R.drawable.pebb9, R.drawable.pebb10,R.drawable.pebb11,
		R.drawable.pebb12,R.drawable.pebb13, R.drawable.pebb14,R.drawable.pebb15,
		R.drawable.pebb16,R.drawable.pebb17, R.drawable.pebb18,R.drawable.pebb19,
		R.drawable.pebb20,R.drawable.pebb21, R.drawable.pebb22,R.drawable.pebb23,
		R.drawable.pebb24,R.drawable.pebb25, R.drawable.pebb26,R.drawable.pebb27,
		R.drawable.pebb27,R.drawable.pebb27, R.drawable.pebb27,
		
	};
	
	/**
	 * Same 31-entry layout as image, with indices 27 to 30 all pointing at dice27.
	 */
	public int[] imageGlow = 
	{
		R.drawable.dice0,R.drawable.dice1, R.drawable.dice2,R.drawable.dice3, 
		R.drawable.dice4,R.drawable.dice5, R.drawable.dice6,R.drawable.dice7, 
		R.drawable.dice8,R.drawable.dice9, R.drawable.dice10,R.drawable.dice11,
		R.drawable.dice12,R.drawable.dice13, R.drawable.dice14,R.drawable.dice15, 
		R.drawable.dice16,R.drawable.dice17, R.drawable.dice18,R.drawable.dice19,
		R.drawable.dice20,R.drawable.dice21, R.drawable.dice22,R.drawable.dice23, 
		R.drawable.dice24,R.drawable.dice25, R.drawable.dice26,R.drawable.dice27, 
		R.drawable.dice27,R.drawable.dice27, R.drawable.dice27,
		
	};
	
	
	
    public static int lastPos,nextPos,prevPos;
    public static MediaPlayer pickSound,dropSound,captureSound,backSound,winSound;
    /**
     * Set to this activity in onCreate so that listeners and other classes can build dialogs and
     * intents from it.
     */
    public static Context myContext; 
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamebord);
		
		myContext=this;
		
		// Created before the dialogs so that pressing OK on the first-turn popup can start
		// backSound.
		pickSound=MediaPlayer.create(myContext,R.raw.pick);
		dropSound=MediaPlayer.create(myContext,R.raw.drop);
		captureSound=MediaPlayer.create(myContext,R.raw.capture);
		backSound=MediaPlayer.create(myContext,R.raw.backsound);
		winSound=MediaPlayer.create(myContext,R.raw.win);
		
		// The launching intent must carry "p1name" and "p2name" strings. A missing extras bundle
		// or key makes the getString(...).toString() calls here and in initilizeBucket throw.
		playerName=this.getIntent().getExtras();
		
		//Pop up show name of player 1
	    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:
	            	// Background sound starts only once this first dialog is confirmed.
	            	backSound.start();
	                break;

	            
	            }
	        }
	    };

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Turn");
	    builder.setMessage(playerName.getString("p1name").toString()+" Turn...").setPositiveButton("Ok", dialogClickListener)
	        .show();
		
		// initilizeBucket must run before gameStart and before the listeners below, because it
		// assigns ivPause, ivExit, ivVolume, btnHowtoPlay and the bucket views those steps use.
		initilizeBucket();
		gameStart();
		
		// Listener for Pause
		ivPause.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
			            switch (which){
			            // Resume needs no code: the dialog closes and the game state is left as it
			            // was.
			            case DialogInterface.BUTTON_POSITIVE:
			                //Resume clicked
			                break;

			            case DialogInterface.BUTTON_NEGATIVE:
			            	// Opens HomeActivity over this screen without finishing it.
			            	Intent homeActivity = new Intent(myContext,HomeActivity.class);
			            	startActivity(homeActivity);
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
		
		// Listener for Exit
    	ivExit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
			            switch (which){
			            case DialogInterface.BUTTON_POSITIVE:
			            	// Ends the whole process, not just this activity, so onDestroy is not
			            	// reached on this path.
			            	System.exit(0);
			                break;

			            case DialogInterface.BUTTON_NEGATIVE:
			                //No button clicked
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
    	
	     // Listener for Volume
    	ivVolume.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// flagVolume records whether sound is on. Each click flips it, swaps the icon and
				// pauses or restarts backSound, so the inner checks always pass right after the
				// assignment.
				if(flagVolume)
		    	{
		    		ivVolume.setImageResource(R.drawable.volumeoff);
		    		flagVolume=false;
			    	if(!flagVolume)
			    	{
			    		backSound.pause();
			    	}
		    	}
		    	else
		    	{
		    		ivVolume.setImageResource(R.drawable.volume);
		    		flagVolume=true;
			    	if(flagVolume)
			    	{
			    		backSound.start();
			    	}
		    	} 
				
			}
		});
    	
    	//Listener for How to Play
    	btnHowtoPlay.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

			 	Intent intiEasy=new Intent();
		    	// Opens the help screen on top of the game without changing board state.
		    	intiEasy.setClass(getApplicationContext(), ihelpEasy.class);	
			 	startActivity(intiEasy);
				
			}
		});
    	
	}
	
	
	
	//Initialization of Bucket
	private void initilizeBucket() {
		

		//Buckets of the board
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

		//Home Buckets
		ivHome[0] = (ImageView) findViewById(R.id.ivHome1);
		ivHome[1] = (ImageView) findViewById(R.id.ivHome2);

		//Buckets of the board(Showing the number of seeds)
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
		
		// Every board bucket starts at 4 seeds, 48 in all, and the home stores start empty.
		for (int i = 0; i < 12; i++) {
			bordBucket[i] = new Bucket();
			bordBucket[i].setSeedBucket(4);
		}

		for (int i = 0; i < 2; i++) {
			homeBucket[i] = new Bucket();
			homeBucket[i].setSeedBucket(0);
		}

		for (int i = 0; i < 12; i++) {
			ivBucket[i].setImageResource(image[4]);
			tvBukSeeds[i].setText("4");
			// Buckets stay unclickable until Player1 or Player2 enables one side.
			ivBucket[i].setClickable(false);
		}

		for (int i = 0; i < 2; i++) {
			ivHome[i].setImageResource(image[0]);
		}
		
		//TextView for players
		
		tvPlayer1 = (TextView) findViewById(R.id.tvPlayer2);
		tvPlayer2 = (TextView) findViewById(R.id.tvPlayer1);
		tvPlayer1.setText(playerName.getString("p1name").toString());
		tvPlayer2.setText(playerName.getString("p2name").toString());
		
		//TextView for scores
		
		tvScore1=(TextView)findViewById(R.id.txtHomeScore1);
		tvScore2=(TextView)findViewById(R.id.txtHomeScore2);
		tvScore1.setText("0");
		tvScore2.setText("0");
		
		//ImageView for Players
		
		ivPlayer1=(ImageView)findViewById(R.id.ivPlayer1);
		ivPlayer2=(ImageView)findViewById(R.id.ivPlayer2);
		
		ivSelectorpl1=(ImageView)findViewById(R.id.ivSelectorpl1);
		ivSelectorpl2=(ImageView)findViewById(R.id.ivSelectorpl2);
		
		//ImageView for Buttons pause,exit etc.
		
		ivPause=(ImageView)findViewById(R.id.ivPause);
		ivExit=(ImageView)findViewById(R.id.ivExit);
		ivVolume=(ImageView)findViewById(R.id.ivVolume);
		btnHowtoPlay=(Button)findViewById(R.id.btnHowtoPlay);

		// Resets the shared move positions, because static values from an earlier game would
		// otherwise carry over.
		lastPos=0;
		nextPos=0;
		pos=0;
		
	}
	
	
	//gameStart
	//AddListenerOnButton
	private void gameStart() {

		for (int i = 0; i < 12; i++) {
			// Each listener receives its bucket index plus the shared arrays, so a click acts on
			// bordBucket and homeBucket directly rather than on copies.
			ivBucket[i].setOnClickListener(new BucketListnerEasy(bordBucket,i,ivBucket,homeBucket,ivHome));
		}
		
		// The first turn always goes to player 1, whose side is buckets 6 to 11.
		Player1();
	}
	
	//Player 1 Turn function 
	
	public void Player1()
	{
		// The brighter gold marks the player to move and the darker one the waiting player;
		// Player2 swaps the two colors.
		tvPlayer1.setTextColor(Color.rgb(225, 190, 0));
		tvPlayer2.setTextColor(Color.rgb(181, 142, 0));
		ivPlayer1.setImageResource(R.drawable.player);
		ivPlayer2.setImageResource(R.drawable.player_with_frame);
		ivSelectorpl1.setVisibility(View.INVISIBLE);
		ivSelectorpl2.setVisibility(View.VISIBLE);
		// One loop covers both halves: i walks 6..11 to enable player 1's buckets while j walks
		// 0..5 to disable the opponent's. For example, at i=6, j=0, bucket 6 becomes clickable
		// unless it is empty, and bucket 0 is locked.
		for(int i=6,j=0;i<12;i++,j++)
		{
			ivBucket[i].setClickable(true);
			// An empty bucket cannot be sown, so it is switched back off straight after being
			// enabled.
			if(bordBucket[i].getSeedBucket()==0)
			{
				ivBucket[i].setClickable(false);
			}
			ivBucket[j].setClickable(false);
		}
		
		System.out.println("Player 1 Turn");
	}
	
	//Player 2 Turn function 
	
	public void Player2()
	{
		tvPlayer1.setTextColor(Color.rgb(181, 142, 0));
		tvPlayer2.setTextColor(Color.rgb(225, 190, 0));
		ivPlayer1.setImageResource(R.drawable.player_with_frame);
		ivPlayer2.setImageResource(R.drawable.player);
		ivSelectorpl1.setVisibility(View.VISIBLE);
		ivSelectorpl2.setVisibility(View.INVISIBLE);
		// Mirror of Player1: i walks 0..5 to enable player 2's non-empty buckets while j walks
		// 6..11 to lock player 1's side.
		for(int i=0,j=6;i<6;i++,j++)
		{
			ivBucket[i].setClickable(true);
			if(bordBucket[i].getSeedBucket()==0)
			{
				ivBucket[i].setClickable(false);
			}
			ivBucket[j].setClickable(false);
		}
		
		System.out.println("Player 2 Turn");
	}
	
	
	/**
	 * Replaces the default back action with the same exit confirmation as ivExit, so back never
	 * returns to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:
	            	System.exit(0);
	                break;

	            case DialogInterface.BUTTON_NEGATIVE:
	                //No button clicked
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
