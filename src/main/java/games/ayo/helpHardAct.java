package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Help screen for the hard level; its easy and expert buttons replace this screen with the
 * matching help screen.
 */
public class helpHardAct extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helphard);
// Add Btn Listener

        Button btnEasy = (Button) findViewById(R.id.btnEasy);
        btnEasy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intEasy = new Intent(); // Binding the activity to next view
                intEasy.setClass(getApplicationContext(), helpEasyAct.class);
                // Calling finish() after startActivity means only the newly opened help page stays
                // on the back stack, not this one.
                startActivity(intEasy); // change the view
                finish(); // finish the activity
            }
        });


        Button btnHard = (Button) findViewById(R.id.btnHard);
        btnHard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intHard = new Intent(); // Binding the activity to next view
                intHard.setClass(getApplicationContext(), helpHardAct.class);
            }
        });

        Button btnExpert = (Button) findViewById(R.id.btnExpert);
        btnExpert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intExpert = new Intent(); // Binding the activity to next view
                intExpert.setClass(getApplicationContext(), helpExpertAct.class);
                startActivity(intExpert); // change the view
                finish(); // finish the activity
            }
        });

    }
}
