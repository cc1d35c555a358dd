/*
 * Reacts to integer socket states pushed to a ShareActivity by logging each one. A not-connected
 * state also shows a long toast. Disconnect and timeout both launch the splash screen; disconnect
 * then stops the process with System.exit, while timeout finishes the activity's task stack.
 */
package app.network;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.midazo.sbc.app.ShareActivity;
import com.midazo.sbc.screen.splash.SplashScreenActivity;

public final class ShareStateObserver implements Observer {
   public final ShareActivity activity;

   public ShareStateObserver(ShareActivity activity) {
      this.activity = activity;
   }

   // Socket states: 0 not connected, 1 reconnecting, 2 connected, 3 disconnected, 4 timed out.
   @Override
   public void onChanged(Object o) {
      // A null value throws NullPointerException when the switch unboxes it, and a non-Integer
      // value throws ClassCastException.
      Integer state = (Integer) o;
      Activity activity = this.activity;
      // Codes outside 0 to 4, such as 5, fall through the switch with no effect.
      switch (state) {
      case 0:
         Log.d("Socket", "onNotconnected...");
         Toast.makeText(activity, "\u1798\u17b7\u1793\u17a2\u17b6\u1785\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1780\u17b6\u1793\u17cb\u1798\u17c9\u17b6\u179f\u17ca\u17b8\u1793\u1798\u17c1!", Toast.LENGTH_LONG).show();
         break;
      case 1:
         Log.d("Socket", "onReconnecting...");
         break;
      case 2:
         Log.d("Socket", "onConnected...");
         break;
      case 3:
         Log.d("Socket", "onDisconnect...");
         // The splash screen is launched first, then System.exit(0) ends the whole process.
         activity.startActivity(new Intent(activity, SplashScreenActivity.class));
         System.exit(0);
         break;
      case 4:
         Log.d("Socket", "onTimout...");
         activity.startActivity(new Intent(activity, SplashScreenActivity.class));
         // finishAffinity closes this activity and those below it with the same affinity in its
         // task.
         activity.finishAffinity();
         break;
      }
   }
}
