package app.click;

/** Marks a value a list hands to its click listener: a row's item with its position. */
public interface ClickListener {
}
