/*
 * Socket listener for a lost connection: it calls onConnectionLost on every listener from the
 * socket service, without logging and without reading the event arguments.
 */
package app.remote.socket.callbacks;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

public final class ConnectionLostCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object... args) {
    for (EventListener listener : this.socketService.getListeners()) {
      listener.onConnectionLost();
    }
  }

  public ConnectionLostCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
