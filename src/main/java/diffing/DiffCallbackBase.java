package diffing;

import androidx.recyclerview.widget.DiffUtil;

/** DiffUtil.Callback under this name. */
public abstract class DiffCallbackBase extends DiffUtil.Callback {
}
