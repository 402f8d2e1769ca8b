// Stand-in for the AdMob banner service, which is not rebuilt here: a request carries nothing.
package com.google.ads;

public class AdRequest {
}
