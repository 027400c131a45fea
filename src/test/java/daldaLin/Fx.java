/*
 * Wraps each callable in a FutureTask queued with Platform.runLater and blocks the calling test
 * thread for its result; class loading runs the static block first.
 */
package daldaLin;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/** Runs test code on the JavaFX thread, starting the toolkit once for all the tests. */
final class Fx {

	static {
		Platform.startup(() -> {});
		// Keeps the toolkit running after the last window closes, so later tests can still use it.
		Platform.setImplicitExit(false);
	}

	private Fx() {
	}

	static <T> T call(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<>(callable);
		Platform.runLater(task);
		// Gives up with a TimeoutException after 120 seconds; an exception thrown by the callable
		// comes back wrapped in an ExecutionException.
		return task.get(120, TimeUnit.SECONDS);
	}
}
