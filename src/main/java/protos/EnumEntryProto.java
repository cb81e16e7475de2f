package protos;

/** The metadata of one enum entry. */
public interface EnumEntryProto {
}
