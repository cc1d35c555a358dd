/*
 * Receives socket events as an EventListener and republishes each payload into one or more
 * LiveData that screens observe. Connection changes become numbers on shareState, and event
 * strings are posted unchanged, except that the channel info is also parsed into a JSONObject.
 * Socket callbacks use postValue, so they may arrive on any thread; setFlag uses setValue and must
 * run on the main thread.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.ChannelData;
import com.midazo.sbc.remote.service.ApiService;
import com.midazo.sbc.remote.service.EventListener;
import com.midazo.sbc.remote.service.SocketService;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources.PrefHelper;

// The state shared by the screens; it turns the socket events into the LiveData that their observers read.
public final class AppSettings implements EventListener {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final SocketService socketClient;
    /**
     * shareState receives 2 when the socket connects and 3 when it drops; it has no value until
     * the first of these.
     */
    public final MutableLiveData<Integer> shareState = new MutableLiveData<>();
    public final MutableLiveData<ChannelData> channelData = new MutableLiveData<>();
    public final MutableLiveData<String> socketState = new MutableLiveData<>();
    public final MutableLiveData<String> socketMessage = new MutableLiveData<>();
    public final MutableLiveData<String> socketUpdate = new MutableLiveData<>();
    public final MutableLiveData<String> socketNotice = new MutableLiveData<>();
    public final MutableLiveData<String> bettingInfo = new MutableLiveData<>();
    public final MutableLiveData<String> balanceInfo = new MutableLiveData<>();
    public final MutableLiveData<String> meronWalaInfo = new MutableLiveData<>();
    public final MutableLiveData<String> resultInfo = new MutableLiveData<>();
    public final MutableLiveData<JSONObject> cfDetails = new MutableLiveData<>();
    /**
     * refreshSignal starts as false, unlike the other LiveData here, which start with no value.
     */
    public final MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>(false);
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public final MutableLiveData<String> resultJson = new MutableLiveData<>();
    /**
     * lastResultId is only stored here; nothing in this class reads it.
     */
    public String lastResultId;

    public AppSettings(ApiService apiService, PrefHelper prefHelper, SocketService socketService) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
        this.socketClient = socketService;
    }

    // Asks the current bets to fetch again.
    public void setFlag(boolean refresh) {
        refreshSignal.setValue(refresh);
    }

    public void setLastResultId(String id) {
        lastResultId = id;
    }

    @Override
    public void onConnect() {
        shareState.postValue(2);
    }

    @Override
    public void onConnectionLost() {
        shareState.postValue(3);
    }

    @Override
    public void updateChannelInfo(String data) {
        // With postValue, several posts before the main thread runs deliver only the last one. If
        // the string is not valid JSON, the error is logged and cfDetails keeps its previous
        // value, while socketMessage and resultInfo still get the raw text.
        socketMessage.postValue(data);
        resultInfo.postValue(data);
        try {
            cfDetails.postValue(new JSONObject(data));
        } catch (JSONException e) {
            Log.e("Socket", "updateChannelInfo", e);
        }
    }

    @Override
    public void definedResultAndChannel(String data) {
        // The same string goes to three LiveData, so observers of any of them see each result
        // event.
        socketUpdate.postValue(data);
        statusMessage.postValue(data);
        resultJson.postValue(data);
    }

    @Override
    public void updateUserInfo(String data) {
        socketNotice.postValue(data);
    }

    @Override
    public void reverseResult(String data) {
        socketState.postValue(data);
    }

    @Override
    public void updatePayout(String data) {
        bettingInfo.postValue(data);
    }

    @Override
    public void updateBettingAmount(String data) {
        meronWalaInfo.postValue(data);
    }

    @Override
    public void resetAmount(String data) {
        balanceInfo.postValue(data);
    }
}
