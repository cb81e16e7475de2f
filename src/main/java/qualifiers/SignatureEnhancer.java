package qualifiers;

/** Enhances Java signatures: strict mode and the resolver context. */
public final class SignatureEnhancer {
   public final boolean strict;
   public final androidx.fragment.app.g_2 context;

   public SignatureEnhancer(boolean strict, androidx.fragment.app.g_2 context) {
      this.strict = strict;
      this.context = context;
   }
}
