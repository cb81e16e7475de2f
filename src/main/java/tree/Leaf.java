package tree;

/** An element node of a parsed document tree. */
public class Leaf extends Node {
}
