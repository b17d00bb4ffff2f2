package xmpp.delay;

import jabber.client.Message;

import java.nio.file.Files;
import java.nio.file.Paths;

import uk.org.retep.xmpp.jaxb.XMPPMarshaller;
import uk.org.retep.xmpp.jaxb.XMPPUnmarshaller;
import uk.org.retep.xmpp.message.StanzaContent;

/**
 * Reads the stanza in the file named by the argument, prints its delay, then stamps it as delayed
 * by its own sender now and prints its XML.
 */
public class DelayExample
{

    public static void main( String[] args ) throws Exception
    {
        XMPPUnmarshaller unmarshaller = XMPPUnmarshaller.getInstance();
        unmarshaller.addPackage( Message.class );
        unmarshaller.addPackage( Delay.class );

        StanzaContent stanza = (StanzaContent) unmarshaller.unmarshall( Files.readString( Paths.get( args[0] ) ) );

        Delay delay = ObjectFactory.getDelay( stanza );
        if( delay == null ) {
            System.out.println( "No delay" );
        }
        else {
            System.out.println( "Delayed by " + delay.getFrom() + " at " + delay.getStamp().toInstant()
                                + ": " + delay.getValue() );
        }

        ObjectFactory.delay( stanza );
        System.out.println( XMPPMarshaller.getInstance().marshall( stanza ) );
    }

}
