package refreshview;

/** Stands in for SmoothRefreshLayout's IRefreshView (the library is not served): a header or footer view. */
public interface RefreshView {
}
