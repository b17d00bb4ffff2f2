/*
 * The jabber:client presence stanza, which adds one thing to the shared stanza fields: each status
 * child element binds to one Status in the status list, in document order.
 */
package jabber.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "presence")
public class Presence
    extends AbstractStanza
    implements uk.org.retep.xmpp.message.Presence
{

    @XmlElement(name = "status")
    protected List<Status> status = new ArrayList<Status>();

    @Override
    public List<Status> getStatus()
    {
        return status;
    }

}
