/*
 * Hands out new DelayBuilder instances through one shared factory. The nested holder class creates
 * that factory the first time getInstance is called.
 */
package xmpp.delay;

public class BuilderFactory
{
    public static final BuilderFactory getInstance()
    {
        return Holder.getInstance();
    }

    public final DelayBuilder createDelayBuilder()
    {
        return new DelayBuilder();
    }

    private static final class Holder
    {
        private static final BuilderFactory  INSTANCE = new BuilderFactory();

        public static final BuilderFactory getInstance()
        {
            return INSTANCE;
        }

    }

}
