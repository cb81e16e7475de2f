package tree;

/** A node of a parsed document tree. */
public class Node {
}
