/*
 * Converts a channel API response into a new MainDataState. A result code of "1" stores the
 * channel data and sets the channel success flag. Other codes store the bracketed server
 * description. The mask decides which fields of the shared user-and-channel state keep their
 * earlier values.
 */
package app.home;

import com.midazo.sbc.remote.ChannelData;
import com.midazo.sbc.remote.ChannelResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelResponseConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public ChannelResponseConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        ChannelResponse channelResponse = (ChannelResponse) o;
        MutableLiveData<MainDataState> stateChannel;
        ChannelData channelData;
        MainDataState stateChannelValue;
        String error;
        boolean success;
        int mask;
        if (Intrinsics.areEqual(channelResponse.getResultCode(), "1")) {
            stateChannel = this.viewModel.mutableStateChannel;
            stateChannelValue = HomeViewModel.getStateChannelValue(this.viewModel);
            channelData = channelResponse.getData();
            error = null;
            success = true;
            // 195 = 1+2+64+128, so isChannelPro, channelError, userInfo and isUserSuccess are
            // kept; channelInfo, isChannelSuccess=true, isUserPro=false and userError=null come
            // from the arguments.
            mask = 195;
        } else {
            stateChannel = this.viewModel.mutableStateChannel;
            stateChannelValue = HomeViewModel.getStateChannelValue(this.viewModel);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('[');
            stringBuilder.append(channelResponse.getMessage().getDescription());
            stringBuilder.append(']');
            error = stringBuilder.toString();
            channelData = null;
            success = false;
            // 207 adds bits 4 and 8, so channelInfo and isChannelSuccess also keep their old
            // values; only isUserPro changes, to false, and userError changes, to the bracketed
            // text.
            mask = 207;
        }
        stateChannel.setValue(MainDataState.copy$default(stateChannelValue, false, null, channelData, success, false, error, null, false, mask));
    }
}
