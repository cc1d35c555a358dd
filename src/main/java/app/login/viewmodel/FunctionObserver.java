/*
 * Bridges a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight into that function.
 */
package app.login.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
  public final Function1 function;

  public FunctionObserver(Function1 function1) {
    this.function = function1;
  }

  @Override
  public final void onChanged(Object obj) {
    this.function.invoke(obj);
  }
}
