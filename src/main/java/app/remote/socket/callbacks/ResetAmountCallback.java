/*
 * Socket listener for the reset-amount event: it logs, converts the first argument to a string and
 * hands it to resetAmount on each registered listener.
 */
package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

public final class ResetAmountCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object... args) {
    Log.d("Socket", "resetAmount s...fghfhgfhgfhfghgf");
    // An empty args array or a null first element throws here, so no listener is notified.
    String data = args[0].toString();
    for (EventListener listener : this.socketService.getListeners()) {
      listener.resetAmount(data);
    }
  }

  public ResetAmountCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
