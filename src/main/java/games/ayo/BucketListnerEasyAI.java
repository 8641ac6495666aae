/*
 * Handles a click on one of the twelve board buckets in the easy AI game. It lifts every seed from
 * that bucket and, on a background thread, sows them one per second into the following buckets,
 * wrapping from 11 to 0. Each step is mirrored on the UI thread, which also applies the 2-or-3
 * captures, the win checks and the turn hand-off when the last seed lands. The seed count,
 * positions and turn live in fields inherited from AyoStageOneActivityAI. The background loop
 * writes them, and the posted runnables read them later.
 */
package games.ayo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

public class BucketListnerEasyAI extends AyoStageOneActivityAI implements View.OnClickListener {
    

    int pos;
    /**
     * Board indexed 0-11 here; the turn=true side captures on 6-11, the other side on 0-5.
     */
    Bucket[] myBucket;
	ImageView[] ivBucket;
	/**
	 * Index 0 collects captures shown in tvScore1, index 1 those shown in tvScore2; ivHome uses
	 * the same indexes.
	 */
	Bucket[] homeBucket;
	ImageView[] ivHome;
      
	
    /**
     * pos is the bucket this listener sows from; the arrays are stored as references, so the
     * listener works on the caller's own board objects.
     */
    public BucketListnerEasyAI(Bucket[] bordBucket,int pos,ImageView[] ivBucket,Bucket[] homeBucket,ImageView[] ivHome) {
		
		myBucket=bordBucket;
		this.pos=pos;		
		this.ivBucket=ivBucket;
		this.homeBucket=homeBucket;
		this.ivHome=ivHome;
		
	}
	
