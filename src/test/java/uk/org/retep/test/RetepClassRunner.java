package uk.org.retep.test;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Runs a test class as the plain JUnit 4 runner does.
 */
public class RetepClassRunner
    extends BlockJUnit4ClassRunner
{

    public RetepClassRunner(Class<?> type)
        throws InitializationError
    {
        super(type);
    }

}
