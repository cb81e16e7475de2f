package app.camera;

/** The parameters handed to Attachable.attach; nothing reads a member of them. */
public final class RendererParams {
}
