/*
 * Checks how XEP-0203 delay data attached to XMPP messages and presences is read back and built.
 * Each of three examples is tested three ways: by unmarshalling a sample XML resource and scanning
 * the stanza's content for a Delay, by looking the Delay up through ObjectFactory.getDelay, and by
 * building the stanza in code and attaching a delay. Built stanzas are also marshalled to XML and
 * unmarshalled again, so the delay must survive a round trip. The static unmarshaller set up once
 * in beforeClass is shared by all tests, and per-example helpers hold the expected sender JID and
 * timestamp.
 */
package xmpp.delay;

import jabber.client.Body;
import jabber.client.Message;
import jabber.client.Status;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.bind.JAXBException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import uk.org.retep.logging.LogSupport;
import uk.org.retep.test.RetepClassRunner;
import uk.org.retep.util.messaging.MessageException;
import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.jaxb.XMPPMarshaller;
import uk.org.retep.xmpp.jaxb.XMPPUnmarshaller;
import uk.org.retep.xmpp.message.Presence;

/**
 * Runs under RetepClassRunner, and getLog comes from the LogSupport superclass.
 */
@RunWith(RetepClassRunner.class)
public class DelayTest
    extends LogSupport
{

    /**
     * Assertion messages for the factory lookup: the first is used on parsed or freshly built
     * stanzas, the second after a marshal and unmarshal round trip.
     */
    private static final String NO_DELAY = "Delay not returned by ObjectFactory";
    private static final String NO_DELAY_XML = "Delay not returned by ObjectFactory after unmarshalling";
    /**
     * Static and shared by every test, so it only works once beforeClass has registered the needed
     * packages.
     */
    protected static XMPPUnmarshaller unmarshaller;

    /**
     * Compares a timezone against an expected ID, with a special rule for "GMT".
     */
    public static final void assertTimeZone( String exp,
                                             TimeZone tz )
    {
        // For "GMT", any zone with a raw offset of zero passes, not only an object equal to GMT. A
        // parsed UTC or "Z" stamp can therefore pass even if its zone has a different ID.
        if( "GMT".equals( exp ) ) {
            Assert.assertNotNull( exp, tz );
            Assert.assertEquals( exp, 0, tz.getRawOffset() );
        }
        else {
            // Other IDs need full TimeZone equality, so offset and ID must both match.
            Assert.assertEquals( TimeZone.getTimeZone( exp ), tz );
        }
    }

    /**
     * Retrieves the content of the named classpath resource as a string
     * @param name resource name, relative to this class
     * @return the resource content
     * @throws IOException if the resource cannot be read
     */
    private String getXML( String name ) throws IOException
    {
        final StringBuilder sb = new StringBuilder();
        final char[] buffer = new char[1024];
        // The resource name is relative to this class's package, so the sample files sit beside it
        // on the test classpath.
        InputStream input = getClass().getResourceAsStream( name );
        try {

            // Decodes with the platform default charset.
            Reader reader = new InputStreamReader( input );
            int count = reader.read( buffer );
            // Reads in 1024-char chunks until read returns -1. Only the first count chars of each
            // chunk are appended, because the last read may not fill the buffer.
            while( count > -1 ) {
                sb.append( buffer, 0, count );
                count = reader.read( buffer );
            }

        }
        finally {
            // Closing the underlying stream in finally also frees the reader that wraps it.
            input.close();
        }
        return sb.toString();
    }

    /**
     * Initialise the unmarshaller to enable unmarshalling of XMPP messages
     */
    @BeforeClass
    public static void beforeClass()
    {
        // The stanza and delay packages must be registered before any unmarshall call, or those
        // elements are not bound to their classes.
        unmarshaller = XMPPUnmarshaller.getInstance();

        // Add recognition of jabber.client stanzas (Message and Presence used by examples)
        unmarshaller.addPackage( Message.class );

        // Add recognition of XEP-0203 (contains JIDs)
        unmarshaller.addPackage( Delay.class );
    }

    /**
     * Builds a calendar from human-style values, with month 1 to 12, and leaves milliseconds at
     * zero.
     */
    protected GregorianCalendar createCalendar( int y,
                                                int month,
                                                int d,
                                                int h,
                                                int min,
                                                int s )
    {
        GregorianCalendar cal = new GregorianCalendar();
        // clear() zeroes every field, including MILLISECOND, so the later check for 0 ms passes
        // and no value leaks in from the current time.
        cal.clear();
        // The zone is set before the fields, so they are read in this zone rather than the JVM
        // default.
        cal.setTimeZone( TimeZone.getTimeZone( "ZULU" ) );
        cal.set( Calendar.YEAR, y );
        // Calendar months start at 0, so createCalendar(2002, 9, 10, 23, 8, 25) stores MONTH = 8,
        // which is September.
        cal.set( Calendar.MONTH, month - 1 );
        cal.set( Calendar.DAY_OF_MONTH, d );
        cal.set( Calendar.HOUR_OF_DAY, h );
        cal.set( Calendar.MINUTE, min );
        cal.set( Calendar.SECOND, s );
        return cal;
    }

    /**
     * Checks every field of a calendar, with the month given 1 to 12, and then checks its timezone
     * through assertTimeZone.
     */
    protected void testCalendar( Calendar cal,
                                 int yr,
                                 int mn,
                                 int dy,
                                 int h,
                                 int m,
                                 int s,
                                 int ms,
                                 String tz )
    {
        Assert.assertEquals( yr, cal.get( Calendar.YEAR ) );
        // Adds 1 back to the zero-based MONTH, so an expected 9 matches a stored 8.
        Assert.assertEquals( mn, cal.get( Calendar.MONTH ) + 1 );
        Assert.assertEquals( dy, cal.get( Calendar.DAY_OF_MONTH ) );
        Assert.assertEquals( h, cal.get( Calendar.HOUR_OF_DAY ) );
        Assert.assertEquals( m, cal.get( Calendar.MINUTE ) );
        Assert.assertEquals( s, cal.get( Calendar.SECOND ) );
        Assert.assertEquals( ms, cal.get( Calendar.MILLISECOND ) );
        // The stamp must keep its zone. Fields that merely equal the expected values in the local
        // zone are not enough.
        assertTimeZone( tz, cal.getTimeZone() );
    }

    /***************************************************************************
     * 
     * 
     * Example 1
     * 
     * 
     **************************************************************************/
    @Test
    public void example1() throws Exception
    {
        getLog().info( "\n\n example1\n\n" );

        // The unmarshalled root is cast to the message type, so the example resource must hold a
        // message stanza.
        uk.org.retep.xmpp.message.Message msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( getXML(
                "0203-ex1.xml" ) );

        Assert.assertNotNull( msg );
        {
            // The flag together with the assertFalse inside the loop demands exactly one Delay
            // among the content items. None fails after the loop, and a second fails inside it.
            boolean foundDelay = false;
            for( Object obj : msg.getContent() ) {
                if( obj instanceof Delay ) {
                    Assert.assertFalse( "Delay already found", foundDelay );
                    foundDelay = true;
                    testExample1( (Delay) obj );
                }
            }

            Assert.assertTrue( "Delay not found", foundDelay );
        }
    }

    @Test
    public void example1_factory() throws Exception
    {
        getLog().info( "\n\n example1_factory\n\n" );

        uk.org.retep.xmpp.message.Message msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( getXML(
                "0203-ex1.xml" ) );

        Assert.assertNotNull( msg );

        // Looks the Delay up through the factory rather than scanning content directly.
        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample1( d );
    }

    @Test
    public void example1_create() throws MessageException,
                                         JAXBException
    {
        getLog().info( "\n\n example1_create\n\n" );

        // A jabber.client.Message is held through the uk.org.retep message type, which
        // ObjectFactory and the marshaller accept.
        uk.org.retep.xmpp.message.Message msg = new Message();

        msg.setTo( new JID( "juliet", "capulet.com" ) );
        msg.setType( "chat" );

        {
            Body body = new Body();
            body.setValue( "O blessed, blessed night! I am afeard.\nBeing in night, all "
                           + "this is but a dream,\nToo flattering-sweet to be substantial." );
            msg.getContent().add( body );
        }

        GregorianCalendar cal = createCalendar( 2002, 9, 10, 23, 8, 25 );

        // Attaches the delay with a domain-only JID as its sender. testExample1 then expects an
        // empty node and an empty resource.
        ObjectFactory.delay( msg,
                             new JID().setDomain( "capulet.com" ),
                             cal );

        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample1( d );

        // Marshall and unmarshall the message
        String xml = XMPPMarshaller.getInstance().marshall( msg );
        // Unmarshalling the marshalled XML proves that the sender and stamp survive serialization,
        // not only the objects in memory.
        msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( xml );

        Assert.assertNotNull( msg );

        d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY_XML, d );

        testExample1( d );
    }

    /**
     * Expected values for example 1: sender JID with only the domain "capulet.com", and stamp
     * 2002-09-10 23:08:25.000 at zero offset.
     */
    private void testExample1( Delay d )
    {
        JID from = d.getFrom();
        Assert.assertNotNull( from );
        // The node and resource are checked through isNodeEmpty and isResourceEmpty rather than
        // compared to null.
        Assert.assertTrue( from.isNodeEmpty() );
        Assert.assertEquals( "capulet.com", from.getDomain() );
        Assert.assertTrue( from.isResourceEmpty() );

        Calendar stamp = d.getStamp();
        Assert.assertNotNull( stamp );
        testCalendar( stamp,
                      2002,
                      9,
                      10,
                      23,
                      8,
                      25,
                      0,
                      "GMT" );
    }

    /***************************************************************************
     * 
     * 
     * Example 2
     * 
     * 
     **************************************************************************/
    @Test
    public void example2() throws Exception
    {
        getLog().info( "\n\n example2\n\n" );

        // The example 2 resource must hold a presence stanza, or this cast fails.
        Presence msg = (Presence) unmarshaller.unmarshall( getXML( "0203-ex2.xml" ) );

        Assert.assertNotNull( msg );
        {
            boolean foundDelay = false;
            for( Object obj : msg.getContent() ) {
                if( obj instanceof Delay ) {
                    Assert.assertFalse( "Delay already found", foundDelay );
                    foundDelay = true;
                    testExample2( (Delay) obj );
                }
            }

            Assert.assertTrue( "Delay not found", foundDelay );
        }
    }

    @Test
    public void example2_factory() throws Exception
    {
        getLog().info( "\n\n example2_factory\n\n" );

        Presence msg = (Presence) unmarshaller.unmarshall( getXML( "0203-ex2.xml" ) );

        Assert.assertNotNull( msg );

        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample2( d );
    }

    @Test
    public void example2_create() throws MessageException,
                                         JAXBException
    {
        getLog().info( "\n\n example2_create\n\n" );

        JID from = new JID( "juliet", "capulet.com", "balcony" );

        // Builds a concrete jabber.client.Presence behind the generic Presence type.
        Presence msg = new jabber.client.Presence();

        msg.setFrom( from );
        msg.setTo( new JID( "romeo", "montague.net" ) );
        msg.setType( "groupchat" );

        {
            // The status goes into the presence's status list, not its general content, so it does
            // not affect the single-Delay scan.
            jabber.client.ObjectFactory factory = new jabber.client.ObjectFactory();
            Status status = factory.createStatus();
            status.setValue( "anon!" );
            msg.getStatus().add( status );
        }

        GregorianCalendar cal = createCalendar( 2002, 9, 10, 23, 41, 7 );

        ObjectFactory.delay( msg, cal );

        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample2( d );

        // Marshall and unmarshall the message
        String xml = XMPPMarshaller.getInstance().marshall( msg );
        // Round trip as in example 1, this time for a presence.
        msg = (Presence) unmarshaller.unmarshall( xml );

        Assert.assertNotNull( msg );

        d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY_XML, d );

        testExample2( d );
    }

    private void testExample2( Delay d )
    {
        // The delay sender must keep node, domain and resource: juliet, capulet.com and balcony.
        JID from = d.getFrom();
        Assert.assertNotNull( from );
        Assert.assertEquals( "juliet", from.getNode() );
        Assert.assertEquals( "capulet.com", from.getDomain() );
        Assert.assertEquals( "balcony", from.getResource() );

        Calendar stamp = d.getStamp();
        Assert.assertNotNull( stamp );
        testCalendar( stamp,
                      2002,
                      9,
                      10,
                      23,
                      41,
                      7,
                      0,
                      "GMT" );

    }

    /***************************************************************************
     * 
     * 
     * Example 3
     * 
     * 
     **************************************************************************/
    @Test
    public void example3() throws Exception
    {
        getLog().info( "\n\n example3\n\n" );

        uk.org.retep.xmpp.message.Message msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( getXML(
                "0203-ex3.xml" ) );

        Assert.assertNotNull( msg );
        {
            boolean foundDelay = false;
            for( Object obj : msg.getContent() ) {
                if( obj instanceof Delay ) {
                    Assert.assertFalse( "Delay already found", foundDelay );
                    foundDelay = true;
                    testExample3( (Delay) obj );
                }
            }

            Assert.assertTrue( "Delay not found", foundDelay );
        }
    }

    @Test
    public void example3_factory() throws Exception
    {
        getLog().info( "\n\n example3_factory\n\n" );

        uk.org.retep.xmpp.message.Message msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( getXML(
                "0203-ex3.xml" ) );

        Assert.assertNotNull( msg );

        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample3( d );
    }

    @Test
    public void example3_create() throws MessageException,
                                         JAXBException
    {
        getLog().info( "\n\n example3_create\n\n" );

        JID from = new JID( "coven", "macbeth.shakespeare.lit", "secondwitch" );

        // The stanza's own from keeps the "secondwitch" resource, while the delay's from drops it.
        uk.org.retep.xmpp.message.Message msg = new Message();

        msg.setFrom( from );
        msg.setTo( new JID( "macbeth", "shakespeare.lit", "laptop" ) );
        msg.setType( "groupchat" );

        {
            Body body = new Body();
            body.setValue( "By the pricking of my thumbs,\nSomething wicked this way comes."
                           + "\nOpen, locks,\nWhoever knocks!" );
            msg.getContent().add( body );
        }

        GregorianCalendar cal = createCalendar( 2002, 9, 10, 23, 5, 37 );

        ObjectFactory.delay( msg, from.copyWithoutResource(), cal );

        Delay d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY, d );

        testExample3( d );

        // Marshall and unmarshall the message
        String xml = XMPPMarshaller.getInstance().marshall( msg );
        msg = (uk.org.retep.xmpp.message.Message) unmarshaller.unmarshall( xml );

        Assert.assertNotNull( msg );

        d = ObjectFactory.getDelay( msg );

        Assert.assertNotNull( NO_DELAY_XML, d );

        testExample3( d );
    }

    /**
     * Expected values for example 3: node "coven", domain "macbeth.shakespeare.lit", no resource,
     * and stamp 2002-09-10 23:05:37.000 at zero offset.
     */
    private void testExample3( Delay d )
    {
        JID from = d.getFrom();
        Assert.assertNotNull( from );
        Assert.assertEquals( "coven", from.getNode() );
        Assert.assertEquals( "macbeth.shakespeare.lit", from.getDomain() );
        // A resource here means the delay kept the stanza's full sender JID instead of the
        // stripped copy.
        Assert.assertTrue( from.isResourceEmpty() );

        Calendar stamp = d.getStamp();
        Assert.assertNotNull( stamp );
        testCalendar( stamp,
                      2002,
                      9,
                      10,
                      23,
                      5,
                      37,
                      0,
                      "GMT" );
    }

}
