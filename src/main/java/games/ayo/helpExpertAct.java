package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Help screen for the expert level, holding the same three buttons as the other help screens to
 * move between levels.
 */
public class helpExpertAct extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpexpert);
// Add Btn Listener

        Button btnEasy = (Button) findViewById(R.id.btnEasy);
        btnEasy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intEasy = new Intent(); // Binding the activity to next view
                intEasy.setClass(getApplicationContext(), helpEasyAct.class);
                // Starting the next screen and then calling finish() leaves only one help screen
                // on the back stack, so Back exits help in a single step.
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
                startActivity(intHard); // change the view
                finish(); // finish the activity
            }
        });

        Button btnExpert = (Button) findViewById(R.id.btnExpert);
        btnExpert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intExpert = new Intent(); // Binding the activity to next view
                intExpert.setClass(getApplicationContext(), helpExpertAct.class);
            }
        });

    }
}
