/*
 * Two lookups for one result type: by JVM name or by class id.
 */
package finders;

import lookup.ClassLookup;

/** Finds a Kotlin binary class by JVM name or by class id; null when there is none. */
public interface BinaryClassFinder {
   ClassLookup findByName(String name);

   ClassLookup findById(names.ClassIdentifier classId);
}
