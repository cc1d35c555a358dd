/*
 * Adapts a Kotlin no-argument function to Runnable, so each run() call invokes the stored block
 * once.
 */
package app.core.runnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
  public final Function0<Unit> block;

  public FunctionRunnable(Function0<Unit> function0) {
    this.block = function0;
  }

  @Override
  public final void run() {
    this.block.invoke();
  }
}
