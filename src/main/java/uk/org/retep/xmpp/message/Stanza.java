/*
 * Gets the sender of a stanza, and sets its sender, recipient and type.
 */
package uk.org.retep.xmpp.message;

import uk.org.retep.xmpp.JID;

public interface Stanza
{
    JID getFrom();

    void setFrom(JID from);

    void setTo(JID to);

    void setType(String type);
}
