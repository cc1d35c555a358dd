/*
 * Handles a user response on the main flow: result code "1" means success and any other code means
 * failure. On success, the user data is turned into JSON with Gson (JSON null if it is absent) and
 * stored in the shared preferences under "user_key". Only after that is the home state updated
 * with the user. On failure, the response's message description is put into the home state in
 * square brackets. The two branches publish to the same MutableLiveData.
 */
package app.home;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.midazo.sbc.remote.User;
import com.midazo.sbc.remote.UserResponse;

import app.resources.AppPreferences;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;

public final class UserResponseConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public UserResponseConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        UserResponse userResponse = (UserResponse) o;
        // This equality check is null-safe, so a null result code takes the error branch.
        if (Intrinsics.areEqual(userResponse.getResultCode(), "1")) {
            User data = userResponse.getData();
            Gson gson = new GsonBuilder().create();
            String json;
            if (data == null) {
                StringWriter stringWriter = new StringWriter();
                try {
                    // With no user data, the stored value is the JSON literal null rather than an
                    // absent key.
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    // accept declares no checked exceptions, so writer failures are rethrown
                    // unchecked.
                    throw new JsonIOException(e);
                }
                json = stringWriter.toString();
            } else {
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.toJson(data, User.class, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                json = stringWriter.toString();
            }
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // apply() stores the value asynchronously, so the state update below does not wait for
            // the disk write.
            preferences.edit().putString("user_key", json).apply();
            MutableLiveData<MainDataState> stateUser = this.viewModel.mutableState;
            // Mask 15 (binary 1111) keeps the first four fields, so only fields five to eight
            // change: false, null, the user data and true.
            stateUser.setValue(MainDataState.copy$default(stateUser.getValue(), false, null, null, false, false, null, userResponse.getData(), true, 15));
            return;
        }
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 207 (binary 11001111) changes only fields five and six, so a description "Timeout"
        // becomes the message "[Timeout]" and the rest of the state is kept.
        homeViewModel.mutableState.setValue(MainDataState.copy$default(homeViewModel.mutableState.getValue(), false, null, null, false, false,
                new StringBuilder().append('[').append(userResponse.getMessage().getDescription()).append(']').toString(), null, false, 207));
    }
}
