/*
 * Type that hands out a builder of type B through builder.
 */
package uk.org.retep.util.builder;

public interface Buildable<B, T>
{
    B builder();
}
