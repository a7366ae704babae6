// Plain ad stand-in (no ad network): the ad library's initialization status.
package com.google.android.gms.ads.e0;

public class b_2 {
}
