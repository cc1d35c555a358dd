/*
 * RxJava error callback for SettingsViewModel that turns a Throwable into a failure message shown
 * through the view state.
 */
package app.login.viewmodel;

import app.network.ErrorUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer {
  public final SettingsViewModel viewModel;

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    Intrinsics.checkNotNullExpressionValue(th, "it");
    // The message is a fixed prefix followed by the ErrorUtils text, and the new state is a copy
    // of the current one.
    this.viewModel.viewState.setValue(LoginViewState.copy$default(SettingsViewModel.getStateValue(this.viewModel), false, false, false, "ប្រតិបត្តិការមិនជោគជ័យ " + ErrorUtils.getErrorMessage(th), 5));
  }

  public ErrorConsumer(SettingsViewModel settingsViewModel) {
    this.viewModel = settingsViewModel;
  }
}
