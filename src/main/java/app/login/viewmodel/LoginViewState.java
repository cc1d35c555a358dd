/*
 * Immutable snapshot of a login screen's state: three flags plus an optional error message, with
 * equality, hashing and text output based on their values. New states come from the four-argument
 * constructor or from copy$default, which builds a fresh instance and takes each field whose mask
 * bit is set from an existing state. The no-argument constructor gives the starting state with
 * every flag false and no error.
 */
package app.login.viewmodel;

import app.util.text.builder.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewState {
  public final boolean isInitial;
  public final boolean isProgress;
  public final boolean isLoginSuccess;
  public final String error;

  public LoginViewState(boolean isInitial, boolean isProgress, boolean isLoginSuccess, String error) {
    this.isInitial = isInitial;
    this.isProgress = isProgress;
    this.isLoginSuccess = isLoginSuccess;
    this.error = error;
  }

  /**
   * Bits 1, 2 and 4 of mask force the matching flag to false. The error argument is ignored and
   * the field is set to null, so mask 15 from the no-argument constructor yields false, false,
   * false, null.
   */
  public LoginViewState(boolean isInitial, boolean isProgress, boolean isLoginSuccess, String error, int mask) {
    isInitial = (mask & 1) != 0 ? false : isInitial;
    isProgress = (mask & 2) != 0 ? false : isProgress;
    isLoginSuccess = (mask & 4) != 0 ? false : isLoginSuccess;
    this.isInitial = isInitial;
    this.isProgress = isProgress;
    this.isLoginSuccess = isLoginSuccess;
    this.error = null;
  }

  /**
   * Mask bits 1, 2, 4 and 8 take isInitial, isProgress, isLoginSuccess and error from
   * loginViewState instead of the arguments. For example, mask 14 keeps only the passed isInitial
   * and copies the other three fields.
   */
  public static LoginViewState copy$default(LoginViewState loginViewState, boolean isInitial, boolean isProgress, boolean isLoginSuccess, String error, int mask) {
    if ((mask & 1) != 0) {
      isInitial = loginViewState.isInitial;
    }
    if ((mask & 2) != 0) {
      isProgress = loginViewState.isProgress;
    }
    if ((mask & 4) != 0) {
      isLoginSuccess = loginViewState.isLoginSuccess;
    }
    if ((mask & 8) != 0) {
      error = loginViewState.error;
    }
    return new LoginViewState(isInitial, isProgress, isLoginSuccess, error);
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof LoginViewState) {
        LoginViewState loginViewState = (LoginViewState) obj;
        // Intrinsics.areEqual compares the error strings without failing on null, so two states
        // that both have a null error can still be equal.
        if (this.isInitial == loginViewState.isInitial && this.isProgress == loginViewState.isProgress && this.isLoginSuccess == loginViewState.isLoginSuccess && Intrinsics.areEqual(this.error, loginViewState.error)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: true, false, false with a null error gives 1, then 31, then 961, and finally
    // returns 29791.
    int result = this.isInitial ? 1 : 0;
    result = result * 31 + (this.isProgress ? 1 : 0);
    result = result * 31 + (this.isLoginSuccess ? 1 : 0);
    return result * 31 + (this.error == null ? 0 : this.error.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder startWith = StringBuilderHelper.newBuilder("LoginViewState(initial=");
    startWith.append(this.isInitial);
    startWith.append(", isProgress=");
    startWith.append(this.isProgress);
    startWith.append(", isLoginSuccess=");
    startWith.append(this.isLoginSuccess);
    startWith.append(", error=");
    return StringBuilderHelper.appendAndBuild(startWith, this.error, ")");
  }

  public LoginViewState() {
    this(false, false, false, null, 15);
  }
}
