/*
 * Socket listener for betting-amount updates: it logs, turns the first event argument into a
 * string and delivers it to updateBettingAmount on each listener from the socket service.
 */
package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

public final class UpdateBettingAmountCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object... args) {
    Log.d("Socket", "updateBettingAmount s...fghfhgfhgfhfghgf");
    // Any payload object is accepted and turned into text with toString, but a missing or null
    // first argument throws here.
    String data = args[0].toString();
    for (EventListener listener : this.socketService.getListeners()) {
      listener.updateBettingAmount(data);
    }
  }

  public UpdateBettingAmountCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
