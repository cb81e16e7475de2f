/*
 * The private constructor leaves null as its only value; InjectorFactory never reads it.
 */
package app.di;

/** Picks the InjectorFactory constructor of the EmojiSetting screen; no instance is ever made. */
public final class EmojiSettingFactoryTag {
  private EmojiSettingFactoryTag() {
  }
}
