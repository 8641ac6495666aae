/*
 * Displays the hard-level info layout and clears AyoGameActivity's shared isInfo flag both on
 * opening and when Back leaves.
 */
package games.ayo;

import android.app.Activity;
import android.os.Bundle;

public class ihelpHard extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ihelphard);
		AyoGameActivity.isInfo =false;

	}

	@Override
	public void onBackPressed(){
		AyoGameActivity.isInfo = false;
		super.onBackPressed();
	}
}
