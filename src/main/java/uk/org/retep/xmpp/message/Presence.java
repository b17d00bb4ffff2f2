/*
 * Presence stanza that also exposes its status elements as a list.
 */
package uk.org.retep.xmpp.message;

import java.util.List;

import jabber.client.Status;

public interface Presence
    extends StanzaContent
{
    List<Status> getStatus();
}
