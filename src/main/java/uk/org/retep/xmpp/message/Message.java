/*
 * Marker for message stanzas that adds nothing to StanzaContent.
 */
package uk.org.retep.xmpp.message;

public interface Message
    extends StanzaContent
{
}
