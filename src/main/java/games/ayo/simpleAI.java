/*
 * Picks the computer's bucket by copying counts 1 to 6 from AyoGameActivity.bucketseed, sorting
 * them and choosing the highest-numbered bucket whose count equals the sorted maximum.
 * getMeaBucketNum runs initialize, emptyNonEmpty and sortIT in that order and returns what sortIT
 * stored; all state is static, so every call reuses and overwrites the same arrays and result.
 */
package games.ayo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

public class simpleAI {
    public static int bestBucketNumber;
    public static Random random = new Random();
    /**
     * Index 0 is not filled by initialize; buckets are numbered 1 to 6 as in bucketseed.
     */
    public static int cloneBucketSeed[] = new int[7];
    public static int cloneNonEmptyBucketNum[] = new int[7];
    public static int cloneEmptyBucketNum[] = new int[7];

    public static void initialize() {

        for (int indx = 1; indx < 7; indx++) {
            cloneBucketSeed[indx] = AyoGameActivity.bucketseed[indx];
            Log.d(" cloneBucketSeed[indx]", " " + cloneBucketSeed[indx] + " ");
        }
        Log.d(" initialize", " initialize Complete  ---- ");
    }

    public static void emptyNonEmpty() {
        for (int i = 1; i < 7; i++)
            if (cloneBucketSeed[i] == 0)
                cloneNonEmptyBucketNum[i] = i;
            else
                cloneEmptyBucketNum[i] = i;
        Log.d(" emptyNonEmpty", " emptyNonEmpty Complete ---- ");
    }

    public static void sortIT() {

        // Sorting reorders cloneBucketSeed and loses which bucket held which count, so the
        // original order is saved here first.
        int cloneBucketSeedfortemp[] = new int[7];

        for (int indx = 1; indx < 7; indx++) {
            cloneBucketSeedfortemp[indx] = cloneBucketSeed[indx];
        }

        Arrays.sort(cloneBucketSeed);
        // the last bucket holding the highest seed count becomes the best bucket
        for (int cnt = 1; cnt < 7; cnt++) {
            // If the sorted top is 5 and buckets 3 and 5 both hold 5, each match calls
            // setbestBucket and bucket 5 wins as the later one.
            if (cloneBucketSeed[6] == cloneBucketSeedfortemp[cnt]) {
                // When every bucket holds 0, each one matches, the message is shown each time and
                // bucket 6 is the result.
                if (cloneBucketSeed[6] == 0) {
                    Context cntx = AyoGameActivity.ayoContext;
                    try {
                        Toast.makeText(cntx.getApplicationContext(), "No more Seeds in Oluayo Side", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setbestBucket(cnt);
                Log.d(" cnt", " cnt = " + cnt + " ");
            }
        }

        Log.d(" sortIT", " sortIT Complete ---- ");
    }


    public static void setbestBucket(int bnum) {
        bestBucketNumber = bnum;
        Log.d(" setbestBucket", " setbestBucket Complete ---- ");
    }


    public static int getbestBucket() {

        Log.d(" getbestBucket", " getbestBucket Complete ---- ");
        return bestBucketNumber;
    }

    public static int getMeaBucketNum() {
        initialize();
        emptyNonEmpty();
        sortIT();

        int best = getbestBucket();
        Log.d(" getMeaBucketNum", " getMeaBucketNum Complete ---- ");
        return best;

    }

}
