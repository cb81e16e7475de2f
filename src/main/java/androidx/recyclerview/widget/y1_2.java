package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under this name. */
public abstract class y1_2 extends RecyclerView.ViewHolder {
    public y1_2(View itemView) {
        super(itemView);
    }
}
