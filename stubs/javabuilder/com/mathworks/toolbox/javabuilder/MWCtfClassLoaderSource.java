/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Reads a component's files from the class path, beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** Reads the resources beside that class. */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public InputStream open(String name) throws IOException
    {
        return fClass.getResource(name).openStream();
    }
}
