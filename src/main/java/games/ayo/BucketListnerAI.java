/*
 * Handles a tap on one of the twelve pits: it empties the tapped pit, then sows its seeds one per
 * second into the following pits on a background thread, posting every board change to the UI
 * thread. The sowing state (seeds, nextPos, lastPos, turn, tmp) lives in inherited fields, so the
 * loop thread and the posted runnables share it without locks. Each drop redraws the pit, moves
 * any pit that reaches four into a home bucket, and checks for a score of 24. Once the seeds run
 * out, a final runnable may unlock pits 6-11, or ends the game when the side being checked is
 * empty.
 */
package games.ayo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

public class BucketListnerAI extends AyoExpertStageAIActivity implements
		View.OnClickListener {

	/**
	 * Board of twelve pit counts, indexed 0-11 in sowing order; onClick reads and writes these
	 * counts directly.
	 */
	Bucket[] myBucket;
	/**
	 * Index of the pit this listener was built for; every sow it starts begins here.
	 */
	int pos;
	/**
	 * Pit images, parallel to myBucket; their clickability decides which pits a tap can start
	 * from.
	 */
	ImageView[] ivBucket;
	/**
	 * Two score stores: index 0 is shown in ivHome[0] and tvScore1, index 1 in ivHome[1] and
	 * tvScore2.
	 */
	Bucket[] homeBucket;
	ImageView[] ivHome;

	/**
	 * Keeps references to the caller's arrays, so moves made here change the shared board and
	 * views.
	 */
	public BucketListnerAI(Bucket[] bordBucket, int pos,
			ImageView[] ivBucket, Bucket[] hBuck, ImageView[] ivHome) {

		this.myBucket = bordBucket;
		this.pos = pos;
		this.ivBucket = ivBucket;
		this.homeBucket = hBuck;
		this.ivHome = ivHome;

	}

	@Override
	public void onClick(View v) {
		pickSound.start();
		// The pit's whole count goes into the shared seeds field and the pit is zeroed before any
		// drawing, so the redraw below shows it empty.
		seeds = myBucket[pos].getSeedBucket();
		myBucket[pos].setSeedBucket(0);
		System.out.println("No of seeds : " + seeds);
		System.out.println("Pos : " + pos);
		// This thread only posts the redraw of the emptied pit back to the UI thread.
		Thread t = new Thread() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ivBucket[pos].setImageResource(image[myBucket[pos]
								.getSeedBucket()]);
						tvBukSeeds[pos].setText(myBucket[pos].getSeedBucket()
								+ "");
					}
				});
			}
		};
		t.start();

		// All twelve pits are locked so that no second tap can start a sow while this one is
		// running.
		for (int j = 0; j < 12; j++) {
			ivBucket[j].setClickable(false);
		}

		// lastPos is where the final seed will land, wrapped by subtracting 12, 24 or 36. Example:
		// pos 10 with 5 seeds gives 15, and 15 minus 12 is 3, matching drops into 11, 0, 1, 2, 3.
		lastPos = pos + seeds;

		// Set Last Position
		if (lastPos > 35)
			lastPos = lastPos - 36;
		else if (lastPos > 23)
			lastPos = lastPos - 24;
		else if (lastPos > 11)
			lastPos = lastPos - 12;

		System.out.println("Last Pos : " + lastPos);
		// Sowing starts from the tapped pit itself; the loop advances before each drop, so the
		// first seed goes into pos + 1.
		nextPos = pos;
		
		// Drops one seed per pass after a one-second pause. Each further seed is handled by a
		// nested run() call on this same thread, so a sow of n seeds nests n calls before the
		// final empty-seeds pass.
		loopThread = new Thread() {
			@Override
			public void run() {

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (seeds != 0) {

					// Wraps from pit 11 back to pit 0, so a long sow runs round the whole board
					// and drops into the starting pit too.
					if (nextPos >= 11) {
						nextPos = 0;
					} else {
						nextPos++;
					}
					System.out.println("Next Pos : " + nextPos);
					System.out.println("No of Seeds : " + seeds);
					// The count changes on this thread; only the drawing is posted to the UI
					// thread.
					myBucket[nextPos].incBucketSeeds();
					// Counted down before the post, so the runnable sees 0 on the last seed.
					seeds--;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Clickability is changed on the UI thread only, before the last seed's
							// pit is enabled below.
							for (int j = 0; j < 12; j++) {
								ivBucket[j].setClickable(false);
							}
							dropSound.start();
							// nextPos and seeds are read when this runnable executes, not when it
							// was posted.
							ivBucket[nextPos].setImageResource(image[myBucket[nextPos]
									.getSeedBucket()]);
							tvBukSeeds[nextPos].setText(myBucket[nextPos]
									.getSeedBucket() + "");
							if (seeds == 0) {
								ivBucket[nextPos].setClickable(true);
								ivBucket[nextPos]
										.setImageResource(imageGlow[myBucket[nextPos]
												.getSeedBucket()]);

								// A last seed that leaves 1 or 4 in its pit ends the move: the
								// glow is cleared on every pit and play passes to the other side.
								if (myBucket[nextPos].getSeedBucket() == 1
										|| myBucket[nextPos].getSeedBucket() == 4) {
									for (int j = 0; j < 12; j++) {
										ivBucket[j].setImageResource(image[myBucket[j]
												.getSeedBucket()]);
									}
									if (turn == true) {
										turn = false;
										// Keeps interrupting the AI's thread until it has stopped,
										// and only then sets tmp and calls Player1().
										while (AIThread.isAlive()) {

											AIThread.interrupt();
										}
										tmp = true;
										Player1();
									} else {
										turn = true;
										tmp = false;
										Player2();
									}
								}

							}
							// Any bucket reaching 4 is captured into a home bucket. On the last
							// seed it goes to the mover's home, index 0 when turn is false.
							// Otherwise, a long sow's first lap past lastPos too, it goes by side:
							// buckets 0-5 feed home 0, and 6-11 feed home 1.
							if (myBucket[nextPos].getSeedBucket() == 4) { 
								captureSound.start();
								// Only the final drop, landing on lastPos with no seeds left,
								// picks the home by turn; turn here is the value after the 1-or-4
								// branch above may already have switched it.
								if (nextPos == lastPos && seeds == 0) {						
									if(turn == false){
									homeBucket[0].setSeedBucket(homeBucket[0]
											.getSeedBucket() + 4);
									myBucket[nextPos].setSeedBucket(0);
									ivHome[0].setImageResource(image[homeBucket[0]
											.getSeedBucket()]);
									ivBucket[nextPos]
									.setImageResource(image[myBucket[nextPos]
											.getSeedBucket()]);
									tvScore1.setText(homeBucket[0]
											.getSeedBucket() + "");
									tvBukSeeds[nextPos].setText(myBucket[nextPos]
											.getSeedBucket() + "");
									}else{
									homeBucket[1].setSeedBucket(homeBucket[1]
											.getSeedBucket() + 4);
									myBucket[nextPos].setSeedBucket(0);
									ivHome[1].setImageResource(image[homeBucket[1]
											.getSeedBucket()]);
									ivBucket[nextPos]
									.setImageResource(image[myBucket[nextPos]
											.getSeedBucket()]);
									tvScore2.setText(homeBucket[1]
											.getSeedBucket() + "");
									tvBukSeeds[nextPos].setText(myBucket[nextPos]
											.getSeedBucket() + "");
									}
									} else if (nextPos < 6) {							
									homeBucket[0].setSeedBucket(homeBucket[0]
											.getSeedBucket() + 4);
									myBucket[nextPos].setSeedBucket(0);
									ivHome[0].setImageResource(image[homeBucket[0]
											.getSeedBucket()]);
									ivBucket[nextPos]
									.setImageResource(image[myBucket[nextPos]
											.getSeedBucket()]);
									tvScore1.setText(homeBucket[0]
											.getSeedBucket() + "");
									tvBukSeeds[nextPos].setText(myBucket[nextPos]
											.getSeedBucket() + "");
									} else {
									homeBucket[1].setSeedBucket(homeBucket[1]
											.getSeedBucket() + 4);
									myBucket[nextPos].setSeedBucket(0);
									ivHome[1].setImageResource(image[homeBucket[1]
											.getSeedBucket()]);
									ivBucket[nextPos]
									.setImageResource(image[myBucket[nextPos]
											.getSeedBucket()]);
									tvScore2.setText(homeBucket[1]
											.getSeedBucket() + "");
									tvBukSeeds[nextPos].setText(myBucket[nextPos]
											.getSeedBucket() + "");
									}

								// Home 0 reaching 24 or more puts tvPlayer2 in the title, while
								// home 1 reaching 24 puts tvPlayer1.
								if (homeBucket[0].getSeedBucket() >= 24) {
									winSound.start();
									DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case DialogInterface.BUTTON_POSITIVE:
												// Play Again resets the pits and restarts; No ends
												// the whole process through System.exit.
												initilizeBucket();
												gameStart();
												break;

											case DialogInterface.BUTTON_NEGATIVE:
												System.exit(0);
												break;
											}
										}
									};

									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									builder.setTitle("Winner is "
											+ tvPlayer2.getText() + "!");
									builder.setMessage("Congratulations \n"
											+ "The Final Result "
											+ homeBucket[0].getSeedBucket())
											.setPositiveButton(
													"Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();
								} else if (homeBucket[1].getSeedBucket() >= 24) {
									winSound.start();

									DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case DialogInterface.BUTTON_POSITIVE:
												initilizeBucket();
												gameStart();
												break;

											case DialogInterface.BUTTON_NEGATIVE:
												System.exit(0);
												break;
											}
										}
									};

									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									builder.setTitle("Winner is "
											+ tvPlayer1.getText() + "!");
									builder.setMessage("Congratulations \n"
											+ "The Final Result "
											+ homeBucket[1].getSeedBucket())
											.setPositiveButton(
													"Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();
								}
							}
						}
					});
					// Sow the next seed after another delay
					run();
				} else {
					System.out.println("Seeds Empty");
					// Posted once all seeds are dropped, to unlock pits and to check whether a
					// side has run out of seeds.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
					// Runs once, guarded by tmp, on the UI thread. Only the non-empty buckets 6-11
					// become clickable, while 0-5 stay locked.
					if (tmp == false && turn == false) {
						System.out.println("Temp Call");
						// ij walks pits 6-11 and ik walks pits 0-5 in step. Each of 6-11 is
						// enabled, then disabled again if empty; that check reads the inherited
						// bordBucket array, not myBucket.
						int ij = 6;
						int ik = 0;
						for (int il = 0; il < 6; il++) {
							ivBucket[ij].setClickable(true);
							if (bordBucket[ij].getSeedBucket() == 0) {
								ivBucket[ij].setClickable(false);
							}
							ivBucket[ik].setClickable(false);
							ij++;
							ik++;
						}
						tmp = true;
					}
							// With turn true, pits 0-5 are counted; if all six are empty,
							// tvPlayer1 is named winner with both home scores, for example "Final
							// Result 20 : 16".
							if (turn == true) { 															
								
								int TmpCnt = 0;
								for (int n = 0; n < 6; n++) {
									if (myBucket[n].getSeedBucket() == 0)
										TmpCnt++;
								}
								if (TmpCnt == 6) {

									DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case DialogInterface.BUTTON_POSITIVE:
												initilizeBucket();
												gameStart();
												break;

											case DialogInterface.BUTTON_NEGATIVE:
												System.exit(0);
												break;
											}
										}
									};

									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									builder.setTitle(tvPlayer1.getText()
											.toString() + " Win!");
									builder.setMessage(
											"No Logical Moves "
													+ tvPlayer1.getText()
															.toString()
													+ " Final Result "
													+ homeBucket[0]
															.getSeedBucket()
													+ " : "
													+ homeBucket[1]
															.getSeedBucket())
											.setPositiveButton(
													"Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();

								}
								return;
							} else {
								
								// With turn false, pits 6-11 are counted the same way, and
								// tvPlayer2 wins if all six are empty.
								int TmpCnt = 0;
								for (int n = 6; n < 12; n++) { 
									if (myBucket[n].getSeedBucket() == 0)
										TmpCnt++;
								}

								if (TmpCnt == 6) {

									DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											switch (which) {
											case DialogInterface.BUTTON_POSITIVE:
												initilizeBucket();
												gameStart();
												break;

											case DialogInterface.BUTTON_NEGATIVE:
												System.exit(0);
												break;
											}
										}
									};

									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									builder.setTitle(tvPlayer2.getText()
											.toString() + " Win!");
									builder.setMessage(
											"No Logical Moves "
													+ tvPlayer2.getText()
															.toString()
													+ " Final Result "
													+ homeBucket[0]
															.getSeedBucket()
													+ " : "
													+ homeBucket[1]
															.getSeedBucket())
											.setPositiveButton(
													"Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();
								}
							}
						}
					});
				}
			}
		};
		// onClick returns at once; the sow, the captures and the turn change all happen later
		// through loopThread and the runnables it posts.
		loopThread.start();
	}

}
