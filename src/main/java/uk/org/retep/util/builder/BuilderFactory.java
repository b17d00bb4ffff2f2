package uk.org.retep.util.builder;

public final class BuilderFactory
{

    public static <T> Builder<T> createBuilder(final T value)
    {
        return () -> value;
    }

    /**
     * The text is formatted with String.format each time the builder is built.
     */
    public static Builder<String> createFormatBuilder(final String pattern,
                                                      final Object... args)
    {
        return () -> String.format(pattern, args);
    }

    /**
     * Builds o when it is a Builder; anything else, null included, is returned as it is.
     */
    public static Object buildIfNeeded(Object o)
    {
        if (o instanceof Builder) {
            return ((Builder<?>) o).build();
        }
        return o;
    }

}
