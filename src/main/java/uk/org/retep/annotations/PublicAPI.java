/*
 * Marker annotation with no members, whose default retention keeps it out of runtime reflection.
 */
package uk.org.retep.annotations;

public @interface PublicAPI
{
}
