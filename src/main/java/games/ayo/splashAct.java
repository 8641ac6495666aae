/*
 * Shows the splash layout and a toast, then a background thread waits five seconds and opens
 * HomeActivity unless this activity is already finishing.
 */
package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class splashAct extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Toast.makeText(splashAct.this, "Released by sample_user", Toast.LENGTH_LONG).show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Thread splashThread = new Thread() {
            public void run() {
                try {
                    // Waiting on a separate thread keeps the UI thread free to draw; on an
                    // interruption the catch's return still runs the finally block, so the home
                    // screen opens either way.
                    sleep(5000);

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // open the home screen once the splash time is over, unless Back has
                    // already closed the splash
                    if (!isFinishing()) {
                        Intent intHome = new Intent();
                        intHome.setClass(getApplicationContext(), HomeActivity.class);
                        startActivity(intHome);
                        finish();
                    }
                }
            }
        };
        splashThread.start();
    }

}
