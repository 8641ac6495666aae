package games.ayo;

/**
 * Seed count of one pit or home. Nothing bounds it, so any int, negatives included, is stored as
 * given.
 */
public class Bucket {
	// This class is used to set seeds in player buckets or home 
	
	private int seedNo;
	
	//This Function is used to return the no of seeds.
	public int getSeedBucket()
	{
		return seedNo;
	}

	//This Function is used to set the no of seeds.
	public void setSeedBucket(int seeds)
	{
		seedNo=seeds;
	}
	
	//This Function is used to increment the no of seeds.
	public void incBucketSeeds()
	{
		seedNo++;
	}

}
