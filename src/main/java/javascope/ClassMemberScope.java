/*
 * Holds the four parts a Java class member scope is built from and offers static searches over it.
 * The two static finders delegate to JavaMemberScope's searches. memberNames merges the function
 * and variable names that the subclass supplies.
 */
package javascope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javaelements.JavaClassElement;
import model.ClassModel;
import names.Identifier;
import storage.LazyValueRef;

/**
 * The member scope of a Java class (LazyJavaClassMemberScope): its owner, the Java class, the
 * names of its inner classes and its enum entry fields by name, both computed lazily.
 */
public abstract class ClassMemberScope implements JavaMemberScope {
   public final ClassModel ownerClass;
   public final JavaClassElement javaClass;
   public final LazyValueRef innerClassNames;
   public final LazyValueRef enumEntryFields;

   protected ClassMemberScope(ClassModel ownerClass, JavaClassElement javaClass, LazyValueRef innerClassNames, LazyValueRef enumEntryFields) {
      this.ownerClass = ownerClass;
      this.javaClass = javaClass;
      this.innerClassNames = innerClassNames;
      this.enumEntryFields = enumEntryFields;
   }

   public abstract Set<Identifier> getFunctionNames();

   public abstract Set<Identifier> getVariableNames();

   public static Collection<Object> findOwnMethods(ClassMemberScope scope, Identifier name) {
      // Own methods are resolved one by one and none is filtered out. Only the supertype search
      // drops functions for which hasBuiltinMagic is true.
      return JavaMemberScope.searchMethodsByNameWithoutBuiltinMagic(scope, name);
   }

   public static ArrayList<Object> findSupertypeMethods(ClassMemberScope scope, Identifier name) {
      // The cast holds because the delegate always builds an ArrayList. If the delegate returned
      // any other collection, this line would throw ClassCastException.
      return (ArrayList<Object>) JavaMemberScope.searchMethodsInSupertypesWithoutBuiltinMagic(scope, name);
   }

   /**
    * Function names come first, then variable names, each in its set's iteration order. A name
    * that is both a function and a variable appears once, at its function position. The method is
    * package-private so that ScopeCall can reach it.
    */
   Set<Identifier> memberNames() {
      Set<Identifier> names = new LinkedHashSet<>(getFunctionNames());
      names.addAll(getVariableNames());
      return names;
   }
}
