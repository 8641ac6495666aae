/*
 * Drives the computer's moves by clicking a bucket on AyoGameActivity's board after a one-second
 * delay. startAI stores the bucket to replay and whether this is the AI's opening click in static
 * fields. It then starts a UIThreadAI, which posts the click to the main thread. The posted code
 * picks a random bucket from 6 to 10 on an opening click, or replays clickedBnum otherwise. The
 * screen itself only opens AyoGameActivity with request code 31 and closes.
 */
package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

public class AndroidAI extends Activity {

	public static Runnable runnable;
	public static Thread AIthrd;
	/**
	 * Bucket index replayed by the next non-opening AI click; set by startAI.
	 */
	public static int clickedBnum=0;	
	public static int clickedbucket=12;
	/**
	 * 1 makes the next posted move pick a random bucket; any other value replays clickedBnum. It
	 * is reset to 0 after a random pick.
	 */
	public static int FirstClick;	
	public static int randomNumber;	
	public static int pickedseed=0;	
	public  static Random random = new Random();
	/**
	 * ThreadNumber indexes this array and grows by one per AI move; startAI has expand make a
	 * larger copy once it reaches the length.
	 */
	public static UIThreadAI uithrdai[] = new UIThreadAI[9999];
	/**
	 * Starts at 1, so index 0 of uithrdai is never filled. It advances inside the delayed click,
	 * not when a thread starts.
	 */
	public static int ThreadNumber =1;	
	public Intent androidai;
 	@Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		setContentView(R.layout.androidai);
 		// Reset on each creation of this screen, so later moves reuse the slots from index 1
 		// onward.
 		ThreadNumber =1;
 		uithrdai[ThreadNumber] = new UIThreadAI();
 		Intent ayomain = new Intent();
 		ayomain.setClass(getApplicationContext(), AyoGameActivity.class);
    	androidai = new Intent();
 		Log.d("AndroidAI", "AndroidAI mathi print thayu");	    	
 		startActivityForResult(ayomain,31);     
 		finish();
 		}

 	/**
 	 * size must be at least array.length or arraycopy throws; the slots past the old length stay
 	 * null.
 	 */
 	public static UIThreadAI[] expand(UIThreadAI[] array, int size) {
 		UIThreadAI[] temp = new UIThreadAI[size];
 	    System.arraycopy(array, 0, temp, 0, array.length);
 		Log.d("UIThreadAI[]", "UIThreadAI[] Copy complete");	    		          
 	    return temp;
 	    
 	}

 	protected void onActivityResult(int requestCode, int resultCode,
 		    Intent data) {
 			if(resultCode==31||requestCode==31)
 			{
 				Log.d("AndroidAI", "AndroidAI onActivityResult call thayu ho");
 	 			finish(); 
 			} 
	    
 		  }//callback 
    	
 	public class UIThreadAI extends Thread{
 		@Override
 		public void run() {
 			// The click is posted to the UI thread because performClick touches views. It runs a
 			// second later without holding the UI thread, so the player sees the board first.
 			new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
           {            			   
 				@Override
                 public void run()
                 {   
 					try{
 						// nextInt(5) gives 0 to 4, so the bucket is 6 to 10; for example a draw of
 						// 3 picks bucket 9.
 						randomNumber = random.nextInt(5) + 6;	
 						try
 						{
 							if(FirstClick == 1)
 							{   								
 								Log.d("Random", "turn of AI " + randomNumber+ " ");	                    							
 								// If the bucket is empty, simpleAI's bucket is clicked instead, so the
 								// turn is not lost. FirstClick is cleared either way.
 								if(AyoGameActivity.bucketseed[randomNumber] == 0){
 									FirstClick = 0;
 									Log.d("Random", "Whao there we got zero in bucket "+randomNumber+ " ");			
 									AyoGameActivity.bucket[simpleAI.getMeaBucketNum()].performClick();
 								}
 								else{
	 								AyoGameActivity.bucket[randomNumber].performClick();
		                			FirstClick = 0;
 								}
		                	}
 							else
 							{
 								Log.d("from  last position", "turn of AI and the position is from : " +clickedBnum+ " ");	                    								
 								AyoGameActivity.bucket[clickedBnum].performClick();    								
		                	}	
 						}
 						catch(Exception e)
 						{
 						}	
 			                // Advances whether or not the click threw, because the inner catch
 			                // swallows any exception from it.
 			                ThreadNumber+=1;
 							Log.d("ThreadNumber", "  " + ThreadNumber+ " ");
 				}
 					catch(Exception e)
 					{  						
 					}           				  
 					}
 				}, 1000);
 		}
 	} 	
 	
 	public static void threadStart()
 	{
 		// A throwaway AndroidAI exists only because the inner UIThreadAI needs an enclosing
 		// instance; this thread is stored but never started.
 		AndroidAI aai = new AndroidAI ();		 						
 		uithrdai[ThreadNumber]= aai. new UIThreadAI();
 	}
 	
 	public static void startAI(int clickedbucketnumber,int FirstClickOfAI)throws InterruptedException
 	{
 		clickedBnum=clickedbucketnumber;
		FirstClick=FirstClickOfAI;
 		AndroidAI aai = new AndroidAI (); 
		// Grows by 9999 slots once the index would fall off the end; for example at index 9999 the
		// array becomes 19998 long.
		if (ThreadNumber >= uithrdai.length) uithrdai = expand(uithrdai, uithrdai.length + 9999);
		uithrdai[ThreadNumber]= aai. new UIThreadAI();
		uithrdai[ThreadNumber].start();
		uithrdai[ThreadNumber].setPriority(1);
 		// join only waits for run(), which posts the delayed click and returns, so startAI returns
 		// about a second before the bucket is clicked.
 		uithrdai[ThreadNumber].join();
 	}
 	
 	@Override
 	protected void onDestroy(){
			try {
				Log.d("uithrdai.length", " "+uithrdai.length+" ");			
				Log.d("onDestroy", " ala Destroy ma thi thayu ");
 		}
 		    catch(Exception e)
 		    {
 		        e.printStackTrace();
 		    }

 		super.onDestroy();
 	}
 	@Override
 	protected void onStop(){
			try {
				Log.d("onStop", " ala stop ma thi thayu ");		
			} catch(Exception e)
			{
			    e.printStackTrace();
			}
 		super.onStop();
 	}
 	/**
 	 * Busy-waits on the calling thread, spinning for checktime milliseconds; zero or a negative
 	 * value returns after one check.
 	 */
 	public static void waitfor(long checktime)
 	{    	 
 		long currenttime = System.currentTimeMillis();
 		long presenttime = System.currentTimeMillis();
 		do 
 		{
 			presenttime= System.currentTimeMillis();
 		}
 		while(presenttime < currenttime+checktime);
 		
 	}	
}
