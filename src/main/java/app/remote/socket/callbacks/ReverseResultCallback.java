/*
 * Socket listener that logs the event, converts its first argument with toString and forwards that
 * text to reverseResult on every listener held by the socket service.
 */
package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

public final class ReverseResultCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object... args) {
    Log.d("Socket", "reverseResult s...fghfhgfhgfhfghgf");
    // This line relies on args[0] being present and non-null; otherwise an exception is thrown
    // before the loop runs.
    String data = args[0].toString();
    for (EventListener listener : this.socketService.getListeners()) {
      listener.reverseResult(data);
    }
  }

  public ReverseResultCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
