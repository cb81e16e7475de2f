/*
 * Concrete delegate whose context is a plain mutable field, null until set.
 */
package app.db;

import android.content.Context;

/** AppCompatDelegateImpl: the delegate of one activity or dialog, holding its context. */
public class DelegateImpl extends BaseDelegate {
    public Context context;
}
