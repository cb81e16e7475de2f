package ic;

import java.util.List;

/** Kotlin's EmptyList under this name. */
public final class p_2 {
    public static final List x = kotlin.collections.CollectionsKt.emptyList();

    private p_2() {
    }
}
