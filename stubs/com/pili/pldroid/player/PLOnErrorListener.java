// Stand-in for PLDroidPlayer's PLOnErrorListener (com.pili.pldroid), not served by any registry.
package com.pili.pldroid.player;

/** Player errors: -2 open failed, -3 network (I/O) error. Returns true when handled. */
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