    @Override
	public void onClick(View v) { 
    	
    	pickSound.start();
		
    	seeds=myBucket[pos].getSeedBucket();//store bucket seeds in temp variable
		
		myBucket[pos].setSeedBucket(0);//set bucket seeds to zero		    	
    	
		// Posts the redraw of the emptied bucket to the UI thread, where it shows image[0] because
		// the sowing loop pauses a second before its first drop.
		Thread t=new Thread()
		{		
			public void run()
			{
				runOnUiThread(new Runnable() {  				
		 			@Override
					public void run() {
						ivBucket[pos].setImageResource(image[myBucket[pos].getSeedBucket()]);
		    			tvBukSeeds[pos].setText(myBucket[pos].getSeedBucket()+"");		    		
					}
			    });	    	
			}
		};
		t.start();
				
    	// Locks every bucket so no second move starts mid-sow; only the landing bucket is made
    	// clickable again at the end.
    	for (int i=0;i<12;i++){
    		ivBucket[i].setClickable(false);
    	}    
		       		        			        		
    	// Landing index is (pos + seeds) mod 12, done with one subtraction, which covers sums up
    	// to 47. For example, pos 4 with 15 seeds gives 19, minus 12 is 7, matching drops on 5..11
    	// and then 0..7.
    	lastPos=pos+seeds;
    	if(lastPos>35)
    		lastPos-=36;
    	else if(lastPos>23)
    		lastPos-=24;
    	else if(lastPos>11)
    		lastPos-=12;    		
    		// Runs whichever branch was taken above; the cursor starts on the emptied bucket, and
    		// no bucket is skipped, so a long sow drops seeds back into pos.
    		nextPos=pos;   	  	
    		// Each call of run sows one seed and then calls itself, so a move of n seeds nests n+1
    		// calls; the final call finds seeds at 0 and posts the end check.
    		loopThread=new Thread()
	   		{	public void run()
	   	    	{
	   	    		// Checked on each step so the recursive calls don't restart the background
	   	    		// sound, and skipped while the sound is muted.
	   	    		if(flagVolume && !backSound.isPlaying())
    					backSound.start();
	   				try {
	   					sleep(1000);
	   				} catch (InterruptedException e) {		
	   					// An interrupt only cuts the pause short; the step still goes ahead.
	   					e.printStackTrace();
	   				}
	   	    		// prevPos keeps the bucket just before the one about to be sown, which the
	   	    		// capture loops walk backwards from.
	   	    		prevPos=nextPos;
		    		if(seeds!=0)
		    		{   		    			
		    			if(nextPos>=11)		    				
				    		nextPos=0;		    			
		    			else 
				    		nextPos++;	    				    			
			    					    		
			    		myBucket[nextPos].incBucketSeeds();
			    		seeds--;
				    	
				    	// seeds is counted down before the post, so the runnable sees 0 on the last
				    	// seed. It reads nextPos and lastPos when the UI thread runs it.
				    	runOnUiThread(new Runnable() {	 				
				 			@Override
							public void run() {				 				
	    						for (int i=0;i<12;i++){
	    							ivBucket[i].setClickable(false);
	    						}
	    						dropSound.start();
    		    			    ivBucket[nextPos].setImageResource(image[myBucket[nextPos].getSeedBucket()]);
				    			tvBukSeeds[nextPos].setText(myBucket[nextPos].getSeedBucket()+"");
				    			
				    			// The landing bucket glows and becomes the only clickable one, so
				    			// when the turn is not handed over below, the same side keeps
				    			// sowing from it.
				    			if(seeds==0)	{
				        			ivBucket[nextPos].setClickable(true);
				    				ivBucket[nextPos].setImageResource(imageGlow[myBucket[nextPos].getSeedBucket()]);
				        			}
				    			
				    			// Only the last seed ends the move; a long sow passes lastPos on
				    			// its first lap too.
				    			if(nextPos==lastPos&&seeds==0){
				    				
				    				// The turn=true side scores into homeBucket[0] only when
				    				// landing on 6-11 with exactly 2 or 3 seeds after the drop.
				    				if(turn&&nextPos>5){//capture for player 1
				    					
				    					System.out.println("Seed Capture");						    					
				    					if(myBucket[nextPos].getSeedBucket()==2||myBucket[nextPos].getSeedBucket()==3)
				    					{						    						
				    						homeBucket[0].setSeedBucket(homeBucket[0].getSeedBucket()+myBucket[nextPos].getSeedBucket());
				    						ivHome[0].setImageResource(image[homeBucket[0].getSeedBucket()]);				    								    						
				    						myBucket[nextPos].setSeedBucket(0);
				    						ivBucket[nextPos].setImageResource(image[myBucket[nextPos].getSeedBucket()]);
						    				tvBukSeeds[nextPos].setText(myBucket[nextPos].getSeedBucket()+"");
						    				
						    				tvScore1.setText(homeBucket[0].getSeedBucket()+"");
						    				
											//keep capturing backwards while the earlier buckets hold 2 or 3 seeds
											while(true){
												System.out.println("prev capture");									    					
												// The chain stops at the first earlier bucket that
												// doesn't hold 2 or 3 seeds, or on reaching 0-5. The
												// win test for more than 24 seeds runs only on this
												// exit, so it happens once per capture.
												if((myBucket[prevPos].getSeedBucket()!=2&&myBucket[prevPos].getSeedBucket()!=3)||(prevPos<6&&prevPos>-1)){
													if(homeBucket[0].getSeedBucket()>24){

														winSound.start();
														DialogInterface.OnClickListener dialogClickListener = 
																new DialogInterface.OnClickListener() { 
																
																@Override
																				public void onClick(DialogInterface dialog,int which) {
																
																					// The positive button ends the process with
																					// System.exit(0); any other button only dismisses
																					// the dialog.
																					switch (which){
																
																				case DialogInterface.BUTTON_POSITIVE:										    		     
																				System.exit(0);
																				break;
																				default:
																				break;
																				}									    		
																			}								    
																}; 
																AlertDialog.Builder builder = new AlertDialog.Builder(myContext);	
																builder.setTitle("You Win!");
																builder.setMessage("Congratulations  Final Result "+homeBucket[0].getSeedBucket()+" : "+homeBucket[1].getSeedBucket())
								        								.setPositiveButton("Play Again", dialogClickListener)
								        								.setNegativeButton("No", dialogClickListener).show();
					    				    											    					
					    							}
					    							break;
					    						}
												System.out.println("prev :"+prevPos);									    					
												homeBucket[0].setSeedBucket(homeBucket[0].getSeedBucket()+myBucket[prevPos].getSeedBucket());									    					
												ivHome[0].setImageResource(image[homeBucket[0].getSeedBucket()]);									    					
												myBucket[prevPos].setSeedBucket(0);									    						
												ivBucket[prevPos].setImageResource(image[myBucket[prevPos].getSeedBucket()]);									    					
										    	tvBukSeeds[prevPos].setText(myBucket[prevPos].getSeedBucket()+"");
										    	tvScore1.setText(homeBucket[0].getSeedBucket()+"");	
										    	prevPos--;									    						
											}										    					
				    					}									    					
				    				}
				    			
				    				// The mirror rule for turn=false: landing on 0-5 with 2 or 3
				    				// seeds scores into homeBucket[1] and tvScore2.
				    				if((!turn)&&nextPos<6){
				    					
				    					if(myBucket[nextPos].getSeedBucket()==2||myBucket[nextPos].getSeedBucket()==3){	//capture player 2
				    						System.out.println("prev :"+prevPos);
				    						homeBucket[1].setSeedBucket(homeBucket[1].getSeedBucket()+myBucket[nextPos].getSeedBucket());
				    						ivHome[1].setImageResource(image[homeBucket[1].getSeedBucket()]);						    						
				    						myBucket[nextPos].setSeedBucket(0);
				    						ivBucket[nextPos].setImageResource(image[myBucket[nextPos].getSeedBucket()]);
						    				tvBukSeeds[nextPos].setText(myBucket[nextPos].getSeedBucket()+"");
						    				
						    				tvScore2.setText(homeBucket[1].getSeedBucket()+"");
						    			
											//keep capturing backwards while the earlier buckets hold 2 or 3 seeds
											while(true){
												System.out.println("prev capture");
												
													// prevPos reaches -1 only after walking down past
													// bucket 0, and the first test stops it before
													// indexing; landing on 0 starts prevPos at 11, which
													// ends the chain at once.
													if(prevPos<0||(myBucket[prevPos].getSeedBucket()!=2&&myBucket[prevPos].getSeedBucket()!=3)||(prevPos>5&&prevPos<12))
													break;
													
														System.out.println("prev :"+prevPos);
									    					homeBucket[1].setSeedBucket(homeBucket[1].getSeedBucket()+myBucket[prevPos].getSeedBucket());						    					
									    					ivHome[1].setImageResource(image[homeBucket[1].getSeedBucket()]);										    					
									    					myBucket[prevPos].setSeedBucket(0);										    						
									    					ivBucket[prevPos].setImageResource(image[myBucket[prevPos].getSeedBucket()]);
									    					tvBukSeeds[prevPos].setText(myBucket[prevPos].getSeedBucket()+"");
									    					tvScore2.setText(homeBucket[1].getSeedBucket()+"");
									    					prevPos--;								    					
												
											}						    					
				    					}
				    					// This win test runs after any last seed on 0-5, whether
				    					// or not a capture happened.
				    					if(homeBucket[1].getSeedBucket()>24){

											winSound.start();
											DialogInterface.OnClickListener dialogClickListener = 
													new DialogInterface.OnClickListener() { 
													
													@Override
																	public void onClick(DialogInterface dialog,int which) {
													
																		switch (which){
													
																	case DialogInterface.BUTTON_POSITIVE:										    		     
																	System.exit(0);
																	break;
																	default:
																	break;
																	}									    		
																}								    
													}; 
													AlertDialog.Builder builder = new AlertDialog.Builder(myContext);	
													builder.setTitle("You Win!");
													builder.setMessage("Congratulations Final Result "+homeBucket[0].getSeedBucket()+" : "+homeBucket[1].getSeedBucket())
	        								.setPositiveButton("Play Again", dialogClickListener).show();
	    				    	}
				    				}																    
				    		
				    				// Here lastPos equals nextPos. The turn passes when the last
				    				// seed stays on 0-5 for turn=false (6-11 for turn=true) or
				    				// lands in a bucket now holding 1. Otherwise nothing switches
				    				// and the glowing bucket continues the move; for example,
				    				// turn=false landing on 8 with 4 seeds carries on. Redrawing
				    				// all twelve buckets clears the glow.
				    				if(!turn){													    					
						    			if(lastPos<6||myBucket[nextPos].getSeedBucket()==1){
											for (int i=0;i<12;i++){	    	        			       			
												ivBucket[i].setImageResource(image[myBucket[i].getSeedBucket()]);
											}
											turn=true;
											Player2();
										    // Leaves only this runnable; it doesn't stop the
										    // sowing thread.
										    return;
						    			}							    				
				    				}	
				    				else if(lastPos>5||myBucket[nextPos].getSeedBucket()==1){
							    		for (int i=0;i<12;i++){						    				
							    				ivBucket[i].setImageResource(image[myBucket[i].getSeedBucket()]);						    				
							    			}
						    			turn=false;
						    			
						    			// Keeps interrupting AIThread until it has ended, so it is
						    			// no longer alive when Player1 is called.
						    			while(AIThread.isAlive()){				    		
						    				AIThread.interrupt();
						    			}
						    		   	Player1();
						    		   	return;
				    				} 
				    		
				    			}
				    		}
				    	});
				    	
		    		run();
		    		}
		    		else {
		    			// Reached one pause after the final seed, so this runnable is posted after
		    			// the last step's runnable and sees turn already handed over.
		    			System.out.println("Seeds Empty");	   	    		

		    		// Posted once, by the innermost call, after the last seed.
		    		runOnUiThread(new Runnable() {		 				
			 			@Override
						public void run() {

			    		// Checks the side that now holds the turn. turn=true looks at 0-5,
			    		// otherwise 6-11, and all six empty shows a dialog naming tvPlayer1 (or
			    		// tvPlayer2) as the winner.
			    		if(turn){
	    					int cnt=0;
	    					for(int i=0;i<6;i++){
	    						if(myBucket[i].getSeedBucket()==0)
	    							cnt++;
	    					}
	    					if(cnt==6){	    						
        						DialogInterface.OnClickListener dialogClickListener = 
        								new DialogInterface.OnClickListener() { 
        								
        								@Override
        												public void onClick(DialogInterface dialog,int which) {
        								
        													switch (which){
        								
        												case DialogInterface.BUTTON_POSITIVE:										    		     
        												   System.exit(0);
        												break;
        												default:
        												break;
        												}									    		
        											}								    
        								}; 
        								AlertDialog.Builder builder = new AlertDialog.Builder(myContext);	
        								builder.setTitle(tvPlayer1.getText().toString()+" Win!");
        								builder.setMessage("No Logical Moves  Final Result "+homeBucket[0].getSeedBucket()+" : "+homeBucket[1].getSeedBucket())
	        								.setPositiveButton("Play Again", dialogClickListener)
	        								.setNegativeButton("No", dialogClickListener).show();
	    				    		
    						}
	    				}
		    			
		    			else{
		    				int cnt=0;
	    					for(int i=6;i<12;i++){
	    						if(myBucket[i].getSeedBucket()==0)
	    							cnt++;
	    					}
	    					if(cnt==6){	    						
        						DialogInterface.OnClickListener dialogClickListener = 
        								new DialogInterface.OnClickListener() { 
        								
        								@Override
        												public void onClick(DialogInterface dialog,int which) {
        								
        													switch (which){
        								
        												case DialogInterface.BUTTON_POSITIVE:										    		     
        												   System.exit(0);
        												break;
        												default:
        												break;
        												}									    		
        											}								    
        								}; 
        								AlertDialog.Builder builder = new AlertDialog.Builder(myContext);	
        								builder.setTitle(tvPlayer2.getText().toString()+" Win!");
        								builder.setMessage("No Logical Moves Final Result "+homeBucket[0].getSeedBucket()+" : "+homeBucket[1].getSeedBucket())
	        								.setPositiveButton("Play Again", dialogClickListener)
	        								.setNegativeButton("No", dialogClickListener).show();
	    				    		
    						}
		    				
		    			}
		    			
			 			}
		    		});
		    		}
	   	    	}
	   		};
    		loopThread.start();	    
	   		  			  
	}
	

}
