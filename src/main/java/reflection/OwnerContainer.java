package reflection;

/** Kotlin's KDeclarationContainer: the class or package that declares a callable. */
public interface OwnerContainer extends kotlin.reflect.KDeclarationContainer {
}
