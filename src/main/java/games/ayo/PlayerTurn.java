/*
 * Flips AyoGameActivity's static TurnOfPlayer between "Player-1" and "Android", setting
 * Counter.plhome to 2 or 1, recolouring and swapping the turn indicator images, then returns the
 * new turn.
 */
package games.ayo;

import android.util.Log;
import android.view.View;

public class PlayerTurn {
	
public static Thread AITurnthrd; 
public static int FirstClickOfAI=1;
public static AyoGameActivity ayAct=new AyoGameActivity();	

public static boolean frsttm=true;

	public static String changeTurn() {
		
		if(AyoGameActivity.TurnOfPlayer=="Player-1"){
			AyoGameActivity.TurnOfPlayer="Android";
			Counter.plhome=2;
			AyoGameActivity.changePlayerColor();
			AyoGameActivity.turnofImagepl2.setVisibility(View.VISIBLE);
			AyoGameActivity.turnofImagepl1.setVisibility(View.INVISIBLE);
			Log.d("Turn Changes Here"," "+ Counter.plhome + " - Android");
		}
			
		else if (AyoGameActivity.TurnOfPlayer=="Android"){
			AyoGameActivity.TurnOfPlayer="Player-1";
			Counter.plhome=1;
			AyoGameActivity.changePlayerColor();
			AyoGameActivity.turnofImagepl1.setVisibility(View.VISIBLE);
			AyoGameActivity.turnofImagepl2.setVisibility(View.INVISIBLE);
			Log.d("Turn Changes Here"," "+ Counter.plhome+ " - Player-1");
			
		}
		// The first call only clears frsttm; every later call also runs turnOfPlayer on ayAct.
		if(frsttm==true){
			frsttm=false;
		}else
		ayAct.turnOfPlayer();
		// If TurnOfPlayer matched neither string, it comes back unchanged.
		return AyoGameActivity.TurnOfPlayer;
	}
	
}
