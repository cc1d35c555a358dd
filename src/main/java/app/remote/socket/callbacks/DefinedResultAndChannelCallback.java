package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

import java.util.Objects;

public final class DefinedResultAndChannelCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object[] objArr) {
    SocketService socketService = this.socketService;
    Objects.requireNonNull(socketService);
    Log.d("Socket", "definedResultAndChannel s...fghfhgfhgfhfghgf");
    String obj = objArr[0].toString();
    for (EventListener listener : socketService.getListeners()) {
      listener.definedResultAndChannel(obj);
    }
  }

  public DefinedResultAndChannelCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
