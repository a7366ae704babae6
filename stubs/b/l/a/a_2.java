// Stand-in for the support library's PagerAdapter under its shrunk name: hands on to support-v4 r7's.
package b.l.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;

public abstract class a_2 extends PagerAdapter {
    /** Creates the page at a position inside the pager. */
    public abstract Object h(View container, int position);

    /** Removes a page from the pager. */
    public abstract void a(View container, int position, Object object);

    /** Whether a page view belongs to the object that h returned. */
    public abstract boolean j(View view, Object object);

    /** The number of pages. */
    public abstract int e();

    @Override
    public Object instantiateItem(View container, int position) {
        return h(container, position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return j(view, object);
    }

    @Override
    public int getCount() {
        return e();
    }
}
