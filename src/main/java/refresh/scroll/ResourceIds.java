/*
 * Attribute id arrays handed to obtainStyledAttributes; a value's position in its array is the
 * index used to read it back from the TypedArray.
 */
package refresh.scroll;

public abstract class ResourceIds {
	public static final int[] gravityAttr = new int[]{16842931};

	public static final int[] styleableAttrs = new int[]{16842766, 2130969655, 2130969656, 2130969657,
			2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665,
			2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
			2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681,
			2130969682};
}
