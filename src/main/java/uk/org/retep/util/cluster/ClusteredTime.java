/*
 * Stand-in: no cluster can be had here, so this node's own clock serves as the cluster time.
 */
package uk.org.retep.util.cluster;

public final class ClusteredTime
{

    public static long currentClusterTimeMillis()
    {
        return System.currentTimeMillis();
    }

}
