package xmpp.delay;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlRegistry;

import uk.org.retep.util.cluster.ClusteredTime;
import uk.org.retep.util.messaging.MessageException;
import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.message.Stanza;
import uk.org.retep.xmpp.message.StanzaContent;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xmpp.delay package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    private static final String NULL_MESSAGE = "Expected uk.org.retep.xmpp.message.Stanza but null found";
    private static final String NULL_STAMP   = "stamp is required by XEP-0203";

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: xmpp.delay
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link Delay }
     * 
     */
    public Delay createDelay()
    {
        return new Delay();
    }

    /**
     * Delay a Message.
     * <p>
     * This is a convenience method that calls
     * <code>delay( message, message.getFrom() )</code>
     * 
     * @param <T> The type of Message
     * @param message The message to delay
     * @return The delayed Message
     * @throws MessageException
     * @throws NullPointerException if message is null
     */
    public static <T extends StanzaContent> T delay(T message)
        throws MessageException
    {
        // Passes the stanza's JID itself. Unlike the GregorianCalendar overload, it makes no copy
        // and no null check.
        return delay(message, message.getFrom());
    }

    /**
     * Delay a Message.
     * <p>
     * This is a convenience method that calls
     * <code>delay( message, from, ClusteredTime.currentClusterTimeMillis() )</code>
     * 
     * @param <T> The type of Message
     * @param message The message to delay
     * @return The delayed Message
     * @throws MessageException
     * @throws NullPointerException if message is null
     */
    public static <T extends StanzaContent> T delay(T message,
                                                    JID from)
        throws MessageException
    {
        return delay(message,
                     from,
                     ClusteredTime.currentClusterTimeMillis());
    }

    public static <T extends StanzaContent> T delay(T message,
                                                    JID from,
                                                    long timeInMillis)
        throws MessageException
    {
        // The instant is exactly timeInMillis. The default time zone only affects the printed
        // form.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(timeInMillis);
        return delay(message, from, cal);
    }

    public static <T extends StanzaContent> T delay(T message,
                                                    GregorianCalendar stamp)
        throws MessageException
    {
        if (message == null) {
            throw new NullPointerException(NULL_MESSAGE);
        }
        // A null message is caught first with NULL_MESSAGE. The delay gets
        // message.getFrom().copy(), not the stanza's own JID, and fails if the stanza has no from.
        return delay(message, message.getFrom().copy(), stamp);
    }

    public static <T extends StanzaContent> T delay(T message,
                                                    JID from,
                                                    GregorianCalendar stamp)
        throws MessageException
    {
        // Checked before the content is touched, so a missing stamp leaves the message unchanged.
        if (stamp == null) {
            throw new NullPointerException(NULL_STAMP);
        }

        // Remove any existing Delay elements so only the new one remains
        List<Object> content = message.getContent();
        // Removing through the iterator avoids ConcurrentModificationException. Afterwards the
        // message holds at most one Delay, the one added below.
        for (Iterator<Object> it = content.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj instanceof Delay) {
                it.remove();
            }
        }

        Delay delay = new Delay();
        // from is not checked and may be null, which leaves out the from attribute.
        delay.setFrom(from);
        delay.setStamp(stamp);
        // The message is changed in place and returned for chaining. The new Delay goes at the end
        // of the content.
        content.add(delay);
        return message;
    }

    /**
     * Get the delay element from a Message.
     * <p>
     * This method will interrogate the content and check for any element
     * qualified as a Delay.
     * <p>
     * If there are multiple Delay elements then only the first one encountered
     * in the StanzaContent is returned.
     * 
     * @param msg The message to get the delay from
     * @return Delay if the Message has one, or null if not.
     */
    public static Delay getDelay(Stanza msg)
    {
        // Non-StanzaContent stanzas and null return null.
        if (msg instanceof StanzaContent) {
            StanzaContent sc = (StanzaContent) msg;
            for (Object o : sc.getContent()) {
                if (o instanceof Delay) {
                    return (Delay) o;
                }
            }
        }
        return null;
    }

}
