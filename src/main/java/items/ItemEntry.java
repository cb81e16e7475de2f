package items;

/** An entry that ItemSource gives out; nothing reads a member of it. */
public interface ItemEntry {
}
