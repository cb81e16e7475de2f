/*
 * Holds one first value and one second value, both fixed at construction.
 */
package app.pairs;

import model.FirstValue;
import model.SecondValue;

public final class Pair {
    public final FirstValue first;
    public final SecondValue second;

    public Pair(FirstValue first, SecondValue second) {
        this.first = first;
        this.second = second;
    }
}
