package app.dratatra;

import barcode.ResultPoint;

/**
 * <p>Encapsulates an alignment pattern: its center and estimated module size.</p>
 */
public final class AlignmentPattern extends ResultPoint {

  /**
   * Mean of the three horizontal run lengths. It is averaged again when two detections merge.
   */
  public final float estimatedModuleSize;

  public AlignmentPattern(float posX, float posY, float estimatedModuleSize) {
    super(posX, posY);
    this.estimatedModuleSize = estimatedModuleSize;
  }

}
