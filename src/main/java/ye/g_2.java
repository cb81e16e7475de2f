package ye;

/** An error type. */
public interface g_2 extends we.x_2 {
}
