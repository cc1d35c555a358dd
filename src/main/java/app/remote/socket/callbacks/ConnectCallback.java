/*
 * Socket listener for the connect event: it logs, then calls onConnect on every listener that the
 * socket service returns, and ignores any event arguments.
 */
package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

public final class ConnectCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object... args) {
    Log.d("Socket", "onConnect s...fghfhgfhgfhfghgf");
    // The listener collection is fetched again on each event rather than stored in this object.
    for (EventListener listener : this.socketService.getListeners()) {
      listener.onConnect();
    }
  }

  public ConnectCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
