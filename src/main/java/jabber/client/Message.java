/*
 * The jabber:client message stanza, with all its fields and content taken from AbstractStanza.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "message")
public class Message
    extends AbstractStanza
    implements uk.org.retep.xmpp.message.Message
{
}
