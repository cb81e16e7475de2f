package hd;

/** A class descriptor: see model.ClassModel. */
public interface g_2 extends model.ClassModel {
}
