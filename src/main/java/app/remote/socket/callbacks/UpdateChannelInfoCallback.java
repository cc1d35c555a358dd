package app.remote.socket.callbacks;

import android.util.Log;

import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import io.socket.emitter.Emitter;

import java.util.Objects;

public final class UpdateChannelInfoCallback implements Emitter.Listener {
  public final SocketService socketService;

  @Override
  public final void call(Object[] objArr) {
    SocketService socketService = this.socketService;
    Objects.requireNonNull(socketService);
    Log.d("Socket", "updateChannelInfo s...fghfhgfhgfhfghgf");
    String obj = objArr[0].toString();
    for (EventListener listener : socketService.getListeners()) {
      listener.updateChannelInfo(obj);
    }
  }

  public UpdateChannelInfoCallback(SocketService socketService) {
    this.socketService = socketService;
  }
}
