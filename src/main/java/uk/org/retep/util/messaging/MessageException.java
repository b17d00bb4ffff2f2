/*
 * Checked exception with no fields or constructors beyond those Exception gives.
 */
package uk.org.retep.util.messaging;

public class MessageException
    extends Exception
{
}
