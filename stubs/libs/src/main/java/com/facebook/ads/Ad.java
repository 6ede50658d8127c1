// Stand-in for the Facebook Audience Network 4.x ad type (not served in a fitting version): what
// listeners are told about.
package com.facebook.ads;

public interface Ad {
}
