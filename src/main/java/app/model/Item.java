package app.model;

/** A row of a list, as a list item holder pairs it with its position. */
public interface Item {
}
