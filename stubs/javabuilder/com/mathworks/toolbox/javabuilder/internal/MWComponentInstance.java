/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** A component's instance, calling M-functions through a runtime. */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime running the M-functions. */
    protected final MWMCR fMCR;

    /** Constructs the instance over that runtime. */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes of the runtime. */
    public void dispose()
    {
        fMCR.dispose();
    }
}
