package lists;

/** Kotlin's listOf(element): see util.Lists. */
public final class ListOps extends util.Lists {
}
