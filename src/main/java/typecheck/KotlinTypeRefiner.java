package typecheck;

/** Refines types against a module. */
public interface KotlinTypeRefiner {
}
