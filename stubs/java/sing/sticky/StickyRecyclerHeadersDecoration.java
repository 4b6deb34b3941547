// Stand-in for the sing.sticky wrapper over timehop sticky headers
// (com.timehop.stickyheadersrecyclerview): the item decoration that draws the sticky headers.
package sing.sticky;

public class StickyRecyclerHeadersDecoration
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration {

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
