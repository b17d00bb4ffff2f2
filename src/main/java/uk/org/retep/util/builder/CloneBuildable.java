/*
 * Type that hands out a builder of type B through cloneBuilder.
 */
package uk.org.retep.util.builder;

public interface CloneBuildable<B, T>
{
    B cloneBuilder();
}
