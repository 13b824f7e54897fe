// Stand-in for PLDroidPlayer's PLOnInfoListener (com.pili.pldroid), not served by any registry.
package com.pili.pldroid.player;

/** Player events: 3 first video frame, 200 connected, 340 metadata read, 701/702 buffering start/end. */
public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
