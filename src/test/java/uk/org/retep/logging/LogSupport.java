/*
 * Gives subclasses a java.util.logging Logger named after their runtime class.
 */
package uk.org.retep.logging;

import java.util.logging.Logger;

public abstract class LogSupport
{

    protected Logger getLog()
    {
        return Logger.getLogger(getClass().getName());
    }

}
