/*
 * Runs a two-player pit-and-seed board game in which player one plays against a computer opponent.
 * onCreate loads the sounds, reads both player names from the launching intent and shows a turn
 * dialog. It then calls initilizeBucket to bind the board views and set 4 seeds per pit, and calls
 * gameStart to attach a BucketListnerEasyAI to each of the 12 pits. Player1 and Player2 hand the
 * turn over by locking one row of pits and unlocking the non-empty pits of the other row. Player2
 * also starts a thread that clicks the computer's pits every 500 ms while turn is true. Board
 * state, views, sounds and flags live in public static fields, so they outlast a single instance
 * of this activity.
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

/**
 * Pits 0-5 form the computer's row and pits 6-11 form player one's row; homeBucket and ivHome hold
 * one home per player.
 */
public class AyoStageOneActivityAI extends Activity{

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamebord);
		myContext=this;
		
		 // MediaPlayer.create returns an already prepared player, so start can be called on it
		 // directly; these static players are replaced on every onCreate.
		 pickSound=MediaPlayer.create(myContext,R.raw.pick);
  	     dropSound=MediaPlayer.create(myContext,R.raw.drop);
  	 	 captureSound=MediaPlayer.create(myContext,R.raw.capture);
  	     backSound=MediaPlayer.create(myContext,R.raw.backsound);
  	     winSound = MediaPlayer.create(myContext,R.raw.win);
  	 	
		
		// The launching intent must carry extras holding "p1name" and "p2name", because both are
		// read with toString here and in initilizeBucket.
		playerName=getIntent().getExtras();
		
		// Background music starts only when Ok is pressed on the turn dialog, not when the screen
		// opens.
		DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which)
	        {
	            switch (which){
	            
	        case DialogInterface.BUTTON_POSITIVE:
	        	
	        	backSound.start();
	            break;
	        }
	    }
	};

	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 builder.setTitle("Turn");
	 builder.setMessage(playerName.getString("p1name").toString()+" Turn...").setPositiveButton("Ok",dialogClickListener).show();
	 
	// initilizeBucket must run before gameStart and before the listeners below, since it assigns
	// the arrays and the ivPause, ivExit, ivVolume and btnHowtoPlay fields they use.
	initilizeBucket();
	gameStart();
	// Resume has no case in the switch, so it only dismisses the dialog; Main Menu starts
	// HomeActivity while this activity stays on the back stack.
	ivPause.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) 
		        {
		            switch (which) {
		                
		            case DialogInterface.BUTTON_NEGATIVE:
		            	Intent homeActivity= new Intent(myContext,HomeActivity.class);
		            	startActivity(homeActivity);
		                break;
		            }
		    }
		};

		 AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		 builder.setTitle("Pause");
		 builder.setMessage("Click on Resume to Continue . . .").setPositiveButton("Resume",dialogClickListener).setNegativeButton("Main Menu",dialogClickListener).show();
		
		}
	});
// Yes ends the whole process through System.exit(0); No only closes the dialog.
ivExit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which)
		        {
		            switch (which){
		            
		        case DialogInterface.BUTTON_POSITIVE:
		        	
		            System.exit(0);
		            break;
		            
		        case DialogInterface.BUTTON_NEGATIVE:
		            
		            break;
		        }
		    }
		};

		 AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		 builder.setTitle("Exit");
		 builder.setMessage("Are you sure?").setPositiveButton("Yes",dialogClickListener).setNegativeButton("No",dialogClickListener).show();
		
		}
	});
