package nodes;

import java.util.ArrayList;

import tree.Leaf;

/** The elements a search collected, in document order. */
public class NodeList extends ArrayList<Leaf> {
}
