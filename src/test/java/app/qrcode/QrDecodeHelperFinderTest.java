/*
 * QrDecodeHelper built with a root and a two-argument filter acts as a collector. Every node
 * handed to collect is tested, and those the filter accepts go into secondary in order.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import tree.Leaf;
import tree.Node;

/** Kind 21: the finder of the elements under a root that a filter accepts. */
public class QrDecodeHelperFinderTest {

    @Test
    public void theFinderKeepsTheMatchingElementsUnderItsRoot() {
        Leaf root = new Leaf();
        Leaf match = new Leaf();
        Leaf other = new Leaf();
        QrDecodeHelper finder = new QrDecodeHelper(root, (under, element) -> element == match);

        // The root, a bare Node and a non-matching leaf are all passed too. The filter rejects
        // them, so only the matching leaf is kept.
        for (Node node : Arrays.asList(root, new Node(), other, match)) {
            finder.collect(node, 1);
        }

        assertEquals(Arrays.asList(match), finder.secondary);
    }
}
