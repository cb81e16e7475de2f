/*
 * Implements a suspend lambda directly: create makes a fresh copy for each call, and invoke runs
 * it at once. invokeSuspend never suspends; it copies the names of the store's recent stickers and
 * writes them as one string.
 */
package datastore;

import android.content.Context;

import app.prefs.Preferences;

import com.sytaren.dawnislandk.DawnApp;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import stickers.LuweiSticker;

/** Saves the data store's recent stickers, newest first, by name in the app's "settings" preferences. */
public final class SaveStickersTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Preferences store;
    private final LuweiSticker sticker;

    public SaveStickersTask(Preferences store, LuweiSticker sticker, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.sticker = sticker;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SaveStickersTask(store, sticker, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SaveStickersTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);
        ArrayList<String> names = new ArrayList<>();
        // Holding the list's lock while copying keeps code that also locks it from changing it
        // mid-loop; the write runs after the lock is released.
        synchronized (store.recentStickers) {
            for (LuweiSticker recent : store.recentStickers) {
                names.add(recent.name);
            }
        }
        // Example: stickers named a and b are saved as "a\nb", and an empty list saves an empty
        // string; apply writes in the background, so this doesn't block.
        DawnApp.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("recentStickers", String.join("\n", names)).apply();
        return Unit.INSTANCE;
    }
}
