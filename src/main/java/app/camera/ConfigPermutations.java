package app.camera;

import java.util.ArrayList;

public final class ConfigPermutations {
    public final ArrayList<SurfaceConfig> configs = new ArrayList<>();

    // Adds to list every array whose entries from position on are distinct values below count,
    // none repeating an entry already placed before position.
    public static void generatePermutations(ArrayList list, int count, int[] indices, int position) {
        if (position >= indices.length) {
            // Cloned because indices is reused for every later result.
            list.add((int[]) indices.clone());
            return;
        }
        // Example: count 3 and length 2 give [0,1], [0,2], [1,0], [1,2], [2,0], [2,1]; count below
        // length adds nothing.
        for (int value = 0; value < count; value++) {
            boolean used = false;
            for (int j = 0; j < position; j++) {
                if (value == indices[j]) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                indices[position] = value;
                generatePermutations(list, count, indices, position + 1);
            }
        }
    }

    public final void addConfig(SurfaceConfig surfaceConfig) {
        this.configs.add(surfaceConfig);
    }
}
