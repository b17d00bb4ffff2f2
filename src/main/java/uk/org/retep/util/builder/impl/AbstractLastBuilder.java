package uk.org.retep.util.builder.impl;

import uk.org.retep.util.builder.Builder;

/**
 * A Builder that keeps the last object it built until a change resets it.
 */
public abstract class AbstractLastBuilder<B, T>
    implements Builder<T>
{

    private T lastBuild;

    protected final void resetLastBuild()
    {
        lastBuild = null;
    }

    protected final T setLastBuild(T lastBuild)
    {
        this.lastBuild = lastBuild;
        return lastBuild;
    }

}
