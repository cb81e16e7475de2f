/*
 * Supplies the notification fragment's view-model factory as a no-argument function. It reads the
 * fragment's field each time it is invoked and throws an uninitialized-property exception while
 * that field is still null.
 */
package app.notification;

import androidx.lifecycle.ViewModelProvider;

import com.sytaren.dawnislandk.screens.notification.NotificationFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryProvider extends Lambda implements Function0 {
    public final int index;
    public final NotificationFragment fragment;

    @Override
    public final Object invoke() {
        NotificationFragment fragment = this.fragment;
        int index = this.index;
        ViewModelProvider.Factory factory;
        // Both branches read the same field, so the index never changes what is returned.
        switch (index) {
            case 0:
                factory = fragment.viewModelFactory;
                if (factory != null) return factory;
                else Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                // The preceding Intrinsics call always throws, so this line only ends the branch.
                throw null;

            default:
                factory = fragment.viewModelFactory;
                if (factory != null) return factory;
                else Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }

    public FactoryProvider(NotificationFragment nf, int i) {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.index = i;
        this.fragment = nf;
    }
}
