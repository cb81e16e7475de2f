package app.ui.helpers;

/** Marks an edge treatment that forces the shape's edges to intersect. */
public interface IntersectingEdge {
}
