/*
 * Plain mutable holder; NavOptionsBuilder makes one per builder and callers overwrite the fields
 * directly.
 */
package options;

/** NavOptions.Builder's animations: enter, exit, pop enter and pop exit, -1 for none. */
public class AnimOptions {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
}
