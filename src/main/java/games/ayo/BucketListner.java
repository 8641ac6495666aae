/*
 * Handles a tap on one board pit. It empties the pit, then a background thread sows its seeds one
 * per second into the following pits, wrapping from 11 to 0, and posts every view change to the UI
 * thread. Inherited fields carry the state: seeds, nextPos, lastPos, turn, the sounds and the text
 * views. The sowing thread changes them and the posted runnables read them. A pit reaching four
 * seeds is captured into a home, and a home reaching 24 ends the game. Once sowing stops, the side
 * to move is checked for empty pits to settle a final result.
 */
package games.ayo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

/**
 * Extending the stage activity gives the listener runOnUiThread, Player1, Player2,
 * initilizeBucket, gameStart and the shared game fields it reads and writes. Each instance serves
 * one pit index.
 */
public class BucketListner extends AyoExpertStageActivity implements
		View.OnClickListener {

	/**
	 * Board pits, indexed 0 to 11 by the loops below. A capture not decided by turn sends pits 0
	 * to 5 to home 0 and pits 6 to 11 to home 1.
	 */
	Bucket[] myBucket;
	int pos;
	/**
	 * Pit views in the same order as myBucket. Each image is taken from image or imageGlow,
	 * indexed by that pit's seed count.
	 */
	ImageView[] ivBucket;
	/**
	 * Two homes. Index 0 is shown through ivHome[0] and tvScore1, index 1 through ivHome[1] and
	 * tvScore2.
	 */
	Bucket[] homeBucket;
	ImageView[] ivHome;

	/**
	 * Keeps references to the caller's arrays, so seed changes made here are seen by every other
	 * holder of the same arrays.
	 */
	public BucketListner(Bucket[] bordBucket, int pos,
			ImageView[] ivBucket, Bucket[] homeBucket,
			ImageView[] ivHome) {
		myBucket = bordBucket;
		this.pos = pos;
		this.ivBucket = ivBucket;
		this.homeBucket = homeBucket;
		this.ivHome = ivHome;
	}

	/**
	 * Empties pit pos, locks the board, works out where the last seed lands, then starts the
	 * one-seed-per-second sowing thread.
	 */
	@Override
	public void onClick(View v) {
		pickSound.start();
		// The count goes into the shared seeds field that the sowing loop uses up. A pit holding
		// zero skips sowing and reaches the end-of-game check after one second.
		seeds = myBucket[pos].getSeedBucket();
		myBucket[pos].setSeedBucket(0);

		// Puts the emptied pit's image and count label on screen through the UI thread.
		Thread t = new Thread() {
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ivBucket[pos].setImageResource(image[myBucket[pos]
								.getSeedBucket()]);

						tvBukSeeds[pos].setText(""
								+ myBucket[pos].getSeedBucket());
					}
				});
			}
		};
		t.start();

		// Locks every pit before sowing. Only the pit that takes the last seed is made clickable
		// again.
		for (int i = 0; i < 12; i++) {
			ivBucket[i].setClickable(false);
		}
		// lastPos is where the final seed lands: pos plus seeds, brought into 0 to 11 by one
		// subtraction of 36, 24 or 12, which covers sums up to 47. Example: pit 10 with 5 seeds
		// gives 15, minus 12 is 3, and sowing visits 11, 0, 1, 2, 3.
		lastPos = pos + seeds;
		if (lastPos > 35) {
			lastPos = lastPos - 36;
		} else if (lastPos > 23) {
			lastPos = lastPos - 24;
		} else if (lastPos > 11) {
			lastPos = lastPos - 12;
		}
		// Sowing starts from the emptied pit, so a sow of 12 or more seeds drops one back into it
		// on each lap.
		nextPos = pos;

		// Sows one seed per second, calling itself until all seeds are dropped
		loopThread = new Thread() {
			public void run() {
				// Starts the background track only when the volume flag is on and it is not
				// already playing.
				if (flagVolume && !backSound.isPlaying()) {
					backSound.start();
				}
				try {
					// Paces the sowing at one seed per second. Each posted runnable reads nextPos
					// and seeds when it runs, not when it was posted, and this pause comes before
					// the next change to them.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if (seeds != 0) {
					// Steps to the next pit, wrapping 11 back to 0.
					if (nextPos >= 11) {
						nextPos = 0;
					} else {
						nextPos++;
					}

					myBucket[nextPos].incBucketSeeds();
					seeds--;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Keeps every pit unclickable while sowing goes on. On the last seed
							// its pit is enabled again below.
							for (int i = 0; i < 12; i++) {
								ivBucket[i].setClickable(false);
							}
							dropSound.start();

							ivBucket[nextPos].setImageResource(image[myBucket[nextPos]
									.getSeedBucket()]);

							tvBukSeeds[nextPos].setText(""
									+ myBucket[nextPos].getSeedBucket());

							// seeds is decremented before this runnable is posted. So zero here
							// marks the runnable of the last seed sown.
							if (seeds == 0) {
								// The last pit becomes the only clickable one and switches to its
								// glowing image.
								ivBucket[nextPos].setClickable(true);
								ivBucket[nextPos]
										.setImageResource(imageGlow[myBucket[nextPos]
												.getSeedBucket()]);
								// A final count of 1 or 4 ends the turn: glows are cleared, turn
								// flips and Player1 or Player2 is called. Any other count leaves
								// turn unchanged, with the glowing pit as the only clickable one.
								if (myBucket[nextPos].getSeedBucket() == 1
										|| myBucket[nextPos].getSeedBucket() == 4) {

									for (int i = 0; i < 12; i++) {
										ivBucket[i]
												.setImageResource(image[myBucket[i]
														.getSeedBucket()]);
									}

									// Example: turn true becomes false and Player1() runs; turn
									// false becomes true and Player2() runs.
									if (turn) {
										turn = false;
										Player1();
									} else {
										turn = true;
										Player2();
									}
								}
							}
							// Tested on every seed, not just the last, so any pit that reaches
							// four during the sow is emptied into a home on that step.
							if (myBucket[nextPos].getSeedBucket() == 4) {
								captureSound.start();
								// On the last seed, turn picks the home. When the final count is
								// 4, turn was already toggled above, so !turn means home 0. A long
								// sow that passes lastPos on its first lap goes by the pit's side.
								if (nextPos == lastPos && seeds == 0) {

									if (!turn) { // player 2

										// Moves the four seeds to home 0, clears the pit and
										// refreshes home 0's image, the pit and tvScore1.
										homeBucket[0].setSeedBucket(homeBucket[0]
												.getSeedBucket() + 4);
										myBucket[nextPos].setSeedBucket(0);

										ivHome[0]
												.setImageResource(image[homeBucket[0]
														.getSeedBucket()]);
										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);

										tvScore1.setText(""
												+ homeBucket[0]
														.getSeedBucket());

										tvBukSeeds[nextPos].setText(""
												+ myBucket[nextPos]
														.getSeedBucket());
									} else { // player 1

										// Same capture into home 1, with tvScore2 showing its
										// total.
										homeBucket[1].setSeedBucket(homeBucket[1]
												.getSeedBucket() + 4);
										myBucket[nextPos].setSeedBucket(0);

										ivHome[1]
												.setImageResource(image[homeBucket[1]
														.getSeedBucket()]);

										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);

										tvScore2.setText(""
												+ homeBucket[1]
														.getSeedBucket());

										tvBukSeeds[nextPos].setText(""
												+ myBucket[nextPos]
														.getSeedBucket());
									}
								} else {
									// Example: a pit reaching four at index 3 goes to home 0, and
									// one at index 8 goes to home 1.
									if (nextPos < 6) { // player 2
										homeBucket[0].setSeedBucket(homeBucket[0]
												.getSeedBucket() + 4);
										myBucket[nextPos].setSeedBucket(0);

										ivHome[0]
												.setImageResource(image[homeBucket[0]
														.getSeedBucket()]);

										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);

										tvScore1.setText(""
												+ homeBucket[0]
														.getSeedBucket());

										tvBukSeeds[nextPos].setText(""
												+ myBucket[nextPos]
														.getSeedBucket());

									} else { // player 1
										homeBucket[1].setSeedBucket(homeBucket[1]
												.getSeedBucket() + 4);
										myBucket[nextPos].setSeedBucket(0);

										ivHome[1]
												.setImageResource(image[homeBucket[1]
														.getSeedBucket()]);

										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);

										tvScore2.setText(""
												+ homeBucket[1]
														.getSeedBucket());

										tvBukSeeds[nextPos].setText(""
												+ myBucket[nextPos]
														.getSeedBucket());
									}
								}
								// A home holding 24 or more ends the game at once with that player
								// as the winner. Home 0, player 2's, is checked first.
								if (homeBucket[0].getSeedBucket() >= 24) {

									// Win dialog. Play Again resets the board with initilizeBucket
									// and then calls gameStart. No ends the process through
									// System.exit.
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
											}
										}
									};
									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									// Home 0's winner is named from tvPlayer2, matching the player
									// 2 label on home 0 above.
									builder.setTitle("Winner is "
											+ tvPlayer2.getText() + "!");
									builder.setMessage(
											"Congratulations \nThe Final Result "
													+ homeBucket[0]
															.getSeedBucket())
											.setPositiveButton("Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();

								} else if (homeBucket[1].getSeedBucket() >= 24) {
									// Home 1's win is named from tvPlayer1 and reports home 1's
									// total.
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
											}
										}
									};
									AlertDialog.Builder builder = new AlertDialog.Builder(
											myContext);
									builder.setTitle("Winner is "
											+ tvPlayer1.getText() + "!");
									builder.setMessage(
											"Congratulations \nThe Final Result "
													+ homeBucket[1]
															.getSeedBucket())
											.setPositiveButton("Play Again",
													dialogClickListener)
											.setNegativeButton("No",
													dialogClickListener).show();
								}

							}
						}
					});
					// Recursive call on the same thread, so each seed adds one stack frame. The
					// chain ends when seeds is 0 and the else branch runs. Example: 5 seeds take
					// six calls, five sows and the final check, about six seconds.
					run();
				} else {
					// Reached one second after the last seed, after any turn flip made by the last
					// seed's runnable.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// When turn is true, the side checked is pits 0 to 5.
							if (turn) {
								int cnt = 0;
								for (int i = 0; i < 6; i++) {
									if (myBucket[i].getSeedBucket() == 0) {
										cnt++;
									}
								}
								// Six empty pits means the whole side is empty, and the larger
								// home wins. Home 0 is named from tvPlayer2 and home 1 from
								// tvPlayer1, and equal homes give a tie. If any pit still holds
								// seeds, no dialog is shown and the thread ends.
								if (cnt == 6) {
									if (homeBucket[0].getSeedBucket() > homeBucket[1]
											.getSeedBucket()) {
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
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();
									} else if (homeBucket[1].getSeedBucket() > homeBucket[0]
											.getSeedBucket()) {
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
														+ homeBucket[1]
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();
									} else {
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
												}
											}
										};
										AlertDialog.Builder builder = new AlertDialog.Builder(
												myContext);
										// Equal homes show both totals as home 0 : home 1.
										builder.setTitle("Game is Tied!");
										builder.setMessage(
												"No Logical Moves "
														+ "Final Result "
														+ homeBucket[0]
																.getSeedBucket()
														+ " : "
														+ homeBucket[1]
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();
									}
								}
							} else {
								// When turn is false, the side checked is pits 6 to 11, with the
								// same three outcomes as above.
								int cnt = 0;
								for (int i = 6; i < 12; i++) {
									if (myBucket[i].getSeedBucket() == 0) {
										cnt++;
									}
								}
								// All six pits of this side are empty, so the game ends on the
								// home totals.
								if (cnt == 6) {
									if (homeBucket[0].getSeedBucket() > homeBucket[1]
											.getSeedBucket()) {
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
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();
									} else if (homeBucket[1].getSeedBucket() > homeBucket[0]
											.getSeedBucket()) {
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
														+ homeBucket[1]
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();
									} else {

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
												}
											}
										};
										AlertDialog.Builder builder = new AlertDialog.Builder(
												myContext);
										builder.setTitle("Game is Tied!");
										builder.setMessage(
												"No Logical Moves "
														+ "Final Result "
														+ homeBucket[0]
																.getSeedBucket()
														+ " : "
														+ homeBucket[1]
																.getSeedBucket())
												.setPositiveButton(
														"Play Again",
														dialogClickListener)
												.setNegativeButton("No",
														dialogClickListener)
												.show();

									}
								}
							}

						}
					});
				}
			}
		};
		// Starts the first step. Later steps run through the recursive run() calls on this same
		// thread.
		loopThread.start();

	}
}
