/*
 * Handles a login response on the RxJava success path for SettingsViewModel. A result code of "1"
 * updates the view state, stores the bearer token and login flag through PrefHelper, and saves the
 * user as JSON in AppPreferences. Any other code puts the server's description, wrapped in square
 * brackets, into the view state.
 */
package app.login.viewmodel;

import android.util.Log;

import app.resources.AppPreferences;
import app.resources.PrefHelper;
import app.util.text.builder.StringBuilderHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.midazo.sbc.remote.LoginData;
import com.midazo.sbc.remote.LoginResponse;
import com.midazo.sbc.remote.User;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LoginResponseConsumer<T> implements Consumer {
  public final SettingsViewModel viewModel;

  @Override
  public void accept(Object obj) {
    LoginResponse loginResponse = (LoginResponse) obj;
    Log.d("login", String.valueOf(loginResponse.getResultCode()));
    // The code is compared as a string, so null or any other value takes the failure branch.
    if (Intrinsics.areEqual(loginResponse.getResultCode(), "1")) {
      this.viewModel.viewState.setValue(LoginViewState.copy$default(SettingsViewModel.getStateValue(this.viewModel), false, false, true, null, 9));
      PrefHelper prefHelper = this.viewModel.prefHelper;
      LoginData data = loginResponse.getData();
      String token = data == null ? null : data.getToken();
      // A missing data block or token still stores a value: "Bearer " with nothing after it.
      if (token == null) {
        token = "";
      }
      Objects.requireNonNull(prefHelper);
      Intrinsics.checkNotNullParameter(token, "token");
      prefHelper.preferences.edit().putString("tokenCode", "Bearer " + token).apply();
      this.viewModel.prefHelper.setLoginState(1);
      LoginData data2 = loginResponse.getData();
      User user = data2 != null ? data2.getUser() : null;
      Intrinsics.checkNotNullParameter("user_key", "key");
      Gson create = new GsonBuilder().create();
      // A null user is saved as the JSON literal null, so the key is overwritten rather than left
      // stale.
      String json = user == null ? create.toJson(JsonNull.INSTANCE) : create.toJson(user, User.class);
      AppPreferences.preferences.edit().putString("user_key", json).apply();
      return;
    }
    // For example, a description of Invalid PIN yields the message "[Invalid PIN]".
    this.viewModel.viewState.setValue(LoginViewState.copy$default(SettingsViewModel.getStateValue(this.viewModel), false, false, false, StringBuilderHelper.startWith('[').append(loginResponse.getMessage().getDescription()).append(']').toString(), 5));
  }

  public LoginResponseConsumer(SettingsViewModel settingsViewModel) {
    this.viewModel = settingsViewModel;
  }
}
