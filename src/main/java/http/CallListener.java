package http;

/** Told of a call's progress; none of its members is called. */
public interface CallListener {
}
