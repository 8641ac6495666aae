/*
 * Handles a click on one of the twelve board buckets. It empties the chosen bucket, then a
 * background thread drops one seed per second into each following bucket, wrapping from 11 to 0,
 * and posts every redraw to the UI thread. Move state lives in fields inherited from
 * AyoStageOneActivity and is shared by the background thread and the UI runnables: seeds left, the
 * bucket just sown, the one before it, the expected last bucket and whose turn it is. When the
 * last seed lands, the UI runnable applies captures and checks for a winner. It then either
 * switches turns or leaves that bucket glowing and clickable, so the same player keeps sowing from
 * it. A final runnable checks whether one row of buckets is entirely empty.
 */
package games.ayo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

/**
 * One listener per board bucket: pos fixes which bucket it sows from, and the arrays passed in are
 * stored by reference, so sowing changes the caller's board and views directly.
 */
public class BucketListnerEasy extends AyoStageOneActivity implements
		View.OnClickListener {

	/**
	 * Twelve playing buckets, indexed 0..11; the capture and turn rules below treat 0..5 and 6..11
	 * as separate rows.
	 */
	Bucket[] myBucket;
	int pos;
	ImageView[] ivBucket;
	/**
	 * Two stores: index 0 collects captures made while turn is true, index 1 those made while turn
	 * is false.
	 */
	Bucket[] homeBucket;
	ImageView[] ivHome;

	public BucketListnerEasy(Bucket[] bordBucket, int pos,
			ImageView[] ivBucket, Bucket[] homeBucket, ImageView[] ivHome) {
		this.myBucket = bordBucket;
		this.pos = pos;
		this.ivBucket = ivBucket;
		this.homeBucket = homeBucket;
		this.ivHome = ivHome;
	}

	@Override
	public void onClick(View v) {
		// Lifts every seed out of the chosen bucket into the shared seeds field, which the sowing
		// thread counts down to zero.
		pickSound.start();
		seeds = myBucket[pos].getSeedBucket();
		myBucket[pos].setSeedBucket(0);

		// Posts the redraw of the now empty bucket to the UI thread; image is indexed by seed
		// count.
		Thread t = new Thread() {
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						ivBucket[pos]
								.setImageResource(image[myBucket[pos]
										.getSeedBucket()]);
						tvBukSeeds[pos].setText(""
								+ (myBucket[pos].getSeedBucket()));
					}
				});
			}
		};
		t.start();

		// Locks the whole board so no second move can start while this one is being sown.
		for (int i = 0; i < 12; i++) {
			ivBucket[i].setClickable(false);
		}

		// Predicts where the last seed lands: pos plus seeds brought back into 0..11, which holds
		// for sums up to 47. Example: pos 10 with 5 seeds gives 15, minus 12, so bucket 3.
		lastPos = pos + seeds;
		if (lastPos > 35) {
			lastPos = lastPos - 36;
		} else if (lastPos > 23) {
			lastPos = lastPos - 24;
		} else if (lastPos > 11) {
			lastPos = lastPos - 12;
		}

		// Sowing starts after the emptied bucket itself, so with 12 or more seeds that bucket is
		// refilled on later laps, which the lastPos arithmetic also assumes.
		nextPos = pos;
		// Each run() call sows one seed after a one-second pause and then calls run() again on
		// this same thread. A move of n seeds therefore nests n+1 calls, and the innermost call,
		// with seeds at zero, takes the else branch.
		loopThread = new Thread() {
			public void run() {
				if (flagVolume && !backSound.isPlaying()) {
					backSound.start();
				}
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// prevPos keeps the bucket sown just before this one; the backward capture starts
				// from it.
				prevPos = nextPos;
				if (seeds != 0) {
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
							// Keeps the board locked for every seed except the last, which
							// re-enables only its own bucket below.
							for (int i = 0; i < 12; i++) {
								ivBucket[i].setClickable(false);
							}
							dropSound.start();
							ivBucket[nextPos].setImageResource(image[myBucket[nextPos]
									.getSeedBucket()]);
							tvBukSeeds[nextPos].setText(""
									+ (myBucket[nextPos].getSeedBucket()));

							// If the move does not end here, this glowing bucket is the one the
							// player must click to keep sowing.
							if (seeds == 0) {
								ivBucket[nextPos].setClickable(true);
								ivBucket[nextPos].setImageResource(imageGlow[myBucket[nextPos]
										.getSeedBucket()]);

							}

							// Only the last seed ends the move; a long sow passes lastPos on its
							// first lap too.
							if (nextPos == lastPos && seeds == 0) {
								// Capture on the 6..11 row while turn is true: a landing bucket
								// holding 2 or 3 seeds goes to home 0. Example: sowing 4 seeds
								// from bucket 3 lands in 7; if 7 now holds 3, those 3 move to home
								// 0.
								if (turn && nextPos > 5) {
									// Player1-home-seeds

									System.out.println("Seed Capture");

									if (myBucket[nextPos].getSeedBucket() == 2
											|| myBucket[nextPos].getSeedBucket() == 3) {
										homeBucket[0]
												.setSeedBucket(homeBucket[0]
														.getSeedBucket()
														+ myBucket[nextPos]
																.getSeedBucket());
										ivHome[0]
												.setImageResource(image[homeBucket[0]
														.getSeedBucket()]);

										myBucket[nextPos].setSeedBucket(0);
										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);
										tvBukSeeds[nextPos].setText(""
												+ (myBucket[nextPos]
														.getSeedBucket()));

										tvScore1.setText(""
												+ homeBucket[0]
														.getSeedBucket());

										// Walks back from prevPos while buckets hold 2 or 3 and
										// stay in 6..11; index 5 fails the test, so the walk never
										// leaves that row. Continuing the example, bucket 6
										// holding 2 is taken too, then bucket 5 stops it.
										while (true) {
											System.out.println("prev capture");
											if ((myBucket[prevPos]
													.getSeedBucket() == 2 || myBucket[prevPos]
													.getSeedBucket() == 3)
													&& !(prevPos < 6 && prevPos > -1)) {
												System.out.println("prev :"
														+ prevPos);
												homeBucket[0]
														.setSeedBucket(homeBucket[0]
																.getSeedBucket()
																+ myBucket[prevPos]
																		.getSeedBucket());
												ivHome[0]
														.setImageResource(image[homeBucket[0]
																.getSeedBucket()]);

												myBucket[prevPos]
														.setSeedBucket(0);
												ivBucket[prevPos]
														.setImageResource(image[myBucket[prevPos]
																.getSeedBucket()]);
												tvBukSeeds[prevPos].setText(""
														+ (myBucket[prevPos]
																.getSeedBucket()));

												tvScore1.setText(""
														+ homeBucket[0]
																.getSeedBucket());

												prevPos--;
											}

											else {
												break;
											}
										} // Backward Seed Capture

										// More than 24 seeds in home 0 wins. The positive button
										// ends the process with System.exit(0), and the other
										// button only closes the dialog.
										if(homeBucket[0].getSeedBucket()>24){
											winSound.start();
											DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,
														int which) {
													switch (which) {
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
											builder.setMessage("Congratulations  Final Result "
													+ homeBucket[0].getSeedBucket()
													+ " : "
													+ homeBucket[1].getSeedBucket())
													.setPositiveButton("Play Again",
															dialogClickListener)
													.setNegativeButton("No",
															dialogClickListener)
													.show();
										}
									}
								}
								// Mirrors the capture above for turn false on the 0..5 row into
								// home 1. The walk back also checks prevPos > -1, since from
								// bucket 0 it would step to -1; a wrap from 11 stops at once
								// because 11 is in the excluded row.
								if (!turn && nextPos < 6) {
									// Player2-home-seeds

									if (myBucket[nextPos].getSeedBucket() == 2
											|| myBucket[nextPos].getSeedBucket() == 3) {
										System.out.println("prev :" + prevPos);
										homeBucket[1]
												.setSeedBucket(homeBucket[1]
														.getSeedBucket()
														+ myBucket[nextPos]
																.getSeedBucket());
										ivHome[1]
												.setImageResource(image[homeBucket[1]
														.getSeedBucket()]);

										myBucket[nextPos].setSeedBucket(0);
										ivBucket[nextPos]
												.setImageResource(image[myBucket[nextPos]
														.getSeedBucket()]);
										tvBukSeeds[nextPos].setText(""
												+ (myBucket[nextPos]
														.getSeedBucket()));

										tvScore2.setText(""
												+ homeBucket[1]
														.getSeedBucket());

										while (true) {
											System.out.println("prev capture");
											if (prevPos > -1
													&& (myBucket[prevPos]
													.getSeedBucket() == 2 || myBucket[prevPos]
													.getSeedBucket() == 3)
													&& !(prevPos > 5 && prevPos < 12)) {
												System.out.println("prev :"
														+ prevPos);
												homeBucket[1]
														.setSeedBucket(homeBucket[1]
																.getSeedBucket()
																+ myBucket[prevPos]
																		.getSeedBucket());
												ivHome[1]
														.setImageResource(image[homeBucket[1]
																.getSeedBucket()]);

												myBucket[prevPos]
														.setSeedBucket(0);
												ivBucket[prevPos]
														.setImageResource(image[myBucket[prevPos]
																.getSeedBucket()]);
												tvBukSeeds[prevPos].setText(""
														+ (myBucket[prevPos]
																.getSeedBucket()));

												tvScore2.setText(""
														+ homeBucket[1]
																.getSeedBucket());

												prevPos--;
											}

											else {
												break;
											}
										} // Backward Seed Capture
									}
									// Unlike home 0, this win test runs whenever the last seed
									// lands on 0..5 while turn is false, even with no capture, and
									// its dialog has only the positive button.
									if(homeBucket[1].getSeedBucket()>24){
										winSound.start();
										DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
													int which) {
												switch (which) {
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
										builder.setMessage("Congratulations Final Result "
												+ homeBucket[0].getSeedBucket()
												+ " : "
												+ homeBucket[1].getSeedBucket())
												.setPositiveButton("Play Again",
														dialogClickListener)
												.show();
									}
								}
								// The move ends when the last seed lands on the row this side
								// captures from, or in a bucket that was empty and now holds 1.
								// Then every bucket loses its glow, turn flips and the other
								// side's routine is called. Otherwise the glowing bucket continues
								// the move; for example, with turn false, a last seed leaving 4 in
								// bucket 8 keeps the turn.
								if (turn == false) {
									if (lastPos < 6
											|| myBucket[nextPos]
													.getSeedBucket() == 1) {
										for (int i = 0; i < 12; i++) {
											ivBucket[i]
													.setImageResource(image[myBucket[i]
															.getSeedBucket()]);
										}
										turn = true;
										Player2();
										return;
									}
								} else {
									if (lastPos > 5
											|| myBucket[nextPos]
													.getSeedBucket() == 1) {
										for (int i = 0; i < 12; i++) {
											ivBucket[i]
													.setImageResource(image[myBucket[i]
															.getSeedBucket()]);
										}
										turn = false;
										Player1();
										return;
									}

								}

							}
						}
					});
					// Sows the next seed on this same thread, after this seed's runnable has been
					// posted.
					run();
				} else {
					System.out.println("Seeds Empty");

				// Posted once, by the innermost call, after the last seed.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// This runs after the last seed's runnable, since both are posted in order
						// to the UI thread, so turn already reflects any switch. When turn is true
						// and all of 0..5 are empty, tvPlayer1 is named winner; otherwise 6..11
						// are checked for tvPlayer2. The dialog shows both home totals.
						if (turn) {
							int cnt = 0;
							for (int i = 0; i < 6; i++) {
								if (myBucket[i].getSeedBucket() == 0) {
									cnt++;
								}
							}
							if (cnt == 6) {
								DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											System.exit(0);
											break;

										default:
											break;
										}
									}
								};

								AlertDialog.Builder builder = new AlertDialog.Builder(
										myContext);
								builder.setTitle(tvPlayer1.getText().toString()+" Win!");
								builder.setMessage("No Logical Moves  Final Result "
										+ homeBucket[0].getSeedBucket()
										+ " : "
										+ homeBucket[1].getSeedBucket())
										.setPositiveButton("Play Again",
												dialogClickListener)
										.setNegativeButton("No",
												dialogClickListener).show();
							}
						} else {
							int cnt = 0;
							for (int i = 6; i < 12; i++) {
								if (myBucket[i].getSeedBucket() == 0) {
									cnt++;
								}
							}
							if (cnt == 6) {
								DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											System.exit(0);
											break;

										default:
											break;
										}
									}
								};

								AlertDialog.Builder builder = new AlertDialog.Builder(
										myContext);
								builder.setTitle(tvPlayer2.getText().toString()+" Win!");
								builder.setMessage("No Logical Moves Final Result "
										+ homeBucket[0].getSeedBucket()
										+ " : "
										+ homeBucket[1].getSeedBucket())
										.setPositiveButton("Play Again",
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
		loopThread.start();
	}

	
}
