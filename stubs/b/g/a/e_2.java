// Stand-in for the support library's FragmentActivity under its shrunk name: support-v4 r7's own.
package b.g.a;

import android.support.v4.app.FragmentActivity;

public class e_2 extends FragmentActivity {
}
