/*
 * Keeps the body text, sender and timestamp of a delay element as separate builders, and assembles
 * a fresh Delay from them on each build. Each setter clears the last build before it changes a
 * field. Delay.cloneBuilder uses the copy constructor, which seeds the fields from an existing
 * Delay.
 */
package xmpp.delay;

import java.util.Calendar;

import uk.org.retep.util.builder.Builder;
import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.JIDBuilder;

public class DelayBuilder
    extends AbstractDelayBuilder
{

    private Builder<String>   value;
    private JIDBuilder        from;
    private Builder<Calendar> stamp;

    public DelayBuilder()
    {

    }

    /**
     * Only the source's non-null properties get a builder; the others stay null.
     */
    DelayBuilder(Delay o)
    {
        if (o.getValue() != null) {
            value = uk.org.retep.util.builder.BuilderFactory.createBuilder(o.getValue());
        }
        if (o.getFrom() != null) {
            from = o.getFrom().cloneBuilder();
        }
        if (o.getStamp() != null) {
            stamp = uk.org.retep.util.builder.BuilderFactory.createBuilder(o.getStamp());
        }
    }

    @Override
    public Delay build()
    {
        resetLastBuild();

        Delay o = new Delay();
        // Each field goes through buildIfNeeded and is then cast, because the fields are held as
        // builder types.
        o.setValue((String) uk.org.retep.util.builder.BuilderFactory.buildIfNeeded(value));
        o.setFrom((JID) uk.org.retep.util.builder.BuilderFactory.buildIfNeeded(from));
        o.setStamp((Calendar) uk.org.retep.util.builder.BuilderFactory.buildIfNeeded(stamp));

        return setLastBuild(o);
    }

    public final DelayBuilder setValue(Builder<String> value)
    {
        resetLastBuild();
        this.value = value;
        return this;
    }

    public final DelayBuilder setValue(String value)
    {
        return setValue(uk.org.retep.util.builder.BuilderFactory.createBuilder(value));
    }

    /**
     * Wraps the pattern and its arguments in a format builder instead of a plain one.
     */
    public final DelayBuilder setValue(String value, Object... args)
    {
        return setValue(uk.org.retep.util.builder.BuilderFactory.createFormatBuilder(value, args));
    }

    public final DelayBuilder setFrom(JIDBuilder from)
    {
        resetLastBuild();
        this.from = from;
        return this;
    }

    @Override
    public final DelayBuilder setStamp(Builder<Calendar> stamp)
    {
        resetLastBuild();
        this.stamp = stamp;
        return this;
    }

}
