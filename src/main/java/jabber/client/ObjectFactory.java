package jabber.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Names the classes of package jabber.client to JAXB, and creates them.
 */
@XmlRegistry
public class ObjectFactory
{

    public Message createMessage()
    {
        return new Message();
    }

    public Presence createPresence()
    {
        return new Presence();
    }

    public Body createBody()
    {
        return new Body();
    }

    public Status createStatus()
    {
        return new Status();
    }

}
