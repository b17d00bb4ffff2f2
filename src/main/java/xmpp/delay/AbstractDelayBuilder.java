/*
 * Gives the delay builder several ways to set its timestamp. Each one funnels down to the abstract
 * setStamp that takes a Calendar builder, which subclasses implement.
 */
package xmpp.delay;

import java.util.Calendar;

import javax.annotation.Nonnull;

import uk.org.retep.util.builder.Builder;
import uk.org.retep.util.builder.impl.AbstractLastBuilder;
import uk.org.retep.util.cluster.ClusteredTime;

public abstract class AbstractDelayBuilder
    extends AbstractLastBuilder<DelayBuilder, Delay>
{
    public abstract DelayBuilder setStamp(Builder<Calendar> stampBuilder);

    @Nonnull
    public DelayBuilder now()
    {
        // Passes the cluster clock reading through the long overload, so it becomes a Calendar and
        // then a builder.
        return setStamp(ClusteredTime.currentClusterTimeMillis());
    }

    @Nonnull
    public final DelayBuilder setStamp(@Nonnull Calendar stamp)
    {
        return setStamp(uk.org.retep.util.builder.BuilderFactory.createBuilder(stamp));
    }

    @Nonnull
    public final DelayBuilder setStamp(long timeInMillis)
    {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        return setStamp(c);
    }

}
