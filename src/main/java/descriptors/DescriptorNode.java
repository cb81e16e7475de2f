/*
 * The wildcard element type lets callers read the list but not add to it.
 */
package descriptors;

import java.util.List;

/** A descriptor with annotations (each an id.c_2). */
public interface DescriptorNode {
   List<? extends id.c_2> getAnnotations();
}
