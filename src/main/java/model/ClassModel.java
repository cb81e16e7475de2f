/*
 * Two accessors: the simple name and the containing declaration, returned as an untyped Object.
 */
package model;

/** A class descriptor: its name and what contains it (a class, or a package as descriptors.PackageNode). */
public interface ClassModel {
   names.Identifier getName();

   Object getContainingDeclaration();
}
