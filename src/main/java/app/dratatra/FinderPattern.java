package app.dratatra;

import barcode.ResultPoint;

/**
 * <p>A finder pattern candidate: its center, estimated module size and count.</p>
 */
public final class FinderPattern extends ResultPoint {

  public final float estimatedModuleSize;
  /**
   * Comparator mode 0 sorts a higher count first.
   */
  public final int count;

  public FinderPattern(float posX,
                float posY,
                float estimatedModuleSize,
                int count) {
    super(posX, posY);
    this.estimatedModuleSize = estimatedModuleSize;
    this.count = count;
  }

}
