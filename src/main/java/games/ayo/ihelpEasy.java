/*
 * Displays the easy-level info layout; the activity has no other behaviour.
 */
package games.ayo;

import android.app.Activity;
import android.os.Bundle;

public class ihelpEasy extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ihelpeasy);
	}

}
