package uk.org.retep.xmpp.message;

import java.util.List;

/**
 * A Stanza whose content holds its extension elements, such as delay.
 */
public interface StanzaContent
    extends Stanza
{
    List<Object> getContent();
}
