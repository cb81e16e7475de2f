package sd;

/** ResolverComponents under this name: see components.ResolverComponents. */
public final class a_2 extends components.ResolverComponents {
   public a_2(storage.Storage storage, elements.ElementFactory elementFactory, finders.ClassFinder classFinder,
         finders.BinaryClassFinder binaryFinder, binary.DescriptorResolver descriptorResolver, requests.QualifierComputer qualifierComputer) {
      super(storage, elementFactory, classFinder, binaryFinder, descriptorResolver, qualifierComputer);
   }
}
