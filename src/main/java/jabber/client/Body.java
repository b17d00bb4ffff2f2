/*
 * Maps a jabber:client body element, whose text is held in value and set through setValue.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "body")
public class Body
{

    @XmlValue
    protected String value;

    public void setValue(String value)
    {
        this.value = value;
    }

}