// Each tap flips flagVolume and swaps the icon; pause keeps the playback position, so the next
// start resumes the music from there.
ivVolume.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		if (flagVolume)
		{
			ivVolume.setImageResource(R.drawable.volumeoff);
			flagVolume=false;
			
			
			if (flagVolume==false){
				backSound.pause();
			}
			
		}
		else
		{
			ivVolume.setImageResource(R.drawable.volume);
			flagVolume=true;
			if (flagVolume==true){
				backSound.start();
			}
		}
		
	}
});
btnHowtoPlay.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent intiEasy=new Intent();
		intiEasy.setClass(getApplicationContext(), ihelpEasy.class);
		startActivity(intiEasy);	
	}
});

	

}
	// this method  initilise bucket
	private void initilizeBucket()
	{
		//  initilise Bucket 
		ivBucket[0]=(ImageView)findViewById(R.id.ivBucket1);
		ivBucket[1]=(ImageView)findViewById(R.id.ivBucket2);
		ivBucket[2]=(ImageView)findViewById(R.id.ivBucket3);
		ivBucket[3]=(ImageView)findViewById(R.id.ivBucket4);
		ivBucket[4]=(ImageView)findViewById(R.id.ivBucket5);
		ivBucket[5]=(ImageView)findViewById(R.id.ivBucket6);
		
		ivBucket[6]=(ImageView)findViewById(R.id.ivBucket7);
		ivBucket[7]=(ImageView)findViewById(R.id.ivBucket8);
		ivBucket[8]=(ImageView)findViewById(R.id.ivBucket9);
		ivBucket[9]=(ImageView)findViewById(R.id.ivBucket10);
		ivBucket[10]=(ImageView)findViewById(R.id.ivBucket11);
		ivBucket[11]=(ImageView)findViewById(R.id.ivBucket12);
		
		// initilise Home of player 1 and player 2
		ivHome[0]=(ImageView)findViewById(R.id.ivHome1);
		ivHome[1]=(ImageView)findViewById(R.id.ivHome2);
		
		
		// initilise Bucket TextView of player 1 and player 2
		tvBukSeeds[0]=(TextView)findViewById(R.id.tvBukSeeds1);
		tvBukSeeds[1]=(TextView)findViewById(R.id.tvBukSeeds2);
		tvBukSeeds[2]=(TextView)findViewById(R.id.tvBukSeeds3);
		tvBukSeeds[3]=(TextView)findViewById(R.id.tvBukSeeds4);
		tvBukSeeds[4]=(TextView)findViewById(R.id.tvBukSeeds5);
		tvBukSeeds[5]=(TextView)findViewById(R.id.tvBukSeeds6);
		
		tvBukSeeds[6]=(TextView)findViewById(R.id.tvBukSeeds7);
		tvBukSeeds[7]=(TextView)findViewById(R.id.tvBukSeeds8);
		tvBukSeeds[8]=(TextView)findViewById(R.id.tvBukSeeds9);
		tvBukSeeds[9]=(TextView)findViewById(R.id.tvBukSeeds10);
		tvBukSeeds[10]=(TextView)findViewById(R.id.tvBukSeeds11);
		tvBukSeeds[11]=(TextView)findViewById(R.id.tvBukSeeds12);
		
		
		// initilize buckets of player 1 and player 2 with 4 seeds. 
		
		for(int i=0;i<12;i++){
			// Twelve pits with 4 seeds each put 48 seeds on the board at the start; both homes
			// start at 0.
			bordBucket[i]=new Bucket();
			bordBucket[i].setSeedBucket(4);
		}
// initilize buckets of home player 1 and player 2
		for(int i=0;i<2;i++)
		{
			homeBucket[i]=new Bucket();
			homeBucket[i].setSeedBucket(0);
		}
		
		// set seeds image to bucket
		
		for (int i=0;i<12;i++){
			// image is indexed by seed count, so image[4] shows four pebbles; its last four
			// entries repeat pebb27, so counts 27 to 30 share one picture.
			ivBucket[i].setImageResource(image[4]);
			tvBukSeeds[i].setText("4");
			// Every pit starts unclickable; the Player1 call in gameStart then unlocks player
			// one's row.
			ivBucket[i].setClickable(false);
		}
		// set image to home
		
		for (int i=0;i<2;i++){
			ivHome[i].setImageResource(image[0]);
		}
		// tvPlayer1 is bound to the layout view with id tvPlayer2, and tvPlayer2 to tvPlayer1, so
		// p1name shows in the tvPlayer2 view.
		tvPlayer1 = (TextView) findViewById(R.id.tvPlayer2);
		tvPlayer2 = (TextView) findViewById(R.id.tvPlayer1);
		
		
		tvPlayer1.setText(playerName.getString("p1name").toString());
		tvPlayer2.setText(playerName.getString("p2name").toString());
		
		
		tvScore1=(TextView)findViewById(R.id.txtHomeScore1);
		tvScore2=(TextView)findViewById(R.id.txtHomeScore2);
		tvScore1.setText("0");
		tvScore2.setText("0");
		
		
		ivPlayer1=(ImageView)findViewById(R.id.ivPlayer1);
		ivPlayer2=(ImageView)findViewById(R.id.ivPlayer2);
		
		ivSelectorpl1=(ImageView)findViewById(R.id.ivSelectorpl1);
		ivSelectorpl2=(ImageView)findViewById(R.id.ivSelectorpl2);
		
		

		
		
		ivPause =(ImageView)findViewById(R.id.ivPause);
		ivExit =(ImageView)findViewById(R.id.ivExit);
		ivVolume =(ImageView)findViewById(R.id.ivVolume);
		
		btnHowtoPlay =(Button)findViewById(R.id.btnHowtoPlay);
	
		// These positions are static, so they are reset here; otherwise a new game would inherit
		// them from an earlier one.
		lastPos=0;
		nextPos=0;
		pos=0;
		
	}
	
	 // this function is called for onclick enable for sequence to start game

		private void gameStart()
		{
			for(int i=0;i<12;i++)
			{	
			// Each listener receives the shared arrays plus its own pit index, so a click on pit 7
			// is handled with i=7.
			ivBucket[i].setOnClickListener(new BucketListnerEasyAI(bordBucket, i, ivBucket, homeBucket, ivHome));//AI
			}
			
			
			// with no turn game start with Player one truen
			
			Player1();
			
		
		}

		
		// this method enable Player 1 bucket which are not empty and disable Player 2 bucket
		public void Player1()
		{	
			
			
            // The side whose turn it is gets the brighter gold (225,190,0); the other side gets
            // the dimmer (181,142,0).
            tvPlayer1.setTextColor(Color.rgb(225, 190, 0));
			tvPlayer2.setTextColor(Color.rgb(181, 142, 0));
			
			ivPlayer1.setImageResource(R.drawable.player);
			ivPlayer2.setImageResource(R.drawable.player_with_frame);
			ivSelectorpl1.setVisibility(View.INVISIBLE);
			ivSelectorpl2.setVisibility(View.VISIBLE);
			
			
			// Player1 bucket enable
			for(int i=6,j=0;i<12;i++,j++)
			{ivBucket[i].setClickable(true);
				// A pit in row 6-11 is first unlocked, then locked again if it is empty; j runs
				// 0-5 in step to lock the opposite row, so i=8 pairs with j=2.
				if(bordBucket[i].getSeedBucket()==0)
				{
				ivBucket[i].setClickable(false);
				}
				ivBucket[j].setClickable(false);
							
			}
			System.out.println("Player 1 Turn");
		}
		
		// this method enable Player 2 bucket which are not empty and disable Player 1 bucket
		public void Player2()
		{	
			tvPlayer1.setTextColor(Color.rgb(181, 142, 0));
			tvPlayer2.setTextColor(Color.rgb(225, 190, 0));
			ivPlayer1.setImageResource(R.drawable.player_with_frame);
			
			ivPlayer2.setImageResource(R.drawable.player);
			ivSelectorpl1.setVisibility(View.VISIBLE);
			ivSelectorpl2.setVisibility(View.INVISIBLE);
	        // flag=true tells the computer thread that its first action this turn must be a random
	        // pick rather than a repeat click on lastPos.
	        flag=true;
			
			
			// This mirrors Player1: pits 0-5 are unlocked if they hold seeds, and pits 6-11 are
			// locked.
			for(int i=0,j=6;i<6;i++,j++)
			{
				ivBucket[i].setClickable(true);
				if(bordBucket[i].getSeedBucket()==0)
				{
					ivBucket[i].setClickable(false);
				}
				ivBucket[j].setClickable(false);
			}
			System.out.println("AI Turn");
			
			// if Player 2 is AI: first pick a random non-empty bucket, then keep
			// clicking the last position while the AI still has the turn
			
			AIThread =new Thread() {
				// Each pass posts one check to the UI thread, sleeps 500 ms and calls run again.
				// Passes continue while loopThread is alive or turn is true, and stop once both
				// are false. loopThread must already hold a Thread, since isAlive is called on it.
				public void run() {
				
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// A move is made only when loopThread has finished and turn is still true,
						// so a click is never issued while loopThread runs.
						if(!loopThread.isAlive() && turn)
						{
						  // The first action of the turn is a random pick; later passes fall to
						  // the else branch and click the pit held in lastPos.
						  if(flag && turn)
						  {
							  
							  // nextInt(6) gives 0-5, the AI's row. An empty pit clicks nothing and
							  // leaves flag set, so the next poll, 500 ms later, draws again.
							  int bPos=new Random().nextInt(6);
							  System.out.println("Random pos : "+bPos);
							  if(bordBucket[bPos].getSeedBucket()==0){
								  return;
							  }
							  
							  else  
								  ivBucket[bPos].performClick();
							
							  
							  // flag is cleared only after a real click, so an empty random pit
							  // returns early and leaves the next pass to draw again.
							  flag=false;
						  }
						  else
						  {
							
						     // lastPos is written outside this class's shown code; this click
						     // repeats play from that pit while the turn stays with the computer.
						     ivBucket[lastPos].performClick();
						     
						  }
						}
						
					}
				});
						// The sleep runs on this background thread, so polls are spaced 500 ms
						// apart without blocking the UI thread.
						if(loopThread.isAlive()){
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}  
							run();
						}
						
						
					else {
						if(turn){
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							run();
						}
						else {
							// Once turn is false and loopThread is not alive, run returns without
							// rescheduling, and the thread ends.
							System.out.println("AI Turn Over");
						}
					
					}
					  }
			};
			// Each Player2 call starts a fresh thread, and AIThread keeps a reference only to the
			// latest one.
			AIThread.start();
				
		}

	public   static Thread AIThread;
	public	  static Thread loopThread;
	/**
	 * The order of indices matches ivBucket and tvBukSeeds, so bordBucket[i], ivBucket[i] and
	 * tvBukSeeds[i] all describe the same pit.
	 */
	public	  static Bucket bordBucket[]= new Bucket[12];
	// static Bucket Array for home of player 1 and player 2
	public	 static Bucket homeBucket[]= new Bucket[2];
	
	
	// static ImageView Array for Bucket Images
	public	 static ImageView ivBucket[]= new ImageView[12];
	
	// static ImageView Array for home Images
	public	 static ImageView ivHome[]= new ImageView[2];
	
	
	// image resource used in game
	public int image[]={R.drawable.pebb0,R.drawable.pebb1,R.drawable.pebb2,R.drawable.pebb3,R.drawable.pebb4,R.drawable.pebb5,
			R.drawable.pebb6,R.drawable.pebb7,R.drawable.pebb8,R.drawable.pebb9,R.drawable.pebb10,R.drawable.pebb11,
			R.drawable.pebb12,R.drawable.pebb13,R.drawable.pebb14,R.drawable.pebb15,R.drawable.pebb16,R.drawable.pebb17,
			R.drawable.pebb18,R.drawable.pebb19,R.drawable.pebb20,R.drawable.pebb21,R.drawable.pebb22,R.drawable.pebb23,
			R.drawable.pebb24,R.drawable.pebb25,R.drawable.pebb26,R.drawable.pebb27,R.drawable.pebb27,R.drawable.pebb27,R.drawable.pebb27};
	
	/**
	 * Like image, this array is indexed by seed count, with the last four entries repeating
	 * dice27.
	 */
	public int imageGlow[]={R.drawable.dice0,R.drawable.dice1,R.drawable.dice2,R.drawable.dice3,R.drawable.dice4,R.drawable.dice5,
			R.drawable.dice6,R.drawable.dice7,R.drawable.dice8,R.drawable.dice9,R.drawable.dice10,R.drawable.dice11,
			R.drawable.dice12,R.drawable.dice13,R.drawable.dice14,R.drawable.dice15,R.drawable.dice16,R.drawable.dice17,
			R.drawable.dice18,R.drawable.dice19,R.drawable.dice20,R.drawable.dice21,R.drawable.dice22,R.drawable.dice23,
			R.drawable.dice24,R.drawable.dice25,R.drawable.dice26,R.drawable.dice27,R.drawable.dice27,R.drawable.dice27,R.drawable.dice27};
	
	public static int seeds;
	public static Boolean clickFlag = new Boolean(true);
	/**
	 * turn keeps the computer's polling loop going while true; it starts false, and no shown code
	 * in this file sets it.
	 */
	public static Boolean turn = new Boolean(false);
	public static Boolean flag = new Boolean(true);
	/**
	 * lastPos is the pit the computer clicks again after its first pick in a turn.
	 */
	public	static int lastPos;
	public	static int nextPos;
	public	static int  pos;
	Button btnHowtoPlay;
	public static int prevPos;
	public static Boolean tmp = new Boolean(true);
	public static Context myContext;
	 public static MediaPlayer pickSound;
 	 public static 	MediaPlayer dropSound;
 	 public static   MediaPlayer captureSound;
 	public static   MediaPlayer backSound;
 	 public static   MediaPlayer winSound;
	 
	
	public static TextView tvPlayer1;
	public static TextView tvPlayer2;
	public static ImageView ivSelectorpl1;
	public static ImageView ivSelectorpl2;
	
	ImageView ivPause;
	ImageView ivExit;
	ImageView ivVolume;
	
	public static TextView tvScore1;
	public static TextView tvScore2;
	public static TextView tvBukSeeds[]= new TextView[12];


	public static ImageView ivPlayer1;
	public static ImageView ivPlayer2;
	Bundle playerName=new Bundle();
	/**
	 * flagVolume is static, so its value carries over into a new instance of this activity, even
	 * though the icon's initial state is set by the layout.
	 */
	static Boolean flagVolume=new Boolean(true);
	
	// back press for exit from game
	@Override
	public void onBackPressed() {
		
			
		
		// Only Yes is handled, ending the process; No falls through the switch and only closes the
		// dialog.
		DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which)
	        {
	        	switch (which){
                    
	        case DialogInterface.BUTTON_POSITIVE:
	        	
	            System.exit(0);
	            break;
	         }
	    }
 };

	 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	 builder.setTitle("Exit");
	 builder.setMessage("Are you sure?").setPositiveButton("Yes",dialogClickListener).setNegativeButton("No",dialogClickListener).show();
	
	}

	@Override
	protected void onDestroy() {
		// The players are static and every onCreate makes new ones, so this screen's are freed here.
		pickSound.release();
		// All five players are released before super.onDestroy, so they must not be used after
		// this screen is destroyed.
		dropSound.release();
		captureSound.release();
		backSound.release();
		winSound.release();
		super.onDestroy();
	}

}
