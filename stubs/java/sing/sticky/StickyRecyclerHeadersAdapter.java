// Stand-in for the sing.sticky wrapper over timehop sticky headers
// (com.timehop.stickyheadersrecyclerview): the adapter side of the sticky headers.
package sing.sticky;

import android.support.v7.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder>
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<VH> {
}
