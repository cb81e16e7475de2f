package filters;

/** Which platform declarations a class gets (kotlin-reflect); none of its members is called. */
public interface DeclarationFilter {
}
