/*
 * Shows the option layout as this activity's content and adds no behaviour.
 */
package games.ayo;

import android.app.Activity;
import android.os.Bundle;

public class OptionsAct extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.option);
		
	}

}
