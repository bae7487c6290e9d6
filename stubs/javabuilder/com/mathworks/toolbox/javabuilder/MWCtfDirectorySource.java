/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a component's files from a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /** Reads from the folder at that path. */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String name) throws IOException
    {
        return new FileInputStream(fPath + "/" + name);
    }
}
