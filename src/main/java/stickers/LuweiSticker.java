/*
 * Stickers are equal when their names are; two with null names are also equal, and a null name
 * hashes to 0.
 */
package stickers;

import java.util.Objects;

/** A Luwei (reed) sticker a post can carry, known by its name. */
public final class LuweiSticker {
    public final String name;

    public LuweiSticker(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LuweiSticker && Objects.equals(name, ((LuweiSticker) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
