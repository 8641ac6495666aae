package games.ayo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows the pauseact layout; AyoGameActivity names it, but its pause shows a dialog instead.
 */
public class pauseAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pauseact);
	}

}
