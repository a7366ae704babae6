// Stand-in for the support library's ViewPager under its shrunk name: hands on to support-v4 r7's.
package b.l.a;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class b_2 extends ViewPager {
    /** The page change listener: a page scrolled, the scroll state changed, a page was selected. */
    public interface j {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    public b_2(Context context) {
        super(context);
    }

    /** Moves to a page, smoothly when asked. */
    public void J(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public void setOnPageChangeListener(final j listener) {
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.b(state);
            }

            @Override
            public void onPageSelected(int position) {
                listener.c(position);
            }
        });
    }
}
