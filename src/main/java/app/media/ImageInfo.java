package app.media;

/** What is known of a decoded image besides its bitmap; a load result carries it along. */
public final class ImageInfo {
}
