package wd;

/** A Java class: see javamodel.JavaClassNode. */
public interface g_2 extends javamodel.JavaClassNode {
}
