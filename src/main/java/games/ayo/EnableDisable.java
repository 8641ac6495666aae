/*
 * Static helpers that switch clickability on AyoGameActivity.bucket, whose slots here run from 1
 * to 12, with index 0 never touched.
 */
package games.ayo;

import android.util.Log;

public class EnableDisable {
	
	// makes a single bucket clickable, e.g. setenable(2)
	public static void setenable(int enbucket) {
		AyoGameActivity.bucket[enbucket].setClickable(true);
	}

	public static void setenableall() {
	for (int img=1;img<13;img++){
		AyoGameActivity.bucket[img].setClickable(true);
	}

}
	public static void setdisableall() {
		for (int img=1;img<13;img++){
			AyoGameActivity.bucket[img].setClickable(false);
		}	
		Log.d("setdisableall", "Disable Thaya");
	}
	/**
	 * "Player-1" enables slots 7-12 and "Android" slots 1-6; any other value only logs.
	 */
	public static void setmybucketenable(String Player) {
		if(Player=="Player-1")
		{
			for (int img=7;img<13;img++){
				AyoGameActivity.bucket[img].setClickable(true);
			}
		}
		else if(Player=="Android"){
			for (int img=1;img<=6;img++){
				AyoGameActivity.bucket[img].setClickable(true);
			}
		}
			else{
			Log.d("Enabled?", " no player bucket enable");
		}
				
	}

}
