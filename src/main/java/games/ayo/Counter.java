/*
 * Runs the sowing step of a twelve-bucket seed game whose board state lives in static fields
 * shared with AyoGameActivity: bucketseed and txtBukSeeds hold counts, bucket holds the bucket
 * views, and homebucketseed holds the two home totals. A move is pick followed by drop. pick
 * empties the chosen bucket and returns its count. drop starts a background thread that hands the
 * activity one seed per second, and droponui updates each bucket as a seed lands. When the last
 * seed lands in an empty bucket in the mover's capturing row, the opposite bucket's seeds plus
 * that seed go to the home of plhome, and the turn passes. When the last seed lands in an occupied
 * bucket, the bucket glows and the turn does not change.
 */
package games.ayo;

import static games.ayo.AyoGameActivity.*;

import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class Counter {
	public static MediaPlayer captureClick;
	public static MediaPlayer dropClick;
	public static MediaPlayer pickClick;
	/**
	 * plhome is 1 or 2 and chooses which homebucketseed entry a capture adds to and which row
	 * captures. temphome gets the larger home total once either home passes 24.
	 */
	static public int temphome = 0, plhome;
	/**
	 * Sized 13 and 7 so that bucket numbers 1 to 12 and 1 to 6 can be used directly as indexes;
	 * slot 0 is never a bucket. sortIT sorts both arrays in place.
	 */
	static public int cloneBucketSeed1[] = new int[13],
			cloneBucketSeed2[] = new int[7];
	/**
	 * Created here with new rather than taken from the running screen; it is used for nameui calls
	 * and for finish.
	 */
	static AyoGameActivity ayoact = new AyoGameActivity();

	/**
	 * Shared instance that holds the sowing thread and provides waitfor to the static methods.
	 */
	public static Counter counterObj = new Counter();
	/**
	 * Compared with "Player-2" to decide whether the AI gets the next turn.
	 */
	public static String player = "";

	/**
	 * Count and number of the bucket that most recently received a seed in droponui, rewritten on
	 * every landing.
	 */
	public static int seednumc = 4, bktnumc = 1;
	/**
	 * Set true by addseedinbucketglowimage and false by addseedinbucketimage, so it tells which
	 * kind of image was drawn last.
	 */
	public static boolean isLast = false;
	public static boolean isPaused = false;
	/**
	 * sortIT can set this to true, but it never resets it to false.
	 */
	public static boolean isConOcc = false;
	/**
	 * Replaced with a new thread on every drop that has seeds, so it always refers to the latest
	 * sowing.
	 */
	public Thread slowbucket;
	public Timer thrdTimer = new Timer();
	// Puts the sowing thread on hold or wakes it, depending on the activity's wait flag
	public TimerTask thrdTimerTask = new TimerTask() {
		@Override
		public void run() {
			// Any exception from wait, sleep or notify is caught and ignored, so a failed wait
			// leaves isThreadinWaitState true.
			if (AyoGameActivity.isThreadinWaitState) {
				try {
					counterObj.slowbucket.wait();
					Thread.sleep(5000);
					AyoGameActivity.isThreadinWaitState = false;
				} catch (Exception e) {

				}
			} else if (!AyoGameActivity.isThreadinWaitState) {
				try {
					counterObj.slowbucket.notify();
				} catch (Exception e) {

				}
			} else {
				Log.d("Else", "nothing T/F");
			}
		}
	};

	/**
	 * Empties bucket bucketnumber on the board and returns how many seeds it held, which the
	 * caller passes to drop as pickedseeds. The seed count is passed in, not read from bucketseed.
	 */
	public static int pick(int bucketseeds, int bucketnumber) {
		int pickedseeds = bucketseeds;
		try {
			AyoGameActivity.pickClick.start();
			AyoGameActivity.chkfrst = false;
			AyoGameActivity.HandBucketNumber = bucketnumber;
			Log.d("waitfor in pick", "Wait kar 100");
			counterObj.waitfor(100);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// A zero count leaves the bucket, its text and its image unchanged and skips the
		// one-second pause.
		if (pickedseeds != 0) {
			try {
				// Thread.sleep blocks whichever thread called pick, including the main thread,
				// unlike waitfor, which does nothing there.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb0);
			bucketseed[bucketnumber] = 0;
			txtBukSeeds[bucketnumber].setText("0");
		}
		// Runs after the bucket is emptied, so the isConOcc check sees the board without the
		// picked seeds.
		sortIT();
		return pickedseeds;
	}

	/**
	 * Works out the landing bucket, then sows on a new thread so the caller is not held for the
	 * one-second-per-seed pace. Buckets are numbered 1 to 12 and sowing moves upward, wrapping
	 * from 12 back to 1.
	 */
	public static void drop(int clickedbucket, int pickedseeds) {
		// Wrapping example: clickedbucket 10 with 5 seeds gives 15, which is over 12, so the last
		// seed lands in 3. Bucket 12 with 30 seeds gives 42, minus 36 gives 6. Sums up to 48 wrap
		// into 1 to 12.
		int bucketnum = (clickedbucket + pickedseeds);
		if (bucketnum > 36) {
			bucketnum = bucketnum - 36;
		} else if (bucketnum > 24) {
			bucketnum = bucketnum - 24;
		} else if (bucketnum > 12) {
			bucketnum = bucketnum - 12;
		}
		// All buckets are disabled while seeds are in motion, so no second move can start during
		// sowing.
		if (pickedseeds != 0) {
			try {
				EnableDisable.setdisableall();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (pickedseeds != 0) {
			// Each run call sows one seed: it waits, hands the step to the activity, sleeps one
			// second, then calls run again for the next seed. Sowing n seeds therefore nests n
			// calls on this thread.
			counterObj.slowbucket = new Thread() {
				// Number of the seed being sown, from 1 up to pickedseeds, kept in the thread
				// object across the nested run calls.
				int addinbucket = 1;

				@Override
				public void run() {
					try {
						counterObj.waitfor(1000);

					} catch (Exception e1) {

					}
					try {
						// Same wrap as above for one seed. Clicked bucket 11 with addinbucket 3
						// gives 14, so that seed goes to 2.
						int bucketnum = (clickedbucket + addinbucket);
						if (bucketnum > 36) {
							bucketnum = bucketnum - 36;
						} else if (bucketnum > 24) {
							bucketnum = bucketnum - 24;
						} else if (bucketnum > 12) {
							bucketnum = bucketnum - 12;
						}
						// Passes the same four values that droponui takes, so the activity can
						// apply the landing on its own side.
						ayoact.nameui(clickedbucket,pickedseeds,bucketnum,addinbucket);
					} catch (Exception e1) {

						e1.printStackTrace();
					}
					try {
						Thread.sleep(1000);
					} catch (Exception e1) {

						e1.printStackTrace();
					}
					// Example: 3 seeds from bucket 5 give addinbucket 1, 2, 3 and land in 6, 7 and
					// 8, then stop.
					if (addinbucket + 1 <= pickedseeds) {
						addinbucket++;
						run();
					} else {
						Log.d("DROP", "Else");
					}
				}

			};
			// Only the landing bucket is enabled, before the thread starts. This lets the mover
			// click the bucket the last seed lands in.
			EnableDisable.setenable(bucketnum);
			counterObj.slowbucket.start();
		}
		// Called on the caller's thread after the sowing thread is started, so drop returns only
		// while isPaused is false.
		pauseIt();
	}

	/**
	 * Applies one landed seed to bucket bucketnum; addinbucket equal to pickedseeds marks the last
	 * seed of the move. All exceptions are caught and printed, so a failure leaves the board as
	 * far as it got.
	 */
	public static void droponui(int clickedbucket, int pickedseeds,
			int bucketnum, int addinbucket) {
		try {
			
			if(AyoGameActivity.dropClick.isPlaying()){
				// A player that is stopped must be prepared again, so a playing sound is rewound.
				AyoGameActivity.dropClick.seekTo(0);
			}else{
				AyoGameActivity.dropClick.start();
				
			}
			Log.d("Bucket number", " " + bucketnum + " in  Conditions ");

			// An empty bucket is the only place a capture can happen, and only on the last seed.
			if (bucketseed[bucketnum] == 0) {

				// The last seed landed in an empty bucket, so the move ends here with a possible
				// capture and then a turn change.
				if (addinbucket == pickedseeds) {
					
					Log.d("Bucket Number", " Last Dropped Seed in Bucket Number: "
							+ bucketnum + " ");
					// Home 2 captures only in buckets 1 to 6; a last seed in 7 to 12 is simply
					// placed.
					if (plhome == 2) {
						if (bucketnum == 1 || bucketnum == 2 || bucketnum == 3
								|| bucketnum == 4 || bucketnum == 5
								|| bucketnum == 6) {
							// getoppsseeds returns true when the opposite bucket is empty and
							// nothing was taken, so the seed is placed. On false it has already
							// cleared both buckets and counted this seed into the home, so it is
							// not placed.
							boolean isoppeec = getoppsseeds(bucketnum);
							if (isoppeec) {
								try {
									chkfrst = false;
									HandBucketNumber = bucketnum;
									counterObj.waitfor(100);
								} catch (Exception e) {
									
									e.printStackTrace();
								}
								Log.d("AyoGameActivity.bucketseed",
										" " + bucketseed[bucketnum]
												+ " true opps have it 1-6");
								bucketseed[bucketnum] = 1;
								txtBukSeeds[bucketnum].setText("1");
								addseedinbucketimage(bucketseed[bucketnum],
										bucketnum);
								seednumc = bucketseed[bucketnum];
								bktnumc = bucketnum;
							}
						} else {
							try {
								chkfrst = false;
								HandBucketNumber = bucketnum;
								counterObj.waitfor(100);
							} catch (Exception e) {
								
								e.printStackTrace();
							}
							bucketseed[bucketnum] = 1;
							txtBukSeeds[bucketnum].setText("1");
							addseedinbucketimage(bucketseed[bucketnum],
									bucketnum);
							seednumc = bucketseed[bucketnum];
							bktnumc = bucketnum;
						}
					} else if (plhome == 1) {
						// Home 1 captures only in buckets 7 to 12, mirroring home 2.
						if (bucketnum == 7 || bucketnum == 8 || bucketnum == 9
								|| bucketnum == 10 || bucketnum == 11
								|| bucketnum == 12) {
							// Enables every bucket before the capture check, unlike the home 2
							// path. The turn change further down disables them again.
							EnableDisable.setenableall();
							boolean isoppeec = getoppsseeds(bucketnum);
							if (isoppeec) {
								Log.d("AyoGameActivity.bucketseed", " "
										+ bucketseed[bucketnum]
										+ " true opps have it 7-12");
								try {
									chkfrst = false;
									HandBucketNumber = bucketnum;
									counterObj.waitfor(100);
								} catch (Exception e) {
									
									e.printStackTrace();
								}
								bucketseed[bucketnum] = 1;
								txtBukSeeds[bucketnum].setText("1");
								addseedinbucketimage(bucketseed[bucketnum],
										bucketnum);
								seednumc = bucketseed[bucketnum];
								bktnumc = bucketnum;
							}
						} else {
							try {
								chkfrst = false;
								HandBucketNumber = bucketnum;
								counterObj.waitfor(100);
							} catch (Exception e) {
								
								e.printStackTrace();
							}
							bucketseed[bucketnum] = 1;
							txtBukSeeds[bucketnum].setText("1");
							addseedinbucketimage(bucketseed[bucketnum],
									bucketnum);
							seednumc = bucketseed[bucketnum];
							bktnumc = bucketnum;
						}
					}

					// This pause and the turn change that follows run for every last seed that
					// lands in an empty bucket, whether or not a capture happened.
					try {
						chkfrst = false;
						HandBucketNumber = bucketnum;
						counterObj.waitfor(100);
					} catch (Exception e) {
						
						e.printStackTrace();
					}

					// changeTurn's return value picks which row is enabled next and whether the AI
					// moves.
					String myturn = PlayerTurn.changeTurn();
					Log.d("TurnOf", " -------------------" + myturn
							+ " ----------------------------------------------------------");
					// Disabling everything first means only the new mover's row ends up clickable.
					EnableDisable.setdisableall();
					EnableDisable.setmybucketenable(myturn);

					// In a two-player game, player is "Player-2" and no AI move is started; the
					// other human plays by clicking.
					if (player == "Player-2") {
						Log.d("Game", "Player - 2 ------------");
					} else if (myturn == "Android") {
						Log.d("TurnOf", " Android in First Time ------------");
						// The AI's bucket choice is taken before the one-second wait and then
						// passed to startAI as the bucket to play.
						int bktnbr = simpleAI.getMeaBucketNum();
						try {
							counterObj.waitfor(1000);
						} catch (Exception e) {

						}
						Log.d("BestBucketNumber--", " ********* " + bktnbr
								+ " ****************** ");
						try {
							AndroidAI.startAI(bktnbr, 0);
						} catch (InterruptedException e) {
							
							e.printStackTrace();
						}
						Log.d("Thread", " AndroidAI Thread Started,,, Bucket Number  "
								+ bucketnum + " ");
					}
				} else {
					try {
						chkfrst = false;
						HandBucketNumber = bucketnum;
						counterObj.waitfor(100);
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					bucketseed[bucketnum] = 1;
					txtBukSeeds[bucketnum].setText("1");
					addseedinbucketimage(bucketseed[bucketnum], bucketnum);
					seednumc = bucketseed[bucketnum];
					bktnumc = bucketnum;
				}
			} else {
				try {
					chkfrst = false;
					HandBucketNumber = bucketnum;
					counterObj.waitfor(100);
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				bucketseed[bucketnum] += 1;
				txtBukSeeds[bucketnum].setText("" + bucketseed[bucketnum]);
				addseedinbucketimage(bucketseed[bucketnum], bucketnum);
				seednumc = bucketseed[bucketnum];
				bktnumc = bucketnum;

				// The last seed in an occupied bucket draws the glow image and does not change the
				// turn, so the move goes on from this bucket. drop has already enabled it for a
				// human mover.
				if (addinbucket == pickedseeds) {
					addseedinbucketglowimage(bucketseed[bucketnum], bucketnum);

					// For home 2 in a game against the AI, the AI continues by sowing from this
					// same bucket after a two-second wait.
					if (plhome == 2) {
						Log.d("from Last",
								"Android,,, Bucket Number " + bucketnum + " ");
						try {
							if (player == "Player-2") {
								Log.d("TurnOf", "Player - 2 ------------");
							} else {
								counterObj.waitfor(2000);
								AndroidAI.startAI(bucketnum, 0);

							}
						} catch (Exception e) {
							
							e.printStackTrace();
						}
					}
				}

			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Shows count seed in bucket bucketnumber using the drawable pebbN with N equal to the count.
	 * Example: seed 7 shows pebb7. Counts from 1 to 31 have an image. Any other count, including 0
	 * and values above 31, only logs and leaves the old image.
	 */
	public static void addseedinbucketimage(int seed, int bucketnumber) {
		isLast = false;
		switch (seed) {

		case 1:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb1);
			Log.d("popat", "1");
			break;
		case 2:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb2);
			Log.d("popat", "2");
			break;
		case 3:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb3);
			Log.d("popat", "3");
			break;
		case 4:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb4);
			Log.d("popat", "4");
			break;
		case 5:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb5);
			Log.d("popat", "5");
			break;
		case 6:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb6);
			Log.d("popat", "6");
			break;
		case 7:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb7);
			Log.d("popat", "7");
			break;
		case 8:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb8);
			Log.d("popat", "8");
			break;
		case 9:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb9);
			Log.d("popat", "9");
			break;
		case 10:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb10);
			Log.d("popat", "10");
			break;
		case 11:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb11);
			Log.d("popat", "11");
			break;
		case 12:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb12);
			Log.d("popat", "12");
			break;
		case 13:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb13);
			Log.d("popat", "13");
			break;
		case 14:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb14);
			Log.d("popat", "14");
			break;
		case 15:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb15);
			Log.d("popat", "15");
			break;
		case 16:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb16);
			Log.d("popat", "16");
			break;
		case 17:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb17);
			Log.d("popat", "17");
			break;
		case 18:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb18);
			Log.d("popat", "18");
			break;
		case 19:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb19);
			Log.d("popat", "19");
			break;
		case 20:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb20);
			Log.d("popat", "20");
			break;
		case 21:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb21);
			Log.d("popat", "21");
			break;
		case 22:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb22);
			Log.d("popat", "22");
			break;
		case 23:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb23);
			Log.d("popat", "23");
			break;
		case 24:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb24);
			Log.d("popat", "24");
			break;
		case 25:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb25);
			Log.d("popat", "25");
			break;
		case 26:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb26);
			Log.d("popat", "26");
			break;
		case 27:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb27);
			Log.d("popat", "27");
			break;
		case 28:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb28);
			Log.d("popat", "28");
			break;
		case 29:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb29);
			Log.d("popat", "29");
			break;
		case 30:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb30);
			Log.d("popat", "30");
			break;
		case 31:
			bucket[bucketnumber].setBackgroundResource(R.drawable.pebb31);
			Log.d("popat", "31");
			break;
		default:
			Log.d("popat", " 31 karta vadhi gaya  -->  " + seed + " ");
			break;
		}
	}

	/**
	 * Same count-to-image mapping as addseedinbucketimage but with the diceN drawables, used for
	 * the bucket where a move's last seed landed. It also sets isLast to true.
	 */
	public static void addseedinbucketglowimage(int seed, int bucketnumber) {
		isLast = true;
		switch (seed) {

		case 1:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice1);
			Log.d("popat", "1");
			break;
		case 2:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice2);
			Log.d("popat", "2");
			break;
		case 3:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice3);
			Log.d("popat", "3");
			break;
		case 4:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice4);
			Log.d("popat", "4");
			break;
		case 5:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice5);
			Log.d("popat", "5");
			break;
		case 6:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice6);
			Log.d("popat", "6");
			break;
		case 7:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice7);
			Log.d("popat", "7");
			break;
		case 8:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice8);
			Log.d("popat", "8");
			break;
		case 9:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice9);
			Log.d("popat", "9");
			break;
		case 10:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice10);
			Log.d("popat", "10");
			break;
		case 11:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice11);
			Log.d("popat", "11");
			break;
		case 12:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice12);
			Log.d("popat", "12");
			break;
		case 13:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice13);
			Log.d("popat", "13");
			break;
		case 14:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice14);
			Log.d("popat", "14");
			break;
		case 15:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice15);
			Log.d("popat", "15");
			break;
		case 16:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice16);
			Log.d("popat", "16");
			break;
		case 17:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice17);
			Log.d("popat", "17");
			break;
		case 18:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice18);
			Log.d("popat", "18");
			break;
		case 19:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice19);
			Log.d("popat", "19");
			break;
		case 20:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice20);
			Log.d("popat", "20");
			break;
		case 21:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice21);
			Log.d("popat", "21");
			break;
		case 22:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice22);
			Log.d("popat", "22");
			break;
		case 23:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice23);
			Log.d("popat", "23");
			break;
		case 24:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice24);
			Log.d("popat", "24");
			break;
		case 25:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice25);
			Log.d("popat", "25");
			break;
		case 26:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice26);
			Log.d("popat", "26");
			break;
		case 27:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice27);
			Log.d("popat", "27");
			break;
		case 28:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice28);
			Log.d("popat", "28");
			break;
		case 29:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice29);
			Log.d("popat", "29");
			break;
		case 30:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice30);
			Log.d("popat", "30");
			break;
		case 31:
			bucket[bucketnumber].setBackgroundResource(R.drawable.dice31);
			Log.d("popat", "31");
			break;
		default:
			Log.d("popat", " 31 karta vadhi gaya  -->  " + seed + " ");
			break;
		}
	}

	/**
	 * Takes a seed count, not a bucket number, and returns true only when that count is exactly 0.
	 */
	public static boolean isOppsBucketEmpty(int oppBucket) {
		boolean isEmpty = false;
		if (oppBucket == 0) {
			isEmpty = true;
			Log.d("oppbucket ", " " + oppBucket + " oppsbucket isEmpty = true");
		} else {
			isEmpty = false;
			Log.d("oppbucket ", " " + oppBucket + " oppsbucket isEmpty = false");
		}
		return isEmpty;
	}

	/**
	 * Tries a capture after a last seed lands in empty bucket bucketnum. The opposite bucket is
	 * always 13 minus bucketnum, so 1 faces 12 and 6 faces 7. If the opposite bucket is empty,
	 * nothing changes and true is returned. Otherwise both buckets are cleared and the home of
	 * plhome grows, and false is returned. Bucket numbers outside 1 to 12 return false with no
	 * change.
	 */
	public static boolean getoppsseeds(int bucketnum) {
		boolean oppseed = false;
		int totalSeed = 0;
		switch (bucketnum) {
		case 1:
			if (isOppsBucketEmpty(bucketseed[12])) {
				oppseed = true;
				Log.d("Empty", "case 1");
			} else {
				bucket[1].setBackgroundResource(R.drawable.pebb0);
				bucket[12].setBackgroundResource(R.drawable.pebb0);
				// The +1 is the landing seed itself, which goes home instead of staying on the
				// board. Example: home at 5 and bucket 12 holding 3 gives 5 + 3 + 1 = 9.
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[12] + 1);
				// The stored total is updated before sethomeseed, so its check of both homes
				// already sees this capture.
				homebucketseed[plhome] = totalSeed;
				bucketseed[1] = 0;
				bucketseed[12] = 0;
				txtBukSeeds[1].setText("0");
				txtBukSeeds[12].setText("0");
				Log.d("popat", "1-12 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 2:
			if (isOppsBucketEmpty(bucketseed[11])) {
				oppseed = true;
			} else {
				bucket[2].setBackgroundResource(R.drawable.pebb0);
				bucket[11].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[11] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[2] = 0;
				bucketseed[11] = 0;
				txtBukSeeds[2].setText("0");
				txtBukSeeds[11].setText("0");
				Log.d("popat", "2-11 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 3:
			if (isOppsBucketEmpty(bucketseed[10])) {
				oppseed = true;
			} else {
				bucket[3].setBackgroundResource(R.drawable.pebb0);
				bucket[10].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[10] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[3] = 0;
				bucketseed[10] = 0;
				txtBukSeeds[3].setText("0");
				txtBukSeeds[10].setText("0");
				Log.d("popat", "3-10 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 4:
			if (isOppsBucketEmpty(bucketseed[9])) {
				oppseed = true;
			} else {
				bucket[4].setBackgroundResource(R.drawable.pebb0);
				bucket[9].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[9] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[4] = 0;
				bucketseed[9] = 0;
				txtBukSeeds[4].setText("0");
				txtBukSeeds[9].setText("0");
				Log.d("popat", "4-9 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 5:
			if (isOppsBucketEmpty(bucketseed[8])) {
				oppseed = true;
			} else {
				bucket[5].setBackgroundResource(R.drawable.pebb0);
				bucket[8].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[8] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[5] = 0;
				bucketseed[8] = 0;
				txtBukSeeds[5].setText("0");
				txtBukSeeds[8].setText("0");
				Log.d("popat", "5-8 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 6:
			if (isOppsBucketEmpty(bucketseed[7])) {
				oppseed = true;
			} else {
				bucket[6].setBackgroundResource(R.drawable.pebb0);
				bucket[7].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[7] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[6] = 0;
				bucketseed[7] = 0;
				txtBukSeeds[6].setText("0");
				txtBukSeeds[7].setText("0");
				Log.d("popat", "6-7 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 7:
			if (isOppsBucketEmpty(bucketseed[6])) {
				oppseed = true;
			} else {
				bucket[7].setBackgroundResource(R.drawable.pebb0);
				bucket[6].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[6] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[7] = 0;
				bucketseed[6] = 0;
				txtBukSeeds[7].setText("0");
				txtBukSeeds[6].setText("0");
				Log.d("popat", "7-6 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 8:
			if (isOppsBucketEmpty(bucketseed[5])) {
				oppseed = true;
			} else {
				bucket[8].setBackgroundResource(R.drawable.pebb0);
				bucket[5].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[5] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[8] = 0;
				bucketseed[5] = 0;
				txtBukSeeds[8].setText("0");
				txtBukSeeds[5].setText("0");
				Log.d("popat", "8-5 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 9:
			if (isOppsBucketEmpty(bucketseed[4])) {
				oppseed = true;
			} else {
				bucket[9].setBackgroundResource(R.drawable.pebb0);
				bucket[4].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[4] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[9] = 0;
				bucketseed[4] = 0;
				txtBukSeeds[9].setText("0");
				txtBukSeeds[4].setText("0");
				Log.d("popat", "9-4 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 10:
			if (isOppsBucketEmpty(bucketseed[3])) {
				oppseed = true;
			} else {
				bucket[10].setBackgroundResource(R.drawable.pebb0);
				bucket[3].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[3] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[10] = 0;
				bucketseed[3] = 0;
				txtBukSeeds[10].setText("0");
				txtBukSeeds[3].setText("0");
				Log.d("popat", "10-3 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 11:
			if (isOppsBucketEmpty(bucketseed[2])) {
				oppseed = true;
			} else {
				bucket[11].setBackgroundResource(R.drawable.pebb0);
				bucket[2].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[2] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[11] = 0;
				bucketseed[2] = 0;
				txtBukSeeds[11].setText("0");
				txtBukSeeds[2].setText("0");
				Log.d("popat", "11-2 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		case 12:
			if (isOppsBucketEmpty(bucketseed[1])) {
				oppseed = true;
				Log.d("Empty", "case 12");
			} else {
				bucket[12].setBackgroundResource(R.drawable.pebb0);
				bucket[1].setBackgroundResource(R.drawable.pebb0);
				totalSeed = homebucketseed[plhome]
						+ (bucketseed[1] + 1);
				homebucketseed[plhome] = totalSeed;
				bucketseed[12] = 0;
				bucketseed[1] = 0;
				txtBukSeeds[12].setText("0");
				txtBukSeeds[1].setText("0");
				Log.d("popat", "12-1 " + totalSeed + " ");
				sethomeseed(totalSeed);
			}
			break;
		default:
			break;
		}
		// totalSeed stays 0 when there was no capture, so only a capture that lifts the home above
		// 24 reaches finish.
		if(totalSeed>24){
			ayoact.finish();
		}
		return oppseed;
	}

	/**
	 * Plays the capture sound, reports the new total through score, and shows it on the home view
	 * of plhome. It then checks both stored homes for a win.
	 */
	public static void sethomeseed(int totalSeed) {

		
		if(AyoGameActivity.captureClick.isPlaying()){
			// A player that is stopped must be prepared again, so a playing sound is rewound.
			AyoGameActivity.captureClick.seekTo(0);
		}else{
			AyoGameActivity.captureClick.start();	
		}
		
		// plhome is passed along with the total so score knows which home changed.
		score(totalSeed,plhome);

		// Totals 1 to 31 map to pebbN images. Example: 9 shows pebb9. A larger total only logs and
		// keeps the previous home image.
		switch (totalSeed) {

		case 1:
			homebucket[plhome].setImageResource(R.drawable.pebb1);
			break;
		case 2:
			homebucket[plhome].setImageResource(R.drawable.pebb2);
			break;
		case 3:
			homebucket[plhome].setImageResource(R.drawable.pebb3);
			break;
		case 4:
			homebucket[plhome].setImageResource(R.drawable.pebb4);
			break;
		case 5:
			homebucket[plhome].setImageResource(R.drawable.pebb5);
			break;
		case 6:
			homebucket[plhome].setImageResource(R.drawable.pebb6);
			break;
		case 7:
			homebucket[plhome].setImageResource(R.drawable.pebb7);
			break;
		case 8:
			homebucket[plhome].setImageResource(R.drawable.pebb8);
			break;
		case 9:
			homebucket[plhome].setImageResource(R.drawable.pebb9);
			break;
		case 10:
			homebucket[plhome].setImageResource(R.drawable.pebb10);
			break;
		case 11:
			homebucket[plhome].setImageResource(R.drawable.pebb11);
			break;
		case 12:
			homebucket[plhome].setImageResource(R.drawable.pebb12);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 12");
			break;
		case 13:
			homebucket[plhome].setImageResource(R.drawable.pebb13);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 13");
			break;
		case 14:
			homebucket[plhome].setImageResource(R.drawable.pebb14);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 14");
			break;
		case 15:
			homebucket[plhome].setImageResource(R.drawable.pebb15);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 15");
			break;
		case 16:
			homebucket[plhome].setImageResource(R.drawable.pebb16);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 16");
			break;
		case 17:
			homebucket[plhome].setImageResource(R.drawable.pebb17);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 17");
			break;
		case 18:
			homebucket[plhome].setImageResource(R.drawable.pebb18);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 18");
			break;
		case 19:
			homebucket[plhome].setImageResource(R.drawable.pebb19);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 19");
			break;
		case 20:
			homebucket[plhome].setImageResource(R.drawable.pebb20);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 20");
			break;
		case 21:
			homebucket[plhome].setImageResource(R.drawable.pebb21);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 21");
			break;
		case 22:
			homebucket[plhome].setImageResource(R.drawable.pebb22);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 22");
			break;
		case 23:
			homebucket[plhome].setImageResource(R.drawable.pebb23);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 23");
			break;
		case 24:
			homebucket[plhome].setImageResource(R.drawable.pebb24);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 24");
			break;
		case 25:
			homebucket[plhome].setImageResource(R.drawable.pebb25);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 25");
			break;
		case 26:
			homebucket[plhome].setImageResource(R.drawable.pebb26);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 26");
			break;
		case 27:
			homebucket[plhome].setImageResource(R.drawable.pebb27);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 27");
			break;
		case 28:
			homebucket[plhome].setImageResource(R.drawable.pebb28);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 28");
			break;
		case 29:
			homebucket[plhome].setImageResource(R.drawable.pebb29);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 29");
			break;
		case 30:
			homebucket[plhome].setImageResource(R.drawable.pebb30);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 30");
			break;
		case 31:
			homebucket[plhome].setImageResource(R.drawable.pebb31);
			Log.d("Total", "Seeds in  Player - " + plhome + " = 31");
			break;
		default:
			Log.d("Total", "Seeds in  Player - " + plhome + " = " + totalSeed
					+ " ");
			break;
		}

		// A home that passes 24 of the 48 seeds wins the game.
		int ply1score = homebucketseed[1];
		int ply2home = homebucketseed[2];

		// Example: homes at 25 and 10 make temphome 25 and disable the whole board.
		if (ply1score > 24 || ply2home > 24) {
			temphome = Math.max(ply1score, ply2home);
			Log.d("totalSeed", " " + temphome);
			EnableDisable.setdisableall();
			// Setting the turn to "Android" after disabling every bucket leaves no bucket for a
			// human to click.
			TurnOfPlayer = "Android";
			try {
				counterObj.waitfor(1000);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		
	}

	// Busy-waits while the game is paused
	public static void pauseIt() {
		// Anything that sets isPaused to true on another thread makes the drop caller spin here
		// until it is cleared.
		Log.d("Paused", "Call from pauseIt");
		while(isPaused){
		}
	}

	/**
	 * Checks whether the board can still be played and sets isConOcc if not. tot1 is the total of
	 * buckets 7 to 12 and tot2 the total of buckets 1 to 6, both read from bucketseed.
	 */
	public static void sortIT() {
		int tot1 = 0, tot2 = 0, indx;
		int[] cloneBucketSeedfortemp1 = new int[13];
		int[] cloneBucketSeedfortemp2 = new int[7];
		for (indx = 1; indx < 13; indx++) {
			cloneBucketSeedfortemp1[indx] = 0;
		}
		for (indx = 1; indx < 7; indx++) {
			cloneBucketSeedfortemp2[indx] = 0;
		}
		for (indx = 7; indx < 13; indx++) {
			cloneBucketSeedfortemp1[indx] = bucketseed[indx];
			tot1 += cloneBucketSeedfortemp1[indx];
		}
		for (indx = 1; indx < 7; indx++) {
			cloneBucketSeedfortemp2[indx] = bucketseed[indx];
			tot2 += cloneBucketSeedfortemp2[indx];
		}
		// The sorts are ascending and in place on the static clone arrays. After sorting, index 12
		// and index 6 hold each array's largest value, so a 0 there means the whole array is 0.
		Arrays.sort(cloneBucketSeed1);
		Arrays.sort(cloneBucketSeed2);
		// With that array all zero, isConOcc becomes true if either row is empty or fewer than 6
		// seeds remain. Example: tot1 = 0 sets it even if tot2 is 20.
		if (cloneBucketSeed1[12] == 0) {
			if (tot1 == 0) {
				isConOcc = true;
			}else if(tot2 == 0){
				isConOcc = true;
			}
			else if (tot2 + tot1 < 6) {
				isConOcc = true;
			}

		}
		// Same three conditions as above, checked again with the smaller array's largest slot.
		// Either block alone can set the flag.
		if (cloneBucketSeed2[6] == 0) {
			if (tot1 == 0) {
				isConOcc = true;
			}else if(tot2 == 0){
				isConOcc = true;
			}
			else if (tot2 + tot1 < 6) {
				isConOcc = true;
			}

		}
		Log.d(" sortIT", " sortIT Complete ---- ");
	}
	public  void waitfor(long waittime) {
		// Only the sowing thread waits; a wait on the UI thread would hold the screen and input.
		if (Looper.myLooper() != Looper.getMainLooper()) AndroidAI.waitfor(waittime);
	}

}
