/*
 * Displays the expert-level info layout and adds nothing beyond it.
 */
package games.ayo;

import android.app.Activity;
import android.os.Bundle;

public class ihelpExpert extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ihelpexpert);
	}

}
