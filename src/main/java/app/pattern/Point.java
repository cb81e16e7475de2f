/*
 * Immutable grid coordinate that is compared by row and column, so it can serve as a hash key.
 */
package app.pattern;

public class Point {
    public final int row;
    public final int column;

    public Point(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Point)) return false;
        Point key = (Point) other;
        return this.row == key.row && this.column == key.column;
    }

    @Override
    public final int hashCode() {
        // With XOR, swapped coordinates collide: (1,2) and (2,1) both hash to 3, and equals still
        // tells them apart.
        return this.row ^ this.column;
    }

    @Override
    public final String toString() {
        // Prints the row followed by the column in parentheses, e.g. 3(5).
        return this.row + "(" + this.column + ')';
    }
}
