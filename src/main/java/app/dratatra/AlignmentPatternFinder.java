/*
 * Confirms alignment pattern candidates in a BitMatrix from horizontal run lengths a caller
 * supplies: handlePossibleCenter scans vertically through the middle of the dark run for a
 * light-dark-light run of similar size and checks it with hasModuleRatio. A confirmed centre with
 * no stored match is kept in possibleCenters, and a later confirmation near a stored one returns
 * their average as the pattern. Both possibleCenters and the stateCount scratch array persist
 * across calls on one instance.
 */
package app.dratatra;

import java.util.ArrayList;

import matrix.BitMatrix;

public final class AlignmentPatternFinder {
    public final BitMatrix image;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final int[] stateCount;

    public AlignmentPatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
    }

    /**
     * True when each of the first three counts differs from moduleSize by strictly less than half
     * of it; with moduleSize 4 the bound is 2, so counts 3, 4 and 5 pass and a count of 6 fails.
     */
    public final boolean hasModuleRatio(int[] counts) {
        float moduleSize = this.moduleSize;
        float maxVariance = this.moduleSize / 2.0F;

        for (int i = 0; i < 3; ++i) {
            if (Math.abs(moduleSize - (float) counts[i]) >= maxVariance) {
                return false;
            }
        }

        return true;
    }

    public final AlignmentPattern handlePossibleCenter(int row, int endX, int[] counts) {
        int leftCount = counts[0];
        int centerCount = counts[1];
        int rightCount = counts[2];
        int totalCount = leftCount + centerCount + rightCount;
        // Middle of the dark run: with endX 30, rightCount 3 and centerCount 4, centerJ is 30 - 3
        // - 2 = 25.
        float centerJ = (float) endX - (float) rightCount - (float) centerCount / 2.0F;
        int column = (int) centerJ;
        // Any vertical run longer than twice the horizontal dark run stops its scan and rejects
        // the candidate.
        int maxCount = centerCount * 2;
        BitMatrix matrix = this.image;
        int maxRow = matrix.height;
        int[] crossCheck = this.stateCount;
        crossCheck[0] = 0;
        crossCheck[1] = 0;
        crossCheck[2] = 0;

        int up;
        // Walks up from row over dark pixels, then the next loop over the light ones above them;
        // reaching the top edge rejects the candidate.
        for (up = row; up >= 0 && matrix.get(column, up) && crossCheck[1] <= maxCount; --up) {
            ++crossCheck[1];
        }

        if (up >= 0 && crossCheck[1] <= maxCount) {
            for (; up >= 0 && !matrix.get(column, up) && crossCheck[0] <= maxCount; --up) {
                ++crossCheck[0];
            }

            if (crossCheck[0] > maxCount) {
                return null;
            } else {
                int down;
                for (down = row + 1; down < maxRow && matrix.get(column, down) && crossCheck[1] <= maxCount; ++down) {
                    ++crossCheck[1];
                }

                if (down != maxRow && crossCheck[1] <= maxCount) {
                    for (; down < maxRow && !matrix.get(column, down) && crossCheck[2] <= maxCount; ++down) {
                        ++crossCheck[2];
                    }

                    if (crossCheck[2] > maxCount) {
                        return null;
                    } else if (5 * Math.abs(crossCheck[0] + crossCheck[1] + crossCheck[2] - totalCount) < 2 * totalCount && this.hasModuleRatio(crossCheck)) {
                        // down minus the lower light run is one past the last dark pixel, and
                        // backing off half the dark run gives its middle row.
                        float centerI = (float) (down - crossCheck[2]) - (float) crossCheck[1] / 2.0F;
                        float estimatedModuleSize = (float) (counts[0] + counts[1] + counts[2]) / 3.0F;
                        // Merge with a nearby candidate of similar size, otherwise remember this one
                        for (AlignmentPattern center : (ArrayList<AlignmentPattern>) this.possibleCenters) {
                            float rowDistance = Math.abs(centerI - center.y);
                            float size = center.estimatedModuleSize;
                            float x = center.x;
                            boolean matches;
                            if (rowDistance <= estimatedModuleSize && Math.abs(centerJ - x) <= estimatedModuleSize) {
                                float sizeDifference = Math.abs(estimatedModuleSize - size);
                                // Sizes match if they differ by at most one pixel or by no more
                                // than the stored size.
                                matches = sizeDifference <= 1.0F || sizeDifference <= size;
                            } else {
                                matches = false;
                            }
                            if (matches) {
                                float combinedY = (center.y + centerI) / 2.0F;
                                return new AlignmentPattern((x + centerJ) / 2.0F, combinedY, (size + estimatedModuleSize) / 2.0F);
                            }
                        }
                        // First sighting: kept, and nothing is reported until a nearby
                        // confirmation arrives.
                        this.possibleCenters.add(new AlignmentPattern(centerJ, centerI, estimatedModuleSize));
                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }
}
