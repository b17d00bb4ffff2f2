/*
 * Makes a T on each build call; having one method, it can be implemented by lambdas.
 */
package uk.org.retep.util.builder;

public interface Builder<T>
{
    T build();
}
