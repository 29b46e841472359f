// Stand-in for the Audience Network ad service, which can't be reached here: an ad that callbacks name.
package com.facebook.ads;

public interface Ad {
}
