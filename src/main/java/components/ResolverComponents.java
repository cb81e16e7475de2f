/*
 * Bundles the services the resolver needs into one immutable holder, so they travel together as a
 * single argument instead of six. Every field is public and final and is set once in the
 * constructor. No field is checked for null, so a null passed in stays null.
 */
package components;

/** The parts the Java resolver works with. */
public class ResolverComponents {
   public final storage.StorageManager storage;
   public final elements.ElementFactory elementFactory;
   public final finders.ClassFinder classFinder;
   public final finders.BinaryClassFinder binaryFinder;
   public final binary.DescriptorResolver descriptorResolver;
   public final requests.QualifierComputer qualifierComputer;

   public ResolverComponents(storage.StorageManager storage, elements.ElementFactory elementFactory, finders.ClassFinder classFinder,
         finders.BinaryClassFinder binaryFinder, binary.DescriptorResolver descriptorResolver, requests.QualifierComputer qualifierComputer) {
      this.storage = storage;
      this.elementFactory = elementFactory;
      this.classFinder = classFinder;
      this.binaryFinder = binaryFinder;
      this.descriptorResolver = descriptorResolver;
      this.qualifierComputer = qualifierComputer;
   }
}
