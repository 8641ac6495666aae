/*
 * Shows the easy-level help page with buttons for moving between the easy, hard and expert help
 * pages. The Hard and Expert buttons start the other page through an explicit class intent and
 * then finish this one, so switching pages does not stack help screens on the back stack.
 */
package games.ayo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class helpEasyAct extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpeasy);
// Add Btn Listener
        Button btnEasy = (Button) findViewById(R.id.btnEasy);
        btnEasy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intEasy = new Intent();
                intEasy.setClass(getApplicationContext(), helpEasyAct.class);
            }
        });

        Button btnHard = (Button) findViewById(R.id.btnHard);
        btnHard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intHard = new Intent(); // Binding the activity to next view
                intHard.setClass(getApplicationContext(), helpHardAct.class);
                startActivity(intHard); // change the view
                finish(); // finish the activity
            }
        });

        // Works like the Hard button, only targeting helpExpertAct instead.
        Button btnExpert = (Button) findViewById(R.id.btnExpert);
        btnExpert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intExpert = new Intent(); // Binding the activity to next view
                intExpert.setClass(getApplicationContext(), helpExpertAct.class);
                startActivity(intExpert); // change the view
                finish(); // finish the activity
            }
        });

    }
}
