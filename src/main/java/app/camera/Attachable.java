/*
 * Contract for objects that take renderer parameters through one attach call.
 */
package app.camera;

public interface Attachable {
    void attach(RendererParams rendererParams);
}
