package uk.org.retep.xmpp.jaxb;

import java.io.StringReader;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Reads stanzas of every package added to the one shared instance; XMPPMarshaller writes with the
 * same packages.
 */
public final class XMPPUnmarshaller
{

    private static final XMPPUnmarshaller INSTANCE = new XMPPUnmarshaller();

    private final Set<String> packages = new LinkedHashSet<String>();
    private JAXBContext context;

    public static XMPPUnmarshaller getInstance()
    {
        return INSTANCE;
    }

    /**
     * Adds the package of the given class, which must hold a JAXB ObjectFactory.
     */
    public synchronized void addPackage(Class<?> type)
    {
        if (packages.add(type.getPackage().getName())) {
            context = null;
        }
    }

    synchronized JAXBContext getContext()
        throws JAXBException
    {
        if (context == null) {
            context = JAXBContext.newInstance(String.join(":", packages));
        }
        return context;
    }

    public Object unmarshall(String xml)
        throws JAXBException
    {
        return getContext().createUnmarshaller().unmarshal(new StringReader(xml));
    }

}
