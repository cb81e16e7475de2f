/*
 * Orders finder pattern candidates against an average module size given at construction. Mode 0
 * puts higher counts first and breaks ties by closeness to the average; any other mode puts the
 * candidates furthest from the average first.
 */
package app.dratatra;

import java.io.Serializable;
import java.util.Comparator;

public final class FinderPatternComparator implements Serializable, Comparator {

  public int mode;
  public final float averageModuleSize;

  public FinderPatternComparator(float averageModuleSize, int mode) {
    this.mode = mode;
    this.averageModuleSize = averageModuleSize;
  }

  public final int compareFinders(FinderPattern first, FinderPattern second) {
    switch(this.mode) {
      // With average 5 and equal counts, sizes 4.5 and 6 sort 4.5 first, since 0.5 is less than 1.
      case 0:
        // Higher count first, then closest to the average module size
        return second.count == first.count?Float.compare(Math.abs(first.estimatedModuleSize - this.averageModuleSize), Math.abs(second.estimatedModuleSize - this.averageModuleSize)):Integer.compare(second.count, first.count);
      default:
        // Furthest from the average module size first
        return Float.compare(Math.abs(second.estimatedModuleSize - this.averageModuleSize), Math.abs(first.estimatedModuleSize - this.averageModuleSize));
    }
  }

  /**
   * Both branches delegate to compareFinders, which reads mode itself.
   */
  @Override
  public final int compare(Object first, Object second) {
    switch(this.mode) {
      case 0:
        return this.compareFinders((FinderPattern)first, (FinderPattern)second);
      default:
        return this.compareFinders((FinderPattern)first, (FinderPattern)second);
    }
  }

  // Any mode other than 1 falls back to mode 0
  public FinderPatternComparator(float averageModuleSize, int mode, int extra) {
    this(averageModuleSize, mode != 1 ? 0 : 1);
  }
}
