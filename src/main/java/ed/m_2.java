package ed;

/** A constant whose type is the built-ins' type for it. */
public interface m_2 {
}
