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

  public LoginViewState(boolean z, boolean z2, boolean z3, String str, int i) {
    z = (i & 1) != 0 ? false : z;
    z2 = (i & 2) != 0 ? false : z2;
    z3 = (i & 4) != 0 ? false : z3;
    this.isInitial = z;
    this.isProgress = z2;
    this.isLoginSuccess = z3;
    this.error = null;
  }

  public static LoginViewState copy$default(LoginViewState loginViewState, boolean z, boolean z2, boolean z3, String str, int i) {
    if ((i & 1) != 0) {
      z = loginViewState.isInitial;
    }
    if ((i & 2) != 0) {
      z2 = loginViewState.isProgress;
    }
    if ((i & 4) != 0) {
      z3 = loginViewState.isLoginSuccess;
    }
    if ((i & 8) != 0) {
      str = loginViewState.error;
    }
    return new LoginViewState(z, z2, z3, str);
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof LoginViewState) {
        LoginViewState loginViewState = (LoginViewState) obj;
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
    boolean z = this.isInitial;
    int i = 1;
    if (z) {
      z = true;
    }
    int i2 = z ? 1 : 0;
    int i4 = i2 * 31;
    boolean z2 = this.isProgress;
    if (z2) {
      z2 = true;
    }
    int i5 = z2 ? 1 : 0;
    int i7 = (i4 + i5) * 31;
    boolean z3 = this.isLoginSuccess;
    if (!z3) {
      i = z3 ? 1 : 0;
    }
    int i8 = (i7 + i) * 31;
    String str = this.error;
    return i8 + (str == null ? 0 : str.hashCode());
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
