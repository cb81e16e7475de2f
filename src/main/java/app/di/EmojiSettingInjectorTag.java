/*
 * The private constructor leaves null as the only value of this type.
 */
package app.di;

/** Picks the FragmentInjector constructor of the EmojiSetting screen; no instance is ever made. */
public final class EmojiSettingInjectorTag {
  private EmojiSettingInjectorTag() {
  }
}
