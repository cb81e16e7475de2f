/*
 * Static helpers only. Three of them turn CameraX future steps into one call each, and
 * checkMainThread guards the main thread. navController hands out a Navigator bound to one
 * fragment.
 */
package helpers;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;

import futurechain.ChainedFuture;

import java.util.concurrent.Executor;

import navigation.CommentRoute;

/** CameraX's Futures and Threads helpers, and the navigation from a screen. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Settles completer with the future's outcome. */
    public static void propagate(boolean propagateCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer completer, Executor executor) {
        // The identity function means the completer receives the future's value or failure
        // unchanged, delivered on executor.
        Futures.propagateTransform(future, value -> value, completer, executor);
    }

    public static void checkMainThread() {
        // Fails when called off the main thread.
        Threads.checkMainThread();
    }

    /** The next step of the chain: step's apply gives a future (an asynchronous step). */
    public static ChainedFuture transform(ChainedFuture chain, Function step, Executor executor) {
        // step's result is cast to ListenableFuture, so step must return a future. The old chain
        // object stays as it is, and a new ChainedFuture is returned.
        return new ChainedFuture(Futures.transformAsync(chain.future, value -> (ListenableFuture) step.apply(value), executor));
    }

    public static void addCallback(ChainedFuture chain, FutureCallback callback, Executor executor) {
        // callback runs on executor once the chain's future settles.
        Futures.addCallback(chain.future, callback, executor);
    }

    public static Navigator navController(Fragment fragment) {
        // A new Navigator on each call; it keeps only the fragment.
        return new Navigator(fragment);
    }

    /** Opens screens from a screen of MainActivity. */
    public static final class Navigator {
        private final Fragment fragment;

        Navigator(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Opens the comments screen of the route's thread. */
        public void l(CommentRoute route) {
            // A fresh screen on each call. requireActivity throws if the fragment is detached, and
            // the host must be MainActivity for the cast below.
            CommentsFragment screen = new CommentsFragment();
            screen.setArguments(route.arguments());
            ((MainActivity) fragment.requireActivity()).navigate(screen);
        }
    }
}
