/*
 * Text of one status element, bound only as a Presence child because it has no root element.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlValue;

public class Status
{

    @XmlValue
    protected String value;

    public void setValue(String value)
    {
        this.value = value;
    }

}
