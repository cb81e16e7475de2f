package coroutine.context;

/** Key of a context element: elements are found and removed by it. */
public interface CoroutineKey {
}
