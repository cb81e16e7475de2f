package barcode.finder;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.NotFoundException;

import barcode.ResultPoint;

import matrix.BitMatrix;

/*
 * Finds the corners of a black region by growing a rectangle around a start
 * point until all of its borders are white.
 */
public final class BullseyeDetector {

  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public BullseyeDetector(BitMatrix image) throws NotFoundException {
    // Default start is a 10-pixel square centred on the image. For a 100x80 image that gives left
    // 45, right 55, top 35, bottom 45.
    this(image, 10, image.x / 2, image.y / 2);
  }

  /**
   * Starts the search from a square reaching (searchRadius / 2) pixels from the
   * point (minDimension, maxDimension) on each side.
   * @throws NotFoundException if the start square does not fit in the image
   */
  public BullseyeDetector(BitMatrix image, int searchRadius, int minDimension, int maxDimension)
      throws NotFoundException {
    this.image = image;
    this.height = image.y;
    this.width = image.x;
    int halfSearch = searchRadius / 2;
    this.left = minDimension - halfSearch;
    this.right = minDimension + halfSearch;
    this.top = maxDimension - halfSearch;
    this.bottom = maxDimension + halfSearch;
    // Right and bottom are inclusive indices, so a value equal to width or height is already
    // outside the image.
    if (top < 0 || left < 0 || bottom >= this.height || right >= this.width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Detects the black region around the start square and returns its corners.
   * @return {@link ResultPoint}[] describing the corners of the region.
   * @throws NotFoundException if no region can be found
   */
  public final ResultPoint[] detectCorners() throws NotFoundException {
    // Grow the rectangle until each of its borders is entirely white.
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;
    boolean left0Found = false;
    boolean right0Found = false;
    boolean top0Found = false;
    boolean bottom0Found = false;
    boolean anyDimensionFound = false;
    boolean dimensionsFound = true;
    boolean tighteningFailed = false;
    // Each pass pushes right, bottom, left and top outward, in that order. Until a side has met
    // black, it steps over white lines. After that it moves only while its next line still holds
    // black. Passes repeat while any side moved over black.
    while (dimensionsFound) {
      dimensionsFound = false;
      boolean leftFound = true;
      while ((leftFound || !right0Found) && right < this.width) {
        leftFound = hasBlackRun(top, bottom, right, false);
        if (leftFound) {
          right++;
          right0Found = true;
          dimensionsFound = true;
        } else if (!right0Found) {
          right++;
        }
      }
      // Reaching any image edge means the region touches the border, so detection fails instead of
      // clipping.
      if (right >= this.width) {
        tighteningFailed = true;
        break;
      }
      boolean topFound = true;
      while ((topFound || !bottom0Found) && bottom < this.height) {
        topFound = hasBlackRun(left, right, bottom, true);
        if (topFound) {
          bottom++;
          bottom0Found = true;
          dimensionsFound = true;
        } else if (!bottom0Found) {
          bottom++;
        }
      }
      if (bottom >= this.height) {
        tighteningFailed = true;
        break;
      }
      boolean rightFound = true;
      while ((rightFound || !left0Found) && left >= 0) {
        rightFound = hasBlackRun(top, bottom, left, false);
        if (rightFound) {
          left--;
          left0Found = true;
          dimensionsFound = true;
        } else if (!left0Found) {
          left--;
        }
      }
      if (left < 0) {
        tighteningFailed = true;
        break;
      }
      boolean bottomFound = true;
      while ((bottomFound || !top0Found) && top >= 0) {
        bottomFound = hasBlackRun(left, right, top, true);
        if (bottomFound) {
          top--;
          top0Found = true;
          dimensionsFound = true;
        } else if (!top0Found) {
          top--;
        }
      }
      if (top < 0) {
        tighteningFailed = true;
        break;
      }
      if (dimensionsFound) {
        anyDimensionFound = true;
      }
    }
    // Fails if a side ran off the image or no pass ever crossed black.
    if (tighteningFailed || !anyDimensionFound) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Bottom-left corner
    int maxSize = right - left;
    ResultPoint firstBlackPointBottomUp = null;
    // Diagonals cut across the corner at growing offsets. The first black pixel on the closest
    // diagonal is taken as that corner.
    for (int offset = 1; firstBlackPointBottomUp == null && offset < maxSize; offset++) {
      firstBlackPointBottomUp = findBlackPointOnLine(left, bottom - offset, left + offset, bottom);
    }
    if (firstBlackPointBottomUp == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Top-left corner
    ResultPoint firstBlackPointTopDown = null;
    for (int offset = 1; firstBlackPointTopDown == null && offset < maxSize; offset++) {
      firstBlackPointTopDown = findBlackPointOnLine(left, top + offset, left + offset, top);
    }
    if (firstBlackPointTopDown == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Top-right corner
    ResultPoint firstBlackPointTopDown2 = null;
    for (int offset = 1; firstBlackPointTopDown2 == null && offset < maxSize; offset++) {
      firstBlackPointTopDown2 = findBlackPointOnLine(right, top + offset, right - offset, top);
    }
    if (firstBlackPointTopDown2 == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Bottom-right corner
    ResultPoint firstBlackPointBottomUp2 = null;
    for (int offset = 1; firstBlackPointBottomUp2 == null && offset < maxSize; offset++) {
      firstBlackPointBottomUp2 = findBlackPointOnLine(right, bottom - offset, right - offset, bottom);
    }
    if (firstBlackPointBottomUp2 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    float x0 = firstBlackPointBottomUp2.x;
    float x1 = firstBlackPointBottomUp.x;
    float x2 = firstBlackPointTopDown.x;
    float x3 = firstBlackPointTopDown2.x;
    float y0 = firstBlackPointBottomUp2.y;
    float y1 = firstBlackPointBottomUp.y;
    float y2 = firstBlackPointTopDown.y;
    float y3 = firstBlackPointTopDown2.y;
    // The order is always top-left, bottom-left, top-right, bottom-right. Which way each point is
    // moved by one pixel depends on whether the bottom-right point lies left of the image's
    // horizontal centre.
    if (x0 < width / 2.0f) {
      return new ResultPoint[] { new ResultPoint(x2 - 1.0f, y2 + 1.0f),
                                 new ResultPoint(x1 + 1.0f, y1 + 1.0f),
                                 new ResultPoint(x3 - 1.0f, y3 - 1.0f),
                                 new ResultPoint(x0 + 1.0f, y0 - 1.0f) };
    } else {
      return new ResultPoint[] { new ResultPoint(x2 + 1.0f, y2 + 1.0f),
                                 new ResultPoint(x1 + 1.0f, y1 - 1.0f),
                                 new ResultPoint(x3 - 1.0f, y3 + 1.0f),
                                 new ResultPoint(x0 - 1.0f, y0 - 1.0f) };
    }
  }

  /**
   * Returns whether the row (if {@code b}) or column {@code ar} has a black pixel
   * between {@code start} and {@code end}, inclusive.
   */
  public final boolean hasBlackRun(int start, int end, int ar, boolean b) {
    // image.get takes (x, y), so a row fixes y to ar and a column fixes x to ar.
    if (b) {
      for (int i = start; i <= end; i++) {
        if (image.get(i, ar)) {
          return true;
        }
      }
    } else {
      for (int i = start; i <= end; i++) {
        if (image.get(ar, i)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Walks from (x0, y0) towards (x1, y1) and returns the first black point on the way.
   *
   * @return {@link ResultPoint} of the first black point, or null if there is none
   */
  public final ResultPoint findBlackPointOnLine(float x0, float y0, float x1, float y1) {
    float dx = x0 - x1;
    float dy = y0 - y1;
    // The step count comes from the Euclidean distance, and yincr equals (y1 - y0) / length.
    // Samples run from i = 0 to length - 1, so (x1, y1) itself is never tested. A length of 0 or
    // less skips the loop and returns null.
    int length = MathUtils.round((float) Math.sqrt(dy * dy + dx * dx));
    float xincr = (x1 - x0) / length;
    float yincr = (y0 - y1) * -1f / length;
    for (int i = 0; i < length; i++) {
      int x = MathUtils.round(x0 + i * xincr);
      int y = MathUtils.round(y0 + i * yincr);
      if (image.get(x, y)) {
        return new ResultPoint(x, y);
      }
    }
    return null;
  }

}
