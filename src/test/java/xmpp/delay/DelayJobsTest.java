/*
 * Checks the delay extension on jabber:client messages in several ways: building with formatted
 * text, a JID builder and a stamp, then cloning that builder; stamping with the current time;
 * replacing an earlier delay; rejecting null input; and a marshal and unmarshal round trip.
 * beforeClass registers both packages with the shared XMPPUnmarshaller, whose context
 * XMPPMarshaller also uses. Stamps are compared as epoch milliseconds.
 */
package xmpp.delay;

import jabber.client.Message;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.jaxb.XMPPMarshaller;
import uk.org.retep.xmpp.jaxb.XMPPUnmarshaller;

/**
 * The jobs that DelayTest leaves out: DelayBuilder, ObjectFactory.delay's rules and the delay's
 * text and resource through marshalling.
 */
public class DelayJobsTest
{

    /**
     * Fixed stamp in milliseconds, expected back unchanged after building, cloning and the round
     * trip.
     */
    private static final long STAMP = 1031699305000L;

    @BeforeClass
    public static void beforeClass()
    {
        // Both packages are needed, Message for the stanza and Delay's so that lax content comes
        // back as a Delay rather than a DOM element; adding a package twice is ignored.
        XMPPUnmarshaller.getInstance().addPackage( Message.class );
        XMPPUnmarshaller.getInstance().addPackage( Delay.class );
    }

    private static GregorianCalendar calendar( long timeInMillis )
    {
        // GMT keeps the calendar independent of the machine's default zone; only its millisecond
        // instant is compared.
        GregorianCalendar cal = new GregorianCalendar( TimeZone.getTimeZone( "GMT" ) );
        cal.setTimeInMillis( timeInMillis );
        return cal;
    }

    /**
     * Counts only Delay children, so a replaced delay shows as 1, not 2.
     */
    private static int countDelays( Message msg )
    {
        int count = 0;
        for( Object obj : msg.getContent() ) {
            if( obj instanceof Delay ) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void builderBuildsAndClones()
    {
        // The pattern 'Offline %s #%d' with Storage and 2 is expected to give 'Offline Storage
        // #2'.
        Delay first = BuilderFactory.getInstance().createDelayBuilder()
                .setValue( "Offline %s #%d", "Storage", 2 )
                .setFrom( new JID( "juliet", "capulet.com", "balcony" ).cloneBuilder() )
                .setStamp( STAMP )
                .build();

        Assert.assertEquals( "Offline Storage #2", first.getValue() );
        Assert.assertEquals( "juliet@capulet.com/balcony", first.getFrom().toString() );
        Assert.assertEquals( STAMP, first.getStamp().getTimeInMillis() );

        DelayBuilder builder = first.cloneBuilder();
        Delay copy = builder.build();
        Assert.assertNotSame( first, copy );
        Assert.assertEquals( first.getValue(), copy.getValue() );
        Assert.assertEquals( first.getFrom().toString(), copy.getFrom().toString() );
        Assert.assertEquals( STAMP, copy.getStamp().getTimeInMillis() );

        // Changing the cloned builder must leave first untouched, as the last two asserts check.
        Delay changed = builder.setValue( "Changed" ).setStamp( 0L ).build();
        Assert.assertEquals( "Changed", changed.getValue() );
        Assert.assertEquals( 0L, changed.getStamp().getTimeInMillis() );
        Assert.assertEquals( "Offline Storage #2", first.getValue() );
        Assert.assertEquals( STAMP, first.getStamp().getTimeInMillis() );
    }

    @Test
    public void builderNowStampsClusterTime()
    {
        // The stamp must fall within clock readings taken just before and after now().
        long before = System.currentTimeMillis();
        Delay d = new DelayBuilder().now().build();
        long after = System.currentTimeMillis();

        long stamp = d.getStamp().getTimeInMillis();
        Assert.assertTrue( before <= stamp && stamp <= after );
    }

    @Test
    public void delayReplacesEarlierDelay() throws Exception
    {
        // Two delays in turn; only the second, with a domain-only JID and STAMP, may remain.
        Message msg = new Message();
        ObjectFactory.delay( msg, new JID( "romeo", "montague.net" ), calendar( 0L ) );
        ObjectFactory.delay( msg, new JID( null, "capulet.com" ), calendar( STAMP ) );

        Assert.assertEquals( 1, countDelays( msg ) );
        Delay d = ObjectFactory.getDelay( msg );
        Assert.assertEquals( "capulet.com", d.getFrom().toString() );
        Assert.assertEquals( STAMP, d.getStamp().getTimeInMillis() );
    }

    @Test
    public void delayTakesSenderAndClusterTime() throws Exception
    {
        Message msg = new Message();
        msg.setFrom( new JID( "romeo", "montague.net", "orchard" ) );

        long before = System.currentTimeMillis();
        ObjectFactory.delay( msg );
        long after = System.currentTimeMillis();

        Delay d = ObjectFactory.getDelay( msg );
        Assert.assertEquals( "romeo@montague.net/orchard", d.getFrom().toString() );
        long stamp = d.getStamp().getTimeInMillis();
        Assert.assertTrue( before <= stamp && stamp <= after );
    }

    @Test
    public void delayRejectsNullStampAndMessage() throws Exception
    {
        Message msg = new Message();
        // An earlier delay comes first so the failing calls can be shown to leave it in place.
        ObjectFactory.delay( msg, new JID( null, "capulet.com" ), calendar( STAMP ) );
        Delay earlier = ObjectFactory.getDelay( msg );

        try {
            // The cast selects the GregorianCalendar overload; the null stamp must throw before
            // the content changes.
            ObjectFactory.delay( msg, new JID( null, "montague.net" ), (GregorianCalendar) null );
            Assert.fail( "null stamp accepted" );
        }
        catch( NullPointerException ex ) {
            Assert.assertEquals( 1, msg.getContent().size() );
            Assert.assertSame( earlier, msg.getContent().get( 0 ) );
        }

        try {
            // The expected exception text names Stanza, the type that was checked.
            ObjectFactory.delay( (Message) null, calendar( STAMP ) );
            Assert.fail( "null message accepted" );
        }
        catch( NullPointerException ex ) {
            Assert.assertEquals( "Expected uk.org.retep.xmpp.message.Stanza but null found", ex.getMessage() );
        }
    }

    @Test
    public void getDelayFindsNone()
    {
        Assert.assertNull( ObjectFactory.getDelay( new Message() ) );
        Assert.assertNull( ObjectFactory.getDelay( null ) );
    }

    @Test
    public void marshallingKeepsTextAndResource() throws Exception
    {
        Message msg = new Message();
        msg.getContent().add( new DelayBuilder()
                .setValue( "Offline Storage" )
                .setFrom( new JID( "juliet", "capulet.com", "bal/c@ny" ).cloneBuilder() )
                .setStamp( calendar( STAMP ) )
                .build() );

        // The XML is read back through the same shared context and compared field by field.
        String xml = XMPPMarshaller.getInstance().marshall( msg );
        Delay d = ObjectFactory.getDelay( (Message) XMPPUnmarshaller.getInstance().unmarshall( xml ) );

        Assert.assertEquals( "Offline Storage", d.getValue() );
        Assert.assertEquals( "juliet", d.getFrom().getNode() );
        Assert.assertEquals( "capulet.com", d.getFrom().getDomain() );
        Assert.assertEquals( "bal/c@ny", d.getFrom().getResource() );
        Assert.assertEquals( STAMP, d.getStamp().getTimeInMillis() );
    }

}
