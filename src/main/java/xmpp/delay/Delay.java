package xmpp.delay;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import uk.org.retep.util.builder.Buildable;
import uk.org.retep.util.builder.CloneBuildable;
import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.jaxb.adaptor.JIDAdapter;

/**
 * FIELD access binds the fields directly, so JAXB reads and writes them without the getters and
 * setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "value"
})
@XmlRootElement(name = "delay")
public class Delay
    implements Buildable<DelayBuilder, Delay>, CloneBuildable<DelayBuilder, Delay>
{

    // Optional text content of the delay element.
    @XmlValue
    protected String value;
    // Optional attribute; null leaves it out of the output.
    @XmlAttribute(name = "from")
    @XmlJavaTypeAdapter(JIDAdapter.class)
    protected JID from;
    // Required by the schema. ObjectFactory.delay rejects a null stamp, but setStamp here does not
    // check.
    @XmlAttribute(name = "stamp", required = true)
    @XmlJavaTypeAdapter(Adapter1.class)
    protected Calendar stamp;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return possible object is {@link JID }
     * 
     */
    public JID getFrom()
    {
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value allowed object is {@link JID }
     * 
     */
    public void setFrom(JID value)
    {
        this.from = value;
    }

    /**
     * Gets the value of the stamp property.
     * 
     * @return possible object is {@link Calendar }
     * 
     */
    public Calendar getStamp()
    {
        return stamp;
    }

    /**
     * Sets the value of the stamp property.
     * 
     * @param value allowed object is {@link Calendar }
     * 
     */
    public void setStamp(Calendar value)
    {
        this.stamp = value;
    }

    // Returns an empty builder that shares nothing with this instance.
    @Override
    public final DelayBuilder builder()
    {
        return new DelayBuilder();
    }

    // Returns a builder seeded from this instance's current fields; later changes to the builder
    // do not alter this object.
    @Override
    public final DelayBuilder cloneBuilder()
    {
        return new DelayBuilder(this);
    }

}
