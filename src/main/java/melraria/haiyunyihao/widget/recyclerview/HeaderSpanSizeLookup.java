package melraria.haiyunyihao.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span size lookup that gives the header and footer items of a
 * {@link HeaderAndFooterRecyclerViewAdapter} the given span size and all other items a span of 1.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooterPosition = adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooterPosition ? mSpanSize:1 ;
    }
}
