package bb;

/** An entry of DatabaseSchema's capped stack. */
public class f_2 {
}
